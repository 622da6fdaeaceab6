package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Commercial offer badge; tooltip is HTML shown in a dialog, so it is required.
 */
data class OffreCommerciale(
    @Json(name = "logo_url") val logoUrl: String?,
    val tooltip: String
)
