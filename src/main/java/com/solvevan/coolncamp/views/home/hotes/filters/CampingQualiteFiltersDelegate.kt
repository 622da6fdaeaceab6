/*
 * Builds a filter panel of destination and accommodation-type criteria, restores each criterion's
 * checked state from HoteSearchEngineMemory, and turns the current selection into a boolean filter
 * tree. initFiltersUI must run first, because it inflates the layout and assigns the six criteria
 * views that storeFiltersStates reads. getFilters writes the views' states into the shared memory,
 * then reads that memory back to build the filter. Destination views toggle on their own, while
 * the two accommodation views work as a pair: clicking one activates it and deactivates the other.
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
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

class CampingQualiteFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout: LinearLayout,
    @LayoutRes private val filterLayoutId: Int
) : FiltersDelegate() {

    /**
     * Accommodation type chosen last: the first stored value at init, then LOCATION or EMPLACEMENT
     * as the pair is clicked.
     */
    private var currentSelectedTypeHebergement: String? = null

    /**
     * Each view stays null until initFiltersUI; the null-safe checks in storeFiltersStates count a
     * null view as inactive.
     */
    private var filtreDestinationMer: FilterCriteriaView? = null
    private var filtreDestinationVille: FilterCriteriaView? = null
    private var filtreDestinationMontagne: FilterCriteriaView? = null
    private var filtreDestinationCampagne: FilterCriteriaView? = null
    private var filtreTypeHebergementLocation: FilterCriteriaView? = null
    private var filtreTypeHebergementEmplacement: FilterCriteriaView? = null

    /**
     * This delegate has no where criteria and no recap view, so these overrides return null or do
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

    override fun initFiltersUI() {
        // With attachToRoot true, inflate returns parentLayout itself, so the criteria views are
        // looked up from the parent that now holds the inflated layout.
        val layout = layoutInflater.inflate(filterLayoutId, parentLayout, true)

        val currentFiltersFromMemory = HoteSearchEngineMemory.getFiltersStates()
        val currentDestinationFiltersFromMemory = currentFiltersFromMemory[FILTER_DESTINATION].orEmpty()
        // The copy is mutable so the default type can be added without touching the list held in
        // memory.
        val currentHebergementFiltersFromMemory = currentFiltersFromMemory[FILTER_TYPE_HEBERGEMENT].orEmpty().toMutableList()

        // Example: a stored map with no TYPE_HEBERGEMENT key gives an empty list, LOCATION is
        // added, and so the location view starts active and the emplacement view inactive.
        if(currentHebergementFiltersFromMemory.isEmpty()){ // Par défaut, si aucun hébergement est séléctionné, on prend location uniquement
            currentHebergementFiltersFromMemory.add(LOCATION)
        }

        // on prend le premier par défaut.
        // A la base, le critère where hébergement est une liste. Mais en vrai le user ne peut aps selectionner plusieurs hebergement
        currentSelectedTypeHebergement = currentHebergementFiltersFromMemory.firstOrNull()

        // Each click lambda reads its field when it runs, not when it is created, so it can refer
        // to the field this call assigns.
        filtreDestinationMer = initFilterCriteriaView(layout, "filtre_destination_mer", currentDestinationFiltersFromMemory.contains(
            MER)) { filtreDestinationMer?.toggleState() }
        filtreDestinationVille = initFilterCriteriaView(layout, "filtre_destination_ville", currentDestinationFiltersFromMemory.contains(
            VILLE)) { filtreDestinationVille?.toggleState() }
        filtreDestinationMontagne = initFilterCriteriaView(layout, "filtre_destination_montagne", currentDestinationFiltersFromMemory.contains(
            MONTAGNE)) { filtreDestinationMontagne?.toggleState() }
        filtreDestinationCampagne = initFilterCriteriaView(layout, "filtre_destination_campagne", currentDestinationFiltersFromMemory.contains(
            CAMPAGNE)) { filtreDestinationCampagne?.toggleState() }
        // Both handlers set the states explicitly instead of toggling, so clicking the type that
        // is already active leaves it active.
        filtreTypeHebergementLocation = initFilterCriteriaView(layout, "filtre_type_hebergement_location", currentHebergementFiltersFromMemory.contains(
            LOCATION)){filtreTypeHebergementEmplacement?.setState(false); filtreTypeHebergementLocation?.setState(true); currentSelectedTypeHebergement = LOCATION}
        filtreTypeHebergementEmplacement = initFilterCriteriaView(layout, "filtre_type_hebergement_emplacement", currentHebergementFiltersFromMemory.contains(
            EMPLACEMENT)){filtreTypeHebergementEmplacement?.setState(true);  filtreTypeHebergementLocation?.setState(false); currentSelectedTypeHebergement = EMPLACEMENT}
    }

    override fun storeFiltersStates() {

        // The lists go into the map before they are filled, and the map keeps references to them,
        // so later additions appear in storedValue; both keys are always present, possibly with
        // empty lists.
        val storedDestination = mutableListOf<String>()
        val storedTypeHebergement = mutableListOf<String>()
        val storedValue = mutableMapOf<String, List<String>>()
        storedValue[FILTER_DESTINATION] = storedDestination
        storedValue[FILTER_TYPE_HEBERGEMENT] = storedTypeHebergement

        // On stocke tout ce qui est sélectionné
        if(filtreDestinationMer?.active == true){
            storedDestination.add(MER)
        }

        if(filtreDestinationVille?.active == true){
            storedDestination.add(VILLE)
        }

        if(filtreDestinationMontagne?.active == true){
            storedDestination.add(MONTAGNE)
        }

        if(filtreDestinationCampagne?.active == true){
            storedDestination.add(CAMPAGNE)
        }

        // The two type checks are independent, so both values are stored if both views are active.
        if(filtreTypeHebergementLocation?.active == true){
            storedTypeHebergement.add(LOCATION)
        }

        if(filtreTypeHebergementEmplacement?.active == true){
            storedTypeHebergement.add(EMPLACEMENT)
        }

        // Example: Mer and Ville active plus Location gives {DESTINATION=[MER, VILLE],
        // TYPE_HEBERGEMENT=[LOCATION]}.
        HoteSearchEngineMemory.setFiltersStates(storedValue)
    }

    override fun getFilters(): BoolStatement? {
        // Saves the views first, so the filter is built from the current on-screen selection
        // rather than from older memory.
        storeFiltersStates()

        val currentFiltersFromMemory = HoteSearchEngineMemory.getFiltersStates()
        val currentDestinationFiltersFromMemory = currentFiltersFromMemory[FILTER_DESTINATION].orEmpty()
        val currentHebergementFiltersFromMemory = currentFiltersFromMemory[FILTER_TYPE_HEBERGEMENT].orEmpty()

        // Si pas du même type (destination ou hébergement), alors ET
        // Si du même type (destination + destination), OU
        // On renvoi null si aucun filtre dispo
        return when{
            currentDestinationFiltersFromMemory.isEmpty() && currentHebergementFiltersFromMemory.isEmpty() -> null
            else -> {
                // Example: {DESTINATION=[MER, VILLE], TYPE_HEBERGEMENT=[LOCATION]} gives an
                // AndFilter holding OrFilter([MER, VILLE]) and then OrFilter([LOCATION]); an empty
                // group adds no OrFilter.
                val criteria = AndFilter()

                if(currentDestinationFiltersFromMemory.isNotEmpty()){
                    criteria.add(OrFilter(currentDestinationFiltersFromMemory))
                }

                if(currentHebergementFiltersFromMemory.isNotEmpty()){
                    criteria.add(OrFilter(currentHebergementFiltersFromMemory))
                }
                criteria
            }
        }
    }

    /**
     * The value strings are what is stored in memory and passed to OrFilter; FILTER_DESTINATION
     * has the same string as the key in CoteoFiltersDelegate.
     */
    companion object {
        const val EMPLACEMENT = "EMPLACEMENT"
        const val LOCATION = "LOCATION"
        const val MER = "MER"
        const val VILLE = "VILLE"
        const val MONTAGNE = "MONTAGNE"
        const val CAMPAGNE = "CAMPAGNE"
        const val FILTER_DESTINATION = "DESTINATION"
        const val FILTER_TYPE_HEBERGEMENT = "TYPE_HEBERGEMENT"
    }
}
