/*
 * Turns review dates, ratings, places and URL labels into display text. Every method is open, so a
 * per-issuer subclass can override any of them, and the companion picks which instance to use from
 * an issuer name. The format methods keep no state between calls.
 */
package com.solvevan.coolncamp.business

import android.content.Context
import android.text.SpannableString

import com.solvevan.coolncamp.util.DateHelper

open class DefaultFormatter {
    open fun formatAvisClientDate(context: Context, dateCommentaire: String) : String {
        // Parses the raw date text with DateHelper and hands the resulting LocalDate to
        // SejourBusiness.formatDateAvis for the wording.
        return SejourBusiness.formatDateAvis(DateHelper.parseLocalDate(dateCommentaire))
    }

    /**
     * Each rating method truncates toward zero, so 4.7 gives "4" and 3.0 gives "3". Subclasses can
     * override each one separately.
     */
    open fun formatAvisClientNoteGlobale(note: Float): String {
        return note.toInt().toString()
    }
    open fun formatAvisClientNoteGlobaleMax(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatAvisClientNoteAvis(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatAvisClientNoteAvisMax(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatAvisClientNoteDetailHote(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatAvisClientNoteDetailHoteMax(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatAvisClientNoteDetail(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatAvisClientNoteDetailMax(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatLink(link: String): SpannableString {
        return SpannableString(link)
    }

    open fun formatLieu(ville: String?, departement: String? = null, pays: String? = null): String {
        // Null parts are dropped before joining, so ("Nantes", null, "France") gives "Nantes,
        // France" and three nulls give an empty string.
        val arrayList = listOf(ville, departement, pays).filterNotNull()
        return arrayList.joinToString(", ")
    }

    open fun formatLibelleUrlWeb(context: Context, url: String?): String {
        // A null URL becomes an empty label.
        val libelle = url ?: ""
        return libelle
    }

    companion object {
        // Issuer-specific formatters are loaded by reflection from the util package
        fun getFormatterByIssuer(appIssuer: String): DefaultFormatter {
            // Matching is exact and case-sensitive, and any unlisted issuer gets a plain
            // DefaultFormatter. For a listed issuer, the reflective call throws if the class
            // cannot be found or instantiated.
            when (appIssuer) {
                "MsVacances" -> return Class.forName("com.solvevan.coolncamp.util.MsVacancesFormatter").getDeclaredConstructor().newInstance() as DefaultFormatter
                "Yelloh" -> return Class.forName("com.solvevan.coolncamp.util.YellohFormatter").getDeclaredConstructor().newInstance() as DefaultFormatter
                "Sandaya" -> return Class.forName("com.solvevan.coolncamp.util.SandayaFormatter").getDeclaredConstructor().newInstance() as DefaultFormatter
                "Sunelia" -> return Class.forName("com.solvevan.coolncamp.util.SuneliaFormatter").getDeclaredConstructor().newInstance() as DefaultFormatter
                else -> return DefaultFormatter()
            }
        }
    }
}
