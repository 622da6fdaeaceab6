/*
 * Pairs a required comment text with an integer note.
 */
package com.solvevan.coolncamp.data

data class MonAvis(
    val commentaire: String,
    val note: Int
)
