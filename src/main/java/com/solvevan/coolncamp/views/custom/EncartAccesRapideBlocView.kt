/*
 * Shows a quick-access block made of an optional picture and an optional text label, both found by
 * id inside the inflated encart_acces_rapide_block_item layout. Construction inflates the layout
 * and applies the XML attributes. Afterwards callers such as EncartAccesRapideItem assign label,
 * textColor, drawable or imageUrl, and each setter writes straight to the child views.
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
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

/**
 * Affichage d'un bloc Acces rapide.
 */
class EncartAccesRapideBlocView(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var mView: View? = null

    /**
     * Assigning a value recolours the label TextView at once. The label setter reapplies this
     * property's value whenever it shows non-empty text.
     */
    var textColor = ContextCompat.getColor(context, R.color.primary_text)
        set(tc) {
            val tv = findViewById<TextView>(R.id.encart_acces_rapide_block_texte)
            tv.setTextColor(tc)
        }

    /**
     * Assigning null does nothing, so the picture keeps what it showed. A resource id replaces the
     * picture and makes it visible.
     */
    var drawable: Int? = null
        set(d) {
            d?.let {
                val imageView = findViewById<ImageView>(R.id.encart_acces_rapide_block_picto)
                imageView.setImageResource(d)
                imageView.visibility = View.VISIBLE
            }
        }

    /**
     * A non-null URL is handed to ImageLoaderHelper for the picture view, which is made visible
     * right away; null leaves the view untouched.
     */
    var imageUrl: String? = null
        set(u) {
            u?.let {
                val imageView = findViewById<ImageView>(R.id.encart_acces_rapide_block_picto)
                ImageLoaderHelper.load(context, imageView, u)
                imageView.visibility = View.VISIBLE
            }
        }

    /**
     * Kotlin runs initializers in declaration order, so textColor already holds its default when
     * init assigns label here.
     */
    init {
        init(attrs)
    }

    /**
     * Reading returns the TextView's current text. Setting an empty string hides the view without
     * changing that text.
     */
    var label: String
        get() = findViewById<TextView>(R.id.encart_acces_rapide_block_texte).text.toString()
        set(lbl) {
            val tv = findViewById<TextView>(R.id.encart_acces_rapide_block_texte)
            if (lbl.isNotEmpty()) {
                tv.visibility = View.VISIBLE
                tv.text = lbl
                tv.setTextColor(textColor)
            } else {
                tv.visibility = View.GONE
            }
        }

    private fun init(attrs: AttributeSet?) {
        mView = inflate(context, R.layout.encart_acces_rapide_block_item, this)

        val ta: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.EncartAccesRapideBlocView,
            0, 0
        )
        // picto is used only to test whether the attribute is present; the resource id itself is
        // read again with getResourceId below.
        val picto = ta.getInt(
            R.styleable.EncartAccesRapideBlocView_blocImageDrawable,
            -1
        )
        val pictoUrl = ta.getString(
            R.styleable.EncartAccesRapideBlocView_blocImageUrl,
        )

        ta.getString(R.styleable.EncartAccesRapideBlocView_blocLabel).let {
            if (it.isNullOrEmpty()) {
                findViewById<TextView>(R.id.encart_acces_rapide_block_texte)?.visibility = View.GONE
            } else {
                label = it
            }
        }
        // Ni picto ni url : l'image est masquée
        if (picto == -1 && pictoUrl.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.encart_acces_rapide_block_picto)?.visibility = View.GONE
            return
        }
        // When both attributes are given, the drawable is used and the URL is ignored.
        if (picto != -1) {
            drawable = ta.getResourceId(R.styleable.EncartAccesRapideBlocView_blocImageDrawable, -1)
        } else {
            imageUrl = ta.getString(R.styleable.EncartAccesRapideBlocView_blocImageUrl)
        }
    }
}
