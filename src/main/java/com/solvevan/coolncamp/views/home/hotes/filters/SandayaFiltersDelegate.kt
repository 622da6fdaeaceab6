/*
 * Turns destination, star-rating and ambiance toggle views into stored filter selections and into
 * a boolean filter for the hotel search. initFiltersUI binds each view and can restore its
 * selection from HoteSearchEngineMemory. storeFiltersStates writes the active values back into
 * memory. getFilters rebuilds the filter from memory only, which is why storeStateAndGetFilters
 * stores before it reads.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.solvevan.coolncamp.business.filters.AndFilter
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.business.filters.OrFilter
import com.solvevan.coolncamp.views.custom.IFilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

/**
 * filterLayoutId is inflated into parentLayout on request; otherwise the views are found under
 * parentLayout through its tag.
 */
class SandayaFiltersDelegate(val layoutInflater: LayoutInflater, val parentLayout: LinearLayout, private val filterLayoutId: Int) : FiltersDelegate() {

    /**
     * The FILTER_ keys group the stored values, and the value strings go to memory and into
     * OrFilter exactly as written, accented OCEAN included. Renaming any of them breaks the match
     * with selections saved earlier.
     */
    companion object {
        const val FILTER_DESTINATION = "DESTINATION"
        const val MER = "MER"
        const val OCEAN = "OCÉAN"
        const val CAMPAGNE = "CAMPAGNE"

        const val FILTER_CLASSEMENT = "CLASSEMENT"
        const val ETOILES_4 = "4ETOILES"
        const val ETOILES_5 = "5ETOILES"

        const val FILTER_AMBIANCE = "AMBIANCE"
        const val CLUB = "CLUB"
        const val CHILL = "CHILL"

        /**
         * A group key that is missing or holds an empty list adds no constraint; with all three
         * empty the result is null.
         */
        fun getFilters(): BoolStatement? {
            val filtersStates = HoteSearchEngineMemory.getFiltersStates()

            val destination = filtersStates[FILTER_DESTINATION] ?: listOf()
            val classement = filtersStates[FILTER_CLASSEMENT] ?: listOf()
            val ambiance = filtersStates[FILTER_AMBIANCE] ?: listOf()

            if (destination.isEmpty() && classement.isEmpty() && ambiance.isEmpty()) return null

            // Values are ORed within a group and groups are ANDed. For example, classement
            // [4ETOILES, 5ETOILES] and ambiance [CLUB] give And(Or(4ETOILES, 5ETOILES), Or(CLUB)).
            val filter = AndFilter()

            if (destination.isNotEmpty()) filter.add(OrFilter(destination))
            if (classement.isNotEmpty()) filter.add(OrFilter(classement))
            if (ambiance.isNotEmpty()) filter.add(OrFilter(ambiance))

            return filter
        }
    }

    /**
     * These fields stay null before initFiltersUI runs, and a null view is stored as unselected.
     */
    private var filtreDestinationMer: IFilterCriteriaView? = null
    private var filtreDestinationOcean: IFilterCriteriaView? = null
    private var filtreDestinationCampagne: IFilterCriteriaView? = null
    private var filtre4Etoiles: IFilterCriteriaView? = null
    private var filtre5Etoiles: IFilterCriteriaView? = null
    private var filtreClub: IFilterCriteriaView? = null
    private var filtreChill: IFilterCriteriaView? = null


