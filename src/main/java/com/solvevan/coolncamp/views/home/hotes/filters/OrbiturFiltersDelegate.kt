/*
 * Turns Portuguese region, atmosphere and destination toggle views into stored filter selections
 * and into a boolean filter for the hotel search. initFiltersUI binds each criterion view and can
 * pre-select it from the lists kept in HoteSearchEngineMemory. storeFiltersStates reads the views
 * back into that memory. getFilters then builds its result from memory alone, not from the views.
 * Because of this, storeStateAndGetFilters must store first so the returned filter matches what is
 * on screen.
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
 * filterLayoutId is the layout inflated into parentLayout when initFiltersUI is asked to inflate;
 * otherwise the views are looked up under parentLayout.
 */
class OrbiturFiltersDelegate(val layoutInflater: LayoutInflater, val parentLayout: LinearLayout, private val filterLayoutId: Int) : FiltersDelegate() {

    /**
     * The three FILTER_ keys name the groups in the memory map, and the other constants are the
     * values stored in those groups and passed into OrFilter. initFiltersUI matches saved state
     * against these same strings, so changing one makes earlier saved selections stop matching.
     */
    companion object {
        const val FILTER_REGION = "REGIAO"
        const val NORTE = "NORTE"
        const val CENTRO = "CENTRO"
        const val LISBOA = "LISBOA"
        const val ALENTEJO = "ALENTEJO"
        const val ALGARVE = "ALGARVE"

        const val FILTER_ASTMOSPHERE = "ATMOSFERA"
        const val PISCINA = "PISCINA"

        const val FILTER_DESTINATION = "DESTINO"
        const val BALNEARES = "BALNEARES"
        const val CIDADES = "CIDADES"
        const val CAMPANHA = "CAMPANHA"

        /**
         * Reads memory rather than the views, so it returns the last stored selection; a group key
         * that is absent counts the same as an empty list.
         */
        fun getFilters(): BoolStatement? {
            val filtersStates = HoteSearchEngineMemory.getFiltersStates()

            val region = filtersStates[FILTER_REGION] ?: listOf()
            val atmosphere = filtersStates[FILTER_ASTMOSPHERE] ?: listOf()
            val destination = filtersStates[FILTER_DESTINATION] ?: listOf()

            // With nothing selected in any group there is no filter at all, rather than an empty
            // AndFilter.
            if (region.isEmpty() && destination.isEmpty() && atmosphere.isEmpty()) return null

            // Values in a group are ORed and the non-empty groups are ANDed. For example, region
            // [NORTE, LISBOA] and destination [CIDADES] give And(Or(NORTE, LISBOA), Or(CIDADES));
            // the empty atmosphere group is left out.
            val filter = AndFilter()

            if (region.isNotEmpty()) filter.add(OrFilter(region))
            if (atmosphere.isNotEmpty()) filter.add(OrFilter(atmosphere))
            if (destination.isNotEmpty()) filter.add(OrFilter(destination))

            return filter
        }
    }

    /**
     * These fields stay null until initFiltersUI runs, and storeFiltersStates treats a null view
     * as not selected.
     */
    private var filtreRegionNorte: IFilterCriteriaView? = null
    private var filtreRegionCentro: IFilterCriteriaView? = null
    private var filtreRegionLisboa: IFilterCriteriaView? = null
    private var filtreRegionAlentejo: IFilterCriteriaView? = null
    private var filtreRegionAlgarve: IFilterCriteriaView? = null
    private var filtreAtmospherePiscina: IFilterCriteriaView? = null
    private var filtreDestinationBalneares: IFilterCriteriaView? = null
    private var filtreDestinationCidades: IFilterCriteriaView? = null
    private var filtreDestinationCampanha: IFilterCriteriaView? = null

