/*
 * Fills an inflated host identity block with a name, a star rating, an ambiance label, quality and
 * ambiance logos, and a review score and count, taken from any of three host models. The three
 * public displayInfos overloads unpack HoteSejour, Hote or HoteOverview into the same five values
 * and hand them to one private displayInfos. That method looks up each child in the layout
 * inflated at construction and null-checks every lookup, so a layout that lacks a view just skips
 * it. Logos are resolved by name through DefaultResourceHelper under the app issuer string, and
 * the review numbers are formatted by the issuer's DefaultFormatter.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.data.AvisClientHote
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.data.HoteSejour
import com.solvevan.coolncamp.util.DefaultResourceHelper

class HebergementIdentiteLayout: LinearLayout {
    /**
     * Root of the inflated layout; it is set during construction, so it exists before any
     * displayInfos call.
     */
    lateinit var view: View
    private val ctx: Context

    /**
     * This is the only constructor, so the view can be inflated from XML but cannot be built in
     * code from a context alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ctx = context
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        view = View.inflate(context, R.layout.hebergement_identite, this)
    }

    fun displayInfos(hote: HoteSejour) {
        displayInfos(hote.nom, hote.etoiles, hote.qualite, hote.ambiance, hote.avisClient)
    }

    fun displayInfos(hote: Hote) {
        displayInfos(hote.nom, hote.etoiles, hote.qualite, hote.ambiance, hote.avisClient)
    }

    fun displayInfos(hoteOverview: HoteOverview) {
        displayInfos(hoteOverview.nom, hoteOverview.etoiles, hoteOverview.qualite, hoteOverview.ambiance, hoteOverview.avisClient)
    }

    private fun displayInfos(nom: String?, etoiles: Int?, qualite: String?, ambiance: String?, avisClientHote: AvisClientHote?) {

        val nomTxtV = view.findViewById<TextView>(R.id.hebergement_identite_nom)
        nomTxtV?.text = nom

        // etoiles
        val etoilesTxtV = view.findViewById<TextView>(R.id.hebergement_identite_etoiles)
        // Writes one ★ per star: etoiles = 3 maps 1..3 to three characters, giving "★★★". A null,
        // zero or negative value leaves the text and its color unchanged.
        etoiles?.let{
            if (etoiles > 0) {
                etoilesTxtV?.text =  "" + (1..etoiles).map { '\u2605' }.joinToString(separator="")
                etoilesTxtV?.setTextColor(ContextCompat.getColor(context, (R.color.etoile_color)))
            }
        }

        // ambiance
        val ambianceTxtV = view.findViewById<TextView>(R.id.hebergement_identite_ambiance)
        ambianceTxtV?.text = ambiance

        // qualite
        val qualiteImgV = view.findViewById<ImageView>(R.id.hebergement_identite_qualite_logo)
        if (qualiteImgV != null && qualite != null) {
            // The qualite string is used as a drawable name under the app issuer. A null id leaves
            // the image's drawable and visibility as they were.
            val logoId = DefaultResourceHelper.getDrawableById(context.getString(R.string.app_issuer), qualite)
            logoId?.let {
                qualiteImgV.setImageDrawable(ContextCompat.getDrawable(ctx, logoId))
                qualiteImgV.visibility = View.VISIBLE
            }
        } else {
            qualiteImgV?.visibility = View.GONE
        }

        // ambiance
        val ambianceImgV = view.findViewById<ImageView>(R.id.hebergement_identite_ambiance_logo)
        if (ambianceImgV != null && ambiance != null) {
            val logoId = DefaultResourceHelper.getDrawableById(context.getString(R.string.app_issuer), ambiance)
            logoId?.let {
                ambianceImgV.setImageDrawable(ContextCompat.getDrawable(ctx, logoId))
                ambianceImgV.visibility = View.VISIBLE
            }

        } else {
            ambianceImgV?.visibility = View.GONE
        }

        // avis : -1 si il n'y a pas d'avis
        if (avisClientHote != null && avisClientHote.nbNotes != -1) {
            val formatter = DefaultFormatter.getFormatterByIssuer(CoolnCampApplication.appIssuerHeader())
            val notes = view.findViewById<TextView>(R.id.hebergement_identite_notes)
            notes?.let { it.text = it.context.getString(R.string.identite_avis_note, formatter.formatAvisClientNoteGlobale(avisClientHote.note), formatter.formatAvisClientNoteGlobaleMax(avisClientHote.noteMax)) }
            val avis = view.findViewById<TextView>(R.id.hebergement_identite_avis)
            avis?.let { it.text = it.context.getString(R.string.identite_avis_nombre, avisClientHote.nbNotes) }
        } else {
            val layout = view.findViewById<LinearLayout>(R.id.herbergement_identite_avis_layout)
            layout?.let { it.visibility = View.GONE }
        }
    }
}
