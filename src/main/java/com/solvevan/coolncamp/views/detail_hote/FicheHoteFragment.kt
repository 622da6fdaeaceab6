/*
 * Shows one campsite's page from a hote id and a menu flag passed in the arguments.
 * `onViewCreated` observes `HoteViewModel` states on the view lifecycle, then requests the
 * campsite with the search criteria held in `HoteSearchEngineMemory`. `handleState` switches the
 * loader, then either fills every section through `displayHote` and its helpers or reports the
 * error. Each section sets its own visibility from the data. Click handlers lead to
 * `openAccesRapide`, `openPhototheque`, `openItineraire` or the booking engine, each logging an
 * analytics click first. The binding exists only while the view does, and `genericListHelper` must
 * be created before any menu or quick-access tap.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.business.PropositionBusiness
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.AccesRapide
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.databinding.FicheHoteFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.BadgeHelper
import com.solvevan.coolncamp.util.HoteMenuHelper
import com.solvevan.coolncamp.util.TextHtmlHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.custom.AccesRapideButtonView
import com.solvevan.coolncamp.views.custom.EncartAccesRapideItem
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsActivity
import com.solvevan.coolncamp.views.detail_sejour.MoteurReservationActivity
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.xwray.groupie.GroupieAdapter

/**
 * The campsite page's content: photos, identity, place and opening dates, reviews, rentals and
 * pitches, the menu (util/HoteMenuHelper), quick accesses and their inserts, description, labels,
 * contact and social networks, and the sticky button to the booking engine with the price of the
 * stay searched. It loads its campsite with its own [HoteViewModel], from the search criteria.
 */
class FicheHoteFragment : AbstractCoolnCampFragment() {

