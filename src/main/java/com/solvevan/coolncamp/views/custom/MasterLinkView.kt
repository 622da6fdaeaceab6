/*
 * Draws a labelled link row with an optional icon and optional separator lines above and below. It
 * is configured from XML attributes and later through its properties. The init block inflates
 * custom_view_master_link into this view and reads the MasterLinkView styleable. Each property
 * setter then looks its child up by id and updates that view directly.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class MasterLinkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * the initializers declared below. Those initializers then write their defaults straight into
     * the backing fields without calling the setters, so the views configured from XML keep their
     * state.
     */
    init {
        init(attrs)
    }

    /**
     * Load icon from String Url
     */
    fun setPicto(url: String) {
        val imgView = findViewById<ImageView>(R.id.icon)
        ImageLoaderHelper.load(context, imgView, url)
        imgView.visibility = View.VISIBLE
    }

    /**
     * This property has no backing field; reads and writes go straight to the label TextView.
     */
    var text: String
        set(value) {
            findViewById<TextView>(R.id.label).text = value
        }
        get() {
            return findViewById<TextView>(R.id.label).text.toString()
        }

    var masterLinkTextColor: Int = R.color.secondary_text
        set(value) {
            this.findViewById<TextView>(R.id.label).setTextColor(value)
            field = value
        }

    var icon: Int? = null
        set(@DrawableRes value) {
            val imgView = findViewById<ImageView>(R.id.icon)
            if (value != null) {
                imgView.setImageResource(value)
                imgView.visibility = VISIBLE
            } else {
                imgView.visibility = GONE
            }
        }

    var showLineBottom: Boolean = false
        set(value) {

            val line = findViewById<FrameLayout>(R.id.line_bottom)
            if (value) {
                line.visibility = VISIBLE
            } else {
                line.visibility = GONE
            }

            field = value
        }

    var showLineTop: Boolean = false
        set(value) {

            val line = findViewById<FrameLayout>(R.id.line_top)
            if (value) {
                line.visibility = VISIBLE
            } else {
                line.visibility = GONE
            }

            field = value
        }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.custom_view_master_link, this)

        /**
         * Get the parameters
         */
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MasterLinkView, 0, 0
        )

        findViewById<TextView>(R.id.label).let {
            it.text = ta.getString(R.styleable.MasterLinkView_text)
            it.setTextColor(ta.getColor(R.styleable.MasterLinkView_textColor, ContextCompat.getColor(context, R.color.secondary_text)))
        }

        // A resource id of 0 means the attribute is absent. It becomes null, and the icon setter
        // then hides the icon.
        ta.getResourceId(R.styleable.MasterLinkView_icon, 0).let {
            icon = if (it != 0) it else null
        }

        findViewById<FrameLayout>(R.id.line_top).let {
            // When the attributes are not given, the top line defaults to visible and the bottom
            // line to hidden.
            if (ta.getBoolean(R.styleable.MasterLinkView_lineTop, true)) {
                it.visibility = VISIBLE
            } else {
                it.visibility = GONE
            }
        }

        findViewById<FrameLayout>(R.id.line_bottom).let {
            if (ta.getBoolean(R.styleable.MasterLinkView_lineBottom, false)) {
                it.visibility = VISIBLE
            } else {
                it.visibility = GONE
            }
        }
    }
}
