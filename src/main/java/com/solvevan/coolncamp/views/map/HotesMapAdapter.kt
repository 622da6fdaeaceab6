/*
 * Shows hosts as clickable map cards. Each card has an identity block, a city and country
 * description, an optional star rating, opening dates, a thumbnail and a selection marker. The
 * adapter keeps the list and binds each HoteOverview through its holder. Selection is kept in each
 * host's isSelected flag: updateSelectedIdx clears the old index, sets the new one and redraws the
 * whole list. display turns the flag into the marker's visibility and hides the optional parts
 * when the layout or data leaves them out.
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

import com.joanzapata.iconify.widget.IconTextView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout

class HotesMapAdapter(
    val activity: Activity,
    var list: List<HoteOverview>,
    val clickListener: (HoteOverview) -> Unit
) : RecyclerView.Adapter<HotesMapAdapter.HotesMapAdapterHolder>() {
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: HotesMapAdapterHolder, position: Int) =
        holder.display(activity, list[position], clickListener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotesMapAdapterHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.map_hotes_cards_item,
                parent,
                false
            )

        return HotesMapAdapterHolder(view)
    }

    // -1 means no selection
    fun updateSelectedIdx(pOldIdx: Int, pNewIdx: Int) {
        if (pOldIdx != -1) {
            list[pOldIdx].isSelected = false
        }
        if (pNewIdx != -1) {
            list[pNewIdx].isSelected = true
        }

        // Every row is rebound, so the old and new markers both refresh.
        notifyDataSetChanged()
    }

    class HotesMapAdapterHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val selectedMarker: View = item.findViewById(R.id.map_mespromos_item_selected_marker)
        private val cardView: CardView = item.findViewById(R.id.card_view)

        private val homeMespromosIdentiteLayout: HebergementIdentiteLayout = item.findViewById(R.id.map_mespromos_identite_layout)
        private val thumbnail: ImageView = item.findViewById(R.id.map_mespromos_item_thumbnail)
        private val description: TextView = item.findViewById(R.id.item_description)
        /**
         * These two fields are nullable because the lookup returns null when the inflated layout
         * has no such view. Every use goes through ?., so a missing view is skipped instead of
         * crashing.
         */
        private val hebergementIdentiteEtoiles: IconTextView? = item.findViewById(R.id.hebergement_identite_etoiles)
        /**
         * This view is found by its tag "item_ouverture", not by an id.
         */
        private val ouverture: TextView? = item.findViewWithTag("item_ouverture")

        fun display(activity: Activity, hote: HoteOverview,
                    clickListener: (HoteOverview) -> Unit
        ) {
            // The identity block fills itself from the whole host object.
            homeMespromosIdentiteLayout.displayInfos(hote)

            description.text = SejourBusiness.formatDescription(hote.ville, hote.pays)

            // A boolean resource decides whether stars show in host lists. When true, the stars
            // are GONE and give up their space.
            if (activity.resources.getBoolean(R.bool.flagMasquerEtoilesListeHotes)) {
                hebergementIdentiteEtoiles?.visibility = View.GONE
            } else {
                hebergementIdentiteEtoiles?.visibility = View.VISIBLE
            }

            // Both opening and closing pairs and the all-year flag are passed, so one call builds
            // the whole opening text.
            val ouvertureText = SejourBusiness.formatDateOuvertures(
                activity,
                hote.ouverture_annuelle,
                hote.date_ouverture1,
                hote.date_fermeture1,
                hote.date_ouverture2,
                hote.date_fermeture2
            )
            // A null result hides the opening line completely. Any text is shown and made visible
            // again, because a recycled card may have hidden it.
            if (ouvertureText != null) {
                ouverture?.text = ouvertureText
                ouverture?.visibility = View.VISIBLE
            } else {
                ouverture?.visibility = View.GONE
            }

            ImageLoaderHelper.load(activity, thumbnail, hote.image)
            // The listener is reset on each bind, so a recycled card reports its current host.
            cardView.setOnClickListener { clickListener.invoke(hote) }

            if (hote.isSelected) {
                selectedMarker.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE, so the card layout stays the same whether or not the
                // card is selected.
                selectedMarker.visibility = View.INVISIBLE
            }
        }
    }
}
