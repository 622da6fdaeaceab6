/*
 * Holds a principal flag, an image string and a description that may be null.
 */
package com.solvevan.coolncamp.data

data class LabelRecompense(
    val principal: Boolean,
    val image: String,
    val description: String?

)
