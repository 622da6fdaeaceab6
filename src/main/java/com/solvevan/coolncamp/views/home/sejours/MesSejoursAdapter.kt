/*
 * Groups stays into sticky-header sections by the year of their start date and binds each
 * section's header and rows. The construction step builds two structures from the same year key:
 * sectionHeaders gives the section order, and overviews gives each year's stays. A section index
 * becomes a year label through sectionHeaders, and that label becomes a list of stays through
 * overviews. Item holders fill in host details, dates, thumbnail and action buttons, and pass card
 * taps to the supplied callback.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.joanzapata.iconify.widget.IconTextView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout
import com.solvevan.coolncamp.views.detail_hote.ItineraireActivity
import com.solvevan.coolncamp.views.detail_sejour.HeureArriveeActivity

import org.zakariya.stickyheaders.CustomSectioningAdapter
import org.zakariya.stickyheaders.SectioningAdapter

class MesSejoursAdapter(
    val context: Context,
    val list: List<SejourOverview>,
    val clickListener: (SejourOverview) -> Unit
) : CustomSectioningAdapter() {

    // One section per distinct start year, in order of first appearance
    private val sectionHeaders: List<String> = list.map { getSejourAnnee(it) }
        .toSet()
        .toList()

    /**
     * Holds the stays for each year label in their order in list. Its keys are the same strings as
     * sectionHeaders because both come from getSejourAnnee.
     */
    private val overviews = HashMap<String, MutableList<SejourOverview>>()

    init {
        for (overview in list) {
            val sejour_section = getSejourAnnee(overview)
            // Creates a year's bucket the first time that year is met, so the add below always
            // finds a list.
            if (!overviews.containsKey(sejour_section)) {
                overviews[sejour_section] = mutableListOf()
            }
            overviews[sejour_section]!!.add(overview)
        }
    }

    /**
     * Finds the bucket holding the stay and the stay's index in it, then returns the adapter
     * position of that item row. For example, with stays starting in 2023, 2023 and 2024, the
     * third stay gives ("2024", 0), which is section 1, item 0. first() throws if the stay is in
     * no bucket. contains and indexOf use equals, so among equal stays the first one wins.
     */
    fun getAdapterPositionForSectionHeader(sejour: SejourOverview): Int {
        val pair = overviews.filter { (key, value) ->
            value.contains(sejour)
        }.map { (key, value) ->
            Pair(key, value.indexOf(sejour))
        }.first()

        return getAdapterPositionForSectionItem(findSectionNumber(pair.first), pair.second)
    }

    /**
     * Returns -1 if the year is not a header, which cannot happen for keys taken from overviews.
     */
    private fun findSectionNumber(year: String): Int {
        return sectionHeaders.indexOf(year)
    }

    override fun getNumberOfSections() = sectionHeaders.size
    /**
     * The fallback of 0 only applies to a label with no bucket. Every header label gets a bucket
     * in init.
     */
    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        val sectionLabel = sectionHeaders[sectionIndex]
        return overviews[sectionLabel]?.size ?: 0
    }

    /**
     * A label built from a year number is never empty, so every section shows a header.
     */
    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
        return sectionHeaders[sectionIndex].isNotEmpty()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_messejours_sections_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(viewHolder: SectioningAdapter.HeaderViewHolder, sectionIndex: Int, headerUserType: Int) {
        val groupe = sectionHeaders[sectionIndex]
        (viewHolder as HeaderViewHolder).display(groupe)
    }

    /**
     * A stay starting in 2024 gives "2024". Sections and buckets both depend on this key, so any
     * change must apply to both.
     */
    private fun getSejourAnnee(it: SejourOverview): String {
        return "${it.debut.year}"
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): SectioningAdapter.ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.home_messejours_item, parent, false)
        return MesSejoursAdapterHolder(itemView)
    }

    override fun onBindItemViewHolder(
        viewHolder: SectioningAdapter.ItemViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
        itemUserType: Int
    ) {
        val sectionLabel = sectionHeaders[sectionIndex]
        // The !! depends on every header label having a bucket.
        val overview = overviews.get(sectionLabel)!![itemIndex]
        (viewHolder as MesSejoursAdapterHolder).display(context, overview, clickListener)

    }

    override fun doesSectionHaveFooter(sectionIndex: Int) = false

    class HeaderViewHolder(item: View) : SectioningAdapter.HeaderViewHolder(item) {
        val groupeLabel: TextView? = item.findViewById(R.id.home_messejours_sections_header_label)

        fun display(groupe: String) {
            groupeLabel?.text = groupe
        }

    }

    class MesSejoursAdapterHolder(item: View) : SectioningAdapter.ItemViewHolder(item) {
        val layout: CardView? = item.findViewById(R.id.home_messejours_item_card_view)
        val home_messejours_identite_layout: HebergementIdentiteLayout? = item.findViewById(R.id.home_messejours_identite_layout)
        val thumbnail: ImageView = item.findViewById(R.id.home_messejours_item_thumbnail)
        val description: TextView? = item.findViewById(R.id.item_description)
        val dates: TextView? = item.findViewById(R.id.home_messejours_item_dates)
        val actionLayout: LinearLayout? = item.findViewById(R.id.home_messejours_item_action_layout)

        val actionHeure: ImageView? = item.findViewById(R.id.home_messejours_item_heure_arrivee)
        val actionItineraire: ImageView? = item.findViewById(R.id.home_messejours_item_itineraire)
        val hebergement_identite_etoiles: IconTextView? = item.findViewById(R.id.hebergement_identite_etoiles)

        /**
         * Views are recycled, so each branch below sets visibility and listeners explicitly.
         * Otherwise state left from an earlier stay could show through.
         */
        fun display(context: Context, sejour: SejourOverview, clickListener: (SejourOverview) -> Unit) {
            description?.text = SejourBusiness.formatDescription(sejour.hote.ville, sejour.hote.pays)
            dates?.text = formatDates(sejour)

            home_messejours_identite_layout?.displayInfos(sejour.hote)
            // The stars are hidden when the resource flag is true and shown otherwise.
            if (!context.resources.getBoolean(R.bool.flagMasquerEtoilesListeHotes)) {
                hebergement_identite_etoiles?.visibility = View.VISIBLE
            } else {
                hebergement_identite_etoiles?.visibility = View.GONE
            }

            ImageLoaderHelper.load(context, thumbnail, sejour.hote.image)

            // The arrival-time and itinerary buttons are shown and wired only when SejourBusiness
            // allows actions for this stay.
            if (SejourBusiness.showActions(sejour)) {
                actionLayout?.visibility = View.VISIBLE
                actionHeure?.setOnClickListener {
                    HeureArriveeActivity.slideStartHeureArriveeActivity(context, sejour.id)
                }
                actionItineraire?.setOnClickListener {
                    // Tapping the itinerary button does nothing when the stay has no itinerary.
                    sejour.itineraire?.let { itineraire ->
                        ItineraireActivity.slideStartItineraireActivity(
                            context,
                            sejour.hote.id,
                            sejour.hote.nom,
                            itineraire
                        )
                    }
                }
            } else {
                actionLayout?.visibility = View.GONE
            }

            // The whole card reports the stay to the adapter's callback.
            layout?.setOnClickListener {
                clickListener(sejour)
            }
        }

        private fun formatDates(sejour: SejourOverview): String {
            return SejourBusiness.formatDates(
                debut = sejour.debut,
                fin = sejour.fin
            )
        }

    }
}
