package com.solvevan.coolncamp.data

/**
 * Participants sent for a pre-reservation token; referent is required only when a participant is
 * a minor.
 */
data class InscriptionsActivite(
    val token: String,
    val referent: Referent?,
    val inscriptions: List<Inscription>
)
