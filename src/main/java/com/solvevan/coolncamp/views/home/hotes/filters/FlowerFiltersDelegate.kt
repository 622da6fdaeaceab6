/*
 * Runs a panel of nine toggle criteria for the hotes search: destination, animation and star
 * rating. initFiltersUI inflates or finds the panel layout, restores each view's state from the
 * lists saved in HoteSearchEngineMemory.filtersStates, and attaches a click handler to each view.
 * storeFiltersStates writes the codes of the active views back into that shared map. getFilters
 * reads only the map, so storeStateAndGetFilters saves first, and the returned filter then matches
 * what is on screen.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.solvevan.coolncamp.business.filters.AndFilter
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.business.filters.OrFilter
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.custom.IFilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

class FlowerFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout: LinearLayout,
    private val filterLayoutId: Int
) : FiltersDelegate() {
    // Attributes

    private var filtreDestinationMer: IFilterCriteriaView? = null
    private var filtreDestinationCampagne: IFilterCriteriaView? = null
    private var filtreDestinationMontagne: IFilterCriteriaView? = null
    /**
     * Within the animation group and within the rating group, clicking one view switches the other
     * two off, so a click leaves at most one view of that group active; destination views toggle
     * independently.
     */
    private var filtreAnimationMini: IFilterCriteriaView? = null
    private var filtreAnimationMidi: IFilterCriteriaView? = null
    private var filtreAnimationMaxi: IFilterCriteriaView? = null
    private var filtre2Etoiles: IFilterCriteriaView? = null
    private var filtre3Etoiles: IFilterCriteriaView? = null
    private var filtre4Etoiles: IFilterCriteriaView? = null
    
    // Functions
    
    override fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean) {
        // With attachToRoot true, LayoutInflater returns parentLayout itself, so both branches
        // yield a view to search by name. The tag branch expects an earlier inflation and yields
        // null if none exists, which makes view!! below throw.
        val view: View? = if (inflateLayout) {
            layoutInflater.inflate(filterLayoutId, parentLayout, true)
        } else {
            parentLayout.findViewWithTag<View>("delegate_filter_layout")
        }

        // Empty defaults leave every criterion inactive when loadMemory is false or a group key is
        // missing from the saved map.
        var destinationMemoire = listOf<String>()
        var animationMemoire = listOf<String>()
        var classementMemoire = listOf<String>()
        if (loadMemory) {
            val filters = HoteSearchEngineMemory.filtersStates
            destinationMemoire = filters[FILTER_DESTINATION] ?: listOf()
            animationMemoire = filters[FILTER_ANIMATION] ?: listOf()
            classementMemoire = filters[FILTER_CLASSEMENT] ?: listOf()
        }
        // The click lambdas read the fields at click time, after every assignment here has run.
        // The cast throws ClassCastException if the returned view is not a FilterCriteriaView.
        filtreDestinationMer = initFilterCriteriaView(view!!, "filtre_destination_mer",
            destinationMemoire.contains(MER)) {
            filtreDestinationMer?.toggleState()
        } as FilterCriteriaView
        filtreDestinationCampagne = initFilterCriteriaView(view, "filtre_destination_campagne",
            destinationMemoire.contains(CAMPAGNE)) {
            filtreDestinationCampagne?.toggleState()
        } as FilterCriteriaView
        filtreDestinationMontagne = initFilterCriteriaView(view, "filtre_destination_montagne",
            destinationMemoire.contains(MONTAGNE)) {
            filtreDestinationMontagne?.toggleState()
        } as FilterCriteriaView
        filtreAnimationMini = initFilterCriteriaView(view, "filtre_animation_mini",
            animationMemoire.contains(MINI)) {
            // Example: with Mini active, tapping Midi turns Mini off, toggles Midi on and keeps
            // Maxi off. Tapping the active Midi again toggles it off and leaves the group empty.
            filtreAnimationMini?.toggleState()
            filtreAnimationMidi?.setState(false)
            filtreAnimationMaxi?.setState(false)
        } as FilterCriteriaView
        filtreAnimationMidi = initFilterCriteriaView(view, "filtre_animation_midi",
            animationMemoire.contains(MIDI)) {
            filtreAnimationMini?.setState(false)
            filtreAnimationMidi?.toggleState()
            filtreAnimationMaxi?.setState(false)
        } as FilterCriteriaView
        filtreAnimationMaxi = initFilterCriteriaView(view, "filtre_animation_maxi",
            animationMemoire.contains(MAXI)) {
            filtreAnimationMini?.setState(false)
            filtreAnimationMidi?.setState(false)
            filtreAnimationMaxi?.toggleState()
        } as FilterCriteriaView
        filtre2Etoiles = initFilterCriteriaView(view, "filtre_classement_2etoiles",
            classementMemoire.contains(ETOILES_2)) {
            filtre2Etoiles?.toggleState()
            filtre3Etoiles?.setState(false)
            filtre4Etoiles?.setState(false)
        } as FilterCriteriaView
        filtre3Etoiles = initFilterCriteriaView(view, "filtre_classement_3etoiles",
            classementMemoire.contains(ETOILES_3)) {
            filtre2Etoiles?.setState(false)
            filtre3Etoiles?.toggleState()
            filtre4Etoiles?.setState(false)
        } as FilterCriteriaView
        filtre4Etoiles = initFilterCriteriaView(view, "filtre_classement_4etoiles",
            classementMemoire.contains(ETOILES_4)) {
            filtre2Etoiles?.setState(false)
            filtre3Etoiles?.setState(false)
            filtre4Etoiles?.toggleState()
        } as FilterCriteriaView
    }

    /**
     * This delegate has no where criterion and no recap view, so these overrides do nothing or
     * return null.
     */
    override fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit) {}

    override fun getWhereCriteriaLabel(): String? = null

    override fun resetWhereCriteria() {}

    override fun initRecapCriteriaUI(): View? = null

    override fun updateRecapCriteriaUI(view: View) {}

    /**
     * Each group's list holds the codes of its active views, in the fixed order tested below. That
     * order only sets the order of values inside each OrFilter. Example: Mer and Campagne active
     * gives destinations = [CAMPAGNE, MER].
     */
    override fun storeFiltersStates() {
        val destinations = mutableListOf<String>()
        val animations = mutableListOf<String>()
        val classements = mutableListOf<String>()
        if (filtreDestinationCampagne?.isActive() == true) destinations.add(CAMPAGNE)
        if (filtreDestinationMer?.isActive() == true) destinations.add(MER)
        if (filtreDestinationMontagne?.isActive() == true) destinations.add(MONTAGNE)
        if (filtreAnimationMini?.isActive() == true) animations.add(MINI)
        if (filtreAnimationMidi?.isActive() == true) animations.add(MIDI)
        if (filtreAnimationMaxi?.isActive() == true) animations.add(MAXI)
        if (filtre4Etoiles?.isActive() == true) classements.add(ETOILES_4)
        if (filtre3Etoiles?.isActive() == true) classements.add(ETOILES_3)
        if (filtre2Etoiles?.isActive() == true) classements.add(ETOILES_2)
        // Assigns a new map with exactly three keys, replacing the previous map and any other keys
        // it held.
        HoteSearchEngineMemory.filtersStates = hashMapOf<String, List<String>>(
            FILTER_DESTINATION to destinations,
            FILTER_ANIMATION to animations,
            FILTER_CLASSEMENT to classements
        )
    }

    /**
     * Saving must come first, because getFilters reads the saved map rather than the views.
     */
    override fun storeStateAndGetFilters(): BoolStatement? {
        storeFiltersStates()
        return getFilters()
    }

    // MARK: - Static attributes and functions

    companion object {
        /**
         * These codes are what gets saved per group and what is handed to OrFilter; changing one
         * would stop saved lists from matching the views when they are restored.
         */
        const val CAMPAGNE = "CAMPAGNE"
        const val MAXI = "MAXI"
        const val MER = "MER"
        const val MIDI = "MIDI"
        const val MINI = "MINI"
        const val MONTAGNE = "MONTAGNE"
        const val ETOILES_2 = "2ETOILES"
        const val ETOILES_3 = "3ETOILES"
        const val ETOILES_4 = "4ETOILES"

        const val FILTER_DESTINATION = "DESTINATION"
        const val FILTER_ANIMATION = "ANIMATION"
        const val FILTER_CLASSEMENT = "CLASSEMENT"

        /**
         * Returns null when all three groups are empty. Otherwise it ANDs one OrFilter per
         * non-empty group. Example: destinations [MER], animations [] and classements [4ETOILES,
         * 3ETOILES] give AndFilter(OrFilter([MER]), OrFilter([4ETOILES, 3ETOILES])).
         */
        fun getFilters(): BoolStatement? {
            val filtres = HoteSearchEngineMemory.filtersStates
            val destinations = filtres[FILTER_DESTINATION] ?: listOf()
            val animations = filtres[FILTER_ANIMATION] ?: listOf()
            val classements = filtres[FILTER_CLASSEMENT] ?: listOf()
            return if (destinations.isEmpty() && classements.isEmpty() && animations.isEmpty()) {
                null
            } else {
                val andFilter = AndFilter()
                if (destinations.isNotEmpty()) { andFilter.add(OrFilter(destinations)) }
                if (animations.isNotEmpty()) { andFilter.add(OrFilter(animations)) }
                if (classements.isNotEmpty()) { andFilter.add(OrFilter(classements)) }
                andFilter
            }
        }
    }
}
