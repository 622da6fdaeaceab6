package com.solvevan.coolncamp.data

/**
 * Extra booked with a stay; the list is formatted as a whole from each libelle.
 */
data class Supplement(
    val libelle: String
)
