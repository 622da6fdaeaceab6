/*
 * Shows a list of GenericCategoryItem entries as master-link cards in a RecyclerView.
 * onCreateViewHolder inflates custom_view_master_link_card. onBindViewHolder passes the item at
 * each position, together with the shared context and click callback, to the holder's display.
 * display fills the label, shows or hides the icon, and wires the card click.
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
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class GenericListCategoryMasterLinkAdapter(val context: Context,
                                           val list: List<GenericCategoryItem>,
                                           val clickListener: (GenericCategoryItem) -> Unit) : RecyclerView.Adapter<GenericListCategoryMasterLinkAdapter.GenericListAdapterHolder>() {

    override fun getItemCount() = list.size

    /**
     * RecyclerView only asks for positions from 0 until getItemCount. list[position] therefore
     * stays in range as long as list does not change without the adapter being notified.
     */
    override fun onBindViewHolder(holder: GenericListAdapterHolder, position: Int) {
        (holder as GenericListAdapterHolder).display(context, list[position], clickListener)
    }

    /**
     * attachToRoot is false because RecyclerView adds the card itself. parent is still passed so
     * that the layout params declared in the XML are applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericListAdapterHolder {
        return GenericListAdapterHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.custom_view_master_link_card,
                parent,
                false
            )
        )
    }

    class GenericListAdapterHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val layout: ConstraintLayout = itemView.findViewById(R.id.master_link_layout)
        private val titre: TextView = itemView.findViewById(R.id.label)
        private val picto: ImageView = itemView.findViewById(R.id.icon)

        /**
         * Runs on every bind, so each branch sets visibility explicitly. A recycled holder that
         * showed an icon for one item must hide it for a later item that has no image.
         */
        fun display(context: Context, item: GenericCategoryItem, clickListener: (GenericCategoryItem) -> Unit) {
            titre.text = item.titre
            // Both a null and an empty imageUrl take the GONE branch, which removes the icon from
            // the layout instead of leaving a blank gap.
            if (!item.imageUrl.isNullOrEmpty()) {
                ImageLoaderHelper.load(context, picto, item.imageUrl)
                picto.visibility = View.VISIBLE
            } else {
                picto.visibility = View.GONE
            }

            // The listener is replaced on each bind, so it always captures the item now shown, not
            // the one the recycled view held before.
            layout.setOnClickListener {
                clickListener(item)
            }
        }
    }
}
