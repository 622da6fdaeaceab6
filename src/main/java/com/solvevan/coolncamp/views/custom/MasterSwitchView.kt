/*
 * Inflates a labelled switch row into itself and sets it up from XML attributes: label text, a
 * starting boolean value, an optional icon, and whether the top and bottom divider lines show. The
 * label and icon have no views of their own in this class; each access looks up the child view in
 * the inflated layout. Inflation in init must therefore happen before any property setter runs.
 * setPicto can replace the icon with a remote image.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class MasterSwitchView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Setting a resource id shows it in the icon ImageView, while setting null hides that view
     * with GONE instead of clearing the image.
     */
    var icon: Int? = null
        set(d) {
            field = d
            findViewById<ImageView>(R.id.switch_icon).apply {
                d?.let {
                    this.setImageResource(it)
                    visibility = View.VISIBLE
                } ?: apply { visibility = View.GONE }
            }
        }

    /**
     * There is no backing field, so both reading and writing go straight to the label TextView.
     */
    var text: String
        get() = findViewById<TextView>(R.id.switch_label).text.toString()
        set(txt) {
            findViewById<TextView>(R.id.switch_label).text = txt
        }

    /**
     * Its starting state comes from styled attribute index 4 and is false when that attribute is
     * absent.
     */
    var value = false

    init {
        init(attrs)
    }

    /**
     * Set picto/image of the switch icon.
     *
     * @param url image/picto url
     */
    fun setPicto(url: String) {
        // This writes into the same ImageView that icon uses and always makes it visible, even if
        // icon had hidden it.
        findViewById<ImageView>(R.id.switch_icon).apply {
            ImageLoaderHelper.load(
                context,
                this,
                url
            )
            visibility = View.VISIBLE
        }

    }

    private fun init(attrs: AttributeSet) {
        // Inflation has to come first, because every findViewById below and in the property
        // setters needs the child views to exist.
        inflate(context, R.layout.custom_view_master_switch, this)

        context.theme
            .obtainStyledAttributes(attrs, R.styleable.MasterSwitchView, 0, 0)
            .let { ta ->
                findViewById<TextView>(R.id.switch_label)?.apply {
                    text = ta.getString(0)
                }

                value = ta.getBoolean(4, false)

                // getResourceId returns 0 when the attribute is not set, and 0 is turned into
                // null. For example, with no icon attribute, icon becomes null and the ImageView
                // becomes GONE.
                ta.getResourceId(1, 0)?.let {
                    val ico = if (it == 0) {
                        null
                    } else {
                        it
                    }
                    icon = ico
                }

                // The top divider defaults to visible (true), while the bottom divider at index 2
                // defaults to hidden (false).
                val borderTop = ta.getBoolean(3, true)
                findViewById<FrameLayout>(R.id.switch_line_top).let {
                    when {
                        borderTop -> it.visibility = View.VISIBLE
                        !borderTop -> it.visibility = View.GONE
                    }
                }

                val borderBottom = ta.getBoolean(2, false)
                findViewById<FrameLayout>(R.id.switch_line_bottom).let {
                    when {
                        borderBottom -> it.visibility = View.VISIBLE
                        !borderBottom -> it.visibility = View.GONE
                    }
                }
            }
    }
}
