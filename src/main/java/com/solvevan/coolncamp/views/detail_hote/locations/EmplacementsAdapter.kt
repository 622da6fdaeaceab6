/*
 * Shows the campsite's pitches as cards. `OverviewsAdapter` supplies the count, binds each item in
 * order and wires the tap. This subclass inflates the pitch card binding and fills it in
 * `EmplacementViewHolder.display`. The held `activity` serves image loading and badge creation.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvevan.coolncamp.data.EmplacementOverview
import com.solvevan.coolncamp.databinding.LocationsEmplacementsNosemplacementsItemBinding
import com.solvevan.coolncamp.util.BadgeHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

/**
 * The campsite's pitches, one card each: photo, name, surface, badges.
 */
class EmplacementsAdapter(
    val activity: Activity,
    list: List<EmplacementOverview>,
    onClick: (EmplacementOverview) -> Unit
) : OverviewsAdapter<EmplacementOverview>(list, onClick) {

    /**
     * `itemUserType` is not used, so every pitch gets the same card.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): ItemViewHolder =
        EmplacementViewHolder(LocationsEmplacementsNosemplacementsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The cast holds because `onCreateItemViewHolder` only creates `EmplacementViewHolder`.
     */
    override fun display(viewHolder: ItemViewHolder, item: EmplacementOverview) = (viewHolder as EmplacementViewHolder).display(item)

    /**
     * `inner` gives the holder access to the adapter's `activity`.
     */
    inner class EmplacementViewHolder(val binding: LocationsEmplacementsNosemplacementsItemBinding) : ItemViewHolder(binding.root) {

        fun display(emplacement: EmplacementOverview) {
            // The thumbnail is reloaded on each bind, so a recycled card does not keep the
            // previous pitch's photo.
            ImageLoaderHelper.load(activity, binding.locationsEmplacementsNosemplacementsItemThumbnail, emplacement.image)
            binding.locationsEmplacementsNosemplacementsIdentiteLayout.displayInfos(emplacement.nom, emplacement.complement, emplacement.qualiteLogo)
            binding.locationsEmplacementsNosemplacementsItemSurface.text = emplacement.surface
            // Visibility is set both ways because holders are recycled. A null or empty surface
            // hides the line.
            binding.locationsEmplacementsNosemplacementsItemSurface.visibility =
                if (emplacement.surface.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A pitch's equipment shows on its detail page; the card keeps to its name and surface.
            binding.locationsEmplacementsNosemplacementsItemIconsLayout.visibility = View.GONE
            // Badges are added to the card's badge flow layout for each bind.
            BadgeHelper.addBadgesToFlowlayout(activity, binding.locationsEmplacementsNosemplacementsItemBadgesLayout, emplacement.badges)
        }
    }
}