    /**
     * init filters UI
     */
    override fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean) {
        // With attachToRoot true, inflate returns parentLayout, so both branches search under the
        // same layout. A missing tag makes the !! below throw.
        var filtersView: View? = if (inflateLayout) layoutInflater.inflate(filterLayoutId, parentLayout, true)
        else parentLayout.findViewWithTag("delegate_filter_layout")

        var destinationFilterValue = listOf<String>()
        var ambianceFilterValue = listOf<String>()
        var classementFilterValue = listOf<String>()
        // Without loadMemory, every criterion starts unselected whatever was stored before.
        if (loadMemory) {
            val filtersStates = HoteSearchEngineMemory.getFiltersStates()
            destinationFilterValue = filtersStates[FILTER_DESTINATION] ?: listOf()
            classementFilterValue = filtersStates[FILTER_CLASSEMENT] ?: listOf()
            ambianceFilterValue = filtersStates[FILTER_AMBIANCE] ?: listOf()
        }

        // The click lambdas read their fields when clicked, after the assignment, so each one
        // toggles its own new view.
        filtreDestinationMer = initFilterCriteriaView(filtersView!!, "filtre_destination_mer", destinationFilterValue.contains(MER)) { filtreDestinationMer?.toggleState() }
        filtreDestinationOcean = initFilterCriteriaView(filtersView, "filtre_destination_ocean", destinationFilterValue.contains(OCEAN)) { filtreDestinationOcean?.toggleState() }
        filtreDestinationCampagne = initFilterCriteriaView(filtersView, "filtre_destination_campagne", destinationFilterValue.contains(CAMPAGNE)) { filtreDestinationCampagne?.toggleState() }

        filtre4Etoiles = initFilterCriteriaView(filtersView, "filtre_classement_4etoiles", classementFilterValue.contains(ETOILES_4)) { filtre4Etoiles?.toggleState() }
        filtre5Etoiles = initFilterCriteriaView(filtersView, "filtre_classement_5etoiles", classementFilterValue.contains(ETOILES_5)) { filtre5Etoiles?.toggleState() }

        filtreClub = initFilterCriteriaView(filtersView, "filtre_club", ambianceFilterValue.contains(CLUB)) { filtreClub?.toggleState() }
        filtreChill = initFilterCriteriaView(filtersView, "filtre_chill", ambianceFilterValue.contains(CHILL)) { filtreChill?.toggleState() }
    }

    override fun storeFiltersStates() {
        val destinations = mutableListOf<String>()
        val classements = mutableListOf<String>()
        val ambiances = mutableListOf<String>()

        // All three keys are always present, possibly with empty lists.
        val filterzStates = hashMapOf<String, List<String>>()

        // The lists are registered before they are filled; because the map keeps references to
        // them, the adds below are visible in it.
        filterzStates[FILTER_DESTINATION] = destinations
        filterzStates[FILTER_CLASSEMENT] = classements
        filterzStates[FILTER_AMBIANCE] = ambiances

        if (filtreDestinationMer != null && filtreDestinationMer?.isActive() == true) destinations.add(MER)
        if (filtreDestinationOcean != null && filtreDestinationOcean?.isActive() == true) destinations.add(OCEAN)
        if (filtreDestinationCampagne != null && filtreDestinationCampagne?.isActive() == true) destinations.add(CAMPAGNE)

        if (filtre4Etoiles != null && filtre4Etoiles?.isActive() == true) classements.add(ETOILES_4)
        if (filtre5Etoiles != null && filtre5Etoiles?.isActive() == true) classements.add(ETOILES_5)

        if (filtreClub != null && filtreClub?.isActive() == true) ambiances.add(CLUB)
        if (filtreChill != null && filtreChill?.isActive() == true) ambiances.add(CHILL)

        // Only the constants whose views are active reach memory, grouped under their FILTER_ key.
        HoteSearchEngineMemory.setFiltersStates(filterzStates)

    }

    /**
     * Store states in memory and return filters
     */
    override fun storeStateAndGetFilters(): BoolStatement? {
        // Storing must come first because getFilters reads memory, not the views.
        storeFiltersStates()
        return getFilters()
    }

    /**
     * Get where criteria label
     * Label will be displayed in the engine view
     */
    override fun getWhereCriteriaLabel(): String? {
        // This delegate supplies no where-criteria label and always returns null.
        return null
    }

    /**
     * Init engine view filters
     */
    override fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit) {

    }

    /**
     * Init filter criteria recap view
     */
    override fun initRecapCriteriaUI(): View? {
        // No recap view is created here, so this always returns null.
        return null
    }

    /**
     * Update filter criteria view with new filters selection
     */
    override fun updateRecapCriteriaUI(view: View) {

    }

    /**
     * Reset where filters values and layout style
     */
    override fun resetWhereCriteria() {
    }
}
