/*
 * Shows a fixed title string as a section header row in a Groupie list: getLayout names the row
 * layout, initializeViewBinding wraps the inflated view, and bind writes the title into the header
 * label.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.view.View

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeMessejoursSectionsHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class MesSejoursHeader(val title: String) : BindableItem<HomeMessejoursSectionsHeaderBinding>() {

    override fun bind(binding: HomeMessejoursSectionsHeaderBinding, position: Int) {
        binding.homeMessejoursSectionsHeaderLabel.text = title
    }

    override fun getLayout(): Int = R.layout.home_messejours_sections_header
    override fun initializeViewBinding(view: View): HomeMessejoursSectionsHeaderBinding =
            HomeMessejoursSectionsHeaderBinding.bind(view)
}
