/*
 * Inflates a picture-with-caption layout and fills it from XML attributes. The caption is hidden
 * whenever it is empty. The picture can come from a drawable resource or from a URL loaded through
 * ImageLoaderHelper. Both picture setters write into the same ImageView, so whichever is set last
 * is what shows. Every setter looks up its child view on each call, so inflation in init must come
 * before any of them.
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

class NamedPictoView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var mView: View

    var label: String
        get() = findViewById<TextView>(R.id.custom_named_picto_label).text.toString()
        set(txt) {
            // takeIf gives null for an empty string, so the elvis branch hides the TextView, while
            // a non-empty string shows it and sets the text. For example, label = "" leaves the
            // old text in place but makes the view GONE.
            findViewById<TextView>(R.id.custom_named_picto_label).takeIf { txt.isNotEmpty() }
                ?.let {
                    it.visibility = View.VISIBLE
                    it.text = txt
                } ?: apply {
                findViewById<TextView>(R.id.custom_named_picto_label).visibility = View.GONE
            }
        }

    var drawable: Int? = null
        set(d) {
            // A null value is ignored, and the current image stays as it was.
            d?.let {
                findViewById<ImageView>(R.id.custom_named_picto_imageview).setImageResource(
                    it
                )
            }
        }

    var imageUrl: String? = null
        set(u) {
            // A null URL is ignored, so the image that was shown before stays.
            u?.let {
                findViewById<ImageView>(R.id.custom_named_picto_imageview).apply {
                    ImageLoaderHelper.load(
                        context,
                        this,
                        u
                    )
                }
            }
        }

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        mView = inflate(context, R.layout.custom_named_picto_layout, this)

        context.theme.obtainStyledAttributes(attrs, R.styleable.NamedPictoView, 0, 0)
            .let { ta ->
                ta.getString(R.styleable.NamedPictoView_picto_label)?.let {
                    if (it.isEmpty()) {
                        findViewById<TextView>(R.id.custom_named_picto_label)?.visibility =
                            View.GONE
                    } else {
                        label = it
                    }
                } ?: apply {
                    findViewById<TextView>(R.id.custom_named_picto_label)?.visibility =
                        View.GONE
                }

                // Falls back to R.drawable.ic_inscription when no drawableId attribute is given,
                // so a picture is set even without that attribute.
                drawable = ta.getResourceId(
                    R.styleable.NamedPictoView_drawableId,
                    R.drawable.ic_inscription
                )
            }
    }
}
