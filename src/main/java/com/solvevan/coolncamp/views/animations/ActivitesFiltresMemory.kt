/*
 * Process-wide singleton holding two independent filter sets, chosen by the isMesAnimationsActif
 * flag, and turning their selections into comma-separated id strings. initialize replaces a whole
 * set. saveFilters and addParticipant instead change fields of the current set object, so every
 * holder of that object sees the change.
 */
package com.solvevan.coolncamp.views.animations

import com.solvevan.coolncamp.data.ActiviteFiltreItem
import com.solvevan.coolncamp.data.ActiviteFiltres

object ActivitesFiltresMemory {
    // Filters kept in memory, one set for "mes animations" and one for all animations
    var animationsFiltresMemory = ActiviteFiltres()
    var mesAnimationsFiltresMemory = ActiviteFiltres()

    /** The campsite or stay (its id) the filters were loaded for. */
    var filtresOwner: String? = null

    /**
     * Sentinel category row. isFiltersEmpty skips categories with an empty id like this one, so
     * selecting it alone does not count as an active filter.
     */
    val ALL_CATEGORIES = ActiviteFiltreItem("", "ALL_CATEGORIES", null, null, true)

    fun getMemory(isMesAnimationsActif: Boolean): ActiviteFiltres {
        return if (isMesAnimationsActif) mesAnimationsFiltresMemory else animationsFiltresMemory
    }

    fun initialize(isMesAnimationsActif: Boolean, filtres: ActiviteFiltres) {
        if (isMesAnimationsActif) mesAnimationsFiltresMemory = filtres else animationsFiltresMemory = filtres
    }

    fun saveFilters(isMesAnimationsActif: Boolean, categories: List<ActiviteFiltreItem>, participants: List<ActiviteFiltreItem>) {
        val memory = getMemory(isMesAnimationsActif)
        memory.categories = categories
        memory.participants = participants
    }

    fun isFiltersEmpty(isMesAnimationsActif: Boolean): Boolean {
        val memory = getMemory(isMesAnimationsActif)
        if (memory.categories.any { it.id.isNotEmpty() && it.isSelected }) return false
        if (memory.participants.any { it.isSelected }) return false
        return true
    }

    fun getFiltreParticipants(isMesAnimationsActif: Boolean): String? {
        val memory = getMemory(isMesAnimationsActif)
        val filtreParticipants = memory.participants

        // Returns null only when there are no participants at all; if some exist but none is
        // selected, it returns an empty joined string. For example, ids a (selected), b (not
        // selected) and c (selected) give "a,c".
        return if (filtreParticipants.isEmpty()) null
        else filtreParticipants.filter { it.isSelected }.joinToString(",") { it.id }
    }

    fun getFiltreCategories(isMesAnimationsActif: Boolean): String? {
        val memory = getMemory(isMesAnimationsActif)
        val filtreCategories = memory.categories

        return if (filtreCategories.isEmpty()) null
        else filtreCategories.filter { it.isSelected }.joinToString(",") { it.id }
    }

    fun addParticipant(isMesAnimationsActif: Boolean, newParticipant: ActiviteFiltreItem) {
        val memory = getMemory(isMesAnimationsActif)
        // Builds a copy of the list with the new entry and assigns it, so the previous list is
        // left unmodified; duplicates are not checked.
        memory.participants = memory.participants.toMutableList().apply {
            add(newParticipant)
        }
    }

}
