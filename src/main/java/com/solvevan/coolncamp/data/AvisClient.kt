package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * One page of customer reviews with the overall score out of the whole number noteMax; an empty
 * page ends the pagination.
 */
data class AvisClient(
    val commentaires: List<Commentaire>?,
    val note: Float,
    @Json(name = "note_max") val noteMax: Int,
    @Json(name = "nb_notes") val nbNotes: Int
)