    companion object {
        /**
         * `getFicheHoteFragment` writes these keys and `onViewCreated` reads them, so both must
         * keep the same strings.
         */
        private const val ARG_HOTE_ID = "hoteId"
        private const val ARG_SHOW_MENU = "showMenu"

        /** Menu entries a row; an entry marked mono-line takes a row alone. */
        private const val MENU_COLUMNS = 2

        /**
         * Ids of the quick accesses that open this page's own screens; any other id names the
         * generic list it opens, and a quick access with a url opens that url.
         */
        const val ACCES_RAPIDE_PHOTOS = "photos"
        const val ACCES_RAPIDE_VIDEOS = "videos"
        const val ACCES_RAPIDE_ITINERAIRE = "itineraire"
        const val ACCES_RAPIDE_RESERVATION = "reservation"

        /**
         * This factory is the only code shown that sets the arguments. `onViewCreated` asserts the
         * hote id is present, so a fragment built another way throws there.
         */
        fun getFicheHoteFragment(hoteId: String, showMenu: Boolean): FicheHoteFragment =
            FicheHoteFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_HOTE_ID, hoteId)
                    putBoolean(ARG_SHOW_MENU, showMenu)
                }
            }
    }

    /**
     * Built on first use, which happens in `onViewCreated`. The producer's result is cast, so a
     * different type would throw a `ClassCastException`.
     */
    private val hoteViewModel: HoteViewModel by lazy {
        HoteViewModelProducer(this, null, FragmentProducer(this), null, null).invoke() as HoteViewModel
    }
    /**
     * Also created lazily. It is first read when `genericListHelper` is built in `onViewCreated`.
     */
    private val genericListViewModel: GenericListViewModel by lazy {
        GenericListViewModelProducer(this, null, FragmentOwnerProducer(this), null, null).invoke() as GenericListViewModel
    }

    /**
     * Non-null only between `onCreateView` and `onDestroyView`. The error handlers read it with
     * `?.` so they do not throw once the view is gone.
     */
    private var _binding: FicheHoteFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Overwritten from the arguments in `onViewCreated`, before any state is observed, so
     * `displayMenu` sees the passed value.
     */
    private var showMenu = true
    /**
     * Reading this before `onViewCreated` throws. Menu buttons and quick accesses use it when
     * tapped.
     */
    private lateinit var genericListHelper: GenericListHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // `attachToParent` is false because the fragment system attaches the returned root itself.
        _binding = FicheHoteFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be released while the fragment instance lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` makes a missing id fail at once, with a `NullPointerException`.
        val hoteId = requireArguments().getString(ARG_HOTE_ID)!!
        // When the key is absent, the menu is shown by default.
        showMenu = requireArguments().getBoolean(ARG_SHOW_MENU, true)
        // Created before the observer is registered, so the menu buttons built in `displayHote`
        // receive an initialised helper.
        genericListHelper = GenericListHelper(viewLifecycleOwner, genericListViewModel)

        // Observing with `viewLifecycleOwner` stops updates once the view is destroyed, so
        // `handleState` never touches a null binding.
        hoteViewModel.hoteStates.observe(viewLifecycleOwner, ObserverAdapter { handleState(it as ViewModelState) })
        // The request uses whatever accommodation type, dates and party size were last stored in
        // the search memory, so the page reflects the latest search.
        hoteViewModel.hote(
            hoteId,
            HoteSearchEngineMemory.typeHebergement,
            HoteSearchEngineMemory.dateDebut,
            HoteSearchEngineMemory.dateFin,
            HoteSearchEngineMemory.personnes,
        )
    }

    /**
     * The `when` has no `else`, so any other state type is ignored and the loader keeps its
     * current state.
     */
    private fun handleState(state: ViewModelState) {
        when (state) {
            is Loading -> showLoader(true, binding.ficheHoteContent, binding.includeLoaderLayout.loaderLayout)
            is HoteViewModel.HoteLoaded -> {
                // The loader is hidden before filling, so content appears in the same frame as its
                // data.
                showLoader(false, binding.ficheHoteContent, binding.includeLoaderLayout.loaderLayout)
                displayHote(state.hote)
            }
            is HttpErrorWhileLoading -> {
                showLoader(false, binding.ficheHoteContent, binding.includeLoaderLayout.loaderLayout)
                // Only the HTTP status code is passed on to the error handling.
                handleHttpError(state.code)
            }
            is NetworkErrorWhileLoading -> {
                showLoader(false, binding.ficheHoteContent, binding.includeLoaderLayout.loaderLayout)
                handleNetworkError()
            }
        }
    }

    // ========================================
    //   DISPLAY
    // ========================================

    private fun displayHote(hote: Hote) {
        // `requireContext` throws if the fragment is not attached. The observer only fires while
        // the view is alive.
        val context = requireContext()
        val formatter = DefaultFormatter.getFormatterByIssuer(CoolnCampApplication.appIssuerHeader())

        // Photos: the first one is shown at once, then the slider of all (HoteImagesTarget).
        val images = hote.media.images.orEmpty()
        // Without images the image layout's visibility is not touched here.
        if (images.isNotEmpty()) {
            ImageLoaderHelper.load(context, HoteImagesTarget(binding, images, this), images[0])
            // A tap on the main image opens the photo library at the first photo.
            binding.ficheHoteImage.setOnClickListener { openPhototheque(images, 0) }
            binding.ficheHoteImageLayout.visibility = View.VISIBLE
        }

        // Identité, lieu, itinéraire
        binding.ficheHoteIdentiteLayout.displayInfos(hote)
        binding.ficheHoteLieu.text = formatter.formatLieu(hote.ville, hote.departement, hote.pays)
        // The map pictogram is loaded and shown only when its url is non-null.
        hote.urlPictoCarte?.let {
            ImageLoaderHelper.load(context, binding.ficheHotePictoCarte, it)
            binding.ficheHotePictoCarte.visibility = View.VISIBLE
        }
        // The navigation button is shown for every campsite, whatever its itinerary data.
        binding.ficheHoteNavigationImageButton.visibility = View.VISIBLE
        binding.ficheHoteNavigationImageButton.setOnClickListener { openItineraire(hote) }

        BadgeHelper.addBadgesToFlowlayout(context, binding.ficheHoteBadgesLayout, hote.badges)

        // Dates d'ouverture
        val datesOuvertures = SejourBusiness.formatDateOuvertures(context, hote.ouverture_annuelle,
            hote.date_ouverture1, hote.date_fermeture1, hote.date_ouverture2, hote.date_fermeture2)
        binding.ficheHoteDatesOuvertures.text = datesOuvertures
        // The formatter returns null when it has nothing to show, and that hides the line.
        binding.ficheHoteDatesOuvertures.visibility = if (datesOuvertures == null) View.GONE else View.VISIBLE

        // Avis clients : nbNotes vaut -1 quand il n'y a pas d'avis
        val avis = hote.avisClient
        // The block needs the boolean resource flag, a non-null summary and a count other than -1.
        // The layout is only ever made visible here, never hidden.
        if (resources.getBoolean(R.bool.flagGestionAvisClients) && avis != null && avis.nbNotes != -1) {
            binding.ficheHoteAvisClientsNoteGlobale.text = formatter.formatAvisClientNoteGlobale(avis.note)
            binding.ficheHoteAvisClientsNoteMax.text = "/" + formatter.formatAvisClientNoteGlobaleMax(avis.noteMax)
            // The review count fills the placeholder of the string resource.
            binding.ficheHoteAvisClientsNbNotes.text = getString(R.string.identite_avis_nombre, avis.nbNotes)
            binding.ficheHoteAvisLayout.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(analytics(), AnalyticsEvent.CLICK_EVENT, "Avis_clients", "Btn_Avis_clients", hote.id, false)
                AvisClientsActivity.slideStartAvisClientsActivity(context, hote.id)
            }
            binding.ficheHoteAvisLayout.visibility = View.VISIBLE
        }

        // Locations et emplacements (their lists join with the rentals and pitches screens)
        val nbLocations = hote.nb_locations?.takeIf { it > 0 }
        val nbEmplacements = hote.nb_emplacements?.takeIf { it > 0 }
        // In `getQuantityString`, the first `it` picks the plural form and the second fills the
        // text.
        nbLocations?.let { binding.ficheHoteNbLocations.text = resources.getQuantityString(R.plurals.hebergement_nb_locations, it, it) }
        nbEmplacements?.let { binding.ficheHoteNbEmplacements.text = resources.getQuantityString(R.plurals.hebergement_nb_emplacements, it, it) }
        binding.ficheHoteNbLocationsLayout.visibility = if (nbLocations == null) View.GONE else View.VISIBLE
        binding.ficheHoteNbEmplacementsLayout.visibility = if (nbEmplacements == null) View.GONE else View.VISIBLE
        binding.ficheHoteLocationEmplacementFlexbox.visibility =
            if (nbLocations == null && nbEmplacements == null) View.GONE else View.VISIBLE
        // Both rows open the same screen for this campsite.
        binding.ficheHoteNbLocationsLayout.setOnClickListener { LocationsEmplacementsActivity.slideStartLocationsEmplacementsActivity(requireContext(), hote.id) }
        binding.ficheHoteNbEmplacementsLayout.setOnClickListener { LocationsEmplacementsActivity.slideStartLocationsEmplacementsActivity(requireContext(), hote.id) }

        // Menu and quick accesses are built before the description and labels below.
        displayMenu(hote)
        displayAccesRapides(hote)

        // Accroche et description
        hote.accroche?.let { binding.ficheHoteAccrocheHaut.text = TextHtmlHelper.getHtmlRendered(it) }
        hote.description?.let { binding.ficheHoteDescriptionHaut.text = TextHtmlHelper.getHtmlRendered(it) }
        // The block is hidden only when both texts are null. An empty string still shows it.
        binding.ficheHoteDescriptionHautLayout.visibility =
            if (hote.accroche == null && hote.description == null) View.GONE else View.VISIBLE

        displayLabels(hote)
        // The cast requires the host activity to be an `AbstractCoolnCampActivity`. `logUrl =
        // true` is passed to the helper for the web link.
        HoteHelper.displayContact(requireActivity() as AbstractCoolnCampActivity, hote, binding.ficheHoteContactLayout, binding.ficheHoteNousJoindreTextview,
            binding.ficheHoteParTelephoneTextview, binding.ficheHoteHoteTel, binding.ficheHoteParMailTextview, binding.ficheHoteHoteEmail,
            binding.ficheHoteHoteWeb, binding.ficheHoteHoteRnet, logUrl = true)

        // Réseaux sociaux
        val reseauxSociaux = hote.reseauxSociaux.orEmpty()
        HoteHelper.addReseauxSociauxIntoFlowLayout(requireActivity() as AbstractCoolnCampActivity,
            binding.ficheHoteReseauxSociauxFlowlayout, hote.id, reseauxSociaux, true)
        // The "follow us" block is shown only when at least one network exists.
        binding.ficheHoteNousSuivreLayout.visibility = if (reseauxSociaux.isEmpty()) View.GONE else View.VISIBLE

        // The sticky booking button is set up last, once the page content is in place.
        displayStickyButton(hote)
    }

    /**
     * Rows of [MENU_COLUMNS] menu entries, each opening what HoteMenuHelper names; hidden when the
     * page is opened without its menu.
     */
    private fun displayMenu(hote: Hote) {
        // Clearing first keeps a second load from adding the rows twice.
        binding.ficheHoteMenuLayout.removeAllViews()
        val menuElements = hote.menuElements.orEmpty()
        // Either an absent menu flag or an empty list hides the menu, after it has already been
        // emptied.
        if (!showMenu || menuElements.isEmpty()) {
            binding.ficheHoteMenuLayout.visibility = View.GONE
            return
        }
        // Holds the row still being filled. It is null when the next entry must start a new row.
        var row: LinearLayout? = null
        // Example with entries A, B, C (mono-line), D, E, F: A opens row 1 and B joins it. C
        // starts row 2 alone. D opens row 3 and E joins it. F finds row 3 full at 2 children and
        // opens row 4.
        menuElements.forEach { item ->
            val current = row?.takeIf { !item.isMonoLine && it.childCount < MENU_COLUMNS }
                ?: HoteMenuHelper.createRow(requireContext()).also { binding.ficheHoteMenuLayout.addView(it) }
            // `handleNetworkError` is passed so a failed load from a menu entry shows the network
            // notification.
            current.addView(HoteMenuHelper.buildHoteMenuButton(requireContext(), analytics(), genericListHelper,
                hote.id, null, item, this::handleNetworkError))
            // After a mono-line entry the row is closed, so the next entry never shares it.
            row = if (item.isMonoLine) null else current
        }
        binding.ficheHoteMenuLayout.visibility = View.VISIBLE
    }

    /**
     * The notification action, the quick-access buttons and the quick-access inserts.
     */
    private fun displayAccesRapides(hote: Hote) {
        // The notification action gets `NotifNetworkRetry` as its error callback, while quick
        // accesses and inserts get `EncartsNetworkRetry`. Its button is only ever made visible.
        hote.notifAction?.let { notifAction ->
            binding.ficheHoteNotifactionButton.text = notifAction.label
            binding.ficheHoteNotifactionButton.setOnClickListener { openAccesRapide(hote, notifAction, NotifNetworkRetry(this)) }
            binding.ficheHoteNotifactionButton.visibility = View.VISIBLE
        }

        // Cleared so that reloading the campsite does not duplicate the buttons.
        binding.ficheHoteAccessRapideButtonsLayout.removeAllViews()
        hote.accesRapides.orEmpty().forEach { accesRapide ->
            binding.ficheHoteAccessRapideButtonsLayout.addView(AccesRapideButtonView(requireContext()).apply {
                text = accesRapide.label.orEmpty()
                // `this@FicheHoteFragment` is needed because inside `apply`, `this` is the button
                // view.
                setOnClickListener { openAccesRapide(hote, accesRapide, EncartsNetworkRetry(this@FicheHoteFragment)) }
            })
        }
        // Checks the list itself, not `orEmpty()`, so both null and empty hide the block.
        binding.ficheHoteAccessRapideLayout.visibility = if (hote.accesRapides.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.ficheHoteEncartsAccesRapidesRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter is created on each display. It holds one insert per item, in list order,
        // and each insert passes its tapped quick access back to `openAccesRapide`.
        binding.ficheHoteEncartsAccesRapidesRecyclerview.adapter = GroupieAdapter().apply {
            hote.encartsAccesRapides.orEmpty().forEach { encart ->
                add(EncartAccesRapideItem(requireContext(), encart) { openAccesRapide(hote, it, EncartsNetworkRetry(this@FicheHoteFragment)) })
            }
        }
    }

    /**
     * The principal label with its description, the other labels, then the partners' logos.
     */
    private fun displayLabels(hote: Hote) {
        val labels = hote.labels.orEmpty()
        // Only the first label marked principal gets the large image and description. Any later
        // principal label goes to the image list.
        val principal = labels.firstOrNull { it.principal }
        principal?.let {
            ImageLoaderHelper.load(requireContext(), binding.ficheHoteLabelPrincipalImage, it.image)
            binding.ficheHoteLabelPrincipalDescription.text = it.description
        }
        binding.ficheHoteLabelPrincipalLayout.visibility = if (principal == null) View.GONE else View.VISIBLE
        binding.ficheHoteLabelsImagesRecyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.ficheHoteLabelsImagesRecyclerview.adapter = GroupieAdapter().apply {
            // The principal is removed from the image list by equality, so it is not shown twice.
            labels.filter { it != principal }.forEach { add(LabelRecompenseItem(requireContext(), it.image)) }
        }
        // The block shows whenever any label exists, even when the principal is the only one.
        binding.ficheHoteLabelsLayout.visibility = if (labels.isEmpty()) View.GONE else View.VISIBLE

        val partenaires = hote.labelsPartenaires.orEmpty()
        binding.ficheHoteLabelsPartenairesImagesRecyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.ficheHoteLabelsPartenairesImagesRecyclerview.adapter = GroupieAdapter().apply {
            partenaires.forEach { add(LabelRecompenseItem(requireContext(), it.image)) }
        }
        // Partner logos have their own block, shown only when the list is non-empty.
        binding.ficheHoteLabelsPartenairesLayout.visibility = if (partenaires.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The booking button, with the nights and price of the stay searched (the first tarif of the
     * proposition) or, without a tarif, whether the campsite has room; shown when this flavor
     * manages the booking engine.
     */
    private fun displayStickyButton(hote: Hote) {
        // When the flag is false nothing here runs, and the sticky button keeps the visibility set
        // in its layout.
        if (!resources.getBoolean(R.bool.flagGestionMoteurDeResa)) return

        val proposition = hote.proposition
        // Only the first tarif is used. A proposition with no tarifs falls back to the
        // availability label.
        val tarif = proposition?.tarifs?.firstOrNull()
        if (proposition != null) {
            binding.stickyButtonNbNuitsTextview.text = if (tarif != null) PropositionBusiness.getPropositionNuitsLabel(tarif)
                else PropositionBusiness.getHebergementPropositionDisponibiliteLabel(proposition)
            binding.stickyButtonNbNuitsComplementTextview.text = tarif?.tarifComplement
            binding.stickyButtonTarifTextview.text = tarif?.let { PropositionBusiness.getPropositionTarifLabel(it) }
            // The crossed-out price and the reduction are shown only together.
            val reduit = !tarif?.tarifBarre.isNullOrEmpty() && !tarif?.tarifReduction.isNullOrEmpty()
            binding.stickyButtonTarifBarreTextview.text = tarif?.tarifBarre
            // The strike-through flag is OR-ed onto the existing paint flags, so other flags are
            // kept and repeated calls leave it set.
            binding.stickyButtonTarifBarreTextview.paintFlags = binding.stickyButtonTarifBarreTextview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.stickyButtonTarifReductionTextview.text = tarif?.tarifReduction
            binding.stickyButtonTarifBarreTextview.visibility = if (reduit) View.VISIBLE else View.GONE
            // The reduction copies the crossed-out price's visibility, so the two always show or
            // hide together.
            binding.stickyButtonTarifReductionTextview.visibility = binding.stickyButtonTarifBarreTextview.visibility
            binding.stickyButtonFlowlayout.visibility = View.VISIBLE
        } else {
            // Without a proposition only the price block is hidden. The booking button below is
            // still shown.
            binding.stickyButtonFlowlayout.visibility = View.GONE
        }

        binding.stickyButtonHebergement.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(analytics(), AnalyticsEvent.CLICK_EVENT, "NewResa", "Btn_Reserver", hote.id, false)
            MoteurReservationActivity.slideStartMoteurReservationActivity(requireContext(), hote.id)
        }
        binding.stickyButtonLayout.visibility = View.VISIBLE
        // The anchor view is made visible together with the button.
        binding.anchorStickyButton.visibility = View.VISIBLE
    }

    // ========================================
    //   NAVIGATION
    // ========================================

    /**
     * Opens the photo library at [position]; HoteImagesTarget calls it for each slide.
     */
    fun openPhototheque(images: List<String>, position: Int) {
        // Returns early on an empty list, which the photos quick access can pass.
        if (images.isEmpty()) return
        // The hote id is read from the arguments, because this method is also called from outside
        // with only the images.
        FirebaseAnalyticsHelper.logEvent(analytics(), AnalyticsEvent.CLICK_EVENT, "Médias", "Phototheque",
            requireArguments().getString(ARG_HOTE_ID), false)
        BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(requireContext(), images, position)
    }

    private fun openItineraire(hote: Hote) {
        FirebaseAnalyticsHelper.logEvent(analytics(), AnalyticsEvent.CLICK_EVENT, "Itinéraire", "Btn_Itineraire", hote.id, false)
        ItineraireActivity.slideStartItineraireActivity(requireActivity(), hote.id, hote.nom, hote.itineraire)
    }

    /**
     * A quick access opens its url, one of this page's screens ([ACCES_RAPIDE_PHOTOS]...) or the
     * generic list its id names, whose failure [handleError] reports.
     */
    private fun openAccesRapide(hote: Hote, accesRapide: AccesRapide, handleError: () -> Unit) {
        // The click is logged before dispatch, even when neither a url nor an id leads anywhere.
        FirebaseAnalyticsHelper.logEvent(analytics(), AnalyticsEvent.CLICK_EVENT, "Acces_rapide",
            "Btn_${accesRapide.id}", hote.id, false)
        val id = accesRapide.id
        // The branch order sets priority: a url wins over any id. For example, id "photos" with a
        // url opens the url, and a null id with no url does nothing.
        when {
            accesRapide.url != null -> IntentHelper.openURL(requireContext(), accesRapide.url)
            id == ACCES_RAPIDE_PHOTOS -> openPhototheque(hote.media.images.orEmpty(), 0)
            id == ACCES_RAPIDE_VIDEOS -> BibliothequeVideosActivity.slideStartBibliothequeVideosActivity(requireContext(), hote.media.videos.orEmpty())
            id == ACCES_RAPIDE_ITINERAIRE -> openItineraire(hote)
            id == ACCES_RAPIDE_RESERVATION -> MoteurReservationActivity.slideStartMoteurReservationActivity(requireContext(), hote.id)
            // Any other non-null id is treated as a generic list to load, and its failure is
            // passed to `handleError`.
            id != null -> genericListHelper.retrieveList(requireContext(), id, hote.id, null, handleError = handleError)
        }
    }

    /**
     * Throws if the host activity is not an `AbstractCoolnCampActivity`.
     */
    private fun analytics() = (requireActivity() as AbstractCoolnCampActivity).mFirebaseAnalytics

    // ========================================
    //   ERRORS
    // ========================================

    override fun handleNetworkError() {
        // Reads `_binding` with `?.` because a network error may arrive after the view is
        // destroyed.
        NotificationHelper.displayNotification(requireContext(), _binding?.ficheHoteContent, R.string.error_network_ko)
    }

    override fun handleServerError() {
        // A server error shows a different message resource from a network error.
        NotificationHelper.displayNotification(requireContext(), _binding?.ficheHoteContent, R.string.general_erreur_reseau)
    }
}
