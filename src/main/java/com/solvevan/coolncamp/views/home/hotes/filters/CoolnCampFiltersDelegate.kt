/*
 * Builds, restores and reads back a fixed set of destination and service filter toggles for the
 * hotes search screen, and turns the remembered selection into a BoolStatement. initFiltersUI
 * finds each criteria view by tag inside the filters layout and sets its state from
 * HoteSearchEngineMemory. storeFiltersStates copies the views' states back into that memory, while
 * getFilters reads only the memory. Because of that split, the views must be stored before
 * getFilters can see what the user changed, and storeStateAndGetFilters does both in that order.
 * The where-criteria and recap members required by FiltersDelegate return null or do nothing here.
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
import com.solvevan.coolncamp.views.custom.isActive
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

/**
 * filterLayoutId is inflated into parentLayout when initFiltersUI is asked to inflate; otherwise
 * the layout must already sit inside parentLayout under the tag "delegate_filter_layout".
 */
class CoolnCampFiltersDelegate(val layoutInflater: LayoutInflater, val parentLayout: LinearLayout, private val filterLayoutId: Int): FiltersDelegate() {

    /**
     * Each criteria view stays null until initFiltersUI runs, or after it if the layout has no
     * view with the matching tag; storeFiltersStates counts a null view as inactive.
     */
    private var filtreDestinationMer: IFilterCriteriaView? = null
    private var filtreDestinationRiviere: IFilterCriteriaView? = null
    private var filtreDestinationMontagne: IFilterCriteriaView? = null
    private var filtreDestinationCampagne: IFilterCriteriaView? = null

    private var filtreServiceEnfant: IFilterCriteriaView? = null
    private var filtreServicePiscine: IFilterCriteriaView? = null
    private var filtreServiceWellness: IFilterCriteriaView? = null
    private var filtreServiceBorne: IFilterCriteriaView? = null
    private var filtreServiceNaturisme: IFilterCriteriaView? = null

    companion object {
        /**
         * These two strings are the keys of the map kept in HoteSearchEngineMemory, and the codes
         * below are the entries stored in each key's list and passed on to OrFilter.
         */
        const val FILTER_DESTINATIONS = "DESTINATION"
        const val FILTER_SERVICES = "SERVICE"
        const val MER = "MER"
        const val RIVIERE = "RIVIERE"
        const val MONTAGNE = "MONTAGNE"
        const val CAMPAGNE = "CAMPAGNE"

        const val ENFANT = "ENFANT"
        const val PISCINE = "PISCINE"
        const val WELLNESS = "WELLNESS"
        const val BORNE = "BORNE"
        const val NATURISME = "NATURISME"

        /**
         * Each non-empty group becomes one OrFilter added to a single AndFilter. For example,
         * DESTINATION=[MER, MONTAGNE] with no services gives an AndFilter holding one OrFilter of
         * those two codes. When both lists are empty or missing, the result is null rather than an
         * empty AndFilter.
         */
        fun getFilters(): BoolStatement? {
            val filtersStates = HoteSearchEngineMemory.getFiltersStates()
            val selectedDestinations = filtersStates[FILTER_DESTINATIONS] ?: emptyList()
            val selectedServices = filtersStates[FILTER_SERVICES] ?: emptyList()
            return if (selectedDestinations.isNotEmpty() || selectedServices.isNotEmpty()) {
                AndFilter().apply {
                    // Filtre destination
                    if (selectedDestinations.isNotEmpty()) add(OrFilter(selectedDestinations))

                    if (selectedServices.isNotEmpty()) add(OrFilter(selectedServices))
                }
            }
            else null
        }
    }

