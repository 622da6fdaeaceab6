/*
 * Pairs a token string with a list of InscriptionOverview items in one immutable value.
 */
package com.solvevan.coolncamp.data

data class InscriptionsActiviteOverview(
    val token: String,
    val inscriptions: List<InscriptionOverview>
)
