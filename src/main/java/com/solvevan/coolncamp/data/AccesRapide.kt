package com.solvevan.coolncamp.data

/**
 * Quick-access action handed whole to the click callback; every field may be absent.
 */
data class AccesRapide(
    val id: String?,
    val label: String?,
    val url: String?
)
