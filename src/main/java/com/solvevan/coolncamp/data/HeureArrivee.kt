/*
 * Pairs a start value with a label; both must be non-null strings.
 */
package com.solvevan.coolncamp.data

data class HeureArrivee(
    val debut: String,
    val label: String
)
