/*
 * Shows the luggage items of a stay as a sticky-header sectioned list, one section per category,
 * with a checkbox row per item. Section order comes from categories, and each section's items are
 * looked up by category name in bagagesByCategories. Tapping a header toggles whether its section
 * is collapsed. Tapping a row flips the item's etat in place on the Bagage object held in the map,
 * so that map later reflects the user's choices. A header's chevron is shown only while its
 * section is collapsed.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Bagage

import org.zakariya.stickyheaders.CustomSectioningAdapter
import org.zakariya.stickyheaders.SectioningAdapter

class BagagesAdapter(
    val context: Context,
    private val categories: List<String>,
    val bagagesByCategories: Map<String, List<Bagage>>
) :
    CustomSectioningAdapter() {

    /**
     * Collapses every section so only headers remain; with 3 categories, sections 0, 1 and 2 are
     * each collapsed.
     */
    fun collapseAllSections() {
        (0 until numberOfSections).forEach {
            setSectionIsCollapsed(it, true)
        }
    }

    override fun getNumberOfSections() = categories.size

    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        val category = categories[sectionIndex]
        // getValue throws NoSuchElementException if a name in categories has no entry in the map,
        // so every category needs a list, even an empty one.
        return bagagesByCategories.getValue(category).size
    }

    /**
     * Sections never get footers, so no footer view holder is needed.
     */
    override fun doesSectionHaveFooter(section: Int) = false

    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): BagageViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_checkbox_item, parent, false)
        return BagageViewHolder(itemView)
    }

    override fun onBindItemViewHolder(
        holder: SectioningAdapter.ItemViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
        itemType: Int
    ) {
        val category = categories[sectionIndex]
        val bagage: Bagage = bagagesByCategories.getValue(category)[itemIndex]
        // The cast holds because onCreateItemViewHolder only ever creates BagageViewHolder.
        val bagageViewHolder = holder as BagageViewHolder
        bagageViewHolder.display(context, bagage)
    }

    override fun onCreateHeaderViewHolder(
        parent: ViewGroup,
        headerUserType: Int
    ): SectioningAdapter.HeaderViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.sejour_detail_reservation_bagage_category, parent, false)
        return HeaderViewHolder(itemView)
    }

    override fun onBindHeaderViewHolder(
        holder: SectioningAdapter.HeaderViewHolder,
        sectionIndex: Int,
        headerUserType: Int
    ) {
        val category = categories[sectionIndex]
        // The cast holds because onCreateHeaderViewHolder only ever creates HeaderViewHolder.
        val headerViewHolder = holder as HeaderViewHolder
        headerViewHolder.display(sectionIndex, category, this)
    }

    override fun doesSectionHaveHeader(sectionIndex: Int) = true

    class HeaderViewHolder(item: View) : SectioningAdapter.HeaderViewHolder(item) {
        private val layout =
            item.findViewById<ConstraintLayout>(R.id.sejour_detail_reservation_bagages_category_layout)
        private val label = item.findViewById<TextView>(R.id.label)
        private val chevron = item.findViewById<ImageView>(R.id.chevron)

        fun display(sectionIndex: Int, category: String, adapter: SectioningAdapter) {
            val cat: String = category
            label.text = cat

            displayChevron(adapter, sectionIndex)

            // The listener keeps the sectionIndex from bind time. It reads the current collapse
            // state, sets the opposite, then refreshes the chevron so the header matches without a
            // rebind.
            layout.setOnClickListener {
                adapter.setSectionIsCollapsed(sectionIndex, !adapter.isSectionCollapsed(sectionIndex))
                displayChevron(adapter, sectionIndex)
            }
        }

        private fun displayChevron(adapter: SectioningAdapter, sectionIndex: Int) {
            // The chevron is visible only when the section is collapsed and hidden once it is
            // expanded.
            if (adapter.isSectionCollapsed(sectionIndex)) {
                chevron.visibility = View.VISIBLE
            } else {
                chevron.visibility = View.GONE
            }
        }
    }

    class BagageViewHolder(item: View) : SectioningAdapter.ItemViewHolder(item) {
        private val layout = item.findViewById<ConstraintLayout>(R.id.checkbox_layout)
        private val label = item.findViewById<TextView>(R.id.label)
        private val cb = item.findViewById<CheckBox>(R.id.checkbox)
        private val check = item.findViewById<ImageView>(R.id.check)

        fun display(context: Context, bagage: Bagage) {
            label.text = bagage.titre
            // colorLayout reads the checkbox, not the Bagage, so the checkbox must be set before
            // styling.
            cb.isChecked = bagage.etat

            colorLayout(context)

            // Each tap inverts the item's etat on the shared model object, then syncs the checkbox
            // and restyles the row.
            layout.setOnClickListener {
                bagage.etat = !bagage.etat
                cb.isChecked = bagage.etat
                colorLayout(context)
            }
        }

        /**
         * A checked row gets the accent_dark background, white text and the check icon. An
         * unchecked row gets a white background, primary_text text and no icon.
         */
        private fun colorLayout(context: Context) {
            if (cb.isChecked) {
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.accent_dark))
                label.setTextColor(ContextCompat.getColor(context, R.color.t_white))
                check.visibility = View.VISIBLE
            } else {
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.t_white))
                label.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                check.visibility = View.GONE
            }
        }
    }

}
