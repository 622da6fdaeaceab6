/*
 * Shows one label or award image as a row in a Groupie list. Each item holds a context and an
 * image reference, and each bind passes them to ImageLoaderHelper to load the image into the
 * imageLabel view of the fiche_hote_label_item layout.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.view.View
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.FicheHoteLabelItemBinding
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.xwray.groupie.viewbinding.BindableItem

class LabelRecompenseItem(val context: Context, val image: String) : BindableItem<FicheHoteLabelItemBinding>() {

    override fun getLayout(): Int {
        return R.layout.fiche_hote_label_item
    }

    override fun bind(binding: FicheHoteLabelItemBinding, position: Int) {
        ImageLoaderHelper.load(context, binding.imageLabel, image)
    }

    override fun initializeViewBinding(view: View): FicheHoteLabelItemBinding {
        return FicheHoteLabelItemBinding.bind(view)
    }
}
