/*
 * Renders a Badge inside an inflated layout as either an image or a coloured text chip, picked by
 * priority: a picture URL first, then a local picto id, then a label with text and background
 * colours. Both child views are hidden first, so a badge that matches no case leaves the view
 * empty.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Badge
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class BadgeView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private lateinit var mView: View

    init {
        init()
    }

    private fun init() {
        mView = inflate(context, R.layout.custom_badge_layout, this)
    }

    fun setBadge(badge: Badge) {
        // Children are looked up by tag in the inflated layout rather than by id.
        val imageView: ImageView = mView.findViewWithTag("custom_badge_image")
        imageView.visibility = GONE
        val textView: TextView = mView.findViewWithTag("custom_badge_label")
        textView.visibility = GONE
        val urlPicto = badge.urlPicto
        if (!urlPicto.isNullOrEmpty()) {
            ImageLoaderHelper.load(context, imageView, urlPicto)
            imageView.visibility = VISIBLE
        } else {
            val idPicto = badge.idPicto
            // A non-empty idPicto takes this branch even if it resolves to no drawable; the label
            // is then never tried and nothing shows.
            if (!idPicto.isNullOrEmpty()) {
                val pictoRes = getDrawableById(idPicto)
                if (pictoRes != null) {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(context, pictoRes)
                    )
                    imageView.visibility = VISIBLE
                }
            } else {
                val libelle = badge.libelle
                val textColor = badge.textColor
                val backgroundColor = badge.backgroundColor
                if (libelle != null && textColor != null && backgroundColor != null) {
                    textView.text = libelle
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException on anything else.
                    textView.setTextColor(Color.parseColor(textColor))
                    textView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(backgroundColor))
                    textView.visibility = VISIBLE
                }
            }
        }
    }

    private fun getDrawableById(idPicto: String): Int? {
        return null
    }
}
