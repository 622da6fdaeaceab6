package com.solvevan.coolncamp.views.home.hotes

import android.content.Context
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import org.joda.time.LocalDate

/**
 * The campsite search criteria, kept in memory while the app runs and shared by the search
 * screens: the campsite picked in the where filter, the dates of the when filter, the
 * accommodation type, the number of people and the brand filters' states.
 */
object HoteSearchEngineMemory {

    /**
     * Null until a filter sets it. Kept only in memory, so a new process starts without criteria.
     */
    var dateDebut: LocalDate? = null
    var dateFin: LocalDate? = null
    var typeHebergement: String? = null
    var personnes: Int? = null

    /** Active values of each filter group, by group name, as the brand's delegate stores them. */
    var filtersStates: Map<String, List<String>> = mutableMapOf()

    private var hoteIdCritere: String? = null
    private var hoteNameCritere: String? = null
    private var hoteUrlCritere: String? = null

    /**
     * Renamed on the JVM because the filtersStates property already generates getFiltersStates().
     */
    @JvmName("filtersStatesMap")
    fun getFiltersStates(): Map<String, List<String>> = filtersStates

    /**
     * Renamed on the JVM: after erasure it would clash with the property's setter.
     */
    @JvmName("storeFiltersStates")
    fun setFiltersStates(states: MutableMap<String, List<String>>) {
        // Keeps the map given, so later changes made by the caller show here.
        filtersStates = states
    }

    fun setHoteId(id: String?) { hoteIdCritere = id }
    fun setHoteName(name: String?) { hoteNameCritere = name }
    fun setHoteUrl(url: String?) { hoteUrlCritere = url }
    fun getHoteId(): String? = hoteIdCritere
    fun getHoteName(): String? = hoteNameCritere

    /** Both dates are needed for a stay period; one alone is no criterion. */
    fun hasWhenCriteriaDefined(): Boolean = dateDebut != null && dateFin != null

    /**
     * Call it only when hasWhenCriteriaDefined() is true; otherwise the !! throws.
     */
    fun getWhenCriteriaLabel(context: Context): String =
        context.getString(R.string.hotes_criteres_dates, SejourBusiness.formatDate(dateDebut!!), SejourBusiness.formatDate(dateFin!!))
}
