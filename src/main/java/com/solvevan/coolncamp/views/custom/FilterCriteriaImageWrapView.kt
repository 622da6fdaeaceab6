/*
 * Filter toggle that shows an "on" or an "off" picture above a label coloured by state, with an
 * optional bar under the picture. Construction inflates custom_filter_criteria_image_wrap_layout
 * and reads the FilterCriteriaView attributes into the colours, the initial state and the images.
 * Later, setState or toggleState updates active, and setDrawableVisibility then swaps the image
 * visibility, the label colour and the bar. Clicks are not handled here: addClickListener forwards
 * a listener to the inner layout, and the caller decides when to toggle.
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

class FilterCriteriaImageWrapView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), IFilterCriteriaView {

    private var mView: View? = null
    /**
     * These are the label colours for the active and inactive states; both fall back to
     * primary_text when the attribute is absent.
     */
    private var filterLabelColor = ContextCompat.getColor(context, R.color.primary_text)
    private var filterLabelOffColor = ContextCompat.getColor(context, R.color.primary_text)

    private var active = false
    private var filterDrawableBarColor: Int? =
        ContextCompat.getColor(context, R.color.accent)
    /**
     * When this is false, setDrawableVisibility never touches the bar, which keeps whatever
     * visibility the layout gives it.
     */
    private var filterDrawableBarVisible = false

    init {
        init(attrs)
    }

    /**
     * Couleur de fond de la bar en dessous du picto
     */
    private fun setFilterDrawableBarColor(d: Int?) {
        d?.let {
            val b = findViewById<View>(R.id.bar)
            b.setBackgroundColor(d)
        }
    }

    private fun init(attrs: AttributeSet?) {
        mView = inflate(context, R.layout.custom_filter_criteria_image_wrap_layout, this)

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
        // The activated attribute is only stored here; the images and the bar reflect it once
        // setState or toggleState calls setDrawableVisibility.
        active = ta.getBoolean(R.styleable.FilterCriteriaView_filterActivated, false)
        // Missing image attributes fall back to ic_mer_filter for the on state and
        // ic_mer_no_filter, below, for the off state.
        setDrawable(
            ta.getResourceId(
                1,
                R.drawable.ic_mer_filter
            )
        )
        filterDrawableBarVisible =
            ta.getBoolean(3, false)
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

    override fun getLabel(): String = findViewById<TextView>(R.id.custom_picto_label).text.toString()

    override fun setLabel(lbl: String) {
            val tv = findViewById<TextView>(R.id.custom_picto_label)
            if (lbl.isNotEmpty()) {
                // The colour depends on active at call time; a later state change recolours the
                // text through setDrawableVisibility.
                if(active) { tv.setTextColor(filterLabelColor) } else { tv.setTextColor(filterLabelOffColor) }
                tv.text = lbl
                tv.visibility = View.VISIBLE
            } else {
                tv.visibility = View.GONE
            }
        }

    override fun setDrawable(d: Int?) {
        d?.let {
            val imageView = findViewById<ImageView>(R.id.custom_picto_imageview)
            imageView.setImageResource(d)
        }
    }


    override fun setDrawableOff(d: Int?) {
        d?.let {
            val imageView = findViewById<ImageView>(R.id.custom_picto_off_imageview)
            imageView.setImageResource(d)
        }
    }

    override fun isActive(): Boolean {
        return active
    }

    /**
     * The listener is set on the custom_picto_layout child rather than on this view itself.
     */
    override fun addClickListener(listener: OnClickListener) {
        findViewById<LinearLayout>(R.id.custom_picto_layout).setOnClickListener(listener)
    }

    /**
     * Affichage Actif ou inactif du picto
     * @param state : true => actif, false => inactif
     */
    override fun setState(state: Boolean) {
        active = state
        setDrawableVisibility(state)
    }

    /**
     * Affichage Actif ou inactif du picto
     */
    override fun toggleState() {
        // Flips the state and applies it in one step. For example, false becomes true, which shows
        // the on image and gives the label filterLabelColor.
        active = !active
        setDrawableVisibility(active)
    }

    /**
     * Exactly one of the two images is visible after each call. The parameter shadows the field,
     * but setState and toggleState pass the value they just stored.
     */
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
        if (filterDrawableBarVisible) {
            if (active) {
                bar.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the bar's space in the layout while the state
                // is off.
                bar.visibility = View.INVISIBLE
            }
        }
    }
}
