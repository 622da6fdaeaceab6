package com.solvevan.coolncamp.views.detail_hote.locations

import org.zakariya.stickyheaders.SectioningAdapter

/**
 * A campsite's rentals or pitches, one card each, in a single section without header; a tap on a
 * card calls [onClick] with its item. Each list brings its card and [display]s an item in it.
 */
abstract class OverviewsAdapter<T>(
    val list: List<T>,
    val onClick: (T) -> Unit
) : SectioningAdapter() {

    /**
     * Everything sits in section 0, so itemIndex indexes list directly.
     */
    override fun getNumberOfSections() = 1

    override fun getNumberOfItemsInSection(sectionIndex: Int) = list.size

    override fun doesSectionHaveHeader(sectionIndex: Int) = false

    override fun doesSectionHaveFooter(sectionIndex: Int) = false

    override fun onBindItemViewHolder(viewHolder: ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemUserType: Int) {
        // The listener is set again on each bind, so a recycled card reports the item it now
        // shows.
        val item = list[itemIndex]
        display(viewHolder, item)
        viewHolder.itemView.setOnClickListener { onClick(item) }
    }

    abstract fun display(viewHolder: ItemViewHolder, item: T)
}
