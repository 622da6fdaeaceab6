/*
 * Holds a labelled entry with an id and a mutable on/off state.
 */
package com.solvevan.coolncamp.data

data class Canal(
    val id: String,
    val label: String,
    var etat: Boolean
)
