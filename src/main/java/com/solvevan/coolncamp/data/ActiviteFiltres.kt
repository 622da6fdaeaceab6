package com.solvevan.coolncamp.data

/**
 * Filter choices of a programme; both lists are var and empty by default, so an instance can be
 * built with no argument and filled later.
 */
data class ActiviteFiltres(
    var categories: List<ActiviteFiltreItem> = emptyList(),
    var participants: List<ActiviteFiltreItem> = emptyList()
)
