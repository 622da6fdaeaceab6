/*
 * Lets the user choose activity categories and participants as filters, runs a filtered activity
 * search through ActivitesFilterViewModel, and closes with RESULT_OK when the search returns
 * results. onCreate reads the extras, then copies the stored filter state for the chosen mode from
 * ActivitesFiltresMemory into the working lists currentCategories and currentParticipants. After
 * that it builds the UI. The click listeners change only these working lists. Pressing search
 * sends their selected ids to the view model, and the observer in initViewModel reacts to each
 * state. A non-empty result writes the working lists back to memory and finishes. An empty result
 * shows a popup and keeps the screen open.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.ActiviteFiltreItem
import com.solvevan.coolncamp.data.ActiviteFiltres
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesFiltresActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.animations.ActivitesFiltresMemory.ALL_CATEGORIES
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.home.profil.FavoriCoordonneesActivity
import com.solvevan.coolncamp.views.util.FlowLayout
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Must be started through slideStartActivitesActivity, because onCreate sends the user home when
 * the extras or the hote id are missing.
 */
class ActivitesFiltresActivity : AbstractCoolnCampActivity() {

    companion object {
        val TAG: String = ActivitesFiltresActivity::class.java.simpleName
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"
        const val EXTRA_TYPE_FILTRE = "typeFiltre"

        /**
         * The launcher receives RESULT_OK after a search with results, or RESULT_CANCELED on back;
         * the returned Intent is always empty.
         */
        fun slideStartActivitesActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String? = null,
            typeFiltre: TypeFiltreAnimation,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            // Stored as the enum name and parsed back with valueOf in onCreate, so the two must
            // stay in step.
            bundle.putString(EXTRA_TYPE_FILTRE, typeFiltre.toString())
            // Omitted when null, so onCreate reads null and the search button falls back to
            // getListActivites with the hote id.
            sejourId?.let { bundle.putString(EXTRA_SEJOUR_ID, it) }
            NavigationHelper.slideStartActivityForResult(
                activity,
                ActivitesFiltresActivity::class.java, launcher, bundle
            )
        }

