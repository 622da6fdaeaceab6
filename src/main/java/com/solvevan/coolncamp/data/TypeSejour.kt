package com.solvevan.coolncamp.data

/**
 * Kind of stay the guest can declare; id is sent back, label is shown.
 */
data class TypeSejour(
    val id: String,
    val label: String
)
