/*
 * Displays an image with an optional label, set from XML attributes at inflation or later through
 * properties. After inflation, label, drawable and imageUrl each write straight into the child
 * views, so the image set last is the one shown.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

/**
 * View personnalisée pour la segmentation AvisClient:
 * image + label
 */
class SegmentationLayoutView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var mView: View? = null
    /**
     * Setting an empty string only hides the TextView and leaves its previous text in place, so
     * the getter still returns that old text.
     */
    var label: String
        get() = findViewById<TextView>(R.id.custom_named_picto_label).text.toString()
        set(txt) {
            val labelView = findViewById<TextView>(R.id.custom_named_picto_label)
            if (txt.isNotEmpty()) {
                labelView.visibility = View.VISIBLE
                labelView.text = txt
            } else {
                labelView.visibility = View.GONE
            }
        }

    var drawable: Int? = null
        set(d) {
            if (d != null) {
                val imageView: ImageView = findViewById(R.id.custom_named_picto_imageview)
                imageView.setImageResource(d)
            }
        }

    /**
     * Loads the URL into the same ImageView that drawable uses; a null value changes nothing.
     */
    var imageUrl : String? = null
        set(u) {
            if (u != null) {
                val imageView: ImageView = findViewById(R.id.custom_named_picto_imageview)
                ImageLoaderHelper.load(context, imageView, u)
            }
        }

    init {
        init(attrs)
    }

    /**
     * Inflation must come first, because the setters look up children by id and would fail on a
     * view that does not exist yet.
     */
    private fun init(attrs: AttributeSet?) {
        mView = inflate(context, R.layout.custom_segmentation_layout, this)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.NamedPictoView, 0, 0)

        // Index 1 : texte du label, index 0 : image
        val labelAttr = typedArray.getString(1)
        if (labelAttr.isNullOrEmpty()) {
            findViewById<TextView>(R.id.custom_named_picto_label)?.let {
                it.visibility = View.GONE
            }
        } else {
            this.label = labelAttr
        }

        // Falls back to ic_inscription when no image attribute is given.
        drawable = typedArray.getResourceId(0, R.drawable.ic_inscription)
    }
}
