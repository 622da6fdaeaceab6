/*
 * Builds a filter panel of destination and ambiance criteria, restores their checked states from
 * HoteSearchEngineMemory, and turns the selection into a boolean filter tree. initFiltersUI has to
 * run before the filters are read, since it inflates the layout and assigns the five criteria
 * views. storeStateAndGetFilters forwards to getFilters, which saves the views' states to the
 * shared memory and then builds the filter from that memory. Every criterion toggles on its own.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import com.solvevan.coolncamp.business.filters.AndFilter
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.business.filters.OrFilter
import com.solvevan.coolncamp.views.custom.IFilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

class CoteoFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout: LinearLayout,
    @LayoutRes private val filterLayoutId: Int
) : FiltersDelegate() {

    /**
     * Each view stays null until initFiltersUI; the null-safe checks in storeFiltersStates count a
     * null view as inactive.
     */
    private var filtreDestinationNormandie: IFilterCriteriaView? = null
    private var filtreDestinationCharente: IFilterCriteriaView? = null
    private var filtreDestinationBretagne: IFilterCriteriaView? = null
    private var filtreAmbianceVillage: IFilterCriteriaView? = null
    private var filtreAmbianceClub: IFilterCriteriaView? = null

    /**
     * There are no where criteria or recap view here, so these overrides return null or do
     * nothing.
     */
    override fun getWhereCriteriaLabel(): String? {
        return null
    }

    override fun updateRecapCriteriaUI(view: View) {

    }

    override fun initRecapCriteriaUI(): View? {
        return null
    }

    override fun initWhereFiltersUI(
        activity: AppCompatActivity,
        viewModel: HotesViewModel,
        callback: () -> Unit
    ) {

    }

    override fun resetWhereCriteria() {

    }

    override fun initFiltersUI(first: Boolean, second: Boolean) {
        // Because attachToRoot is true, the returned view is parentLayout, and the criteria views
        // are found inside it.
        val layout = layoutInflater.inflate(filterLayoutId, parentLayout, true)

        val currentFiltersFromMemory = HoteSearchEngineMemory.getFiltersStates()
        val currentDestinationFiltersFromMemory = currentFiltersFromMemory[FILTER_DESTINATION].orEmpty()
        // Ambiance selections are stored under the AMBIANCE key. A missing key gives an empty
        // list, so all ambiance views start inactive.
        val currentAmbianceFiltersFromMemory = currentFiltersFromMemory[AMBIANCE].orEmpty()

        // The lambdas read their field when clicked, so they can refer to the field this statement
        // assigns.
        filtreDestinationNormandie = initFilterCriteriaView(layout, "filtre_destination_normandie", currentDestinationFiltersFromMemory.contains(
            NORMANDIE)) { filtreDestinationNormandie?.toggleState() }
        filtreDestinationCharente = initFilterCriteriaView(layout, "filtre_destination_charente", currentDestinationFiltersFromMemory.contains(
            CHARENTE_MARITIME)) { filtreDestinationCharente?.toggleState() }
        filtreDestinationBretagne = initFilterCriteriaView(layout, "filtre_destination_bretagne", currentDestinationFiltersFromMemory.contains(
            BRETAGNE)) { filtreDestinationBretagne?.toggleState() }
        filtreAmbianceVillage = initFilterCriteriaView(layout, "filtre_ambiance_village", currentAmbianceFiltersFromMemory.contains(
            VILLAGE)) { filtreAmbianceVillage?.toggleState() }
        filtreAmbianceClub = initFilterCriteriaView(layout, "filtre_ambiance_club", currentAmbianceFiltersFromMemory.contains(
            CLUB)) { filtreAmbianceClub?.toggleState() }
    }

    override fun storeFiltersStates() {

        // Both lists go into the map before they are filled; later additions appear in
        // storedValue, and both keys are written even when a list is empty.
        val storedDestination = mutableListOf<String>()
        val storedAmbiance = mutableListOf<String>()
        val storedValue = mutableMapOf<String, List<String>>()
        storedValue[FILTER_DESTINATION] = storedDestination
        storedValue[AMBIANCE] = storedAmbiance

        // On stocke tout ce qui est sélectionné
        if(filtreDestinationNormandie?.isActive() == true){
            storedDestination.add(NORMANDIE)
        }

        if(filtreDestinationCharente?.isActive() == true){
            storedDestination.add(CHARENTE_MARITIME)
        }

        if(filtreDestinationBretagne?.isActive() == true){
            storedDestination.add(BRETAGNE)
        }

        if(filtreAmbianceVillage?.isActive() == true){
            storedAmbiance.add(VILLAGE)
        }

        if(filtreAmbianceClub?.isActive() == true){
            storedAmbiance.add(CLUB)
        }

        // Example: Bretagne and Club active gives {DESTINATION=[BRETAGNE], AMBIANCE=[CLUB]}.
        HoteSearchEngineMemory.setFiltersStates(storedValue)
    }

    /**
     * Public entry point that saves the current selection and builds the filter in one call.
     */
    override fun storeStateAndGetFilters(): BoolStatement? {
        return getFilters()
    }

    fun getFilters(): BoolStatement? {
        // The views are saved first, so memory and the returned filter both reflect the current
        // selection.
        storeFiltersStates()

        val currentFiltersFromMemory = HoteSearchEngineMemory.getFiltersStates()
        val currentDestinationFiltersFromMemory = currentFiltersFromMemory[FILTER_DESTINATION].orEmpty()
        val currentAmbianceFiltersFromMemory = currentFiltersFromMemory[AMBIANCE].orEmpty()

        // Si pas du même type (destination ou ambiance), alors ET
        // Si du même type (destination + destination), OU
        // On renvoi null si aucun filtre dispo
        return when{
            // No destination and no ambiance selected gives null rather than an empty AndFilter.
            currentDestinationFiltersFromMemory.isEmpty() && currentAmbianceFiltersFromMemory.isEmpty() -> null
            else -> {
                // Example: only Club active gives an AndFilter holding a single OrFilter([CLUB]);
                // with Normandie and Bretagne also active, OrFilter([NORMANDIE, BRETAGNE]) comes
                // first, in the order checked by storeFiltersStates.
                val criteria = AndFilter()

                if(currentDestinationFiltersFromMemory.isNotEmpty()){
                    criteria.add(OrFilter(currentDestinationFiltersFromMemory))
                }

                if(currentAmbianceFiltersFromMemory.isNotEmpty()){
                    criteria.add(OrFilter(currentAmbianceFiltersFromMemory))
                }
                criteria
            }
        }
    }

    companion object {
        /**
         * The stored value contains a hyphen, unlike the constant's name, and lookups match this
         * exact string.
         */
        const val CHARENTE_MARITIME = "CHARENTE-MARITIME"
        const val NORMANDIE = "NORMANDIE"
        const val BRETAGNE = "BRETAGNE"
        const val VILLAGE = "VILLAGE"
        const val CLUB = "CLUB"
        const val FILTER_DESTINATION = "DESTINATION"
        const val AMBIANCE = "AMBIANCE"
    }
}
