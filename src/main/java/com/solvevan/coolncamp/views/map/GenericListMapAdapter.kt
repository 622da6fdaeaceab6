/*
 * Shows generic items as clickable cards, each with a title, subtitle, thumbnail and a marker for
 * the selected item. The adapter keeps the list and hands each item, the activity and the click
 * callback to its holder, which fills the card's views. Selection is kept in each item's
 * isSelected flag. updateSelectedIdx moves that flag and redraws, and display turns the flag into
 * the marker's visibility.
 */
package com.solvevan.coolncamp.views.map

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class GenericListMapAdapter(
    val activity: Activity,
    var list: List<GenericItemOverview>,
    val clickListener: (GenericItemOverview) -> Unit
) : RecyclerView.Adapter<GenericListMapAdapter.GenericListMapAdapterHolder>() {
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: GenericListMapAdapterHolder, position: Int) =
        holder.display(activity, list[position], clickListener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericListMapAdapterHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.map_generic_list_cards_item,
                parent,
                false
            )

        return GenericListMapAdapterHolder(view)
    }

    // -1 means no selection
    fun updateSelectedIdx(pOldIdx: Int, pNewIdx: Int) {
        // Both indices must be -1 or within the list, or the lookup throws. Moving from 2 to 5
        // clears item 2 and marks item 5.
        if (pOldIdx != -1) {
            list[pOldIdx].isSelected = false
        }
        if (pNewIdx != -1) {
            list[pNewIdx].isSelected = true
        }

        // Every row is rebound, not just the two changed ones, so both markers refresh.
        notifyDataSetChanged()
    }

    class GenericListMapAdapterHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val selectedMarker: View =
            item.findViewById(R.id.generic_list_item_selected_marker)
        private val cardView: CardView = item.findViewById(R.id.card_view)
        private val thumbnail: ImageView = item.findViewById(R.id.generic_list_item_thumbnail)
        private val titre: TextView = item.findViewById(R.id.generic_list_item_titre)
        private val soustitre: TextView = item.findViewById(R.id.generic_list_item_soustitre)

        fun display(
            activity: Activity, item: GenericItemOverview,
            clickListener: (GenericItemOverview) -> Unit
        ) {
            titre.text = item.titre
            soustitre.text = item.soustitre
            ImageLoaderHelper.load(activity, thumbnail, item.image)
            // The listener is set again on each bind, so a recycled card reports the item it now
            // shows.
            cardView.setOnClickListener { clickListener.invoke(item) }

            if (item.isSelected) {
                selectedMarker.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the marker's space, so the card layout does not shift when the
                // selection changes.
                selectedMarker.visibility = View.INVISIBLE
            }
        }
    }
}
