package com.solvevan.coolncamp.data

/**
 * Whether the registration form shows the field named by its key in Regles.
 */
data class RegleItem(
    val display: Boolean
)
