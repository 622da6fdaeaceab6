/*
 * Renders one category filter row in a Groupie list. It sets the label text and icon tint, shows
 * the check or uncheck icon according to isSelected, and passes clicks on the row to the listener
 * given at construction.
 */
package com.solvevan.coolncamp.views.animations

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import androidx.core.widget.TextViewCompat

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.ActiviteFiltreItem
import com.solvevan.coolncamp.databinding.FiltreCategorieCheckboxItemBinding
import com.solvevan.coolncamp.util.ext.showHide
import com.xwray.groupie.viewbinding.BindableItem

class ActivitesFiltresCategorieItem(
    val context: Context,
    val filtreItem: ActiviteFiltreItem,
    private val listener: View.OnClickListener
) : BindableItem<FiltreCategorieCheckboxItemBinding>() {

    override fun getLayout(): Int {
        return R.layout.filtre_categorie_checkbox_item
    }

    override fun initializeViewBinding(view: View): FiltreCategorieCheckboxItemBinding {
        return FiltreCategorieCheckboxItemBinding.bind(view)
    }

    override fun bind(binding: FiltreCategorieCheckboxItemBinding, position: Int) {
        // Any item whose id equals the ALL_CATEGORIES id gets the localized all-categories label
        // and a white tint instead of its own libelle and color.
        if (filtreItem.id == ActivitesFiltresMemory.ALL_CATEGORIES.id) {
            binding.label.text = context.getString(R.string.filtre_anim_toutes_categories)
            val iconColor = Color.parseColor("#FFFFFF")
            val color = ColorStateList.valueOf(iconColor)
            TextViewCompat.setCompoundDrawableTintList(binding.label, color)
        } else {
            binding.label.text = filtreItem.libelle
            // categorieColor must be a string that Color.parseColor accepts, such as #RRGGBB, or
            // parseColor throws.
            val iconColor = Color.parseColor(filtreItem.categorieColor)
            val color = ColorStateList.valueOf(iconColor)
            TextViewCompat.setCompoundDrawableTintList(binding.label, color)
        }

        binding.check.showHide(filtreItem.isSelected)
        binding.uncheck.showHide(!filtreItem.isSelected)

        // Binding only reads isSelected; changing it and rebinding the row is left to the
        // listener.
        binding.checkboxLayout.setOnClickListener(listener)
    }
}