    /**
     * With inflateLayout false, a view tagged "delegate_filter_layout" must exist under
     * parentLayout, since a null layout would fail when it is passed as a non-null parent. With
     * loadMemory false, every criterion starts unselected, and clearFiltersUI relies on that to
     * clear the panel.
     */
    override fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean) {

        // Inflate ou Find layout
        val filtersLayout = if (inflateLayout) layoutInflater.inflate(filterLayoutId, parentLayout, true) else parentLayout.findViewWithTag<View>("delegate_filter_layout")

        // Par défaut, aucun filtre
        var selectedDestinations: List<String> = emptyList()
        var selectedServices: MutableList<String> = emptyList<String>().toMutableList()

        // Mémoire des filtres
        if (loadMemory) HoteSearchEngineMemory.getFiltersStates().also { filtersStates ->
            // Filtres de destination
            selectedDestinations = filtersStates[FILTER_DESTINATIONS] ?: emptyList()

            // Filtres de service
            selectedServices = (filtersStates[FILTER_SERVICES] ?: emptyList()).toMutableList()
        }

        // Critères du filtre destination
        filtreDestinationMer = initFilterCriteriaView(filtersLayout, "filtre_destination_mer", selectedDestinations.contains(MER)) { filtreDestinationMer?.toggleState() }
        // Each click lambda reads its field when the click happens, not when the lambda is built,
        // so it sees the view assigned on its own line; the ?. turns a click into a no-op when no
        // view had the tag.
        filtreDestinationRiviere = initFilterCriteriaView(filtersLayout, "filtre_destination_riviere", selectedDestinations.contains(RIVIERE)) { filtreDestinationRiviere?.toggleState() }
        filtreDestinationMontagne = initFilterCriteriaView(filtersLayout, "filtre_destination_montagne", selectedDestinations.contains(MONTAGNE)) { filtreDestinationMontagne?.toggleState() }
        filtreDestinationCampagne = initFilterCriteriaView(filtersLayout, "filtre_destination_campagne", selectedDestinations.contains(CAMPAGNE)) { filtreDestinationCampagne?.toggleState() }

        // Critères du filtre service
        filtreServiceEnfant = initFilterCriteriaView(filtersLayout, "filtre_service_enfant", selectedServices.contains(ENFANT)) { filtreServiceEnfant?.toggleState() }
        filtreServicePiscine = initFilterCriteriaView(filtersLayout, "filtre_service_piscine", selectedServices.contains(PISCINE)) { filtreServicePiscine?.toggleState() }
        filtreServiceWellness = initFilterCriteriaView(filtersLayout, "filtre_service_wellness", selectedServices.contains(WELLNESS)) { filtreServiceWellness?.toggleState() }
        filtreServiceBorne = initFilterCriteriaView(filtersLayout, "filtre_service_borne", selectedServices.contains(BORNE)) { filtreServiceBorne?.toggleState() }
        filtreServiceNaturisme = initFilterCriteriaView(filtersLayout, "filtre_service_naturisme", selectedServices.contains(NATURISME)) { filtreServiceNaturisme?.toggleState() }
    }

    /**
     * Both lists are rebuilt from the views' current states, and the whole map is replaced in
     * memory, so a criterion the user deselected drops out. For example, with only Mer and Piscine
     * active, memory holds DESTINATION=[MER] and SERVICE=[PISCINE].
     */
    override fun storeFiltersStates() {
        val selectedDestinations = mutableListOf<String>()
        val selectedServices = mutableListOf<String>()
        // The map holds the two list objects themselves, so the adds below show up in it without
        // building the map again.
        val selectedFilters: HashMap<String, List<String>> = hashMapOf(FILTER_DESTINATIONS to selectedDestinations, FILTER_SERVICES to selectedServices)
        // Filtres destination séléctionnés
        if (filtreDestinationMer?.isActive == true) selectedDestinations.add(MER)
        if (filtreDestinationRiviere?.isActive == true) selectedDestinations.add(RIVIERE)
        if (filtreDestinationMontagne?.isActive == true) selectedDestinations.add(MONTAGNE)
        if (filtreDestinationCampagne?.isActive == true) selectedDestinations.add(CAMPAGNE)

        // Filtres service séléctionnés
        if (filtreServiceEnfant?.isActive == true) selectedServices.add(ENFANT)
        if (filtreServicePiscine?.isActive == true) selectedServices.add(PISCINE)
        if (filtreServiceWellness?.isActive == true) selectedServices.add(WELLNESS)
        if (filtreServiceBorne?.isActive == true) selectedServices.add(BORNE)
        if (filtreServiceNaturisme?.isActive == true) selectedServices.add(NATURISME)

        //Stockage dans la mémoire des filtres actuellement actifs
        HoteSearchEngineMemory.setFiltersStates(selectedFilters)
    }

    /**
     * getFilters reads only memory, so storing first makes the returned filter match the views as
     * they are now.
     */
    override fun storeStateAndGetFilters(): BoolStatement? {
        storeFiltersStates()
        return getFilters()
    }

    /**
     * This delegate has no where criteria and no recap view, so these members return null or do
     * nothing.
     */
    override fun getWhereCriteriaLabel(): String? = null

    override fun initRecapCriteriaUI(): View? = null

    override fun resetWhereCriteria() {}

    override fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit) {}

    override fun updateRecapCriteriaUI(view: View) {}
}
