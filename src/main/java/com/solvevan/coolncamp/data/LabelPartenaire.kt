/*
 * Holds a single image string as an immutable value with value equality.
 */
package com.solvevan.coolncamp.data

data class LabelPartenaire(
    val image: String
)
