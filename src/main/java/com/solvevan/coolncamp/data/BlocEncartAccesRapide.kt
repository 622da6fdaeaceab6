/*
 * One block with an optional image reference and required text.
 */
package com.solvevan.coolncamp.data

data class BlocEncartAccesRapide(val image: String?, val texte: String)
