package com.solvevan.coolncamp.data

/**
 * Adult responsible for minor participants; all three fields are required.
 */
data class Referent(
    val nom: String,
    val prenom: String,
    val phone: String
)
