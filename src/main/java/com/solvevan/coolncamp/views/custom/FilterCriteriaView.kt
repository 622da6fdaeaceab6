/*
 * Same filter toggle behaviour as FilterCriteriaImageWrapView, but it inflates
 * custom_filter_criteria_layout. Two ImageViews alternate between an on picture and an off
 * picture, the label takes one of two colours, and an optional bar marks the active state. The
 * FilterCriteriaView attributes set the colours, images, bar and initial state during
 * construction. setState and toggleState then drive the display through setDrawableVisibility, and
 * callers attach click handling with addClickListener.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.R

class FilterCriteriaView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), IFilterCriteriaView {

    private var mView: View? = null
    /**
     * Both state colours default to primary_text, so without the colour attributes the label looks
     * the same when on and off.
     */
    private var filterLabelColor = ContextCompat.getColor(context, R.color.primary_text)
    private var filterLabelOffColor = ContextCompat.getColor(context, R.color.primary_text)

    /**
     * This value is shared by setLabel, isActive, setState and toggleState; nothing in this class
     * changes it on a click.
     */
    private var active = false
    private var filterDrawableBarColor: Int? =
        ContextCompat.getColor(context, R.color.accent)
    /**
     * Read from the attributes. While this is false, the bar's visibility is left as the layout
     * defines it.
     */
    private var filterDrawableBarVisible = false

    init {
        init(attrs)
    }

    /**
     * Couleur de fond de la bar en dessous du picto
     */
    private fun setFilterDrawableBarColor(d: Int?) {
        // A null colour leaves the bar's background unchanged.
        d?.let {
            val b = findViewById<View>(R.id.bar)
            b.setBackgroundColor(d)
        }
    }

    private fun init(attrs: AttributeSet?) {
        mView = inflate(context, R.layout.custom_filter_criteria_layout, this)

        val ta: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FilterCriteriaView,
            0, 0
        )
        ta.getString(R.styleable.FilterCriteriaView_filterLabel).let {
            if (it.isNullOrEmpty()) {
                findViewById<TextView>(R.id.custom_picto_label)?.visibility = View.GONE
            } else {
                setLabel(it)
            }
        }
        filterLabelColor = ta.getColor(R.styleable.FilterCriteriaView_filterLabelColor,
            ContextCompat.getColor(context, R.color.primary_text))
        filterLabelOffColor = ta.getColor(R.styleable.FilterCriteriaView_filterLabelOffColor,
            ContextCompat.getColor(context, R.color.primary_text))
        // The state is only stored here, not rendered: until setState or toggleState runs, the
        // image visibility stays as the layout defines it.
        active = ta.getBoolean(R.styleable.FilterCriteriaView_filterActivated, false)
        setDrawable(
            ta.getResourceId(
                1,
                R.drawable.ic_mer_filter
            )
        )
        filterDrawableBarVisible =
            ta.getBoolean(3, false)
        // The bar colour falls back to the accent colour when the attribute is absent.
        setFilterDrawableBarColor(
            ta.getColor(
                2,
                ContextCompat.getColor(context, R.color.accent)
            )
        )
        setDrawableOff(
            ta.getResourceId(
                4,
                R.drawable.ic_mer_no_filter
            )
        )
    }

    /**
     * Returns the TextView's current text, which stays unchanged when setLabel hides the label for
     * an empty string.
     */
    override fun getLabel(): String = findViewById<TextView>(R.id.custom_picto_label).text.toString()

    override fun setLabel(lbl: String) {
            val tv = findViewById<TextView>(R.id.custom_picto_label)
            if (lbl.isNotEmpty()) {
                if(active) { tv.setTextColor(filterLabelColor) } else { tv.setTextColor(filterLabelOffColor) }
                tv.text = lbl
                tv.visibility = View.VISIBLE
            } else {
                tv.visibility = View.GONE
            }
        }

    /**
     * Sets the image for the active state; a null id keeps the current picture.
     */
    override fun setDrawable(d: Int?) {
        d?.let {
            val imageView = findViewById<ImageView>(R.id.custom_picto_imageview)
            imageView.setImageResource(d)
        }
    }


    /**
     * Sets the image for the inactive state, which is shown instead of the active one whenever
     * active is false after a state update.
     */
    override fun setDrawableOff(d: Int?) {
        d?.let {
            val imageView = findViewById<ImageView>(R.id.custom_picto_off_imageview)
            imageView.setImageResource(d)
        }
    }

    override fun isActive(): Boolean {
        return active
    }

    override fun addClickListener(listener: OnClickListener) {
        findViewById<LinearLayout>(R.id.custom_picto_layout).setOnClickListener(listener)
    }

    /**
     * Affichage Actif ou inactif du picto
     * @param state : true => actif, false => inactif
     */
    override fun setState(state: Boolean) {
        // setState(true) on a view that is already active still reapplies the images, colour and
        // bar, so it also refreshes the display.
        active = state
        setDrawableVisibility(state)
    }

    /**
     * Affichage Actif ou inactif du picto
     */
    override fun toggleState() {
        active = !active
        setDrawableVisibility(active)
    }

    private fun setDrawableVisibility(active: Boolean) {
        val text = findViewById<TextView>(R.id.custom_picto_label)
        val imageView = findViewById<ImageView>(R.id.custom_picto_imageview)
        val imageViewOff = findViewById<ImageView>(R.id.custom_picto_off_imageview)
        val bar = findViewById<View>(R.id.bar)
        if (active) {
            imageView.visibility = View.VISIBLE
            imageViewOff.visibility = View.GONE
            text.setTextColor(filterLabelColor)
        } else {
            imageView.visibility = View.GONE
            imageViewOff.visibility = View.VISIBLE
            text.setTextColor(filterLabelOffColor)
        }
        // With the bar enabled, toggling from active to inactive makes the bar INVISIBLE, which
        // keeps its space, and the next toggle makes it VISIBLE again.
        if (filterDrawableBarVisible) {
            if (active) {
                bar.visibility = View.VISIBLE
            } else {
                bar.visibility = View.INVISIBLE
            }
        }
    }
}
