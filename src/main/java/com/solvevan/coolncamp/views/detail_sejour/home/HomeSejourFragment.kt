/*
 * Shows the home screen for one stay (séjour). The fragment reads a stay id from its arguments,
 * asks HomeSejourViewModel to load a SejourHome, and observes the view model's states to switch
 * between the loader, error notifications and the content. When data arrives, it sets the
 * collapsing toolbar from the host, then shows or hides each section according to the data present
 * and a flag in the contexte object. It also wires click listeners that open other activities or
 * fetch lists. The view binding is valid only between onCreateView and onDestroyView, so every UI
 * step runs inside that window.
 */
package com.solvevan.coolncamp.views.detail_sejour.home

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.ActiviteOverview
import com.solvevan.coolncamp.data.Itineraire
import com.solvevan.coolncamp.data.ItineraireHote
import com.solvevan.coolncamp.data.ReseauSocial
import com.solvevan.coolncamp.data.SejourHome
import com.solvevan.coolncamp.databinding.SejourDetailHomeSejourFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.DefaultResourceHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.detail_hote.HoteHelper
import com.solvevan.coolncamp.views.detail_hote.ItineraireActivity
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsDetailActivity
import com.solvevan.coolncamp.views.detail_sejour.BagagesActivity
import com.solvevan.coolncamp.views.detail_sejour.MoteurReservationActivity
import com.solvevan.coolncamp.views.detail_sejour.SignalerPbActivity
import com.solvevan.coolncamp.views.animations.ActivitesActivity
import com.solvevan.coolncamp.views.detail_sejour.surplace.ActivitesHelper
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.sejours.QrCodeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeSejourFragment : AbstractCoolnCampFragment() {

    /**
     * Both view models are supplied by Koin; genericListViewModel is shared by the "useful info"
     * and "surroundings" buttons, and each click builds a fresh GenericListHelper around it.
     */
    private val viewModel: HomeSejourViewModel by viewModel()
    private val genericListViewModel: GenericListViewModel by viewModel()
    /**
     * Nullable backing field so the view hierarchy can be released in onDestroyView; the non-null
     * getter below throws if read outside the view's lifetime.
     */
    private var _binding: SejourDetailHomeSejourFragmentBinding? = null
    private val binding: SejourDetailHomeSejourFragmentBinding
        get() = _binding!!

    /**
     * View handed to NotificationHelper by both error handlers at the bottom of the class.
     */
    var mParentView: View? = null
    private var rootView: View? = null
    private var savedInstanceState: Bundle? = null
    /**
     * Filled from the fragment arguments in onCreateView; a null value here means the fragment was
     * built without the stay id, and onViewCreated then leaves the screen.
     */
    private var sejourId: String? = null

    companion object {
        /**
         * Bundle key under which the factory stores the id and onCreateView reads it back.
         */
        const val EXTRA_SEJOUR_ID: String = "sejourId"
        val TAG: String = HomeSejourFragment::class.java.simpleName

        /**
         * The id passed here is stored under EXTRA_SEJOUR_ID, and onCreateView reads it back as
         * the stay id used for loading.
         */
        fun getHomeSejourFragment(hoteId: String) : HomeSejourFragment {
            val bundle = Bundle()
            bundle.putString(EXTRA_SEJOUR_ID, hoteId)
            return HomeSejourFragment().apply { arguments = bundle }
        }
    }


    //
    // Fragment Lifecycle
    //

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read here, before onViewCreated checks it, so the null test there sees the argument
        // value.
        sejourId = arguments?.getString(EXTRA_SEJOUR_ID)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = SejourDetailHomeSejourFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the destroyed view hierarchy be collected; after this, any
        // access through binding throws.
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.rootView = view
        this.savedInstanceState = savedInstanceState

        // Without a stay id nothing can be loaded, so the error is logged and the app navigates
        // home instead of starting the view model.
        if (sejourId == null) {
            Log.e(TAG, "Can't retrieve context... Goto home")
            CoolnCampApplication.goToHome()
        }
        else {
            sejourId?.let { initViewModel(it) }
        }
    }


    /**
     * Makes the binding's toolbar the activity's support action bar, so the host activity must be
     * an AppCompatActivity or the cast fails. The host name becomes the collapsing toolbar title
     * and the host image fills the backdrop.
     */
    private fun initNavBar(nom: String, image: String?) {
        val toolbar = binding.toolbar
        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_internal_nav_chevron_left_white)
            }
        }
        val collapsingToolbar = binding.collapsingToolbar
        collapsingToolbar.title = nom

        val backdrop = binding.backdrop
        ImageLoaderHelper.load(toolbar.context!!, backdrop, image)

        val appbar = binding.appbar
        // The app bar is set visible here, at the point the loaded data has filled it.
        appbar.visibility = View.VISIBLE
    }

    private fun initViewModel(sejourId: String) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
        // matching the binding's lifetime. State types not listed in the when are ignored.
        viewModel.states.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Loading ->
                    showLoader(true, binding.homeSejourContentLayout, binding.includeLoaderLayout.loaderLayout)

                is HomeSejourViewModel.HomeSejourLoaded -> {
                    // Init nav bar
                    val hote = state.sejourHome.hote
                    // Runs on every loaded state, so a reload re-applies the title and backdrop.
                    initNavBar(hote.nom, hote.image)

                    // Refresh UI
                    handleHomeSejourLoaded(state.sejourHome)
                    // The loader is hidden only after all sections have been filled, so the
                    // content appears fully set up.
                    showLoader(false, binding.homeSejourContentLayout, binding.includeLoaderLayout.loaderLayout)
                }

                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.homeSejourContentLayout, binding.includeLoaderLayout.loaderLayout)
                    // The loader is hidden first so the error is shown over the content area
                    // rather than behind the spinner.
                    handleHttpError(state.code)
                }

                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.homeSejourContentLayout,binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }

        // Starts the load after the observer is registered; results arrive through the states
        // observed above.
        viewModel.sejourHome(sejourId)
    }

    /**
     * Each section is shown only when its data exists and its contexte flag is exactly true.
     * Because of the == true check, a null flag counts as false. Every branch either shows or
     * hides its view, so rendering a new state resets all sections. Sections that act on the stay
     * itself also need a non-null sejour.
     */
    private fun handleHomeSejourLoaded(sejourHome: SejourHome) {
        val hote: SejourHome.Hote = sejourHome.hote
        val sejour: SejourHome.Sejour? = sejourHome.sejour
        val contexte: SejourHome.Contexte = sejourHome.contexte
        val meteo: SejourHome.Meteo? = sejourHome.meteo

        //
        // Meteo
        //
        if (meteo != null && meteo.previsions.isNotEmpty() && contexte.meteo == true) {
            afficherMeteo(meteo)
        }
        else {
            masquerMeteo()
        }

        //
        // Info resa
        //
        if (sejour != null && contexte.infoResa == true) {
            afficherInfoResa(hote, sejour, sejourHome.hebergement)
        }
        else {
            masquerInfoResa()
        }

        //
        // Lien satisfaction
        //
        if (sejour != null && sejour.lienSatisfaction != null && contexte.lienSatisfaction == true ) {
            // The null checks in the condition smart-cast lienSatisfaction to a non-null String
            // for the call.
            afficherLienSatisfaction(sejour.lienSatisfaction)
        }
        else {
            masquerLienSatisfaction()
        }

        //
        // Qr code
        //
        if (sejour != null && sejour.idQrCode != null && contexte.qrCode == true) {
            afficherQrCode(hote.nom, sejour.dossier, sejour.idQrCode)
        }
        else {
            masquerQrCode()
        }


        //
        // Numero telephone hote
        //
        if (hote.tel != null && contexte.telephone == true) {
            afficherNousAppeler(hote.tel)
        }
        else {
            masquerNousAppeler()
        }


        //
        // RS hote
        //
        if (hote.reseauxSociaux.isNotEmpty() && contexte.rs == true) {
            afficherRS(hote.id, hote.reseauxSociaux)
        }
        else {
            masquerRS()
        }


        //
        // Animations
        //
        val animations = sejourHome.animations
        // animations may be null as well as empty; isNullOrEmpty covers both in one test.
        if (!animations.isNullOrEmpty() && contexte.animation == true) {
            afficherAnimations(hote.id, animations)
        }
        else {
            masquerAnimations()
        }


        //
        // Bagagese
        //
        if (sejour != null && contexte.bagage == true) {
            afficherBagages(hote.id, sejour.id)
        }
        else {
            masquerBagages()
        }

        //
        // Informations utiles
        //
        if (sejour != null && contexte.infoUtil == true) {
            afficherInfoUtil(hote.id, sejour.id)
        }
        else {
            masquerInfoUtil()
        }

        //
        // Declarer un incident
        //
        if (sejour != null && contexte.declarerIncident == true) {
            afficherDeclarerIncident(sejour.id, sejour.dateDebutStr, sejour.dateFinStr)
        }
        else {
            masquerDeclarerIncident()
        }

        //
        // Alentours
        //
        if (sejour != null && contexte.alentours == true) {
            afficherAlentours(hote.id, sejour.id)
        }
        else {
            masquerAlentours()
        }


        //
        // Reserver prochain sejour
        //
        if (contexte.reserver == true) {
            // Booking a new stay depends only on the flag and the host id, so it can appear even
            // when sejour is null.
            afficherReserver(hote.id)
        }
        else {
            masquerReserver()
        }


        //
        // Itineraire
        //
        if (hote.itineraire != null && contexte.itineraire == true) {
            // Directions and the map both need hote.itineraire but have separate flags. The map
            // additionally checks the coordinates inside its ready callback.
            afficherItineraire(hote.id, hote.nom, hote.itineraire)
        }
        else {
            masquerItineraire()
        }


        //
        // Carte
        //
        if (hote.itineraire != null && contexte.carte == true) {
            afficherCarte(hote.nom, hote.itineraire)
        }
        else {
            masquerCarte()
        }
    }


    //
    // Info resa
    //

    private fun afficherInfoResa(hote: SejourHome.Hote, sejour: SejourHome.Sejour, hebergement: SejourHome.Hebergement?) {
        // Shows the reservation block with the host name and the stay's start and end dates
        // formatted by SejourBusiness. The accommodation sub-views are handled below.
        binding.homeSejourInfoSejourLayout.visibility = View.VISIBLE

        // Nom de l'hote
        binding.homeSejourHoteNom.text = hote.nom

        // Date
        binding.homeSejourBookingStart.text = SejourBusiness.formatDate(sejour.debut)
        binding.homeSejourBookingEnd.text = SejourBusiness.formatDate(sejour.fin)

        // Hebergement
        if (hebergement == null) {
            // With no accommodation, all three accommodation views are hidden together. Otherwise
            // each helper below decides on its own.
            binding.homeSejourHebergementNom.visibility = View.GONE
            binding.homeSejourHebergementQualiteLogo.visibility = View.GONE
            binding.homeSejourVoirMonHebergement.visibility = View.GONE

        }
        else {
            afficherNomHebergement(hebergement.nom)
            afficherHebergementQualiteLogo(hebergement.qualiteLogo)
            afficherMonHebergement(hebergement.typeHebergement, hebergement.id, hote.id)
        }
    }

    private fun afficherNomHebergement(nom: String?) {
        // A null or empty name hides the label instead of showing a blank line.
        if (nom == null || nom.isEmpty()) {
            binding.homeSejourHebergementNom.visibility = View.GONE
        }
        else {
            binding.homeSejourHebergementNom.visibility = View.VISIBLE
            binding.homeSejourHebergementNom.text = nom
        }
    }

    private fun afficherHebergementQualiteLogo(qualiteLogo: String?) {
        if (qualiteLogo == null) {
            binding.homeSejourHebergementQualiteLogo.visibility = View.GONE
        }
        else {
            binding.homeSejourHebergementQualiteLogo.visibility = View.VISIBLE

            // Looks up a drawable from the app_issuer string and the logo name. The image is set
            // only when a resource id is found; otherwise the view stays visible with its current
            // image.
            DefaultResourceHelper.getDrawableById(getString(R.string.app_issuer), qualiteLogo)?.let { drawable ->
                binding.homeSejourHebergementQualiteLogo.setImageResource(drawable)
            }

        }
    }

    private fun afficherMonHebergement(typeHebergement: String?, hebergementId: String?, hoteId: String) {
        // The "see my accommodation" button is offered only for the LOCATION and EMPLACEMENT types
        // with a known id. For example, type "LOCATION" with a null id, or any other type string,
        // hides it.
        if (hebergementId == null || typeHebergement == null || (typeHebergement != "LOCATION" && typeHebergement != "EMPLACEMENT")) {
            binding.homeSejourVoirMonHebergement.visibility = View.GONE
        }
        else {
            binding.homeSejourVoirMonHebergement.visibility = View.VISIBLE
            // The listener captures the type, id and host id at render time; a later reload
            // replaces the listener.
            binding.homeSejourVoirMonHebergement.setOnClickListener {
                LocationsEmplacementsDetailActivity.slideStartLocationsEmplacementsDetailActivity(context!!, hoteId, typeHebergement, hebergementId)
            }
        }
    }

    private fun masquerInfoResa() {
        binding.homeSejourInfoSejourLayout.visibility = View.GONE
    }

    //
    // Qr code
    //

    private fun afficherQrCode(nomHote: String, dossier: String?, idQrCode: String) {
        binding.homeSejourAfficherQrcode.visibility = View.VISIBLE
        binding.homeSejourAfficherQrcode.setOnClickListener {
            // Passes the host name, the booking file (dossier, may be null) and the QR code id to
            // the QR code screen.
            QrCodeActivity.slideStartQrCodeActivity(activity as Activity, nomHote, dossier, idQrCode)
        }
    }

    private fun masquerQrCode() {
        binding.homeSejourAfficherQrcode.visibility = View.GONE
    }


    //
    // Nous appeler
    //

    private fun afficherNousAppeler(tel: String) {
        binding.homeSejourNousAppeler.visibility = View.VISIBLE
        binding.homeSejourNousAppeler.setOnClickListener {
            // Opens the phone dialer with the host's number through IntentHelper.
            IntentHelper.dialPhoneNumber(context!!, tel)
        }
    }

    private fun masquerNousAppeler() {
        binding.homeSejourNousAppeler.visibility = View.GONE
    }


    //
    // Bagagses
    //

    private fun afficherBagages(hoteId: String, sejourId: String) {
        binding.homeSejourBagages.visibility = View.VISIBLE
        binding.homeSejourBagages.setOnClickListener {
            BagagesActivity.slideStartBagagesActivity(activity as Activity, hoteId, sejourId)
        }
    }

    private fun masquerBagages() {
        binding.homeSejourBagages.visibility = View.GONE
    }


    private fun afficherCarte(nomHote: String, itineraire: ItineraireHote) {
        binding.homeSejourCarteLayout.visibility = View.VISIBLE

        // Get the SupportMapFragment and request notification
        // when the map is ready to be used.
        val mapFragment = childFragmentManager.findFragmentById(R.id.home_sejour_carte_map) as SupportMapFragment?
        mapFragment?.getMapAsync(OnMapReadyCallback { map: GoogleMap? ->
            if (itineraire.latitude != null && itineraire.longitude != null) {
                val location = LatLng(itineraire.latitude, itineraire.longitude)
                map?.addMarker(MarkerOptions().position(location).title(nomHote))
                // Centres on the host with a single marker at zoom level 15.
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
            }
        })
    }

    private fun masquerCarte() {
        binding.homeSejourCarteLayout.visibility = View.GONE
    }


    private fun afficherItineraire(hoteId: String, hoteNom: String, itineraire: ItineraireHote) {
        binding.homeSejourItineraire.visibility = View.VISIBLE
        binding.homeSejourItineraire.setOnClickListener {
            // Copies description, latitude and longitude from ItineraireHote into an Itineraire
            // for the directions screen.
            ItineraireActivity.slideStartItineraireActivity(activity as Activity, hoteId, hoteNom, Itineraire(itineraire.description, itineraire.latitude, itineraire.longitude))
        }
    }

    private fun masquerItineraire() {
        binding.homeSejourItineraire.visibility = View.GONE
    }

    private fun afficherInfoUtil(hoteId: String, sejourId: String) {
        binding.homeSejourInfoUtiles.visibility = View.VISIBLE
        binding.homeSejourInfoUtiles.setOnClickListener {
            // Requests the services list for this host and stay. A failure is reported through
            // handleNetworkError, the same notification used for network errors.
            GenericListHelper(viewLifecycleOwner, genericListViewModel).retrieveList(activity as Activity, GenericListHelper.SERVICES_LIST, hoteId, sejourId) { handleNetworkError() }
        }
    }

    private fun masquerInfoUtil() {
        binding.homeSejourInfoUtiles.visibility = View.GONE
    }


    private fun afficherAlentours(hoteId: String, sejourId: String) {
        binding.homeSejourAlentours.visibility = View.VISIBLE
        binding.homeSejourAlentours.setOnClickListener {
            // Same flow as the useful-info button, but requests the tourism list for the
            // surroundings.
            GenericListHelper(viewLifecycleOwner, genericListViewModel).retrieveList(activity as Activity, GenericListHelper.TOURISME_LIST, hoteId, sejourId) { handleNetworkError() }
        }
    }

    private fun masquerAlentours() {
        binding.homeSejourAlentours.visibility = View.GONE
    }

    private fun afficherReserver(hoteId: String) {
        binding.homeSejourReserverNouveauSejour.visibility = View.VISIBLE
        binding.homeSejourReserverNouveauSejour.setOnClickListener {
            // Opens the booking engine for the same host.
            MoteurReservationActivity.slideStartMoteurReservationActivity(activity as Activity, hoteId)
        }
    }

    private fun masquerReserver() {
        binding.homeSejourReserverNouveauSejour.visibility = View.GONE
    }

    private fun afficherDeclarerIncident(sejourId: String, dateDebutStr: String, dateFinStr: String) {
        binding.homeSejourDeclarerIncident.visibility = View.VISIBLE
        binding.homeSejourDeclarerIncident.setOnClickListener {
            // Passes the stay's start and end dates as strings to the problem-report screen.
            SignalerPbActivity.slideStartSignalerPbActivity(activity as Activity, sejourId, dateDebutStr, dateFinStr)
        }
    }

    private fun masquerDeclarerIncident() {
        binding.homeSejourDeclarerIncident.visibility = View.GONE
    }


    private fun afficherLienSatisfaction(lien: String) {
        binding.homeSejourLienSatisfactionLayout.visibility = View.VISIBLE
        // The click target is the inner link view, while visibility is toggled on its enclosing
        // layout.
        binding.homeSejourLienSatisfaction.setOnClickListener {
            IntentHelper.openURL(context!!, lien)
        }
    }

    private fun masquerLienSatisfaction() {
        binding.homeSejourLienSatisfactionLayout.visibility = View.GONE
    }


    private fun afficherAnimations(hoteId: String, animations: List<ActiviteOverview>) {
        binding.homeSejourAnimationsLayout.visibility = View.VISIBLE

        // Clear previous views;
        binding.homeSejourAnimationsItems.removeAllViews()

        // Add activités view(s)
        animations.forEach {
            addActiviteItemView(it, binding.homeSejourAnimationsItems)
        }

        // When clic on layout
        binding.homeSejourAnimationsLayout.setOnClickListener {
            // Tapping anywhere on the section opens the full activities screen for the host, with
            // null as the third argument.
            ActivitesActivity.slideStartActivitesActivity(activity as Activity, hoteId, null)
        }
    }

    private fun masquerAnimations() {
        binding.homeSejourAnimationsLayout.visibility = View.GONE
    }

    private fun afficherMeteo(meteo: SejourHome.Meteo) {
        binding.homeSejourMeteoLayout.visibility = View.VISIBLE
        // Only the section's visibility changes here; the forecast content is written to the log,
        // not to any view.
        Log.i(TAG, meteo.toString())
    }

    private fun masquerMeteo() {
        binding.homeSejourMeteoLayout.visibility = View.GONE
    }

    private fun afficherRS(hoteId: String, reseauxSociaux: List<ReseauSocial>) {
        binding.homeSejourRsLayout.visibility = View.VISIBLE
        // The activity must be an AbstractCoolnCampActivity for this cast. HoteHelper fills the
        // flow layout with the host's social network entries.
        HoteHelper.addReseauxSociauxIntoFlowLayout(activity as AbstractCoolnCampActivity, binding.homeSejourRsFlowlayout, hoteId, reseauxSociaux, false)
    }

    private fun masquerRS() {
        binding.homeSejourRsLayout.visibility = View.GONE
    }


    /**
     * Inflates one card per activity with attachToRoot false, fills it, then adds it explicitly so
     * the parent's layout params apply.
     */
    private fun addActiviteItemView(activiteOverview: ActiviteOverview, parentLayout: LinearLayout) {
        // Activité view
        val activiteCard = layoutInflater.inflate(R.layout.sejour_detail_home_sejour_activites_item, parentLayout, false)

        // Display info
        displayActiviteItem(activiteCard, activiteOverview)

        // Add it to parent layout
        parentLayout.addView(activiteCard)
    }

    /**
     * Fills one activity card. Text fields come straight from the overview or through
     * ActivitesHelper formatting, and the picto, side line and background depend on optional
     * fields.
     */
    private fun displayActiviteItem(activiteCard: View, activiteOverview: ActiviteOverview) {
        val lineLeft = activiteCard.findViewById<FrameLayout>(R.id.sejour_detail_home_sejour_activite_line_left)
        val titre = activiteCard.findViewById<TextView>(R.id.sejour_detail_home_sejour_activite_titre)
        val date = activiteCard.findViewById<TextView>(R.id.sejour_detail_home_sejour_activite_date)
        val heure = activiteCard.findViewById<TextView>(R.id.sejour_detail_home_sejour_activite_heure)
        val duree = activiteCard.findViewById<TextView>(R.id.sejour_detail_home_sejour_activite_duree)
        val pictoView = activiteCard.findViewById<ImageView>(R.id.sejour_detail_home_sejour_activites_activite_icon)

        // Titre
        titre.text = activiteOverview.titre

        // Date
        date.text = ActivitesHelper.formatDateSmallDaySmallMonthWithoutYear(activiteOverview.dateFormatted)

        // Heure
        heure.text = ActivitesHelper.getActiviteItemHoraire(
            context!!,
            activiteOverview.dateDebutFormatted,
            activiteOverview.dateFinFormatted,
            activiteOverview.heureDebut
        )

        // Durée
        duree.text = activiteOverview.duree

        // Picto
        activiteOverview.picto.let {
            // A null picto hides the icon; otherwise the image is loaded into it.
            if (it == null) {
                pictoView.visibility = View.GONE
            }
            else {
                pictoView.visibility = View.VISIBLE
                ImageLoaderHelper.load(context!!, pictoView, it)
            }
        }

        // Display line left
        ActivitesHelper.displayLineLeft(context!!, activiteOverview.couleur, lineLeft)

        // Color background
        if (activiteOverview.couleur != null) {
            // Only a non-null colour replaces the card background. The start and end dates are
            // parsed so the helper can pick the background from the colour and the activity's time
            // span.
            activiteCard.background = ActivitesHelper.getActiviteItemBackgroundColor(
                context!!,
                activiteOverview.couleur,
                DateHelper.parseLocalDateTime(activiteOverview.dateDebut),
                DateHelper.parseLocalDateTime(activiteOverview.dateFin)
            )
        }
    }


    override fun handleNetworkError() {
        // Shows the network-failure message; it is used both for load errors and for failed list
        // requests from the buttons.
        NotificationHelper.displayNotification(context!!, mParentView, R.string.error_network_ko)
    }

    override fun handleServerError() {
        // The server-error path shows the general_erreur_reseau string rather than a
        // server-specific message.
        NotificationHelper.displayNotification(context!!,mParentView,R.string.general_erreur_reseau)
    }
}
