/*
 * Shows an icon with optional text before and after it. The layout is inflated into this view once
 * at construction, and displayInfos can then be called repeatedly to fill in or hide the same
 * three child views.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.solvevan.coolncamp.R

/**
 * Affiche de l'information d'un picto en ajoutant possiblement un texte avant ou après le picto
 */
class PictoWrappedLayout(context: Context) : LinearLayout(context) {
    val view : View

    init {
        // With a non-null root, the inflated content is attached to this layout and the layout
        // itself is returned, so view is this.
        view = inflate(context, R.layout.custom_picto_wrapped_layout, this)
    }

    fun displayInfos(labelBefore : String?,
                     @DrawableRes icone : Int,
                     labelAfter : String?,
                     isVisible : Boolean) {
        val labelBeforeView = view.findViewById<TextView>(R.id.custom_picto_label_before)
        val labelAfterView = view.findViewById<TextView>(R.id.custom_picto_label_after)
        val imageView = view.findViewById<ImageView>(R.id.custom_picto_imageview)

        // Hiding uses INVISIBLE rather than GONE, so the block keeps its space and its previous
        // icon and texts.
        if (isVisible) {
            // A null or empty label collapses its TextView with GONE, so no gap is left beside the
            // icon.
            if (labelBeforeView != null && labelBefore?.isNotEmpty() == true) {
                labelBeforeView.text = labelBefore
                labelBeforeView.visibility = View.VISIBLE
            } else {
                labelBeforeView?.visibility = View.GONE
            }
            if (labelAfterView != null && labelAfter?.isNotEmpty() == true) {
                labelAfterView.text = labelAfter
                labelAfterView.visibility = View.VISIBLE
            } else {
                labelAfterView?.visibility = View.GONE
            }
            if (imageView != null) {
                imageView.setImageResource(icone)
                imageView.visibility = View.VISIBLE
            }
        } else {
            labelBeforeView?.visibility = View.INVISIBLE
            labelAfterView?.visibility = View.INVISIBLE
            imageView?.visibility = View.INVISIBLE
        }
    }
}
