/*
 * Maps a review note to an indicator drawable, on a per-review and a global set, and a language
 * code to a flag icon.
 */
package com.solvevan.coolncamp.util

import com.solvevan.coolncamp.R

object AvisClientHelper {

    /**
     * The note is truncated toward zero, so 7.9 picks indic7 and -0.5 picks indic0. Anything from
     * 10 up, or at -1 or below, falls to indic10.
     */
    fun getIndicDrawableByNote(note: Float): Int {
        return when(note.toInt()) {
            0 -> R.drawable.indic0
            1 -> R.drawable.indic1
            2 -> R.drawable.indic2
            3 -> R.drawable.indic3
            4 -> R.drawable.indic4
            5 -> R.drawable.indic5
            6 -> R.drawable.indic6
            7 -> R.drawable.indic7
            8 -> R.drawable.indic8
            9 -> R.drawable.indic9
            else -> R.drawable.indic10
        }
    }

    /**
     * Same truncation and fallback as getIndicDrawableByNote, applied to the global set.
     */
    fun getGlobalIndicDrawableByNote(note: Float): Int {
        return when(note.toInt()) {
            0 -> R.drawable.global_indic0
            1 -> R.drawable.global_indic1
            2 -> R.drawable.global_indic2
            3 -> R.drawable.global_indic3
            4 -> R.drawable.global_indic4
            5 -> R.drawable.global_indic5
            6 -> R.drawable.global_indic6
            7 -> R.drawable.global_indic7
            8 -> R.drawable.global_indic8
            9 -> R.drawable.global_indic9
            else -> R.drawable.global_indic10
        }
    }

    /**
     * True only for notes below 0 or above 10; both 0 and 10 count as an opinion.
     */
    fun isNoteSansOpinion(note: Float)
            = note < 0 || note > 10

    fun getFlagDrawableByLangue(langue: String): Int {
        // Matching is exact and case-sensitive, so "fr" or any unknown code gets the English flag.
        return when(langue) {
            "EN" -> R.drawable.ic_flag_en
            "FR" -> R.drawable.ic_flag_fr
            "IT" -> R.drawable.ic_flag_it
            "DE" -> R.drawable.ic_flag_de
            "ES" -> R.drawable.ic_flag_es
            "PT" -> R.drawable.ic_flag_pt
            "NL" -> R.drawable.ic_flag_nl
            "CA" -> R.drawable.ic_flag_cat
            else -> R.drawable.ic_flag_en
        }
    }

}
