/*
 * Shows a quick-access icon with an optional label, filled from the NamedPictoView attributes at
 * construction and changeable later through label, drawable and imageUrl. Both image setters
 * target the same ImageView: imageUrl loads through ImageLoaderHelper, drawable sets a resource
 * directly.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class AccesRapideIconView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var mView: View? = null

    /**
     * Gives a two-argument constructor that the layout inflater can call from XML.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0, 0)

    var label: String
        get() = findViewById<TextView>(R.id.custom_named_picto_label).text.toString()
        set(txt) {
            val labelView: TextView = findViewById<TextView>(R.id.custom_named_picto_label)
            // An empty string hides the label instead of leaving a blank text line.
            if (txt.isNotEmpty()) {
                labelView.visibility = VISIBLE
                labelView.text = txt
            } else labelView.visibility = GONE
        }

    @DrawableRes
    var drawable: Int? = null
        set(d) {
            // A null value leaves the current image as it is; the value is not stored in the
            // field, so reading drawable gives null.
            d?.let {
                val drawableView: ImageView = findViewById(R.id.custom_named_picto_imageview)
                drawableView.setImageResource(it)
            }
        }

    var imageUrl: String? = null
        set(u) {
            u?.let {
                val drawableView: ImageView = findViewById(R.id.custom_named_picto_imageview)
                ImageLoaderHelper.load(context, drawableView, u)
            }
        }

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        mView = inflate(context, R.layout.custom_acces_rapide_icone_layout, this)
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.NamedPictoView, 0, 0)

        // Styleable indices: 0 icon drawable, 1 label
        val labelAttr = typedArray.getString(1)
        // A missing or empty label hides the TextView directly, without going through the label
        // setter.
        if (labelAttr.isNullOrEmpty()) {
            val labelView = findViewById<TextView>(R.id.custom_named_picto_label)
            if (labelView != null)
                labelView.visibility = GONE
        } else
            label = labelAttr

        // Without an icon attribute the view falls back to ic_inscription.
        drawable = typedArray.getResourceId(
            0,
            R.drawable.ic_inscription
        )
    }
}
