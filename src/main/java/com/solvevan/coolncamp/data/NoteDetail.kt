package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * One labelled sub-score of a review; noteMax may be absent and callers then use 0.
 */
data class NoteDetail(
    val label: String,
    val note: Float,
    @Json(name = "note_max") val noteMax: Float?
)
