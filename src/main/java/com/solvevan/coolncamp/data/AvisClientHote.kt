package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Overall review score of a host; nbNotes is -1 when the host has no reviews at all.
 */
data class AvisClientHote(
    @Json(name = "nb_notes") val nbNotes: Int,
    val note: Float,
    @Json(name = "note_max") val noteMax: Float
)
