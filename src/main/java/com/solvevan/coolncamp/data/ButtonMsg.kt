/*
 * Pairs a URL with a label; both are non-null.
 */
package com.solvevan.coolncamp.data

data class ButtonMsg(
    val url: String,
    val label: String
)
