/*
 * Builds a wine-oriented filter panel by inflating a layout and binding each category and service
 * toggle to the selection saved in HoteSearchEngineMemory, then reads the toggles back when
 * filtering. storeFiltersStates replaces the shared memory with two lists keyed by
 * FILTER_CATEGORIE and FILTER_SERVICE, and initFiltersUI reads those same keys, so selections
 * persist across screen changes. getFilters stores first, then reads the memory back and turns
 * each non-empty list into an AndFilter under a root AndFilter. The where-criteria and recap hooks
 * inherited from FiltersDelegate do nothing or return null. Toggle fields stay null until
 * initFiltersUI runs, so storing or filtering before then yields two empty lists and no filter.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.solvevan.coolncamp.business.filters.AndFilter
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

import java.util.HashMap

/**
 * Implementation of the filters delegate for wine categories and services.
 */
class WineNGoFiltersDelegate(val layoutInflater: LayoutInflater,
                             val parentLayout: LinearLayout,
                             private val filterLayoutId: Int) : FiltersDelegate() {
    // Filters UI *
    private var filtreCategoriesChateaux: FilterCriteriaView? = null
    /**
     * Category toggles are assigned only in initFiltersUI; a field still null counts as inactive
     * in storeFiltersStates, because null?.active == true evaluates to false.
     */
    private var filtreCategoriesDomaines: FilterCriteriaView? = null
    private var filtreCategoriesCavistes: FilterCriteriaView? = null
    private var filtreCategoriesRestaurants: FilterCriteriaView? = null
    private var filtreCategoriesBars: FilterCriteriaView? = null
    private var filtreCategoriesTerroir: FilterCriteriaView? = null
    private var filtreCategoriesCompetence: FilterCriteriaView? = null
    private var filtreCategoriesPerformance: FilterCriteriaView? = null
    private var filtreCategoriesEmploi: FilterCriteriaView? = null
    private var filtreCategoriesOenotourisme: FilterCriteriaView? = null
    private var filtreCategoriesEvenements: FilterCriteriaView? = null
    /**
     * Service toggles follow the same rule as the category fields: null until initFiltersUI, and
     * read as inactive while null.
     */
    private var filtreServicesVisite: FilterCriteriaView? = null
    private var filtreServicesVisiteGuidee: FilterCriteriaView? = null
    private var filtreServicesDegustation: FilterCriteriaView? = null
    private var filtreServicesDomicile: FilterCriteriaView? = null
    private var filtreServicesRestauration: FilterCriteriaView? = null
    private var filtreServicesHebergement: FilterCriteriaView? = null
    private var filtreServicesBoutique: FilterCriteriaView? = null
    private var filtreServicesBoutiqueLigne: FilterCriteriaView? = null
    private var filtreServicesFormation: FilterCriteriaView? = null
    private var filtreServicesPermanent: FilterCriteriaView? = null
    private var filtreServicesSaisonnier: FilterCriteriaView? = null

    /**
     * Displays delegate's dedicated UI for search filters.
     */
    override fun initFiltersUI() {
        // With attachToRoot set to true, inflate attaches the layout to parentLayout and returns
        // parentLayout itself, so the name-based lookups below search the whole parent; calling
        // this method a second time would attach a second copy of the layout.
        val filterLayout = layoutInflater.inflate(filterLayoutId, parentLayout as ViewGroup, true)

        // A missing key falls back to an empty list, so on first display every toggle starts
        // inactive.
        val memoryFilters = HoteSearchEngineMemory.filtersStates
        val categoriesKey = FILTER_CATEGORIE
        val servicesKey = FILTER_SERVICE
        val categories: List<String> = memoryFilters[categoriesKey] ?: listOf()
        val services: List<String> = memoryFilters[servicesKey] ?: listOf()

        // Each view is found by its resource name, starts active when its constant is in the saved
        // list, and toggles itself on click; the lambda reads the field at click time, after the
        // assignment has completed, so the safe call reaches the view. Example: a saved category
        // list of ["CHATEAUX"] starts only this toggle as active.
        filtreCategoriesChateaux = initFilterCriteriaView(filterLayout, "filtre_categories_chateaux",
                categories.contains(CHATEAUX), View.OnClickListener { filtreCategoriesChateaux?.toggleState() })
        filtreCategoriesDomaines = initFilterCriteriaView(filterLayout, "filtre_categories_domaines",
                categories.contains(DOMAINES), View.OnClickListener { filtreCategoriesDomaines?.toggleState() })
        filtreCategoriesCavistes = initFilterCriteriaView(filterLayout, "filtre_categories_cavistes",
                categories.contains(CAVISTES), View.OnClickListener { filtreCategoriesCavistes?.toggleState() })
        filtreCategoriesRestaurants = initFilterCriteriaView(filterLayout, "filtre_categories_restaurants",
                categories.contains(RESTAURANTS), View.OnClickListener { filtreCategoriesRestaurants?.toggleState() })
        filtreCategoriesBars = initFilterCriteriaView(filterLayout, "filtre_categories_bars",
                categories.contains(BARS), View.OnClickListener { filtreCategoriesBars?.toggleState() })
        filtreCategoriesTerroir = initFilterCriteriaView(filterLayout, "filtre_categories_terroir",
                categories.contains(TERROIR), View.OnClickListener { filtreCategoriesTerroir?.toggleState() })
        filtreCategoriesCompetence = initFilterCriteriaView(filterLayout, "filtre_categories_competence",
                categories.contains(COMPETENCE), View.OnClickListener { filtreCategoriesCompetence?.toggleState() })
        filtreCategoriesPerformance = initFilterCriteriaView(filterLayout, "filtre_categories_performance",
                categories.contains(PERFORMANCE), View.OnClickListener { filtreCategoriesPerformance?.toggleState() })
        filtreCategoriesEmploi = initFilterCriteriaView(filterLayout, "filtre_categories_emploi",
                categories.contains(EMPLOI), View.OnClickListener { filtreCategoriesEmploi?.toggleState() })
        filtreCategoriesOenotourisme = initFilterCriteriaView(filterLayout, "filtre_categories_oenotourisme",
                categories.contains(OENOTOURISME), View.OnClickListener { filtreCategoriesOenotourisme?.toggleState() })
        filtreCategoriesEvenements = initFilterCriteriaView(filterLayout, "filtre_categories_evenements",
                categories.contains(EVENEMENTS), View.OnClickListener { filtreCategoriesEvenements?.toggleState() })

        // Service toggles are checked against the services list, not the categories list; the
        // visite_guidee view maps to the GUIDEE constant, so a saved "GUIDEE" entry activates it.
        filtreServicesVisite = initFilterCriteriaView(filterLayout, "filtre_services_visite",
                services.contains(VISITE), View.OnClickListener { filtreServicesVisite?.toggleState() })
        filtreServicesVisiteGuidee = initFilterCriteriaView(filterLayout, "filtre_services_visite_guidee",
                services.contains(GUIDEE), View.OnClickListener { filtreServicesVisiteGuidee?.toggleState() })
        filtreServicesDegustation = initFilterCriteriaView(filterLayout, "filtre_services_degustation",
                services.contains(DEGUSTATION), View.OnClickListener { filtreServicesDegustation?.toggleState() })
        filtreServicesDomicile = initFilterCriteriaView(filterLayout, "filtre_services_domicile",
                services.contains(DOMICILE), View.OnClickListener { filtreServicesDomicile?.toggleState() })
        filtreServicesRestauration = initFilterCriteriaView(filterLayout, "filtre_services_restauration",
                services.contains(RESTAURATION), View.OnClickListener { filtreServicesRestauration?.toggleState() })
        filtreServicesHebergement = initFilterCriteriaView(filterLayout, "filtre_services_hebergement",
                services.contains(HEBERGEMENT), View.OnClickListener { filtreServicesHebergement?.toggleState() })
        filtreServicesBoutique = initFilterCriteriaView(filterLayout, "filtre_services_boutique",
                services.contains(BOUTIQUE), View.OnClickListener { filtreServicesBoutique?.toggleState() })
        filtreServicesBoutiqueLigne = initFilterCriteriaView(filterLayout, "filtre_services_boutique_ligne",
                services.contains(BOUTIQUE_LIGNE), View.OnClickListener { filtreServicesBoutiqueLigne?.toggleState() })
        filtreServicesFormation = initFilterCriteriaView(filterLayout, "filtre_services_formation",
                services.contains(FORMATION), View.OnClickListener { filtreServicesFormation?.toggleState() })
        filtreServicesPermanent = initFilterCriteriaView(filterLayout, "filtre_services_permanent",
                services.contains(PERMANENT), View.OnClickListener { filtreServicesPermanent?.toggleState() })
        filtreServicesSaisonnier = initFilterCriteriaView(filterLayout, "filtre_services_saisonnier",
                services.contains(SAISONNIER), View.OnClickListener { filtreServicesSaisonnier?.toggleState() })
    }

    /**
     * Displays the delegate's dedicated UI for selecting the "where" criteria.
     * Displays its selection on its parent activity.
     */
    override fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit) {
        // Nothing to do for this delegate. Leave empty.
    }

    /**
     * Updates criteria selection memory to its default state.
     */
    override fun resetWhereCriteria() {
        // Nothing to do for this delegate. Leave empty.
    }

    /**
     * Fetches user entries and store it into filters memory for keeping values on returning from another activity.
     * Note: Called internally.
     */
    override fun storeFiltersStates() {
        // A new map is built on every call and later replaces the whole shared memory, so any
        // other keys previously held in filtersStates are dropped.
        val memoryFilters: HashMap<String, List<String>> = HashMap()
        val categories: MutableList<String> = mutableListOf()
        val services: MutableList<String> = mutableListOf()
        // The lists go into the map while still empty; since the map holds these same mutable
        // objects, the additions below are visible through the map without reinserting them.
        memoryFilters[FILTER_CATEGORIE] = categories
        memoryFilters[FILTER_SERVICE] = services

        // Categories *
        if (filtreCategoriesChateaux?.active == true)
            // Entries are added in field declaration order rather than the order the user clicked.
            // Example: Bars clicked before Domaines still gives ["DOMAINES", "BARS"].
            categories.add(CHATEAUX)
        if (filtreCategoriesDomaines?.active == true)
            categories.add(DOMAINES)
        if (filtreCategoriesCavistes?.active == true)
            categories.add(CAVISTES)
        if (filtreCategoriesRestaurants?.active == true)
            categories.add(RESTAURANTS)
        if (filtreCategoriesBars?.active == true)
            categories.add(BARS)
        if (filtreCategoriesTerroir?.active == true)
            categories.add(TERROIR)
        if (filtreCategoriesCompetence?.active == true)
            categories.add(COMPETENCE)
        if (filtreCategoriesPerformance?.active == true)
            categories.add(PERFORMANCE)
        if (filtreCategoriesEmploi?.active == true)
            categories.add(EMPLOI)
        if (filtreCategoriesOenotourisme?.active == true)
            categories.add(OENOTOURISME)
        if (filtreCategoriesEvenements?.active == true)
            categories.add(EVENEMENTS)

        // Services *
        if (filtreServicesVisite?.active == true)
            // Each service constant is added at most once, because each toggle is checked only
            // once, so the list never holds duplicates.
            services.add(VISITE)
        if (filtreServicesVisiteGuidee?.active == true)
            services.add(GUIDEE)
        if (filtreServicesDegustation?.active == true)
            services.add(DEGUSTATION)
        if (filtreServicesDomicile?.active == true)
            services.add(DOMICILE)
        if (filtreServicesRestauration?.active == true)
            services.add(RESTAURATION)
        if (filtreServicesHebergement?.active == true)
            services.add(HEBERGEMENT)
        if (filtreServicesBoutique?.active == true)
            services.add(BOUTIQUE)
        if (filtreServicesBoutiqueLigne?.active == true)
            services.add(BOUTIQUE_LIGNE)
        if (filtreServicesFormation?.active == true)
            services.add(FORMATION)
        if (filtreServicesPermanent?.active == true)
            services.add(PERMANENT)
        if (filtreServicesSaisonnier?.active == true)
            services.add(SAISONNIER)

        // Publishing the map here is what lets initFiltersUI restore these selections and lets
        // getFilters read them right after this call.
        HoteSearchEngineMemory.filtersStates = memoryFilters
    }

    /**
     * Returns simplified filtering data.
     */
    override fun getWhereCriteriaLabel(): String? {
        // No where criteria for this filter delegate.
        return null
    }

    /**
     * Initializes the criteria recap UI.
     */
    override fun initRecapCriteriaUI(): View? {
        // No where criteria for this filter delegate.
        return null
    }

    /**
     * Updates the criteria UI recap.
     */
    override fun updateRecapCriteriaUI(view: View) {
        // No where criteria for this filter delegate.
    }

    /**
     * Fetches user entries and builds the Search Filters criteria.
     */
    override fun getFilters(): BoolStatement? {
        // Refreshes memory from the current toggle states first, so the lists read below match
        // what is on screen rather than an older saved state.
        storeFiltersStates()
        var result: BoolStatement? = null

        // This is the map that storeFiltersStates just stored; the empty-list fallbacks only
        // matter if that map lacks a key.
        val memoryFilters = HoteSearchEngineMemory.filtersStates
        val categoriesKey = FILTER_CATEGORIE
        val servicesKey = FILTER_SERVICE
        val categories: List<String> = memoryFilters[categoriesKey] ?: listOf()
        val services: List<String> = memoryFilters[servicesKey] ?: listOf()

        // With nothing selected in either group, result stays null, meaning no filter criteria are
        // returned at all.
        if (categories.isNotEmpty() || services.isNotEmpty()) {
            // The root only receives a child for each non-empty group. Example: categories
            // ["CHATEAUX"] with no services gives a root holding a single AndFilter built from
            // ["CHATEAUX"].
            val rootFilter = AndFilter()
            result = rootFilter

            // Categories *
            if (categories.isNotEmpty()) {
                // The whole categories list is passed to one AndFilter constructor, so all
                // selected categories sit inside a single child node.
                val categoriesFilter = AndFilter(categories)
                rootFilter.add(categoriesFilter)
            }

            // Services *
            if (services.isNotEmpty()) {
                // Services get their own child node built from the services list, kept separate
                // from the categories node under the same root.
                val servicesFilter = AndFilter(services)
                rootFilter.add(servicesFilter)
            }
        }

        // Returns null when nothing is selected, otherwise the root AndFilter with one or two
        // children.
        return result
    }

    /**
     * These string values are what storeFiltersStates writes into memory, what initFiltersUI
     * matches against, and what the AndFilter nodes receive; changing one value breaks the match
     * with selections saved under the old value. FILTER_CATEGORIE and FILTER_SERVICE are the two
     * map keys under which the lists are stored.
     */
    companion object {
        // Filters constants *
        const val CHATEAUX = "CHATEAUX"
        /**
         * Category values run from CHATEAUX through EVENEMENTS; each is tested only against the
         * list stored under FILTER_CATEGORIE.
         */
        const val DOMAINES = "DOMAINES"
        const val CAVISTES = "CAVISTES"
        const val RESTAURANTS = "RESTAURANTS"
        const val BARS = "BARS"
        const val TERROIR = "TERROIR"
        const val COMPETENCE = "COMPETENCE"
        const val PERFORMANCE = "PERFORMANCE"
        const val EMPLOI = "EMPLOI"
        const val OENOTOURISME = "OENOTOURISME"
        const val EVENEMENTS = "EVENEMENTS"
        /**
         * Service values run from VISITE through SAISONNIER; each is tested only against the list
         * stored under FILTER_SERVICE, which is why a value shared across groups would not clash.
         */
        const val VISITE = "VISITE"
        const val GUIDEE = "GUIDEE"
        const val DEGUSTATION = "DEGUSTATION"
        const val DOMICILE = "DOMICILE"
        const val RESTAURATION = "RESTAURATION"
        const val HEBERGEMENT = "HEBERGEMENT"
        const val BOUTIQUE = "BOUTIQUE"
        const val BOUTIQUE_LIGNE = "BOUTIQUE_LIGNE"
        const val FORMATION = "FORMATION"
        const val PERMANENT = "PERMANENT"
        const val SAISONNIER = "SAISONNIER"

        // Categories
        const val FILTER_CATEGORIE = "CATEGORIE"

        // Services
        const val FILTER_SERVICE = "SERVICE"
    }
}
