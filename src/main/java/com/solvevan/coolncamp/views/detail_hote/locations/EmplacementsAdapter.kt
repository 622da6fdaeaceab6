package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvevan.coolncamp.data.EmplacementOverview
import com.solvevan.coolncamp.databinding.LocationsEmplacementsNosemplacementsItemBinding
import com.solvevan.coolncamp.util.BadgeHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import org.zakariya.stickyheaders.SectioningAdapter

/**
 * The campsite's pitches, one card each (photo, name, surface, badges), in a single section
 * without header; a tap on a card calls [onClick] with its pitch.
 */
class EmplacementsAdapter(
    val activity: Activity,
    val list: List<EmplacementOverview>,
    val onClick: (EmplacementOverview) -> Unit
) : SectioningAdapter() {

    override fun getNumberOfSections() = 1

    override fun getNumberOfItemsInSection(sectionIndex: Int) = list.size

    override fun doesSectionHaveHeader(sectionIndex: Int) = false

    override fun doesSectionHaveFooter(sectionIndex: Int) = false

    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): ItemViewHolder =
        EmplacementViewHolder(LocationsEmplacementsNosemplacementsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindItemViewHolder(viewHolder: ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemUserType: Int) {
        val emplacement = list[itemIndex]
        (viewHolder as EmplacementViewHolder).display(emplacement)
        viewHolder.itemView.setOnClickListener { onClick(emplacement) }
    }

    inner class EmplacementViewHolder(val binding: LocationsEmplacementsNosemplacementsItemBinding) : ItemViewHolder(binding.root) {

        fun display(emplacement: EmplacementOverview) {
            ImageLoaderHelper.load(activity, binding.locationsEmplacementsNosemplacementsItemThumbnail, emplacement.image)
            binding.locationsEmplacementsNosemplacementsIdentiteLayout.displayInfos(emplacement.nom, emplacement.complement, emplacement.qualiteLogo)
            binding.locationsEmplacementsNosemplacementsItemSurface.text = emplacement.surface
            binding.locationsEmplacementsNosemplacementsItemSurface.visibility =
                if (emplacement.surface.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A pitch's equipment shows on its detail page; the card keeps to its name and surface.
            binding.locationsEmplacementsNosemplacementsItemIconsLayout.visibility = View.GONE
            BadgeHelper.addBadgesToFlowlayout(activity, binding.locationsEmplacementsNosemplacementsItemBadgesLayout, emplacement.badges)
        }
    }
}
