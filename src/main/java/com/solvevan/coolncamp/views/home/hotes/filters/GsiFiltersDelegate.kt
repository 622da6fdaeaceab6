/*
 * Builds a filter panel of ski-area destinations and accommodation type, restoring each toggle
 * from HoteSearchEngineMemory.filtersStates and writing the toggles back there. initFiltersUI
 * inflates the layout, finds the FilterCriteriaView toggles and wires their handlers; until it
 * runs, the view fields stay null, so storeFiltersStates saves empty lists. The two accommodation
 * toggles behave as an exclusive pair tracked by currentSelectedTypeHebergement. getFilters saves
 * state, then turns the saved lists into an AndFilter holding one OrFilter per non-empty group,
 * while the where and recap hooks do nothing.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.solvevan.coolncamp.business.filters.AndFilter
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.business.filters.OrFilter
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

class GsiFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout: LinearLayout,
    @LayoutRes private val filterLayoutId: Int
    ): FiltersDelegate() {

    companion object {
        const val FILTER_DESTINATION = "DESTINATION"
        const val FILTER_TYPE_HEBERGEMENT = "TYPE_HEBERGEMENT"

        const val PARADISKI = "PARADISKI"
        const val TROIS_VALLEES = "3VALLEES"
        const val GRANDOMAINE = "GRANDOMAINE"

        const val EMPLACEMENT = "EMPLACEMENT"
        const val LOCATION = "LOCATION"
    }


    private var filtreDestinationParadiski: FilterCriteriaView? = null
    private var filtreDestinationGrandomaine: FilterCriteriaView? = null
    private var filtreDestination3Vallees: FilterCriteriaView? = null
    internal var filtreTypeHebergementAppartement: FilterCriteriaView? = null
    internal var filtreTypeHebergementChalet: FilterCriteriaView? = null

    /**
     * Holds LOCATION, EMPLACEMENT or null, mirroring which accommodation toggle is active, so each
     * click handler knows whether the other toggle must be switched off first.
     */
    internal var currentSelectedTypeHebergement: String? = null

    /**
     * This delegate has no where-criteria or recap section, so these hooks return null or do
     * nothing.
     */
    override fun getWhereCriteriaLabel(): String? = null
    override fun updateRecapCriteriaUI(includedRootView: View) {
        return
    }

    override fun initFiltersUI() {
        // Get inflated root view for filters
        val rootView = layoutInflater.inflate(
            filterLayoutId,
            parentLayout as ViewGroup,
            true)

        // Initialise destination
        val selectedFiltersDestination = HoteSearchEngineMemory.filtersStates[FILTER_DESTINATION] ?: listOf()
        // Each destination starts active when the saved destination list contains its constant,
        // and its lambda toggles only that view, so any mix of destinations can be selected.
        filtreDestinationParadiski = rootView.initFilterCriteriaView(
            filterView = "filtre_destination_paradiski",
            defaultActive = selectedFiltersDestination.contains(PARADISKI)) {
            filtreDestinationParadiski?.toggleState()
        }
        filtreDestinationGrandomaine = rootView.initFilterCriteriaView(
            filterView = "filtre_destination_grandomaine",
            defaultActive = selectedFiltersDestination.contains(GRANDOMAINE)) {
            filtreDestinationGrandomaine?.toggleState()
        }
        filtreDestination3Vallees = rootView.initFilterCriteriaView(
            filterView = "filtre_destination_3_vallees",
            defaultActive = selectedFiltersDestination.contains(TROIS_VALLEES)) {
            filtreDestination3Vallees?.toggleState()
        }

        // Initialise hebergement
        val selectedTypeHebergement = (HoteSearchEngineMemory.filtersStates[FILTER_TYPE_HEBERGEMENT] ?: listOf())
            .toMutableList()

        // With nothing saved, for example on a first open or after a save with neither type
        // active, the chalet toggle (LOCATION) is preselected.
        if (selectedTypeHebergement.isEmpty()) {
            selectedTypeHebergement.add(LOCATION)
        }

        // Only the first saved value seeds the exclusive-pair state; storeFiltersStates saves at
        // most one type while the pair stays exclusive.
        currentSelectedTypeHebergement = selectedTypeHebergement.firstOrNull()

        filtreTypeHebergementChalet = rootView.findViewWithTag("filtre_type_hebergement_chalet")
        filtreTypeHebergementChalet?.let { filterView ->
            filterView.setState(selectedTypeHebergement.contains(LOCATION))
            filterView.setOnClickListener {
                // When the apartment is active, it is toggled off before the chalet flips. From
                // EMPLACEMENT, a chalet click leaves only the chalet on and sets LOCATION;
                // clicking the active chalet again turns it off and sets null.
                if (currentSelectedTypeHebergement == EMPLACEMENT) {
                    // Décocher l'autre
                    filtreTypeHebergementAppartement?.toggleState()
                }
                filterView.toggleState()
                currentSelectedTypeHebergement = if (filterView.active) LOCATION else null
            }
        }
        filtreTypeHebergementAppartement = rootView.findViewWithTag("filtre_type_hebergement_appartement")
        filtreTypeHebergementAppartement?.let { filterView ->
            filterView.setState(selectedTypeHebergement.contains(EMPLACEMENT))
            filterView.setOnClickListener {
                // Mirror of the chalet handler: an active chalet is toggled off first, so at most
                // one type is on after the click.
                if (currentSelectedTypeHebergement == LOCATION) {
                    // Décocher l'autre
                    filtreTypeHebergementChalet?.toggleState()
                }
                filterView.toggleState()
                currentSelectedTypeHebergement = if (filterView.active) EMPLACEMENT else null
            }
        }

    }



    override fun storeFiltersStates()
    {
        val activeFiltersDestination = mutableListOf<String>()
        val activeFiltersHebergement = mutableListOf<String>()
        // The map holds the two mutable lists themselves, so values added below still appear in
        // it.
        val activeFilters = hashMapOf<String, List<String>>(
            FILTER_DESTINATION to activeFiltersDestination,
            FILTER_TYPE_HEBERGEMENT to activeFiltersHebergement
        )

        // Reinit memory
        HoteSearchEngineMemory.typeHebergement = null

        filtreDestinationParadiski?.also {
            if (it.active) activeFiltersDestination.add(PARADISKI)
        }
        filtreDestination3Vallees?.also {
            if (it.active) activeFiltersDestination.add(TROIS_VALLEES)
        }
        filtreDestinationGrandomaine?.also {
            if (it.active) activeFiltersDestination.add(GRANDOMAINE)
        }
        // Apartment is checked before chalet, so if both were active, typeHebergement would end as
        // LOCATION.
        filtreTypeHebergementAppartement?.also {
            if (it.active) {
                activeFiltersHebergement.add(EMPLACEMENT)
                // Store type of hebergement
                HoteSearchEngineMemory.typeHebergement = EMPLACEMENT
            }
        }
        filtreTypeHebergementChalet?.also {
            if (it.active) {
                activeFiltersHebergement.add(LOCATION)
                // Store type of hebergement
                HoteSearchEngineMemory.typeHebergement = LOCATION
            }
        }

        // Assigns a new map, so the saved state holds only these two keys.
        HoteSearchEngineMemory.filtersStates = activeFilters
    }

    override fun getFilters(): BoolStatement? {
        // Storing first makes the returned filter match the toggles on screen, not an older saved
        // state.
        storeFiltersStates()
        val activeFilters = HoteSearchEngineMemory.filtersStates
        val activeDestinationFilter = activeFilters[FILTER_DESTINATION] ?: listOf()
        val activeHebergementFilter = activeFilters[FILTER_TYPE_HEBERGEMENT] ?: listOf()

        // Any destination or hebergement selection yields a filter; the result is null only when
        // neither a destination nor a hebergement type is active.
        return if (activeDestinationFilter.isEmpty() && activeHebergementFilter.isEmpty()) null
        else AndFilter().apply {
            // Values inside a group are ORed and the groups are ANDed; Paradiski plus 3 Vallées
            // with chalet gives And(Or(PARADISKI, 3VALLEES), Or(LOCATION)).
            if (activeDestinationFilter.isNotEmpty()) add(
                OrFilter(
                    values = activeDestinationFilter
                )
            )
            if (activeHebergementFilter.isNotEmpty()) add(
                OrFilter(
                    values = activeHebergementFilter
                )
            )
        }
    }



    /**
     * No recap view and no where-filter UI exist for this delegate, so these overrides return null
     * or Unit.
     */
    override fun initRecapCriteriaUI(): View? = null
    override fun initWhereFiltersUI(
        activity: AppCompatActivity,
        viewModel: HotesViewModel,
        applySelectedFilterLabel: () -> Unit,
    ) =
        Unit

    override  fun resetWhereCriteria(){}
}
