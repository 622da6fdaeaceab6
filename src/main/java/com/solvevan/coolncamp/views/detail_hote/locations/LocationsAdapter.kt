/*
 * Shows the campsite's rentals as cards. `OverviewsAdapter` supplies the count, binds each item in
 * order and wires the tap. This subclass inflates the rental card and fills it in
 * `LocationViewHolder.display`, adding up to two pictos for people and bedrooms. The held
 * `activity` supplies strings, picto views, image loading and badges.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.databinding.LocationsEmplacementsNoslocationsItemBinding
import com.solvevan.coolncamp.util.BadgeHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.views.custom.PictoLayout

/**
 * The campsite's rentals, one card each: photo, name, surface, people and bedrooms, badges.
 */
class LocationsAdapter(
    val activity: Activity,
    list: List<LocationOverview>,
    onClick: (LocationOverview) -> Unit
) : OverviewsAdapter<LocationOverview>(list, onClick) {

    /**
     * `itemUserType` is not used, so every rental gets the same card.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): ItemViewHolder =
        LocationViewHolder(LocationsEmplacementsNoslocationsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The cast holds because `onCreateItemViewHolder` only creates `LocationViewHolder`.
     */
    override fun display(viewHolder: ItemViewHolder, item: LocationOverview) = (viewHolder as LocationViewHolder).display(item)

    /**
     * `inner` gives the holder access to the adapter's `activity`.
     */
    inner class LocationViewHolder(val binding: LocationsEmplacementsNoslocationsItemBinding) : ItemViewHolder(binding.root) {

        fun display(location: LocationOverview) {
            ImageLoaderHelper.load(activity, binding.locationsEmplacementsNoslocationsItemThumbnail, location.image)
            binding.locationsEmplacementsNoslocationsIdentiteLayout.displayInfos(location.nom, location.complement, location.qualiteLogo)
            binding.locationsEmplacementsNoslocationsItemSurface.text = location.surface
            // Set both ways because holders are recycled. A null or empty surface hides the line.
            binding.locationsEmplacementsNoslocationsItemSurface.visibility =
                if (location.surface.isNullOrEmpty()) View.GONE else View.VISIBLE

            // People and bedrooms, as the detail shows them; a card without either hides the row.
            val icons = binding.locationsEmplacementsNoslocationsItemIconsLayout
            // A recycled card still holds the previous rental's pictos, so they are removed before
            // adding new ones.
            icons.removeAllViews()
            // A null or empty places value adds no people picto.
            location.places?.takeIf { it.isNotEmpty() }?.let {
                icons.addView(PictoLayout(activity).apply { displayInfos(it, R.drawable.ic_place, activity.getString(R.string.general_personnes), true) })
            }
            // Null, empty or "0" adds no bedroom picto. "1" takes the singular label and any other
            // value, such as "3", the plural.
            location.chambres?.takeIf { it.isNotEmpty() && it != "0" }?.let {
                val label = activity.getString(if (it == "1") R.string.general_chambre else R.string.general_chambre_pluriel)
                icons.addView(PictoLayout(activity).apply { displayInfos(it, R.drawable.ic_chambre, label, true) })
            }
            // With neither picto added the row is hidden. For example, no places and chambres "0"
            // leaves 0 children.
            icons.visibility = if (icons.childCount == 0) View.GONE else View.VISIBLE

            // Badges are added to the card's badge flow layout for each bind.
            BadgeHelper.addBadgesToFlowlayout(activity, binding.locationsEmplacementsNoslocationsItemBadgesLayout, location.badges)
        }
    }
}
