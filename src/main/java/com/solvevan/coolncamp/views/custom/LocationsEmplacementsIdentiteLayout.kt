/*
 * Shows a name, an optional complement and an optional quality logo in a layout inflated into this
 * view at construction. displayInfos hides each child view whose value is empty or missing and
 * null-checks every lookup.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.DefaultResourceHelper

class LocationsEmplacementsIdentiteLayout: LinearLayout {
    lateinit var view: View
    private val ctx: Context

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ctx = context
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        view = View.inflate(context, R.layout.locations_emplacements_identite, this)
    }

    fun displayInfos(nom: String, complement: String?, qualiteLogo: String?) {
        val nomTxtV = view.findViewById<TextView>(R.id.locations_emplacements_identite_nom)
        if (nomTxtV != null && nom.length > 0) {
            nomTxtV.text = nom
            nomTxtV.visibility = View.VISIBLE
        } else {
            nomTxtV?.visibility = View.GONE
        }
        val complementTxtV = view.findViewById<TextView>(R.id.locations_emplacements_identite_complement)
        // complement must be non-null and non-empty. With null, the let yields null, which is not
        // == true, so the view is hidden.
        if (complementTxtV != null && complement?.let { it.length > 0 } == true) {
            complementTxtV.text = complement
            complementTxtV.visibility = View.VISIBLE
        } else {
            complementTxtV?.visibility = View.GONE
        }
        val qualiteLogoImgV = view.findViewById<ImageView>(R.id.locations_emplacements_identite_qualite_logo)
        // Any non-null qualiteLogo makes the image visible, even when the helper finds no drawable
        // and the previous drawable stays.
        if (qualiteLogoImgV != null && qualiteLogo != null) {
            val logoId = DefaultResourceHelper.getDrawableById(context.getString(R.string.app_issuer), qualiteLogo)
            logoId?.let {
                qualiteLogoImgV.setImageDrawable(ContextCompat.getDrawable(ctx, logoId))
            }
            qualiteLogoImgV.visibility = View.VISIBLE
        } else {
            qualiteLogoImgV?.visibility = View.GONE
        }
    }

}
