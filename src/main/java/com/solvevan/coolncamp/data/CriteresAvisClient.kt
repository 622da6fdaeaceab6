package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Review criteria of a host: overall score, per-theme scores and review counts per language code.
 */
data class CriteresAvisClient(
    val note: Float,
    @Json(name = "note_max") val noteMax: Float,
    @Json(name = "nb_notes") val nbNotes: Int,
    @Json(name = "notes_hote") val notesHote: List<NoteDetail>?,
    val langues: Map<String, LangueAvis>?
) {
    /**
     * Review count of one language; typesHebergement splits it by accommodation type when given.
     */
    data class LangueAvis(
        @Json(name = "nombre_avis") val nombreAvis: Int,
        @Json(name = "types_hebergement") val typesHebergement: Map<String, Int>? = null
    ) {
        /**
         * When the per-type map exists, only the given types are summed and unknown types count 0.
         * For example, {"mobil": 4, "tente": 2} with [mobil, chalet] gives 4; an empty type list
         * gives 0, not nombreAvis.
         */
        fun nombreAvis(types: List<String>): Int =
            typesHebergement?.let { counts -> types.sumOf { counts[it] ?: 0 } } ?: nombreAvis
    }

    /**
     * Rows of the language filter for the chosen accommodation types: first the "" (all
     * languages) row with the total, then each language with reviews or already selected; a row is
     * active when its code is in languages.
     */
    fun getCriteresAvisLanguesFilters(languages: List<String>, typesHebergement: List<String>): List<AvisLangueFilter> {
        // The "" key is removed so the all-languages row is not listed twice.
        val counts = (langues ?: emptyMap()).filterKeys { it.isNotEmpty() }
            .mapValues { it.value.nombreAvis(typesHebergement) }
        // A language with no reviews stays listed while selected, so it can still be deselected.
        val rows = counts.filter { it.value > 0 || languages.contains(it.key) }
            .map { AvisLangueFilter(it.key, it.value, languages.contains(it.key)) }
        // The total sums every language, zero counts included. For example, fr 10, en 3 and de 0
        // give 13.
        return listOf(AvisLangueFilter("", counts.values.sum(), languages.contains(""))) + rows
    }
}