        /**
         * TYPE_FILTRE_MON_PROGRAMME makes isMesAnimationsActif true, which picks the memory slot,
         * the participants label and the search flag; any other value, or a missing extra, acts as
         * programme mode.
         */
        enum class TypeFiltreAnimation {
            TYPE_FILTRE_PROGRAMME, TYPE_FILTRE_MON_PROGRAMME
        }
    }

    private val activitesViewModel: ActivitesFilterViewModel by viewModel()
    private lateinit var binding: SejourDetailSurplaceActivitesFiltresActivityBinding
    private var hoteId: String? = null
    private var sejourId: String? = null
    private var typeFiltre: TypeFiltreAnimation? = null
    private lateinit var memory: ActiviteFiltres

    /**
     * Computed once when the activity is created, a week before that day, and used only by the
     * search by hote id.
     */
    private val referenceDate: LocalDate = LocalDate.now().minusDays(7)
    private var currentParticipants = emptyList<ActiviteFiltreItem>().toMutableList()
    private var currentCategories = emptyList<ActiviteFiltreItem>().toMutableList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Going back returns RESULT_CANCELED without calling saveFilters, so category and
        // participant toggles made here are dropped.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedCallback()
            }
        })
        binding = SejourDetailSurplaceActivitesFiltresActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.extras != null) {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            // valueOf throws IllegalArgumentException for a string that is not one of the enum
            // names.
            typeFiltre = intent.extras?.getString(EXTRA_TYPE_FILTRE)
                ?.let { TypeFiltreAnimation.valueOf(it) }
            // Must run after typeFiltre is set, because the mode decides which stored filter set
            // is read.
            memory = ActivitesFiltresMemory.getMemory(isMesAnimationsActif())
            // Recopie de gardien
            currentCategories = memory.categories.map { it.copy() }.toMutableList()
            currentParticipants = memory.participants.map { it.copy() }.toMutableList()

            // Without a hote id the UI is never built; this is what makes the hoteId!! in the
            // search listener non-null.
            if (hoteId != null) {
                // init UI
                initAppBar(resources.getString(R.string.filtre_anim_titre))
                initUI()
                initRecycler()
                initFiltersUI()
                initViewModel()
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    fun onBackPressedCallback() {
        setResult(RESULT_CANCELED, Intent())
        finish()
    }

    private fun isMesAnimationsActif(): Boolean {
        return typeFiltre == TypeFiltreAnimation.TYPE_FILTRE_MON_PROGRAMME
    }

    private fun initViewModel() {
        activitesViewModel.states.observe(this) { state ->
            when (state) {
                is Loading -> {
                    showLoader(
                        true,
                        binding.animationsFiltresContentLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                }
                is ActivitesFilterViewModel.ActiviteFiltreOverviewsLoaded -> {
                    showLoader(
                        false,
                        binding.animationsFiltresContentLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // The result list is not passed back to the caller; only whether it is empty
                    // matters here.
                    if (state.list.isEmpty()) {
                        handleEmptyResult()
                    } else {
                        handleNotEmptyResult()
                    }
                }
                is HttpErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.animationsFiltresContentLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.animationsFiltresContentLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        }
    }


    /**
     * Filters are persisted only once a search has produced results, so a search with no results
     * never overwrites the stored selection.
     */
    private fun handleNotEmptyResult() {
        // Save filters in memory
        ActivitesFiltresMemory.saveFilters(
            isMesAnimationsActif(),
            currentCategories,
            currentParticipants
        )
        // The stay id is recorded only in stay mode, meaning the screen was opened with
        // EXTRA_SEJOUR_ID.
        sejourId?.let {
            PreferencesHelper.saveMonSejourMemory(it)
        }
        // Go back
        setResult(RESULT_OK, Intent())
        finish()
    }

    private fun handleEmptyResult() {
        // Skips the dialog if the activity is already finishing, since a dialog cannot be shown on
        // a window that is going away.
        if (!isFinishing) {

            // Show Popup
            AlertDialog.Builder(this).setTitle(resources.getString(R.string.filtre_anim_popup_titre))
                .setMessage(resources.getString(R.string.filtre_anim_popup_message))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.general_ok)) { _, _ ->

                }
                .show()
        }
    }

    private fun initUI() {
        binding.animationsFiltresSearchButton.setOnClickListener {
            // Hides the loader before the request; the view model's Loading state shows it again.
            showLoader(
                false,
                binding.animationsFiltresContentLayout,
                binding.includeLoaderLayout.loaderLayout
            )

            if (sejourId != null) {
                // Builds comma-separated id lists. For example, selected categories with ids "3"
                // and "7" give "3,7", and no selection gives an empty string. Categories with an
                // empty id are dropped, but participants are not filtered that way.
                activitesViewModel.getListSejourActivites(
                    sejourId!!,
                    isMesAnimationsActif(),
                    currentCategories.filter { it.id.isNotEmpty() && it.isSelected }
                        .joinToString(",") { it.id },
                    currentParticipants.filter { it.isSelected }
                        .joinToString(",") { it.id }
                )
            } else {
                // hoteId cannot be null here, because initUI runs only after the non-null check in
                // onCreate.
                activitesViewModel.getListActivites(
                    hoteId!!,
                    referenceDate,
                    filtreCategories = currentCategories.filter { it.id.isNotEmpty() && it.isSelected }
                        .joinToString(",") { it.id },
                    filtreParticipants = currentParticipants.filter { it.isSelected }
                        .joinToString(",") { it.id }
                )
            }
        }

        binding.animationsFiltresResetButton.setOnClickListener {
            // Resetting leaves no participant selected and only the ALL_CATEGORIES entry selected,
            // then redraws both filter areas from the working lists.
            currentParticipants.forEach { it.isSelected = false }
            currentCategories.forEach { it.isSelected = it.id == ALL_CATEGORIES.id }
            initFiltersUI()
        }

        // In my-programme mode the participant label changes and the row for adding a new
        // participant is hidden.
        if (isMesAnimationsActif()) {
            binding.animationsFiltresPariticipantsTextview.text =
                getString(R.string.filtre_anim_inscrits)
            binding.animationsFiltresPariticipantsAccrocheLayout.visibility = View.GONE
        } else {
            binding.animationsFiltresPariticipantsTextview.text =
                getString(R.string.filtre_anim_compatible_avec)
            binding.animationsFiltresPariticipantsAccrocheLayout.visibility = View.VISIBLE
        }

        // Opens favourite creation with a null argument; the new favourite comes back through
        // createNewFavoriRequestLauncher.
        binding.animationsFiltresPariticipantsAccrocheLayout.setOnClickListener {
            // On ajoute un participant via l'activité de création du favori
            FavoriCoordonneesActivity.slideStartActiviteFavoriCoordonneesActivityForResult(
                this,
                null,
                createNewFavoriRequestLauncher
            )
        }
    }

    /**
     * Produces the picto key that getDrawableByName and getDrawableOffByName recognise; null or
     * any other genre maps to the neutral key.
     */
    private fun getPictoByGenre(sexe: GenreEnum?): String {
        return when (sexe) {
            GenreEnum.M -> {
                "ic_homme"
            }
            GenreEnum.F -> {
                "ic_femme"
            }
            else -> {
                "ic_neutre"
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as registerForActivityResult requires.
     */
    private val createNewFavoriRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // A result that is not RESULT_OK, or has no data, extras or favoriJSON, is
                // ignored.
                result.data?.let {
                    it.extras?.getString("favoriJSON")
                        ?.let { json ->
                            JsonHelper.moshi.adapter(FavoriInscription::class.java)
                                .fromJson(json)!!.run {
                                    // On s'occupe d'ajouter le nouveau favori dans la memoire et dans la liste courante.
                                    val newParticipant = ActiviteFiltreItem(
                                        id,
                                        prenom,
                                        getPictoByGenre(sexe),
                                        null,
                                        true
                                    )
                                    // The participant goes both into the working list and into the
                                    // stored memory for this mode, so it is stored even if the
                                    // user later backs out without searching.
                                    currentParticipants.add(newParticipant)
                                    ActivitesFiltresMemory.addParticipant(
                                        isMesAnimationsActif(),
                                        newParticipant
                                    )

                                    // On rafraichit les filtres
                                    initFiltersUI()
                                }
                        }
                }
            }
        }


    /**
     * Called at start, after reset and after a participant is added, to rebuild both filter areas
     * from the current working lists.
     */
    private fun initFiltersUI() {
        // addParticipants
        binding.animationsFiltresPariticipantsLayout.visibility = View.VISIBLE
        // When the participant list is empty, the flow layout is left as it was.
        if (currentParticipants.isNotEmpty()) {
            addParticipantsIntoFlowLayout(
                currentParticipants
            )
        }

        // Categories
        if (currentCategories.isEmpty()) {
            binding.animationsFiltresCategoriesLayout.visibility = View.GONE
        } else {
            // The adapter is built before the categories section is made visible.
            buildCategoriesAdapter()
            binding.animationsFiltresCategoriesLayout.visibility = View.VISIBLE
        }
    }

    private fun buildCategoriesAdapter() {
        // A new adapter is created on every call, so the whole list is redrawn rather than updated
        // item by item.
        val adapter = GroupieAdapter()
        val section = Section()

        section.addAll(currentCategories.map { filterItem ->
            ActivitesFiltresCategorieItem(this, filterItem, {
                // Each click first updates the selection, then rebuilds the adapter so every item
                // shows its new state.
                addOrRemoveCategory(filterItem)
                buildCategoriesAdapter()
            })
        })

        adapter.add(section)
        binding.animationsFiltresCategoriesRecyclerview.adapter = adapter
    }

    /**
     * Applies selection rules that never leave zero categories selected, given a selection that
     * starts non-empty. Example: with A and B selected, clicking B deselects only B. With only B
     * selected, clicking B does nothing. With ALL selected, clicking C deselects ALL and selects
     * C. Clicking ALL selects only ALL.
     */
    private fun addOrRemoveCategory(category: ActiviteFiltreItem) {
        // The selected set is taken before any change, so the when branches compare against the
        // state at the moment of the click.
        val selected = currentCategories.filter { it.isSelected }
        when {
            category.id == ALL_CATEGORIES.id -> {
                // Action de sélection de tous
                currentCategories.forEach { it.isSelected = it.id == ALL_CATEGORIES.id }
            }
            // Matching uses equality on whole items rather than ids, unlike the ALL_CATEGORIES
            // check, which compares ids.
            selected.contains(category) && selected.size > 1 -> {
                currentCategories.firstOrNull { it == category }?.run {
                    isSelected = false
                }
            }
            selected.contains(category) -> {
                // Action pour 1 seule catégorie.
            }
            else -> {
                // Choosing a specific category clears ALL_CATEGORIES first, so the two kinds of
                // selection stay exclusive.
                currentCategories.firstOrNull { it.id == ALL_CATEGORIES.id }?.run { isSelected = false }
                currentCategories.firstOrNull { it == category }?.run {
                    isSelected = true
                }
            }
        }
    }

    private fun initRecycler() {
        (binding.animationsFiltresCategoriesRecyclerview).apply {
            // Lays out the category items in a vertical list.
            layoutManager = LinearLayoutManager(this@ActivitesFiltresActivity)
            itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * Clearing first keeps repeated initFiltersUI calls from duplicating participant views.
     */
    private fun addParticipantsIntoFlowLayout(participants: List<ActiviteFiltreItem>?) {
        // Raz flow layout
        binding.animationsFiltresPariticipantsFlowlayout.removeAllViews()
        // Construction
        participants?.forEach { addParticipantView(it) }
    }


    /**
     * Builds one participant view whose on and off icons come from the item's picto key, with the
     * rs_icon_margin dimension on all four sides.
     */
    private fun addParticipantView(filtreItem: ActiviteFiltreItem) {
        val uiElement = binding.animationsFiltresPariticipantsFlowlayout
        val v = FilterCriteriaView(uiElement.context, null)
        val elementLayoutParams = FlowLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val marginBetweenIcons =
            uiElement.resources.getDimensionPixelSize(R.dimen.rs_icon_margin)
        elementLayoutParams.setMargins(
            marginBetweenIcons,
            marginBetweenIcons,
            marginBetweenIcons,
            marginBetweenIcons
        )

        v.layoutParams = elementLayoutParams
        v.setLabel(filtreItem.libelle)
        v.setDrawable(getDrawableByName(filtreItem.picto))
        v.setDrawableOff(getDrawableOffByName(filtreItem.picto))
        v.setState(filtreItem.isSelected)
        // A click flips the item's isSelected and the view's state directly, without a rebuild;
        // the search button reads the flag later.
        v.addClickListener {
            // Click
            filtreItem.isSelected = !filtreItem.isSelected
            v.toggleState()
        }

        uiElement.addView(v)
    }

    /**
     * Maps a picto key to its selected-state drawable; null or an unknown key gives the neutral
     * icon.
     */
    private fun getDrawableByName(picto: String?): Int {
        return when (picto) {
            "ic_homme" -> {
                R.drawable.ic_homme_filter_on
            }
            "ic_femme" -> {
                R.drawable.ic_femme_filter_on
            }
            else -> {
                R.drawable.ic_neutre_filter_on
            }
        }
    }

    /**
     * Same mapping as getDrawableByName, but to the unselected-state drawables.
     */
    private fun getDrawableOffByName(picto: String?): Int {
        return when (picto) {
            "ic_homme" -> {
                R.drawable.ic_homme_filter_off
            }
            "ic_femme" -> {
                R.drawable.ic_femme_filter_off
            }
            else -> {
                R.drawable.ic_neutre_filter_off
            }
        }
    }
}
