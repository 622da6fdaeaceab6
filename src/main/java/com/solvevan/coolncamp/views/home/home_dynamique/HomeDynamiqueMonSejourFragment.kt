/*
 * Shows the current stay and its campsite. When the view is created, a stay id remembered in
 * preferences is loaded directly. Without one, the account's stays are loaded first, and
 * openSejourCourant picks one and loads it. Every state from the three view models goes through
 * handleState, which also drives the loader. A loaded stay fills the header, menu and quick
 * accesses, then asks hoteViewModel for its campsite. The campsite's arrival fills the photo,
 * contact and social networks and stores it in hote, which the photo, video and itinerary quick
 * accesses need.
 */
package com.solvevan.coolncamp.views.home.home_dynamique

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
import com.solvevan.coolncamp.business.HomeDynamicBusiness
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.AccesRapide
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.databinding.HomeDynamiqueMonSejourFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.BadgeHelper
import com.solvevan.coolncamp.util.HoteMenuHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.custom.AccesRapideButtonView
import com.solvevan.coolncamp.views.custom.EncartAccesRapideItem
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequeVideosActivity
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.detail_hote.FicheHoteFragment
import com.solvevan.coolncamp.views.detail_hote.HoteHelper
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel
import com.solvevan.coolncamp.views.detail_hote.ItineraireActivity
import com.solvevan.coolncamp.views.detail_sejour.MoteurReservationActivity
import com.solvevan.coolncamp.views.detail_sejour.SejourViewModel.SejourLoaded
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.SejoursViewModel
import com.solvevan.coolncamp.views.home.sejours.HomeAideSejourActivity
import com.solvevan.coolncamp.views.home.sejours.MesSejoursActivity
import com.xwray.groupie.GroupieAdapter
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The stay tab of the home screen: the current stay (the one picked in MesSejoursActivity, else
 * the account's stay in progress or next to come, else its last one) with its welcome, dates and
 * accommodation, its menu (util/HoteMenuHelper, with the stay), quick accesses and inserts, and its
 * campsite's photo, itinerary, contact and social networks. Without any stay it opens the ways to
 * add one (HomeAideSejourActivity).
 */
class HomeDynamiqueMonSejourFragment : AbstractCoolnCampFragment() {

    companion object {
        /** Menu entries a row, as on the campsite page; an entry marked mono-line takes a row alone. */
        private const val MENU_COLUMNS = 2
    }

    /** The stay, loaded by HomeActivity's view model. */
    private val sejourViewModel: SejourViewModel by lazy { (requireActivity() as HomeActivity).sejourViewModel }
    /**
     * Scoped to this fragment through Koin, unlike sejourViewModel, which is the activity's
     * instance.
     */
    private val sejoursViewModel: SejoursViewModel by viewModel()
    private val hoteViewModel: HoteViewModel by viewModel()
    private val genericListViewModel: GenericListViewModel by viewModel()

    /**
     * Nulled in onDestroyView; the error handlers read it with a safe call, so a late callback
     * does not throw.
     */
    private var _binding: HomeDynamiqueMonSejourFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set in onViewCreated, before any state is observed, because the menu buttons and the
     * generic-list quick accesses both use it.
     */
    private lateinit var genericListHelper: GenericListHelper

    /** The stay's campsite once loaded: its photos, videos and itinerary serve the quick accesses. */
    private var hote: Hote? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HomeDynamiqueMonSejourFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must exist before the observers below can deliver a stay whose menu or quick accesses
        // need it.
        genericListHelper = GenericListHelper(viewLifecycleOwner, genericListViewModel)

        // All three observers feed one handler, so a campsite state and a stay state are handled
        // the same way.
        sejoursViewModel.states.observe(viewLifecycleOwner) { handleState(it) }
        sejourViewModel.sejourStates.observe(viewLifecycleOwner) { handleState(it) }
        hoteViewModel.hoteStates.observe(viewLifecycleOwner) { handleState(it) }

        // The stay picked last, else the one the account's stays give.
        val sejourId = PreferencesHelper.getMonSejourMemory()
        // A remembered id skips the stays list entirely; otherwise SejoursLoaded comes back and
        // openSejourCourant chooses the stay.
        if (sejourId != null) sejourViewModel.sejour(sejourId) else sejoursViewModel.mesSejours()
    }

    private fun handleState(state: ViewModelState) {
        // The content is hidden while any of the three loads runs and shown again on every other
        // state, errors included.
        showLoader(state is Loading, binding.monSejourScrollView, binding.includeLoaderLayout.loaderLayout)
        // States not listed here only affect the loader.
        when (state) {
            is SejoursViewModel.SejoursLoaded -> openSejourCourant(state.sejours)
            is SejourLoaded -> displaySejour(state.sejour)
            is HoteViewModel.HoteLoaded -> displayHote(state.hote)
            is HttpErrorWhileLoading -> handleHttpError(state.code)
            is NetworkErrorWhileLoading -> handleNetworkError()
        }
    }

    /**
     * The stay in progress or the next one to come (SejourBusiness), else the last one; without
     * any stay, the screen to add one or ask for help.
     */
    private fun openSejourCourant(sejours: List<SejourOverview>) {
        // If the finder returns null, the stay with the latest end date is taken. For example,
        // with two stays both already over, the one that ended last is shown. An empty list leaves
        // both null.
        val sejour = SejourBusiness.findSejourOverviewToScrollTo(LocalDate.now(), sejours) ?: sejours.maxByOrNull { it.fin }
        if (sejour != null) {
            // The stay comes back as SejourLoaded through handleState, which calls displaySejour.
            sejourViewModel.sejour(sejour.id)
        } else {
            // Starts another activity; this fragment stays in place behind it.
            HomeAideSejourActivity.slideStartHomeAideSejourActivity(requireContext())
        }
    }

    // ========================================
    //   DISPLAY
    // ========================================

    private fun displaySejour(sejour: Sejour) {
        val context = requireContext()
        val now = LocalDate.now()
        // Without a stored profile, the welcome message gets an empty first name.
        val prenom = PreferencesHelper.getUserProfile()?.prenom.orEmpty()
        binding.monSejourMessageBienvenue.text = HomeDynamicBusiness.getMessageBienvenue(context, now, sejour, prenom)
        binding.monSejourMessageBienvenueCamping.text = HomeDynamicBusiness.getMessageBienvenueCamping(context, now, sejour)
        binding.monSejourNomCamping.text = sejour.hote.nom
        // The place format depends on the app's issuer header, not on the stay.
        binding.monSejourLieu.text = DefaultFormatter.getFormatterByIssuer(CoolnCampApplication.appIssuerHeader())
            .formatLieu(sejour.hote.ville, sejour.hote.departement, sejour.hote.pays)
        // The start date is shown without its year and the end date with it.
        val debut = SejourBusiness.formatDateWithoutYear(sejour.debut)
        val fin = SejourBusiness.formatDate(sejour.fin)
        // With nbPersonnes set, for example 4, the string with the number of people is used; when
        // it is null, the dates-only string is used.
        binding.monSejourDatesPersonnes.text = sejour.nbPersonnes?.let { getString(R.string.mes_sejours_infos_sejour_date_personnes, debut, fin, it) }
            ?: getString(R.string.mes_sejours_infos_sejour_date, debut, fin)
        BadgeHelper.addBadgesToFlowlayout(context, binding.monSejourBadgesLayout, sejour.badges)

        // Mon hébergement: its name and quality logo, when given
        binding.monSejourMonHebergementIdentiteNomTextview.displayIfNotNullOrEmpty(sejour.hebergement.nom)
        // The layout below is hidden only when both the name and the logo are null or empty.
        binding.monSejourMonHebergementIdentiteQualiteLogo.displayIfNotNullOrEmpty(context, sejour.hebergement.qualiteLogo)
        binding.monSejourMonHebergementIdentiteLayout.showHide(
            !sejour.hebergement.nom.isNullOrEmpty() || !sejour.hebergement.qualiteLogo.isNullOrEmpty())

        // Both rebuild their views from scratch, so displaying another stay replaces the previous
        // stay's menu and buttons.
        displayMenu(sejour)
        displayAccesRapides(sejour)

        // The campsite page, and the stays to pick another one (not for an anonymous account, as in the profile)
        binding.monSejourVoirCampingButton.setOnClickListener {
            // The context was captured when the stay was displayed; the stay is fixed at that
            // moment too.
            FicheHoteActivity.slideStartFicheHoteActivity(context, sejour.hote.id)
        }
        // Hidden for anonymous accounts, but its listener is still set.
        binding.monSejourMesResertionsButton.showHide(!PreferencesHelper.isAnonymousAccount())
        binding.monSejourMesResertionsButton.setOnClickListener {
            val homeActivity = requireActivity() as HomeActivity
            // The picked stay returns through the activity's launcher, not to this fragment.
            MesSejoursActivity.slideStartActivitesActivityForResult(homeActivity, homeActivity.monSejourSelectedForResultLauncher)
        }
        // The sticky button and its anchor appear only once a stay has been displayed.
        binding.stickyButtonLayout.visibility = View.VISIBLE
        binding.anchorStickyButton.visibility = View.VISIBLE

        // Chains the campsite load; its result reaches displayHote through handleState.
        hoteViewModel.hote(sejour.hote.id)
    }

    /**
     * Rows of [MENU_COLUMNS] menu entries, each opening what HoteMenuHelper names for the stay.
     */
    private fun displayMenu(sejour: Sejour) {
        // Without this, every stay displayed would add its entries below the previous ones.
        binding.monSejourMenuLayout.removeAllViews()
        val menuElements = sejour.menuElements.orEmpty()
        // The row being filled; null means the next entry starts a new row.
        var row: LinearLayout? = null
        // For the entries A, B, C (mono-line) and D: A starts row 1 and B joins it (1 < 2). C
        // starts row 2 alone and resets row to null. D then starts row 3.
        menuElements.forEach { item ->
            val current = row?.takeIf { !item.isMonoLine && it.childCount < MENU_COLUMNS }
                ?: HoteMenuHelper.createRow(requireContext()).also { binding.monSejourMenuLayout.addView(it) }
            current.addView(HoteMenuHelper.buildHoteMenuButton(requireContext(), analytics(), genericListHelper,
                sejour.hote.id, sejour, item, this::handleNetworkError))
            // Reset after a mono-line entry so the next entry does not share its row.
            row = if (item.isMonoLine) null else current
        }
        // The title and the layout both hide when the stay has no menu entries, including when
        // menuElements is null.
        binding.monSejourMenuTitre.showHide(menuElements.isNotEmpty())
        binding.monSejourMenuLayout.showHide(menuElements.isNotEmpty())
    }

    /**
     * The notification action, the quick-access buttons and the quick-access inserts of the stay.
     */
    private fun displayAccesRapides(sejour: Sejour) {
        // Hidden first, so a stay without notifAction does not keep the previous stay's button.
        binding.monSejourNotifactionButton.visibility = View.GONE
        sejour.notifAction?.let { notifAction ->
            binding.monSejourNotifactionButton.text = notifAction.label
            binding.monSejourNotifactionButton.setOnClickListener { openAccesRapide(sejour, notifAction) }
            binding.monSejourNotifactionButton.visibility = View.VISIBLE
        }

        // Cleared so that buttons from an earlier display are not kept.
        binding.monSejourAccessRapideButtonsLayout.removeAllViews()
        sejour.accesRapides.orEmpty().forEach { accesRapide ->
            binding.monSejourAccessRapideButtonsLayout.addView(AccesRapideButtonView(requireContext()).apply {
                text = accesRapide.label.orEmpty()
                setOnClickListener { openAccesRapide(sejour, accesRapide) }
            })
        }
        // The section is hidden when accesRapides is null or empty.
        binding.monSejourAccessRapideLayout.showHide(!sejour.accesRapides.isNullOrEmpty())

        binding.monSejourEncartsAccesRapidesRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter on each display drops the previous stay's inserts.
        binding.monSejourEncartsAccesRapidesRecyclerview.adapter = GroupieAdapter().apply {
            sejour.encartsAccesRapides.orEmpty().forEach { encart ->
                add(EncartAccesRapideItem(requireContext(), encart) { openAccesRapide(sejour, it) })
            }
        }
    }

    /** The campsite's first photo, place picto, itinerary, contact and social networks. */
    private fun displayHote(hote: Hote) {
        // Kept for openAccesRapide, which ignores photos, videos and itinerary until this is set.
        this.hote = hote
        val context = requireContext()
        val images = hote.media.images.orEmpty()
        // The image becomes clickable only when there is at least one photo, and its layout is
        // hidden otherwise.
        if (images.isNotEmpty()) {
            ImageLoaderHelper.load(context, binding.monSejourImage, images[0])
            binding.monSejourImage.setOnClickListener { openPhototheque(hote) }
        }
        binding.monSejourImageLayout.showHide(images.isNotEmpty())
        binding.monSejourPictoCarte.displayIfNotNullOrEmpty(context, hote.urlPictoCarte)
        // The itinerary button appears only once the campsite has loaded.
        binding.monSejourNavigationImageButton.visibility = View.VISIBLE
        binding.monSejourNavigationImageButton.setOnClickListener { openItineraire(hote) }

        HoteHelper.displayContact(requireActivity() as AbstractCoolnCampActivity, hote, binding.monSejourContactLayout, binding.monSejourNousJoindre,
            binding.monSejourParTelephoneTextview, binding.monSejourHoteTel, binding.monSejourParMailTextview, binding.monSejourHoteEmail,
            binding.monSejourHoteWeb, binding.monSejourHoteRnet, logUrl = false)

        val reseauxSociaux = hote.reseauxSociaux.orEmpty()
        HoteHelper.addReseauxSociauxIntoFlowLayout(requireActivity() as AbstractCoolnCampActivity,
            binding.monSejourReseauxSociauxFlowlayout, hote.id, reseauxSociaux, false)
        // The follow section is hidden when the campsite lists no social networks.
        binding.monSejourNousSuivreLayout.showHide(reseauxSociaux.isNotEmpty())
    }

    // ========================================
    //   NAVIGATION
    // ========================================

    private fun openPhototheque(hote: Hote) {
        val images = hote.media.images.orEmpty()
        // Opens at index 0, the photo shown on this screen; with no images nothing happens.
        if (images.isNotEmpty()) BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(requireContext(), images, 0)
    }

    private fun openItineraire(hote: Hote) {
        // The click is logged before the itinerary screen starts.
        FirebaseAnalyticsHelper.logEvent(analytics(), AnalyticsEvent.CLICK_EVENT, "Itinéraire", "Btn_Itineraire", hote.id, false)
        ItineraireActivity.slideStartItineraireActivity(requireActivity(), hote.id, hote.nom, hote.itineraire)
    }

    /**
     * A quick access opens its url, one of the campsite page's screens (FicheHoteFragment's ids,
     * once the campsite is loaded) or the generic list its id names, for the stay.
     */
    private fun openAccesRapide(sejour: Sejour, accesRapide: AccesRapide) {
        // Logged even when the branch taken below does nothing.
        FirebaseAnalyticsHelper.logEvent(analytics(), AnalyticsEvent.CLICK_EVENT, "Acces_rapide",
            "Btn_${accesRapide.id}", sejour.hote.id, false)
        val id = accesRapide.id
        // The order decides the outcome. A url wins even if the id names a campsite screen. With
        // both url and id null, nothing opens.
        when {
            accesRapide.url != null -> IntentHelper.openURL(requireContext(), accesRapide.url)
            // The photo, video and itinerary branches do nothing while hote is still null, before
            // the campsite has loaded.
            id == FicheHoteFragment.ACCES_RAPIDE_PHOTOS -> hote?.let { openPhototheque(it) }
            id == FicheHoteFragment.ACCES_RAPIDE_VIDEOS -> hote?.let {
                BibliothequeVideosActivity.slideStartBibliothequeVideosActivity(requireContext(), it.media.videos.orEmpty())
            }
            id == FicheHoteFragment.ACCES_RAPIDE_ITINERAIRE -> hote?.let { openItineraire(it) }
            // Booking needs only the stay's campsite id, so it works before the campsite loads.
            id == FicheHoteFragment.ACCES_RAPIDE_RESERVATION -> MoteurReservationActivity.slideStartMoteurReservationActivity(requireContext(), sejour.hote.id)
            // Any other id is taken as a generic list, fetched for this campsite and this stay.
            id != null -> genericListHelper.retrieveList(requireContext(), id, sejour.hote.id, sejour.id, handleError = this::handleNetworkError)
        }
    }

    /**
     * The host activity must be an AbstractCoolnCampActivity, or this cast throws
     * ClassCastException.
     */
    private fun analytics() = (requireActivity() as AbstractCoolnCampActivity).mFirebaseAnalytics

    // ========================================
    //   ERRORS
    // ========================================

    override fun handleNetworkError() {
        // Uses _binding rather than binding, so a call after onDestroyView passes null instead of
        // throwing.
        NotificationHelper.displayNotification(requireContext(), _binding?.monSejourContent, R.string.error_network_ko)
    }

    override fun handleServerError() {
        // Same guard as handleNetworkError; only the message differs.
        NotificationHelper.displayNotification(requireContext(), _binding?.monSejourContent, R.string.general_erreur_reseau)
    }
}
