/*
 * Shows GenericItemOverview entries as master-link cards in a RecyclerView, using the same card
 * layout and view ids as the category adapter. Each bind sets the label, loads the image into the
 * icon and makes a card click hand its item to the callback.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class GenericListMasterLinkAdapter(
    val context: Context,
    val list: List<GenericItemOverview>,
    val clickListener: (GenericItemOverview) -> Unit
) : RecyclerView.Adapter<GenericListMasterLinkAdapter.GenericListAdapterHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: GenericListAdapterHolder, position: Int) {
        (holder as GenericListAdapterHolder).display(context, list[position], clickListener)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the card itself; parent only supplies
     * layout params for the inflated XML.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericListAdapterHolder {
        return GenericListAdapterHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.custom_view_master_link_card,
                parent,
                false))
    }

    class GenericListAdapterHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val layout: ConstraintLayout = itemView.findViewById(R.id.master_link_layout)
        private val titre: TextView = itemView.findViewById(R.id.label)
        private val picto: ImageView = itemView.findViewById(R.id.icon)

        /**
         * Unlike the category adapter, this never changes the icon's visibility and passes
         * item.image to ImageLoaderHelper whatever its value. How a missing image looks therefore
         * depends on that helper and on the icon's state from an earlier bind.
         */
        fun display(context: Context, item: GenericItemOverview, clickListener: (GenericItemOverview) -> Unit) {
            titre.text = item.titre
            ImageLoaderHelper.load(context, picto, item.image)
            // Rebound on every bind so a recycled card reports the item it now shows.
            layout.setOnClickListener { clickListener(item) }
        }
    }
}
