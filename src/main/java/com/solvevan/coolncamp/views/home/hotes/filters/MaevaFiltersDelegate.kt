/*
 * Builds the hotel-search filter panel for three groups of on/off criteria (ambiance, destination,
 * service), saves which ones are selected, and turns that saved selection into a boolean filter.
 * initFiltersUI inflates or finds the filter layout, creates one criterion view per constant and
 * can pre-select them from HoteSearchEngineMemory.filtersStates. storeFiltersStates reads the
 * views back and replaces that shared map, and getFilters builds the filter from the map alone.
 * The where-criteria and recap hooks do nothing or return null.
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

class MaevaFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout: LinearLayout,
    private val filterLayoutId: Int
) : FiltersDelegate() {
    /**
     * Storing first is required: getFilters reads only the shared memory, so without this step it
     * would use the previous selection rather than the views' current states.
     */
    override fun storeStateAndGetFilters(): BoolStatement? {
        storeFiltersStates()
        return getFilters()
    }

    /**
     * This delegate has no where-criteria, so resetting them has nothing to clear.
     */
    override fun resetWhereCriteria() {

    }

    override fun getWhereCriteriaLabel(): String? {
        return null
    }

    /**
     * No recap view is produced here, so updateRecapCriteriaUI below has nothing to refresh.
     */
    override fun initRecapCriteriaUI(): View? {
        return null
    }

    override fun updateRecapCriteriaUI(view: View) {
    }

    override fun initWhereFiltersUI(
        activity: AppCompatActivity,
        viewModel: HotesViewModel,
        callback: () -> Unit
    ) {
    }

    /**
     * The three FILTER_ keys index HoteSearchEngineMemory.filtersStates. The other constants are
     * the values stored in those lists and passed to OrFilter.
     */
    companion object {
        const val FILTER_AMBIANCE = "AMBIANCE"
        const val FILTER_DESTINATION = "DESTINATION"
        const val FILTER_SERVICE = "SERVICE"

        const val CLUB = "CLUB"
        const val ESCAPADES = "ESCAPADES"
        const val RESPIRE = "RESPIRE"

        const val MER = "MER"
        const val MONTAGNE = "MONTAGNE"
        const val CAMPAGNE = "CAMPAGNE"

        const val ANIMAUX = "ANIMAUX"
        const val BORNE = "BORNE"
        const val WELLNESS = "WELLNESS"
        const val VELO = "VELO"
        const val TRAIN = "TRAIN"
        const val CLUBENFANTS = "CLUBENFANTS"
        const val ESPACEAQUATIQUE = "ESPACEAQUATIQUE"

        /**
         * Example: a memory of AMBIANCE=[CLUB], DESTINATION=[MER, MONTAGNE], SERVICE=[] yields
         * AndFilter(OrFilter([CLUB]), OrFilter([MER, MONTAGNE])). Within a group any choice
         * matches, and across groups all must match. An empty or missing group is left out so it
         * does not restrict results.
         */
        fun getFilters(): BoolStatement? {
            val storedFilterState = HoteSearchEngineMemory.filtersStates

            val ambianceFilterList: List<String> = storedFilterState[FILTER_AMBIANCE] ?: emptyList()
            val destinationFilterList: List<String> = storedFilterState[FILTER_DESTINATION] ?: emptyList()
            val serviceFilterList: List<String> = storedFilterState[FILTER_SERVICE] ?: emptyList()

            // Returns null only when all three groups are empty or absent, so "nothing selected"
            // means no filter rather than an empty AndFilter.
            return if (!(ambianceFilterList.isEmpty() && destinationFilterList.isEmpty() && serviceFilterList.isEmpty())) {
                val filters = AndFilter()
                if (ambianceFilterList.isNotEmpty()) filters.add(OrFilter(ambianceFilterList))
                if (destinationFilterList.isNotEmpty()) filters.add(OrFilter(destinationFilterList))
                if (serviceFilterList.isNotEmpty()) filters.add(OrFilter(serviceFilterList))
                filters
            } else null
        }

    }

    /**
     * Each field stays null until initFiltersUI runs. The safe calls in storeFiltersStates treat a
     * null view as inactive, so storing before init saves three empty lists.
     */
    private var filtreAmbianceClub: IFilterCriteriaView? = null
    private var filtreAmbianceEscapades: IFilterCriteriaView? = null
    private var filtreAmbianceRespire: IFilterCriteriaView? = null

    private var filtreDestinationMer: IFilterCriteriaView? = null
    private var filtreDestinationMontagne: IFilterCriteriaView? = null
    private var filtreDestinationCampagne: IFilterCriteriaView? = null

    private var filtreServiceAnimaux: IFilterCriteriaView? = null
    private var filtreServiceBorne: IFilterCriteriaView? = null
    private var filtreServiceWellness: IFilterCriteriaView? = null
    private var filtreServiceVelo: IFilterCriteriaView? = null
    private var filtreServiceTrain: IFilterCriteriaView? = null
    private var filtreServiceClubEnfants: IFilterCriteriaView? = null
    private var filtreServiceEspaceAquatique: IFilterCriteriaView? = null

    /**
     * With inflateLayout true, inflate attaches to parentLayout and returns parentLayout itself,
     * so lookups search the whole parent. With false, the layout must already be under
     * parentLayout with the tag "delegate_filter_layout", or filtersLayout is null.
     */
    override fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean) {
        val filtersLayout = if (inflateLayout)
            layoutInflater.inflate(
                filterLayoutId,
                parentLayout,
                true
            )
        else {
            // Layout was already inflated earlier: find it again by its tag
            parentLayout.findViewWithTag("delegate_filter_layout")
        }

        // These lists default to empty, so with loadMemory false every criterion starts
        // unselected.
        var ambianceSaved = emptyList<String>()
        var destinationSaved = emptyList<String>()
        var serviceSaved = emptyList<String>()

        if (loadMemory) {
            HoteSearchEngineMemory.filtersStates.let {
                ambianceSaved = it[FILTER_AMBIANCE] ?: emptyList()
                destinationSaved = it[FILTER_DESTINATION] ?: emptyList()
                serviceSaved = it[FILTER_SERVICE] ?: emptyList()
            }
        }

        // Each click lambda reads its field when it runs, not when it is created, so it toggles
        // the view stored by this same assignment. The name string and constant must stay paired
        // with the matching storeFiltersStates line.
        filtreAmbianceClub =
            initFilterCriteriaView(filtersLayout, "filtre_ambiance_club", ambianceSaved.contains(
                CLUB
            )){ filtreAmbianceClub?.toggleState() }
        filtreAmbianceEscapades =
            initFilterCriteriaView(filtersLayout, "filtre_ambiance_escapades", ambianceSaved.contains(
                ESCAPADES
            )){ filtreAmbianceEscapades?.toggleState() }
        filtreAmbianceRespire =
            initFilterCriteriaView(filtersLayout, "filtre_ambiance_respire", ambianceSaved.contains(
                RESPIRE
            )){ filtreAmbianceRespire?.toggleState() }

        filtreDestinationMer =
            initFilterCriteriaView(filtersLayout, "filtre_destination_mer", destinationSaved.contains(
                MER
            )){ filtreDestinationMer?.toggleState() }
        filtreDestinationMontagne =
            initFilterCriteriaView(filtersLayout, "filtre_destination_montagne", destinationSaved.contains(
                MONTAGNE
            )){ filtreDestinationMontagne?.toggleState() }
        filtreDestinationCampagne =
            initFilterCriteriaView(filtersLayout, "filtre_destination_campagne", destinationSaved.contains(
                CAMPAGNE
            )){ filtreDestinationCampagne?.toggleState() }

        filtreServiceAnimaux =
            initFilterCriteriaView(filtersLayout, "filtre_service_animaux", serviceSaved.contains(
                ANIMAUX
            )){ filtreServiceAnimaux?.toggleState() }
        filtreServiceBorne =
            initFilterCriteriaView(filtersLayout, "filtre_service_borne", serviceSaved.contains(
                BORNE
            )){ filtreServiceBorne?.toggleState() }
        filtreServiceWellness =
            initFilterCriteriaView(filtersLayout, "filtre_service_wellness", serviceSaved.contains(
                WELLNESS
            )){ filtreServiceWellness?.toggleState() }
        filtreServiceVelo =
            initFilterCriteriaView(filtersLayout, "filtre_service_velo", serviceSaved.contains(
                VELO
            )){ filtreServiceVelo?.toggleState() }
        filtreServiceTrain =
            initFilterCriteriaView(filtersLayout, "filtre_service_train", serviceSaved.contains(
                TRAIN
            )){ filtreServiceTrain?.toggleState() }
        filtreServiceClubEnfants =
            initFilterCriteriaView(filtersLayout, "filtre_service_clubenfants", serviceSaved.contains(
                CLUBENFANTS
            )){ filtreServiceClubEnfants?.toggleState() }
        filtreServiceEspaceAquatique =
            initFilterCriteriaView(filtersLayout, "filtre_service_espaceaquatique", serviceSaved.contains(
                ESPACEAQUATIQUE
            )){ filtreServiceEspaceAquatique?.toggleState() }
    }

    /**
     * Fresh lists and a new map are built on every call, so the saved state reflects only the
     * current views. All three keys are always present, even when their lists are empty.
     */
    override fun storeFiltersStates() {
        val ambianceStored = mutableListOf<String>()
        val destinationStored = mutableListOf<String>()
        val serviceStored = mutableListOf<String>()

        // The lists are put into the map before they are filled. This works because the map holds
        // the same mutable lists that the adds below fill.
        val storedFilterState = HashMap<String, List<String>>().apply {
            put(FILTER_AMBIANCE, ambianceStored)
            put(FILTER_DESTINATION, destinationStored)
            put(FILTER_SERVICE, serviceStored)
        }

        if (filtreAmbianceClub?.isActive() == true) ambianceStored.add(CLUB)
        if (filtreAmbianceEscapades?.isActive() == true) ambianceStored.add(ESCAPADES)
        if (filtreAmbianceRespire?.isActive() == true) ambianceStored.add(RESPIRE)

        // Values are added in declaration order. For example, if Mer and Campagne are active,
        // DESTINATION becomes [MER, CAMPAGNE].
        if (filtreDestinationMer?.isActive() == true) destinationStored.add(MER)
        if (filtreDestinationMontagne?.isActive() == true) destinationStored.add(MONTAGNE)
        if (filtreDestinationCampagne?.isActive() == true) destinationStored.add(CAMPAGNE)

        if (filtreServiceAnimaux?.isActive() == true) serviceStored.add(ANIMAUX)
        if (filtreServiceBorne?.isActive() == true) serviceStored.add(BORNE)
        if (filtreServiceWellness?.isActive() == true) serviceStored.add(WELLNESS)
        if (filtreServiceVelo?.isActive() == true) serviceStored.add(VELO)
        if (filtreServiceTrain?.isActive() == true) serviceStored.add(TRAIN)
        if (filtreServiceClubEnfants?.isActive() == true) serviceStored.add(CLUBENFANTS)
        if (filtreServiceEspaceAquatique?.isActive() == true) serviceStored.add(ESPACEAQUATIQUE)

        // Replaces the whole previous selection in the shared memory. Both getFilters and a later
        // initFiltersUI with loadMemory set read this map.
        HoteSearchEngineMemory.filtersStates = storedFilterState
    }
}
