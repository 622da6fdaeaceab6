/*
 * Pairs a nullable name with a nullable list of detail entries.
 */
package com.solvevan.coolncamp.data

data class Caracteristique(
    val nom: String?,
    val details: List<DetailCaracteristique>?
)