    /**
     * init filters UI
     */
    override fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean) {
        // When attaching to the root, inflate returns parentLayout itself, so both branches search
        // the same tree. If the tagged view is missing, the later !! throws.
        var filtersView: View? = if (inflateLayout) layoutInflater.inflate(filterLayoutId, parentLayout, true)
        else parentLayout.findViewWithTag("delegate_filter_layout")

        // When memory is not loaded, every criterion starts unselected.
        var regionFilterValue = listOf<String>()
        var atmosphereFilterValue = listOf<String>()
        var destinationFilterValue = listOf<String>()
        if (loadMemory) {
            val filtersStates = HoteSearchEngineMemory.getFiltersStates()
            regionFilterValue = filtersStates[FILTER_REGION] ?: listOf()
            atmosphereFilterValue = filtersStates[FILTER_ASTMOSPHERE] ?: listOf()
            destinationFilterValue = filtersStates[FILTER_DESTINATION] ?: listOf()
        }

        // Each click lambda reads its field at click time, after the assignment has finished, so
        // it toggles the view that was just created.
        filtreRegionNorte = initFilterCriteriaView(filtersView!!, "filtre_region_norte", regionFilterValue.contains(NORTE)) { filtreRegionNorte?.toggleState() }
        filtreRegionCentro = initFilterCriteriaView(filtersView, "filtre_region_centro", regionFilterValue.contains(CENTRO)) { filtreRegionCentro?.toggleState() }
        filtreRegionLisboa = initFilterCriteriaView(filtersView, "filtre_region_lisboa", regionFilterValue.contains(LISBOA)) { filtreRegionLisboa?.toggleState() }
        filtreRegionAlentejo = initFilterCriteriaView(filtersView, "filtre_region_alentejo", regionFilterValue.contains(ALENTEJO)) { filtreRegionAlentejo?.toggleState() }
        filtreRegionAlgarve = initFilterCriteriaView(filtersView, "filtre_region_algarve", regionFilterValue.contains(ALGARVE)) { filtreRegionAlgarve?.toggleState() }


        filtreAtmospherePiscina = initFilterCriteriaView(filtersView, "filtre_atmosphere_piscina", atmosphereFilterValue.contains(PISCINA)) { filtreAtmospherePiscina?.toggleState() }


        filtreDestinationBalneares = initFilterCriteriaView(filtersView, "filtre_destination_balneares", destinationFilterValue.contains(BALNEARES)) { filtreDestinationBalneares?.toggleState() }
        filtreDestinationCidades = initFilterCriteriaView(filtersView, "filtre_destination_cidades", destinationFilterValue.contains(CIDADES)) { filtreDestinationCidades?.toggleState() }
        filtreDestinationCampanha = initFilterCriteriaView(filtersView, "filtre_destination_campanha", destinationFilterValue.contains(CAMPANHA)) { filtreDestinationCampanha?.toggleState() }

    }

    override fun storeFiltersStates() {
        val regions = mutableListOf<String>()
        val atmospheres = mutableListOf<String>()
        val destination = mutableListOf<String>()

        // Every group key is written even when its list is empty; getFilters treats an empty list
        // as no constraint for that group.
        val filterzStates = hashMapOf<String, List<String>>()

        // The lists are put into the map before they are filled. The map holds those same list
        // objects, so the adds below still show up in it.
        filterzStates[FILTER_REGION] = regions
        filterzStates[FILTER_ASTMOSPHERE] = atmospheres
        filterzStates[FILTER_DESTINATION] = destination

        if (filtreRegionNorte != null && filtreRegionNorte?.isActive() == true) regions.add(NORTE)
        if (filtreRegionCentro != null && filtreRegionCentro?.isActive() == true) regions.add(CENTRO)
        if (filtreRegionLisboa != null && filtreRegionLisboa?.isActive() == true) regions.add(LISBOA)
        if (filtreRegionAlentejo != null && filtreRegionAlentejo?.isActive() == true) regions.add(ALENTEJO)
        if (filtreRegionAlgarve != null && filtreRegionAlgarve?.isActive() == true) regions.add(ALGARVE)

        if (filtreAtmospherePiscina != null && filtreAtmospherePiscina?.isActive() == true) atmospheres.add(PISCINA)

        if (filtreDestinationBalneares != null && filtreDestinationBalneares?.isActive() == true) destination.add(BALNEARES)
        if (filtreDestinationCidades != null && filtreDestinationCidades?.isActive() == true) destination.add(CIDADES)
        if (filtreDestinationCampanha != null && filtreDestinationCampanha?.isActive() == true) destination.add(CAMPANHA)

        // The map passed to memory always holds all three keys, and each list contains only the
        // constants whose view is currently active.
        HoteSearchEngineMemory.setFiltersStates(filterzStates)

    }

    /**
     * Store states in memory and return filters
     */
    override fun storeStateAndGetFilters(): BoolStatement? {
        // getFilters reads only memory, so the current view states must be stored before it is
        // called.
        storeFiltersStates()
        return getFilters()
    }

    /**
     * Get where criteria label
     * Label will be displayed in the engine view
     */
    override fun getWhereCriteriaLabel(): String? {
        // No where-criteria label is provided, so this always returns null.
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
        // No recap view is built, so this always returns null.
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
