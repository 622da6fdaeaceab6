package com.solvevan.coolncamp.data

/**
 * Average rating of an activity over total ratings; a total of 0 means nothing to show.
 */
data class Avis(
    val note: Float,
    val total: Int
)
