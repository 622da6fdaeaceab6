package com.solvevan.coolncamp.data

/**
 * Extra payload of a message; a present payload always carries its button.
 */
data class DataMsg(
    val button: ButtonMsg
)
