/*
 * Builds a panel of on/off criteria for a hosting search and turns the saved selections into a
 * boolean filter tree. initFiltersUI finds or inflates the layout, binds one criterion view per
 * tag and, if asked, pre-activates each from HoteSearchEngineMemory. storeFiltersStates reads the
 * views' active flags back into four category lists in that memory, and getFilters builds the
 * filter from memory alone. So UI changes only reach getFilters after storeFiltersStates has run,
 * which is why storeStateAndGetFilters calls them in that order. The where and recap hooks of
 * FiltersDelegate do nothing here.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.solvevan.coolncamp.business.filters.AndFilter
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.business.filters.OrFilter
import com.solvevan.coolncamp.views.custom.IFilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

/**
 * parentLayout hosts the criteria panel; filterLayoutId is inflated into it only when
 * initFiltersUI is asked to inflate.
 */
class HappyHouseFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout: LinearLayout,
    private val filterLayoutId: Int
) : FiltersDelegate() {

    /**
     * The four FILTER_ keys name the categories in the memory map, and the other constants are the
     * values stored in each category's list. storeFiltersStates writes these same constants and
     * initFiltersUI compares against them, so changing a value stops selections that were saved
     * earlier from matching.
     */
    companion object {
        const val FILTER_DESTINATION = "DESTINATION"
        const val FILTER_AMBIANCE = "AMBIANCE"
        const val FILTER_COUCHAGE = "COUCHAGE"
        const val FILTER_SERVICE = "SERVICE"

        const val VILLE = "VILLE"
        const val MER = "MER"
        const val MONTAGNE = "MONTAGNE"
        const val CAMPAGNE = "CAMPAGNE"

        const val FAMILLE = "FAMILLE"
        const val SPORTIF = "SPORTIF"
        const val CULTURE = "CULTURE"
        const val VITIVINI = "VITIVINI"
        const val FETES = "FETES"
        const val SEMINAIRE = "SEMINAIRE"

        /**
         * Bed-count ranges, stored as labels such as "13-29" rather than as numbers.
         */
        const val COUCHAGE_MOINS_12 = "1-12"
        const val COUCHAGE_13_29 = "13-29"
        const val COUCHAGE_30_49 = "30-49"
        const val COUCHAGE_PLUS_50 = "50+"

        const val VUE_CADRE = "VUE-CADRE"
        const val ECO_RESPONSABLE = "ECO-RESPONSABLE"
        const val DECO_AMBIANCE = "DECO-AMBIANCE"
        const val BIEN_ETRE = "BIEN-ETRE"
        const val ATYPIQUE = "ATYPIQUE"
        const val TECHNO = "TECHNO"
        const val PISCINE = "PISCINE"

        /**
         * A missing category key counts as an empty list. Each non-empty category adds one child
         * to the outer AndFilter: destination and couchage lists are wrapped in OrFilter, and
         * ambiance and service lists in AndFilter. For example, destination [MER, MONTAGNE] plus
         * service [PISCINE] gives And(Or(MER, MONTAGNE), And(PISCINE)).
         */
        fun getFilters(): BoolStatement? {
            val filtersStates = HoteSearchEngineMemory.getFiltersStates()
            val destinationFilters = (filtersStates[FILTER_DESTINATION] ?: emptyList())
            val ambianceFilters = (filtersStates[FILTER_AMBIANCE] ?: emptyList())
            val couchageFilters = (filtersStates[FILTER_COUCHAGE] ?: emptyList())
            val serviceFilters = (filtersStates[FILTER_SERVICE] ?: emptyList())
            // With nothing selected the result is null rather than an AndFilter with no children.
            if (destinationFilters.isEmpty() && ambianceFilters.isEmpty() && couchageFilters.isEmpty() && serviceFilters.isEmpty()) {
                return null
            }
            val filter = AndFilter()

            if (destinationFilters.isNotEmpty()) {
                filter.add(OrFilter(destinationFilters))
            }
            if (ambianceFilters.isNotEmpty()) {
                filter.add(AndFilter(ambianceFilters))
            }
            if (couchageFilters.isNotEmpty()) {
                filter.add(OrFilter(couchageFilters))
            }
            if (serviceFilters.isNotEmpty()) {
                filter.add(AndFilter(serviceFilters))
            }
            return filter
        }
    }

    /**
     * Each field stays null until initFiltersUI binds it; storeFiltersStates treats a null view as
     * inactive through the `?.isActive() == true` checks.
     */
    private var filtreDestinationVille: IFilterCriteriaView? = null
    private var filtreDestinationMer: IFilterCriteriaView? = null
    private var filtreDestinationMontagne: IFilterCriteriaView? = null
    private var filtreDestinationCampagne: IFilterCriteriaView? = null
    private var filtreAmbianceFamille: IFilterCriteriaView? = null
    private var filtreAmbianceSportive: IFilterCriteriaView? = null
    private var filtreAmbianceCulture: IFilterCriteriaView? = null
    private var filtreAmbianceVitivini: IFilterCriteriaView? = null
    private var filtreAmbianceFetes: IFilterCriteriaView? = null
    private var filtreAmbianceSeminaire: IFilterCriteriaView? = null
    private var filtreCouchageMoins12: IFilterCriteriaView? = null
    private var filtreCouchage1329: IFilterCriteriaView? = null
    private var filtreCouchage3049: IFilterCriteriaView? = null
    private var filtreCouchage50Plus: IFilterCriteriaView? = null
    private var filtreServicesVueCadre: IFilterCriteriaView? = null
    private var filtreServicesEcoResponsable: IFilterCriteriaView? = null
    private var filtreServicesDecoAmbiance: IFilterCriteriaView? = null
    private var filtreServicesBienEtre: IFilterCriteriaView? = null
    private var filtreServicesAtypique: IFilterCriteriaView? = null
    private var filtreServicesTechnologie: IFilterCriteriaView? = null
    private var filtreServicesPiscine: IFilterCriteriaView? = null

    /**
     * inflateLayout should only be true the first time the panel is built, otherwise the layout
     * would be inflated into parentLayout a second time; loadMemory chooses between restoring
     * saved selections and starting with every criterion off.
     */
    override fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean) {

        // With attachToRoot set to true, LayoutInflater returns parentLayout itself, so tags are
        // then searched across the whole parent.
        val filterLayout = if (inflateLayout) {
            layoutInflater.inflate(
                filterLayoutId,
                parentLayout as ViewGroup,
                true
            )
        } else {
            // findViewWithTag returns null if no descendant has this tag, and the `!!` on the
            // first use of filterLayout then throws.
            parentLayout.findViewWithTag("delegate_filter_layout")
        }

        // These defaults stay empty when loadMemory is false, so every criterion starts inactive.
        var destinationFilters = emptyList<String>()
        var ambianceFilters = emptyList<String>()
        var couchageFilters = emptyList<String>()
        var serviceFilters = emptyList<String>()

        if (loadMemory) {
            val filtersStates = HoteSearchEngineMemory.getFiltersStates()
            destinationFilters = (filtersStates[FILTER_DESTINATION] ?: emptyList())
            ambianceFilters = (filtersStates[FILTER_AMBIANCE] ?: emptyList())
            couchageFilters = (filtersStates[FILTER_COUCHAGE] ?: emptyList())
            serviceFilters = (filtersStates[FILTER_SERVICE] ?: emptyList())
        }

        // Each call passes the layout, the tag of the criterion view, its starting state and a
        // click action. The action reads the field instead of a captured local, so it toggles
        // whatever view the field holds when the click happens.
        filtreDestinationVille =
            initFilterCriteriaView(
                filterLayout!!,
                "filtre_destination_ville",
                destinationFilters.contains(VILLE)
            ) {
                filtreDestinationVille?.toggleState()
            }

        filtreDestinationMer =
            initFilterCriteriaView(
                filterLayout,
                "filtre_destination_mer",
                destinationFilters.contains(MER)
            ) { filtreDestinationMer?.toggleState() }

        filtreDestinationMontagne =
            initFilterCriteriaView(
                filterLayout,
                "filtre_destination_montagne",
                destinationFilters.contains(MONTAGNE)
            ) {
                filtreDestinationMontagne?.toggleState()
            }

        filtreDestinationCampagne =
            initFilterCriteriaView(
                filterLayout,
                "filtre_destination_campagne",
                destinationFilters.contains(CAMPAGNE)
            ) {
                filtreDestinationCampagne?.toggleState()
            }

        filtreAmbianceFamille =
            initFilterCriteriaView(
                filterLayout,
                "filtre_ambiance_famille",
                ambianceFilters.contains(FAMILLE)
            ) {
                filtreAmbianceFamille?.toggleState()
            }

        filtreAmbianceSportive =
            initFilterCriteriaView(
                filterLayout,
                "filtre_ambiance_sportive",
                ambianceFilters.contains(SPORTIF)
            ) {
                filtreAmbianceSportive?.toggleState()
            }

        // The tag ends in "culture_patrimoine" while the stored value is CULTURE; tags and stored
        // values are matched only by this code, not by name.
        filtreAmbianceCulture =
            initFilterCriteriaView(
                filterLayout,
                "filtre_ambiance_culture_patrimoine",
                ambianceFilters.contains(CULTURE)
            ) {
                filtreAmbianceCulture?.toggleState()
            }


        filtreAmbianceVitivini =
            initFilterCriteriaView(
                filterLayout,
                "filtre_ambiance_vitivini",
                ambianceFilters.contains(VITIVINI)
            ) {
                filtreAmbianceVitivini?.toggleState()
            }

        filtreAmbianceFetes =
            initFilterCriteriaView(
                filterLayout,
                "filtre_ambiance_fetes",
                ambianceFilters.contains(FETES)
            ) {
                filtreAmbianceFetes?.toggleState()
            }

        filtreAmbianceSeminaire =
            initFilterCriteriaView(
                filterLayout,
                "filtre_ambiance_seminaire",
                ambianceFilters.contains(SEMINAIRE)
            ) {
                filtreAmbianceSeminaire?.toggleState()
            }

        // Bed-count criteria map one tag to one range label, and getFilters combines them with
        // OrFilter.
        filtreCouchageMoins12 =
            initFilterCriteriaView(
                filterLayout,
                "filtre_couchage_moins_12",
                couchageFilters.contains(COUCHAGE_MOINS_12)
            ) {
                filtreCouchageMoins12?.toggleState()
            }
        filtreCouchage1329 =
            initFilterCriteriaView(
                filterLayout,
                "filtre_couchage_13_29",
                couchageFilters.contains(COUCHAGE_13_29)
            ) { filtreCouchage1329?.toggleState() }

        filtreCouchage3049 =
            initFilterCriteriaView(
                filterLayout,
                "filtre_couchage_30_49",
                couchageFilters.contains(COUCHAGE_30_49)
            ) { filtreCouchage3049?.toggleState() }

        filtreCouchage50Plus =
            initFilterCriteriaView(
                filterLayout,
                "filtre_couchage_50_plus",
                couchageFilters.contains(COUCHAGE_PLUS_50)
            ) { filtreCouchage50Plus?.toggleState() }

        // Service criteria come from serviceFilters and getFilters combines them with AndFilter,
        // so each active one is a separate requirement.
        filtreServicesVueCadre =
            initFilterCriteriaView(
                filterLayout,
                "filtre_services_vue_cadre",
                serviceFilters.contains(VUE_CADRE)
            ) { filtreServicesVueCadre?.toggleState() }

        filtreServicesEcoResponsable =
            initFilterCriteriaView(
                filterLayout,
                "filtre_services_eco_responsable",
                serviceFilters.contains(ECO_RESPONSABLE)
            ) { filtreServicesEcoResponsable?.toggleState() }

        filtreServicesDecoAmbiance =
            initFilterCriteriaView(
                filterLayout,
                "filtre_services_deco_ambiance",
                serviceFilters.contains(DECO_AMBIANCE)
            ) { filtreServicesDecoAmbiance?.toggleState() }

        filtreServicesBienEtre =
            initFilterCriteriaView(
                filterLayout,
                "filtre_services_bien_etre",
                serviceFilters.contains(BIEN_ETRE)
            ) { filtreServicesBienEtre?.toggleState() }

        filtreServicesAtypique =
            initFilterCriteriaView(
                filterLayout,
                "filtre_services_atypique",
                serviceFilters.contains(ATYPIQUE)
            ) { filtreServicesAtypique?.toggleState() }

        filtreServicesTechnologie =
            initFilterCriteriaView(
                filterLayout,
                "filtre_services_technologie",
                serviceFilters.contains(TECHNO)
            ) { filtreServicesTechnologie?.toggleState() }

        filtreServicesPiscine =
            initFilterCriteriaView(
                filterLayout,
                "filtre_services_piscine",
                serviceFilters.contains(PISCINE)
            ) { filtreServicesPiscine?.toggleState() }
    }

    /**
     * Empty because this delegate has no location criterion to clear.
     */
    override fun resetWhereCriteria() {
    }

    /**
     * Nothing to set up, so the callback is never invoked.
     */
    override fun initWhereFiltersUI(
        activity: AppCompatActivity,
        viewModel: HotesViewModel,
        callback: () -> Unit
    ) {
    }

    /**
     * Storing first makes the filter reflect the current toggles rather than the previously saved
     * ones.
     */
    override fun storeStateAndGetFilters(): BoolStatement? {
        storeFiltersStates()
        return getFilters()
    }

    /**
     * Null means no location label for this delegate.
     */
    override fun getWhereCriteriaLabel(): String? {
        return null
    }

    /**
     * Null means no recap view, so updateRecapCriteriaUI has nothing to update.
     */
    override fun initRecapCriteriaUI(): View? {
        return null
    }

    override fun updateRecapCriteriaUI(view: View) {
    }

    /**
     * The whole map is rebuilt on each call, and all four keys are present even when their lists
     * are empty.
     */
    override fun storeFiltersStates() {

        val destinationFilters = ArrayList<String>()
        val ambianceFilters = ArrayList<String>()
        val couchageFilters = ArrayList<String>()
        val serviceFilters = ArrayList<String>()

        // The lists go into the map before they are filled; the map holds the same ArrayList
        // objects, so items added below still show up in it.
        val filtersMap = HashMap<String, List<String>>()
        filtersMap[FILTER_DESTINATION] = destinationFilters
        filtersMap[FILTER_AMBIANCE] = ambianceFilters
        filtersMap[FILTER_COUCHAGE] = couchageFilters
        filtersMap[FILTER_SERVICE] = serviceFilters

        // Items are added in the order of these checks. For example, with Mer and Campagne on and
        // the rest off, destinationFilters becomes [MER, CAMPAGNE].
        if (filtreDestinationVille?.isActive() == true) {
            destinationFilters.add(VILLE)
        }
        if (filtreDestinationMer?.isActive() == true) {
            destinationFilters.add(MER)
        }
        if (filtreDestinationMontagne?.isActive() == true) {
            destinationFilters.add(MONTAGNE)
        }
        if (filtreDestinationCampagne?.isActive() == true) {
            destinationFilters.add(CAMPAGNE)
        }
        if (filtreAmbianceFamille?.isActive() == true) {
            ambianceFilters.add(FAMILLE)
        }
        if (filtreAmbianceSportive?.isActive() == true) {
            ambianceFilters.add(SPORTIF)
        }
        if (filtreAmbianceCulture?.isActive() == true) {
            ambianceFilters.add(CULTURE)
        }
        if (filtreAmbianceVitivini?.isActive() == true) {
            ambianceFilters.add(VITIVINI)
        }
        if (filtreAmbianceFetes?.isActive() == true) {
            ambianceFilters.add(FETES)
        }
        if (filtreAmbianceSeminaire?.isActive() == true) {
            ambianceFilters.add(SEMINAIRE)
        }

        if (filtreCouchageMoins12?.isActive() == true) {
            couchageFilters.add(COUCHAGE_MOINS_12)
        }
        if (filtreCouchage1329?.isActive() == true) {
            couchageFilters.add(COUCHAGE_13_29)
        }
        if (filtreCouchage3049?.isActive() == true) {
            couchageFilters.add(COUCHAGE_30_49)
        }
        if (filtreCouchage50Plus?.isActive() == true) {
            couchageFilters.add(COUCHAGE_PLUS_50)
        }
        if (filtreServicesVueCadre?.isActive() == true) {
            serviceFilters.add(VUE_CADRE)
        }
        if (filtreServicesEcoResponsable?.isActive() == true) {
            serviceFilters.add(ECO_RESPONSABLE)
        }
        if (filtreServicesDecoAmbiance?.isActive() == true) {
            serviceFilters.add(
                DECO_AMBIANCE
            )
        }
        if (filtreServicesBienEtre?.isActive() == true) {
            serviceFilters.add(BIEN_ETRE)
        }
        if (filtreServicesAtypique?.isActive() == true) {
            serviceFilters.add(ATYPIQUE)
        }
        if (filtreServicesTechnologie?.isActive() == true) {
            serviceFilters.add(TECHNO)
        }
        if (filtreServicesPiscine?.isActive() == true) {
            serviceFilters.add(PISCINE)
        }
        // The saved map is what both getFilters and a later initFiltersUI with loadMemory read
        // back.
        HoteSearchEngineMemory.setFiltersStates(filtersMap)
    }
}
