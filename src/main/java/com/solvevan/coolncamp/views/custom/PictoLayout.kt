/*
 * Shows a row with optional text before, an icon, and optional text after, all taken from the
 * inflated custom_picto_layout. displayInfos can be called again on the same instance. When
 * isVisible is true, only non-empty labels are shown. When it is false, all three children become
 * INVISIBLE, so they still take up their space.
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
 * Allow the creation of a Picto Layout, containing:
 * - a label before
 * - a drawable
 * - a label after
 *
 * @property context from current activity
 * @property view from xml representation
 */
class PictoLayout(context: Context) :
    LinearLayout(context) {
    /**
     * The inflated root is kept so that displayInfos can look up the children on it.
     */
    val view: View = inflate(context, R.layout.custom_picto_layout, this)

    /**
     * Display the picto information.
     */
    fun displayInfos(
        labelBefore: String?, @DrawableRes icone: Int,
        labelAfter: String?, isVisible: Boolean
    ) {

        // Each lookup is nullable, so if the layout lacks one of these ids, that part is skipped
        // rather than failing.
        val labelTextViewBefore: TextView? = view.findViewById(R.id.custom_picto_label_before)
        val labelTextViewAfter: TextView? = view.findViewById(R.id.custom_picto_label_after)
        val noteImageView: ImageView? = view.findViewById(R.id.custom_picto_imageview)


        if (isVisible) {
            // Null and empty strings are handled the same way: takeIf turns "" into null, and the
            // elvis branch hides the TextView with GONE, which frees its space.
            labelBefore?.takeIf { it.isNotEmpty() }
                ?.let {
                    labelTextViewBefore?.text = it
                    labelTextViewBefore?.visibility = View.VISIBLE
                } ?: apply {
                labelTextViewBefore?.visibility = View.GONE
            }

            labelAfter?.takeIf { it.isNotEmpty() }
                ?.let {
                    labelTextViewAfter?.text = it
                    labelTextViewAfter?.visibility = View.VISIBLE
                } ?: apply {
                labelTextViewAfter?.visibility = View.GONE
            }

            // The icon is always set and made visible here, which also undoes an earlier call made
            // with isVisible false.
            noteImageView?.let {
                it.setImageResource(icone)
                it.visibility = View.VISIBLE
            }
        }

        else {
            // INVISIBLE keeps each child's layout space, and the text and image keep whatever an
            // earlier call set.
            labelTextViewBefore?.visibility = View.INVISIBLE
            labelTextViewAfter?.visibility = View.INVISIBLE
            noteImageView?.visibility = View.INVISIBLE
        }

    }
}
