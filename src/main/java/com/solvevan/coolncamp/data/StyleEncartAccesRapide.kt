package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Both colours are strings for Color.parseColor, so a malformed value throws when it is applied.
 */
data class StyleEncartAccesRapide(
    @Json(name = "background_color") val backgroundColor: String,
    @Json(name = "text_color") val textColor: String
)
