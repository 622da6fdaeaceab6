/*
 * Builds a quick-access button from an inflated layout, taking the label, colour scheme and the
 * visibility of a top and bottom separator line from XML attributes at construction. The text,
 * showLineTop and showLineBottom properties then change those same child views at runtime, so they
 * only work after init has inflated the layout.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.R

class AccesRapideButtonView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Reads and writes the inflated label directly, so the text is not stored in this view.
     */
    var text: String
        get() = findViewById<TextView>(R.id.label).text.toString()
        set(txt) {
            findViewById<TextView>(R.id.label).text = txt
        }

    /**
     * The backing field starts at false and is not read from XML, so the getter can differ from
     * the line's visibility until this setter runs.
     */
    var showLineBottom: Boolean = false
        set(show) {
            field = show
            val line = findViewById<FrameLayout>(R.id.line_bottom)
            if (show) line.visibility =
                VISIBLE else line.visibility = GONE
        }

    var showLineTop: Boolean = true
        set(show) {
            field = show
            val line = findViewById<FrameLayout>(R.id.line_top)
            if (show) line.visibility =
                VISIBLE else line.visibility = GONE
        }

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.custom_acces_rapide_button_layout, this)
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.AccesRapideButtonView, 0, 0)
        val label: TextView = findViewById(R.id.label)
        // Styleable indices: 0 outlined style, 1 title, 2 bottom line, 3 top line
        label.text = typedArray.getString(1)
        // When the attribute is absent the outlined colour and background are used; only an
        // explicit false picks the filled style.
        if (typedArray.getBoolean(0, true)) {
            label.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cnc_acces_rapide_outlined_button_text_color
                )
            )
            label.background = ContextCompat.getDrawable(
                context,
                R.drawable.shape_cnc_outlined_button_acces_rapide
            )
        } else {
            label.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cnc_acces_rapide_button_text_color
                )
            )
            label.background =
                ContextCompat.getDrawable(context, R.drawable.shape_cnc_button_acces_rapide)
        }
        val lineTop: FrameLayout = findViewById(R.id.line_top)
        // The top line shows by default and the bottom line hides by default, the same defaults as
        // the two properties.
        if (typedArray.getBoolean(3, true))
            lineTop.visibility = VISIBLE
        else
            lineTop.visibility = GONE
        val lineBottom: FrameLayout = findViewById(R.id.line_bottom)
        if (typedArray.getBoolean(2, false))
            lineBottom.visibility = VISIBLE
        else
            lineBottom.visibility = GONE
    }
}
