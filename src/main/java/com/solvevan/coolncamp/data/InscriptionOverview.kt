package com.solvevan.coolncamp.data

/**
 * Short form of a participant registration; every field may be absent.
 */
data class InscriptionOverview(
    val id: String?,
    val nom: String?,
    val prenom: String?
)
