/*
 * Shows the detail page of one accommodation, either a location or an emplacement of a host,
 * identified by the ids read from the launch intent. onCreate checks those extras, inflates the
 * layout and registers an observer on the view model's states; then refreshContent asks the view
 * model to load the location or the emplacement. Each loaded state refills the toolbar title, the
 * header texts, the photo carousel, the icon grid, the characteristics list and the price rows.
 * When the booking-engine boolean resource is on, a sticky price button and a date field are
 * shown. A date picked through the when-filter activity is written to the global
 * HoteSearchEngineMemory and triggers a reload with isInitial set to false. The layout must be
 * inflated before the observer runs, because every display method writes through the lateinit
 * binding.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.glide.slider.library.slidertypes.BaseSliderView
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.PropositionBusiness
import com.solvevan.coolncamp.data.Caracteristique
import com.solvevan.coolncamp.data.DetailCaracteristique
import com.solvevan.coolncamp.data.Emplacement
import com.solvevan.coolncamp.data.Location
import com.solvevan.coolncamp.data.Proposition
import com.solvevan.coolncamp.data.Tarif
import com.solvevan.coolncamp.databinding.LocationsEmplacementsDetailActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.glide.FitXY
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.custom.PictoLayout
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineWhenFilterActivity
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A single activity serves both kinds of accommodation. Which one is shown depends only on which
 * id extra is present, and the location id wins when both are present.
 */
class LocationsEmplacementsDetailActivity : AbstractCoolnCampActivity() {

    companion object {
        /**
         * Tag built from the simple class name, for use as a log or identification label.
         */
        val TAG = LocationsEmplacementsDetailActivity::class.java.simpleName
        /**
         * The keys below are written by slideStartLocationsEmplacementsDetailActivity and read
         * back in onCreate, so the two places must use the same names.
         */
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_LOCATION_ID = "locationId"
        const val EXTRA_EMPLACEMENT_ID = "emplacementId"
        const val EXTRA_MON_HEBERGEMENT = "monHebergement"

        /**
         * Values that callers pass as typeHebergement to the starter method. Only
         * TYPE_HEBERGEMENT_LOCATION is actually compared.
         */
        const val TYPE_HEBERGEMENT_LOCATION = "LOCATION"
        const val TYPE_HEBERGEMENT_EMPLACEMENT = "EMPLACEMENT"

        /**
         * Request code sent to the when-filter activity. onActivityResult matches on it to know
         * that a date range came back.
         */
        const val WHEN_REQUEST = 20

        /**
         * Builds the launch bundle and starts this activity with a slide transition. For example,
         * ("h1", "LOCATION", "42") puts hoteId "h1" and locationId "42" and no emplacement key,
         * while ("h1", "EMPLACEMENT", "42") puts emplacementId "42" instead.
         */
        fun slideStartLocationsEmplacementsDetailActivity(
            context: Context,
            hoteId: String,
            typeHebergement: String,
            hebergementId: String,
            monHebergement: Boolean = false
        ) {
            // Any type other than LOCATION is handled as an emplacement
            val locationId = if (typeHebergement == TYPE_HEBERGEMENT_LOCATION) hebergementId else null
            val emplacementId = if (typeHebergement != TYPE_HEBERGEMENT_LOCATION) hebergementId else null
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_MON_HEBERGEMENT, monHebergement)
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            // Exactly one of the two id keys ends up in the bundle, because one of locationId and
            // emplacementId is always null here.
            emplacementId?.let {
                bundle.putString(EXTRA_EMPLACEMENT_ID, emplacementId)
            }
            locationId?.let {
                bundle.putString(EXTRA_LOCATION_ID, locationId)
            }
            NavigationHelper.slideStartActivity(context, LocationsEmplacementsDetailActivity::class.java, bundle)
        }
    }

    /**
     * Lazily provided by Koin the first time it is read, which first happens in initViewModel.
     */
    private val viewModel: LocationsEmplacementsViewModel by viewModel()

    /**
     * These four fields are filled from the intent extras in onCreate. refreshContent and the
     * observer read them again later.
     */
    private var hoteId: String? = null
    private var locationId: String? = null
    private var emplacementId: String? = null
    private var monHebergement: Boolean? = null
    /**
     * Assigned only in initializeLayout. If onCreate sent the user home instead, any later read
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LocationsEmplacementsDetailActivityBinding

    // Lifecycle
    // --

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.extras != null) {
            val extras = intent.extras
            hoteId = extras?.getString(EXTRA_HOTE_ID)
            locationId = extras?.getString(EXTRA_LOCATION_ID)
            emplacementId = extras?.getString(EXTRA_EMPLACEMENT_ID)
            // Bundle.getBoolean returns false when the key is absent, so monHebergement is
            // non-null whenever extras is non-null.
            monHebergement = extras?.getBoolean(EXTRA_MON_HEBERGEMENT)

            // The page needs a host id and at least one accommodation id. Otherwise the app
            // navigates home and nothing is inflated.
            if (monHebergement == null ||
                hoteId == null ||
                (locationId == null && emplacementId == null)
            ) {
                CoolnCampApplication.goToHome()
            } else {
                // Order matters here: initializeLayout assigns binding, and initViewModel then
                // triggers loads whose results are drawn through that binding.
                initializeLayout(monHebergement!!)
                initViewModel()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initializeLayout(monHebergement: Boolean) {
        binding = LocationsEmplacementsDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sets a first toolbar with the default title. The observer calls it again with the loaded
        // accommodation's name.
        initActionBar(monHebergement)

        // Shows or hides the booking-engine block once, at creation time.
        initMoteurResaUI()
    }

    private fun initViewModel() {
        // The observer is tied to this activity's lifecycle. Both loaded states first retitle the
        // toolbar with the entity name, then redraw the whole page.
        viewModel.states.observe(this, Observer { state ->
            when (state) {
                is LocationsEmplacementsViewModel.LocationLoaded -> {
                    // Mise à jour de la toolbar
                    initActionBar(monHebergement ?: false, (state.location.nom))

                    // Mise à jour de la page
                    refreshLocation(state.location)

                    // needToScroll comes with the state from the view model. When it is true the
                    // page is moved to its bottom after being filled.
                    if (state.needToScroll) {
                        scrollToBottom(binding.locationsEmplacementsDetailNestedScrollview)
                    }
                };
                is LocationsEmplacementsViewModel.EmplacementLoaded -> {
                    // Mise à jour de la toolbar
                    initActionBar(monHebergement ?: false, (state.emplacement.nom))

                    // Mise à jour de la page
                    refreshEmplacement(state.emplacement)


                    if (state.needToScroll) {
                        scrollToBottom(binding.locationsEmplacementsDetailNestedScrollview)
                    }
                };
                is HttpErrorWhileLoading -> handleHttpError(state.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        })

        // The first load is requested only after the observer is registered, so its resulting
        // state reaches the page.
        refreshContent()
    }

    /**
     * isInitial defaults to true for the first load. The date change and the sticky tarif button
     * pass false. If both ids were present, only the location would be loaded.
     */
    private fun refreshContent(isInitial: Boolean = true) {
        hoteId?.let { hoteId ->
            if (locationId != null) {
                viewModel.getLocationById(hoteId = hoteId, locationId = locationId!!, isInitial = isInitial)
            } else if (emplacementId != null) {
                viewModel.getEmplacementById(hoteId = hoteId, emplacementId = emplacementId!!, isInitial = isInitial)
            }
        }
    }

    // Navigation
    // --

    private fun initActionBar(monHebergement: Boolean, nom: String? = null) {
        // Both branches use the same toolbar. They differ only in the default title used when nom
        // is null and in the up icon: a chevron for the list of accommodations, a close icon for
        // the user's own accommodation.
        if (!monHebergement) {
            // Si depuis liste nos hebergements
            setSupportActionBar(binding.locationsEmplacementsDetailToolbar)
            supportActionBar?.apply {
                setTitle(nom
                    ?: getString(R.string.hebergementcontroller_button_nos_hebergements_title))
                setHomeAsUpIndicator(R.drawable.ic_internal_nav_chevron_left_white)
                setDisplayHomeAsUpEnabled(true)
            }
        } else {
            // Si 'mon hebergement'
            setSupportActionBar(binding.locationsEmplacementsDetailToolbar)
            supportActionBar?.apply {
                setTitle(nom
                    ?: getString(R.string.sejourcontroller_message_mon_hebergement))
                setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
                setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    /**
     * The boolean resource flagGestionMoteurDeResa decides this once. When it is off, the sticky
     * button and the price block are hidden and no listeners are installed.
     */
    private fun initMoteurResaUI() {
        // Gestion StickyButton moteur de résa
        if (!resources.getBoolean(R.bool.flagGestionMoteurDeResa)) {
            binding.stickyButtonLayout.visibility = View.GONE
            binding.locationsEmplacementsDetailPrixLayout.visibility = View.GONE
        } else {
            binding.stickyButtonLayout.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailPrixLayout.visibility = View.VISIBLE
            // The cast requires stickyButtonLayout to be a direct child of a CoordinatorLayout;
            // otherwise it throws ClassCastException. The behavior receives two shadow view tag
            // names.
            val lp = binding.stickyButtonLayout.layoutParams as CoordinatorLayout.LayoutParams
            lp.behavior = StickyBottomBehavior(
                "sticky_button_layout_shadow_floatting",
                "sticky_button_layout_shadow"
            )

            // Action
            binding.locationsEmplacementsDetailSearchEngineFiltersWhenEdittext.setOnClickListener {
                // Passes the dates currently held in the shared search memory. The chosen range
                // comes back through onActivityResult with WHEN_REQUEST.
                HoteSearchEngineWhenFilterActivity.slideStartHoteSearchEngineWhenFilterActivityForResult(
                    this,
                    WHEN_REQUEST,
                    HoteSearchEngineMemory.dateDebut,
                    HoteSearchEngineMemory.dateFin
                )
            }

            // Mise a jour UI date
            hanldeUpdateWhenCriteria()

            // Gestion rafraichissement tarifs
            binding.stickyButtonTarif.setOnClickListener {
                // Reloads the accommodation with isInitial set to false, so the prices are
                // refreshed for the current date criteria.
                refreshContent(false)
            }
        }
    }

    private fun scrollToBottom(scrollView: NestedScrollView) {
        // Posting defers the scroll until after the pending layout pass, so the newly added rows
        // count in the content height. The scroll view clamps Integer.MAX_VALUE to its bottom.
        val handler = Handler()
        handler.post { scrollView.smoothScrollTo(0, Integer.MAX_VALUE) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            WHEN_REQUEST -> {
                // A cancelled result or a missing intent leaves the stored dates and the page
                // unchanged.
                if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                    val extras = data.extras
                    if (extras != null) {
                        var dateDebut: LocalDate? = null
                        var dateFin: LocalDate? = null

                        // The result extras carry the dates as strings under "dateDebut" and
                        // "dateFin". A missing key leaves that date null.
                        extras.getString("dateDebut")?.let { dateDebutStr ->
                            dateDebut = DateHelper.parseLocalDate(dateDebutStr)
                        }

                        extras.getString("dateFin")?.let { dateFinStr ->
                            dateFin = DateHelper.parseLocalDate(dateFinStr)
                        }

                        // Updating critères de recherche
                        hanldeUpdateWhenCriteria(dateDebut, dateFin)

                        // Rafraichissement page avec nouvelles infos
                        refreshContent(false)
                    }
                }
            }
        }
        // super is called for every request code, including WHEN_REQUEST.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Two-argument overload: a complete range is stored, and anything else resets the range.
     */
    private fun hanldeUpdateWhenCriteria(
        dateDebut: LocalDate?,
        dateFin: LocalDate?
    ) {
        if ((dateDebut != null) && (dateFin != null)) {
            // Nouveau range
            handleSetNewDateRange(dateDebut, dateFin)
        } else {
            // Reset range
            hanldeResetWhenCriteria()
        }
    }

    /**
     * Clears both dates in the global memory, then redraws the date field through the no-argument
     * overload. Overloads are chosen by arity, so this does not recurse.
     */
    private fun hanldeResetWhenCriteria() {
        // Updating critères de recherche
        HoteSearchEngineMemory.dateDebut = null
        HoteSearchEngineMemory.dateFin = null
        hanldeUpdateWhenCriteria()
    }

    /**
     * Stores the range in the global HoteSearchEngineMemory, which other screens also read, then
     * redraws the date field.
     */
    private fun handleSetNewDateRange(dateDebut: LocalDate, dateFin: LocalDate) {
        // Updating critères de recherche
        HoteSearchEngineMemory.dateDebut = dateDebut
        HoteSearchEngineMemory.dateFin = dateFin
        hanldeUpdateWhenCriteria()
    }

    /**
     * Renders the field from the global memory. It shows an empty string when no range is defined,
     * and otherwise the label that the memory builds for this context.
     */
    private fun hanldeUpdateWhenCriteria() {
        if (!HoteSearchEngineMemory.hasWhenCriteriaDefined()) {
            binding.locationsEmplacementsDetailSearchEngineFiltersWhenEdittext.setText("")
        } else {
            // Mise a jour UI date
            val whenCriteriaLabel = HoteSearchEngineMemory.getWhenCriteriaLabel(this)
            binding.locationsEmplacementsDetailSearchEngineFiltersWhenEdittext.setText(
                whenCriteriaLabel
            )
        }
    }

    // Remplissage UI
    // --

    private fun refreshEmplacement(emplacement: Emplacement) {
        // Hebergement
        displayLayout(
            sloganNouveaute = emplacement.sloganNouveaute,
            groupe = emplacement.groupe,
            nom = emplacement.nom,
            complement = emplacement.complement,
            qualiteLogo = emplacement.qualiteLogo,
            presentation = emplacement.presentation,
            surface = emplacement.surface,
            photos = emplacement.photos ?: emptyList(),
            contractuelles = emplacement.photosContractuelles
        )
        // Emplacements get only equipment pictos. Locations also get capacity pictos.
        displayEmplacementIcons(emplacement)
        displayCaracteristiques(emplacement.caracteristiques ?: emptyList())

        // Propositions
        displayTarifs(emplacement.proposition)
    }

    /**
     * Same page filling as refreshEmplacement, plus the places, chambres, sdb and wc pictos drawn
     * by displayLocationIcons.
     */
    private fun refreshLocation(location: Location) {
        // Hébergement
        displayLayout(
            sloganNouveaute = location.sloganNouveaute,
            groupe = location.groupe,
            nom = location.nom,
            complement = location.complement,
            qualiteLogo = location.qualiteLogo,
            presentation = location.presentation,
            surface = location.surface,
            photos = location.photos ?: emptyList(),
            contractuelles = location.photosContractuelles
        )
        displayLocationIcons(location)
        displayCaracteristiques(location.caracteristiques ?: emptyList())

        // Propositions
        displayTarifs(location.proposition)
    }

    /**
     * Builds the price block: a header status line, then one inflated row per tarif. The status
     * colour is computed once and reused for every row's availability text.
     */
    private fun displayTarifs(proposition: Proposition?) {

        // Header proposition
        val colorId = PropositionBusiness.getPropositionLabelColor(proposition)
        binding.locationsEmplacementsDetailPrixStatutTextview.setTextColor(
            ContextCompat.getColor(
                this,
                colorId
            )
        )
        // The server's statut text is used when present. Otherwise PropositionBusiness derives an
        // availability label, even for a null proposition.
        binding.locationsEmplacementsDetailPrixStatutTextview.text = proposition?.statut
            ?: PropositionBusiness.getHebergementPropositionDisponibiliteLabel(proposition)

        // Contenu Tarifs
        binding.locationsEmplacementsDetailTarifsLayout.removeAllViews()
        // The container has just been cleared, so a reload does not duplicate rows. A null
        // proposition or a null or empty tarif list leaves it empty while the header is still set.
        if (proposition?.tarifs?.size ?: 0 > 0) {
            (proposition?.tarifs ?: emptyList()).forEach { addTarifItemView(it, binding.locationsEmplacementsDetailTarifsLayout, colorId) }
        }
    }

    private fun addTarifItemView(tarif: Tarif, parentLayout: LinearLayout, colorId: Int) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params. The row is attached only after it has been filled.
        val tarifItemView = layoutInflater.inflate(R.layout.locations_emplacements_propositions_item, parentLayout, false)
        displayTarifItem(tarifItemView, tarif, colorId)
        parentLayout.addView(tarifItemView)
    }

    /**
     * Every view lookup may return null, and each assignment uses ?. so a view missing from the
     * row layout is skipped instead of crashing.
     */
    private fun displayTarifItem(tarifItemView: View, tarif: Tarif, colorId: Int) {
        val disponibiliteTextView = tarifItemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_disponibilite_textview)
        val libelleTextView = tarifItemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_libelle_textview)
        val nbNuitsTextView = tarifItemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_nb_nuits_textview)
        val tarifTextView = tarifItemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_tarif_textview)
        val reserverButton = tarifItemView.findViewById<Button>(R.id.locations_emplacements_propositions_item_reserver_button)

        disponibiliteTextView?.text = PropositionBusiness.getDateTarifLabel(tarif)
        disponibiliteTextView?.setTextColor(ContextCompat.getColor(this, colorId))
        libelleTextView?.text = tarif.tarifLibelle ?: ""
        nbNuitsTextView?.text = PropositionBusiness.getPropositionNuitsLabel(tarif)
        tarifTextView?.text = PropositionBusiness.getPropositionTarifLabel(tarif)

        // The click opens the tarif's url. When url is null the click does nothing.
        reserverButton?.setOnClickListener { tarif.url?.let { IntentHelper.openURL(this, it) } }

        displayAvantagesFid(tarifItemView, tarif)
    }

    /**
     * The fidelity block is found by view tag, not by id. A null map is treated as empty, so the
     * block is shown with its text only when the key has a value, and hidden otherwise.
     */
    private fun displayAvantagesFid(tarifItemView: View, tarif: Tarif) {
        val avantageFidLayout = tarifItemView.findViewWithTag<LinearLayout>("locations_emplacements_propositions_item_avantages_fid_yelloh_layout")
        val avantageFidTextView = tarifItemView.findViewWithTag<TextView>("locations_emplacements_propositions_item_avantages_fid_yelloh_textview")
        val avantagesFid = tarif.avantagesFid ?: mapOf()
        avantagesFid["NUIT_YELLOH"]?.let {
            avantageFidLayout?.visibility = View.VISIBLE
            avantageFidTextView?.text = avantagesFid["NUIT_YELLOH"]
        } ?: run {
            avantageFidLayout?.visibility = View.GONE
        }
    }

    // Gestion des erreurs
    // --

    override fun handleNetworkError() {
        // Network failures show a notification anchored on the page content.
        NotificationHelper.displayNotification(
            this,
            binding.locationsEmplacementsDetailContent,
            R.string.error_network_ko
        )
    }

    override fun handleServerError() {
        // Server errors use the same anchor with a different message resource.
        NotificationHelper.displayNotification(
            this,
            binding.locationsEmplacementsDetailContent,
            R.string.general_erreur_reseau
        )
    }

    // Gestion des icones
    // --

    private fun displayEmplacementIcons(emplacement: Emplacement) {
        // Récupération du grid de picto
        val gridLayout = binding.locationsEmplacementsDetailIconsLayout
        // Clearing first keeps a reload from stacking a second set of pictos.
        gridLayout.removeAllViews()

        // Gestion des équipements
        val equipements = emplacement.equipements ?: emptyList()
        // The grid stays visible only if the emplacement lists at least one equipment code.
        displayEquipementsIcons(equipements, gridLayout)

        // Affichage global des icones ou non
         if (equipements.isEmpty()) {
             binding.locationsEmplacementsDetailIconsLayout.visibility = View.GONE
         } else {
             binding.locationsEmplacementsDetailIconsLayout.visibility = View.VISIBLE
         }
    }

    private fun displayLocationIcons(location: Location) {
        // Récupération du grid de picto
        val gridLayout = binding.locationsEmplacementsDetailIconsLayout
        gridLayout.removeAllViews()

        // Counts the capacity entries handled below. It is added to the equipment count to decide
        // whether the grid is shown.
        var nbIconesDisplayed = 0

        // Gestion des hébergements
        location.places?.let {
            // A non-empty places value is shown as the number followed by the persons label.
            if (it.isNotEmpty()) {
                gridLayout.addView(
                    getPicto(
                        labelBefore = it,
                        icone = R.drawable.ic_place,
                        labelAfter = getString(R.string.general_personnes)
                    )
                )
                nbIconesDisplayed++
            }
        }

        location.chambres?.let {
            if (it.isNotEmpty()) {
                nbIconesDisplayed++

                val chambresLabelAfter = if (it == "0" || it == "1") {
                    getString(R.string.general_chambre)
                } else {
                    getString(R.string.general_chambre_pluriel)
                }
                val chambresIconDrawable = R.drawable.ic_chambre
                // A "0" chambres value adds no picto.
                if (it != "0") {
                    gridLayout.addView(
                        getPicto(
                            labelBefore = it,
                            icone = chambresIconDrawable,
                            labelAfter = chambresLabelAfter,
                            isVisible = it != "0"
                        )
                    )
                }
            }
        }

        location.sdb?.let {
            if (it.isNotEmpty()) {
                nbIconesDisplayed++

                val sdbLabelAfter = if (it == "0" || it == "1") {
                    getString(R.string.general_sdb)
                } else {
                    getString(R.string.general_sdb_pluriel)
                }
                // Unlike chambres, a "0" bathroom value still adds a picto, using the no-bathroom
                // icon and the singular label.
                val sdbIconDrawable = if (it == "0") {
                    R.drawable.ic_pas_sdb
                } else {
                    R.drawable.ic_sdb
                }
                gridLayout.addView(
                    getPicto(
                        labelBefore = it,
                        icone = sdbIconDrawable,
                        labelAfter = sdbLabelAfter
                    )
                )
            }
        }

        location.wc?.let {
            if (it.isNotEmpty()) {
                nbIconesDisplayed++

                val wcIconDrawable = if (it == "0") {
                    R.drawable.ic_pas_wc
                } else {
                    R.drawable.ic_wc
                }
                gridLayout.addView(
                    getPicto(
                        labelBefore = it,
                        icone = wcIconDrawable,
                        labelAfter = getString(R.string.general_wc)
                    )
                )
            }
        }

        // Gestion des équipements
        val equipements = location.equipements ?: emptyList()
        displayEquipementsIcons(equipements, gridLayout)

        // The grid is hidden only when no capacity entry and no equipment code was counted.
        val countIcones = nbIconesDisplayed + equipements.count()
        // Affichage global des icones ou non
        if (countIcones == 0) {
            binding.locationsEmplacementsDetailIconsLayout.visibility = View.GONE
        } else {
            binding.locationsEmplacementsDetailIconsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Maps known equipment codes to a picto with a fixed icon and label. Any other code adds
     * nothing, and a repeated code adds its picto twice. The two-space string fills the
     * label-before slot.
     */
    private fun displayEquipementsIcons(equipements: List<String>, gridLayout: GridLayout) {
        equipements.forEach {
            when (it) {
                "RACORDEMENT_EAU" -> gridLayout.addView(
                    getPicto(
                        "  ",
                        R.drawable.ic_eau,
                        getString(R.string.general_raccordementeau)
                    )
                )
                "EAUX_USAGEES" -> gridLayout.addView(
                    getPicto(
                        "  ",
                        R.drawable.ic_eaux_usee,
                        getString(R.string.general_eauxusagees)
                    )
                )
                "ELECTRICITE" -> gridLayout.addView(
                    getPicto(
                        "  ",
                        R.drawable.ic_elec,
                        getString(R.string.general_electricite)
                    )
                )
                "ANIMAUX_NON_AUTORISES" -> gridLayout.addView(
                    getPicto(
                        "  ",
                        R.drawable.ic_pas_animaux,
                        getString(R.string.general_animaux_pas_acceptes)
                    )
                )
                "ANIMAUX_AUTORISES" -> gridLayout.addView(
                    getPicto(
                        "  ",
                        R.drawable.ic_animaux,
                        getString(R.string.general_animaux_acceptes)
                    )
                )
                "PMR" -> gridLayout.addView(
                    getPicto("  ", R.drawable.ic_pmr, getString(R.string.general_pmr))
                )
                "CLIMATISATION" -> gridLayout.addView(
                    getPicto("  ", R.drawable.ic_clim, getString(R.string.general_climatisation))
                )
            }
        }
    }

    /**
     * Creates a fresh PictoLayout on each call. isVisible defaults to true and is forwarded with
     * the labels and icon to displayInfos.
     */
    private fun getPicto(
        labelBefore: String,
        icone: Int,
        labelAfter: String,
        isVisible: Boolean = true
    ): PictoLayout {
        val pictoLayout = PictoLayout(this)
        pictoLayout.displayInfos(labelBefore, icone, labelAfter, isVisible)
        return pictoLayout
    }

    // Remplissage commun
    // --

    private fun displayLayout(
        sloganNouveaute: String?,
        groupe: String?,
        nom: String?,
        complement: String?,
        qualiteLogo: String?,
        presentation: String?,
        surface: String?,
        photos: List<String>,
        contractuelles: Boolean
    ) {
        // Slogan Nouveauté
        if (!sloganNouveaute.isNullOrEmpty()) {
            // Optional texts are shown only when non-null and non-empty, and they are hidden
            // otherwise, so values left from a previous load do not remain.
            binding.locationsEmplacementsDetailNouveaute.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailNouveaute.text = sloganNouveaute
        } else {
            binding.locationsEmplacementsDetailNouveaute.visibility = View.GONE
        }

        // Groupe
        if (!groupe.isNullOrEmpty()) {
            binding.locationsEmplacementsDetailGroupe.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailGroupe.text = groupe
        } else {
            binding.locationsEmplacementsDetailGroupe.visibility = View.GONE
        }

        // Nom, Qualité, complement
        val nomComplement = if (complement != null) "$nom $complement" else "$nom"
        // The name is joined with its complement by a space, for example "Chalet" and "Vue lac"
        // give "Chalet Vue lac". The middle argument is passed as null and the quality logo goes
        // last.
        binding.locationsEmplacementsDetailIdentiteLayout.displayInfos(nomComplement, null, qualiteLogo)

        // Présentation textview
        if (!presentation.isNullOrEmpty()) {
            binding.locationsEmplacementsDetailPresentation.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailPresentation.text = presentation
        } else {
            binding.locationsEmplacementsDetailPresentation.visibility = View.GONE
        }

        // Surface
        if (!surface.isNullOrEmpty() && surface != "0 m²") {
            // Surface is hidden when null, empty, or exactly the string "0 m²".
            binding.locationsEmplacementsDetailSurface.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailSurface.text = surface
        } else {
            binding.locationsEmplacementsDetailSurface.visibility = View.GONE
        }

        // Photos contractuelles
        if (contractuelles) {
            // The non-contractual photos notice appears only when the photos are not flagged as
            // contractual.
            binding.locationsEmplacementsDetailPhotosNonContractuelles.visibility = View.GONE
        } else {
            binding.locationsEmplacementsDetailPhotosNonContractuelles.visibility = View.VISIBLE
        }

        // Carrousel
        displayCarrousel(photos)
    }

    /**
     * Opens the photo library on the given list, starting at index. The single image opens at 0,
     * and each slider opens at its own position.
     */
    internal fun openPhototheque(images: List<String>, index: Int = 0) {
        BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(this, images, index)
    }

    private fun displayCarrousel(images: List<String>) {
        // Three cases: one image uses the plain ImageView, more than one uses the slider, and zero
        // hides both.
        if (images.size == 1) {
            binding.locationsEmplacementsDetailImage.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailSlider.visibility = View.GONE
            ImageLoaderHelper.load(this, binding.locationsEmplacementsDetailImage, images[0])

            // On image click
            binding.locationsEmplacementsDetailImage.setOnClickListener {
                openPhototheque(images)
            }
        } else {
            if (images.size > 1) {
                // The local copy is the binding that the anonymous Glide target below captures.
                val binding = binding
                ImageLoaderHelper.load(
                    this,
                    object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            // The first image is only preloaded here. The slider is swapped in
                            // only once Glide delivers it, and until then the previous view state
                            // stays on screen.
                            binding.locationsEmplacementsDetailImage.setImageDrawable(resource)
                            binding.locationsEmplacementsDetailImage.visibility = View.GONE
                            binding.locationsEmplacementsDetailSlider.visibility = View.VISIBLE
                            // Old slides are removed before the new ones are added, so repeated
                            // loads do not append duplicates.
                            binding.locationsEmplacementsDetailSlider.removeAllSliders()
                            for (image in images) {
                                val sliderView: BaseSliderView =
                                    if (getString(R.string.image_scale_type) == "FitXY") {
                                        DefaultSliderView(this@LocationsEmplacementsDetailActivity)
                                            .image(image)
                                            .setRequestOption(
                                                RequestOptions.bitmapTransform(
                                                    FitXY()
                                                )
                                            )
                                    } else {
                                        DefaultSliderView(this@LocationsEmplacementsDetailActivity)
                                            .image(image)
                                            .setRequestOption(
                                                RequestOptions.bitmapTransform(
                                                    CenterCrop()
                                                )
                                            )
                                    }

                                // On slider click
                                sliderView.setOnSliderClickListener {
                                    // indexOf returns the first match, so with a duplicated URL
                                    // such as [a, b, a], tapping the third slide opens the library
                                    // at index 0.
                                    openPhototheque(images, images.indexOf(image))
                                }
                                binding.locationsEmplacementsDetailSlider.addSlider(sliderView)
                            }
                        }

                        // When Glide clears this target, the slides are removed as well.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            binding.locationsEmplacementsDetailSlider.removeAllSliders()
                        }
                    },
                    images[0]
                )
            } else {
                binding.locationsEmplacementsDetailImage.visibility = View.GONE
                binding.locationsEmplacementsDetailSlider.visibility = View.GONE
            }
        }
    }

    // Remplissage caracteristiques
    // --

    private fun displayCaracteristiques(caracteristiques: List<Caracteristique>) {
        // The layout manager, animator and adapter are set again on every refresh, replacing the
        // previous ones.
        binding.locationsEmplacementsDetailCaracRecyclerview.layoutManager =
            LinearLayoutManager(this)
        binding.locationsEmplacementsDetailCaracRecyclerview.itemAnimator = DefaultItemAnimator()
        // Nested scrolling is off so the outer NestedScrollView scrolls the list with the rest of
        // the page.
        binding.locationsEmplacementsDetailCaracRecyclerview.isNestedScrollingEnabled = false

        val detailsUIToDisplay = ArrayList<LocationsEmplacementsCaracteristiquesAdapter.CaractUI>()

        caracteristiques.forEach {
            // Module headers are added only when there is more than one caracteristique and its
            // name is non-empty. A single caracteristique shows just its sections and values.
            if (caracteristiques.size > 1 && it.nom != null) {
                it.nom?.let { nom ->
                    if (nom.isNotEmpty()) {
                        detailsUIToDisplay.add(LocationsEmplacementsCaracteristiquesAdapter.ModuleCaractUI(nom))
                    }
                }
            }
            (it.details ?: emptyList()).forEach { detail ->
                detailsUIToDisplay.add(
                    LocationsEmplacementsCaracteristiquesAdapter.SectionCaractUI(DetailCaracteristique.getIconAsInt(detail.icone), detail.nom)
                )
                // Each value becomes its own row prefixed with a bullet. For example, "Wifi"
                // becomes "• Wifi" under its section row.
                detail.valeurs.forEach { valeur ->
                    val valeurNonNull = "• $valeur"
                    detailsUIToDisplay.add(LocationsEmplacementsCaracteristiquesAdapter.ValeurCaractUI(valeurNonNull))
                }
            }
        }

        // A new adapter receives the flattened list of module, section and value rows, in the
        // order they were built.
        binding.locationsEmplacementsDetailCaracRecyclerview.adapter =
            LocationsEmplacementsCaracteristiquesAdapter(this, detailsUIToDisplay)
    }
}
