/*
 * Shows the accommodation (hote) details inside the stay detail screen: contact data, description,
 * media thumbnails, opening dates, social links and buttons that open other screens. It observes
 * the HoteViewModel shared with the host activity, and each HoteLoaded state sets up the
 * collapsing toolbar and fills every view through displayHebergement. A SejourViewModel, taken
 * from the activity when it has one, only supplies sejourId, which the services and practical-info
 * lists read later at click time. Every click handler logs a Firebase click event through the
 * activity's analytics instance before it starts the target activity or request. Views are reached
 * through a view binding that is valid only between onCreateView and onDestroyView.
 */
package com.solvevan.coolncamp.views.detail_sejour.hebergement

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.PropositionBusiness
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.ReseauSocial
import com.solvevan.coolncamp.data.Tarif
import com.solvevan.coolncamp.databinding.SejourDetailHebergementFragmentBinding
import com.solvevan.coolncamp.util.TextHtmlHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractHoteSejourDetailActivity
import com.solvevan.coolncamp.views.detail_hote.AvisClientsActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequeVideosActivity
import com.solvevan.coolncamp.views.detail_hote.HoteHelper
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel
import com.solvevan.coolncamp.views.detail_hote.ItineraireActivity
import com.solvevan.coolncamp.views.detail_sejour.SejourViewModel
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsActivity
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HebergementFragment : Fragment() {

    companion object {
        val TAG: String = HebergementFragment::class.java.simpleName
    }

    /**
     * Scoped to the host activity by Koin, so this is the same instance the activity and its other
     * fragments use; its hoteStates drive all rendering here.
     */
    private val hoteViewModel: HoteViewModel by activityViewModel()
    /**
     * Scoped to this fragment, and used only by the GenericListHelper built when the services or
     * practical-info button is clicked.
     */
    private val genericListViewModel: GenericListViewModel by viewModel()

    /**
     * Stays null when the activity reports no stay, and then no stay observer is registered and
     * sejourId is never set.
     */
    private var sejourViewModel : SejourViewModel ?= null

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: SejourDetailHebergementFragmentBinding? = null

    private val binding get() = _binding!!

    /**
     * Holds the full, uncropped description of the last loaded hote and is overwritten on every
     * HoteLoaded emission.
     */
    private var completeDecription : String?= null
    /**
     * Null until a SejourLoaded state arrives; the list buttons read it when clicked, so they pass
     * the latest id, or null if no stay has loaded yet.
     */
    private var sejourId : String?= null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = SejourDetailHebergementFragmentBinding.inflate(inflater, container, false)

        val root = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here is safe for the observers because they are tied to
        // viewLifecycleOwner, which stops delivering at the same point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These resource flags set the starting visibility; initStickyButtonUI can later hide the
        // Nos hébergements button again even when its flag is on.
        if (!resources.getBoolean(R.bool.flagGestionNosHebergements)) {
            binding.sejourDetailHebergementNosHebergements.visibility = View.GONE
        } else binding.sejourDetailHebergementNosHebergements.visibility = View.VISIBLE

        if (!resources.getBoolean(R.bool.flagGestionAvisClients)) {
            binding.sejourDetailHebergementAvisClients.visibility = View.GONE
        } else binding.sejourDetailHebergementAvisClients.visibility = View.VISIBLE

        // Runs after the views exist because LiveData can deliver a stored HoteLoaded state as
        // soon as the observer is added.
        initViewModel()
    }

    /**
     * Needs the host activity to be an AppCompatActivity; the cast throws otherwise. It installs
     * the binding's toolbar as the support action bar with a white back chevron and loads the hote
     * image into the backdrop.
     */
    private fun initUI(image: String?) {
        val toolbar = binding.toolbar
        val collapsingToolbar = binding.collapsingToolbar
        val backdrop = binding.backdrop
        val appbar = binding.appbar
        val activity = activity as AppCompatActivity
        val context = toolbar.context

        activity.setSupportActionBar(toolbar)
        val actionBar = activity.supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_internal_nav_chevron_left_white)
        }

        // Both titles are cleared so the collapsing toolbar shows only the backdrop image and the
        // back arrow.
        toolbar.title = ""
        collapsingToolbar.title = ""

        ImageLoaderHelper.load(context, backdrop, image)

        // The app bar is shown only once a hote has loaded, since this method runs only from the
        // HoteLoaded branch.
        appbar.visibility = View.VISIBLE
    }

    private fun initViewModel() {
        // Only HoteLoaded is handled and other states are ignored. Each emission runs initUI and
        // displayHebergement again, and setting the click listeners again replaces the earlier
        // ones.
        hoteViewModel.hoteStates.observe(viewLifecycleOwner,  { state ->
            when(state) {
                is HoteViewModel.HoteLoaded -> {
                    initUI(state.hote.image)
                    displayHebergement(state.hote)
                }
            }
        })

        // The host must be an AbstractHoteSejourDetailActivity or this cast throws; its
        // getSejourViewModelInstance may return null.
        sejourViewModel = (activity as AbstractHoteSejourDetailActivity).getSejourViewModelInstance()

        sejourViewModel ?.run {
            sejourStates.observe(viewLifecycleOwner,  { state ->
                when(state) {
                    is SejourViewModel.SejourLoaded -> {
                        sejourId = state.sejour.id
                    }
                }
            })
        }
    }

    // ========================================
    //   DISPLAY INFOS
    // ========================================

    private fun displayHebergement(hote: Hote) {
        // Runs first because, when the sticky button is shown, it hides the in-page Nos
        // hébergements button that onViewCreated may have made visible.
        initStickyButtonUI(hote)

        binding.sejourDetailHebergementItineraire.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                FirebaseAnalyticsHelper.logEvent(
                    (activity as AbstractCoolnCampActivity).mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Itinéraire",
                    "Btn_Itineraire", hote.id, FirebaseAnalyticsHelper.isBooked()
                )
                // Passes the hote id, name and itineraire to the itinerary screen.
                ItineraireActivity.slideStartItineraireActivity(
                    activity as Activity,
                    hote.id,
                    hote.nom,
                    hote.itineraire
                )
            }
        })

        // Identite
        binding.sejourDetailHebergementIdentiteLayout.displayInfos(hote)

        // Ville
        when (hote.ville != null) {
            true -> {
                binding.sejourDetailHebergementVille.text = hote.ville
                binding.sejourDetailHebergementVille.visibility = View.VISIBLE
            }
            false -> binding.sejourDetailHebergementVille.visibility = View.GONE
        }

        // Accroche
        when (hote.accroche != null) {
            true -> {
                binding.sejourDetailHebergementAccroche.text = TextHtmlHelper.getHtmlRendered(hote.accroche)
                binding.sejourDetailHebergementAccroche.visibility = View.VISIBLE
            }
            false -> binding.sejourDetailHebergementAccroche.visibility = View.GONE
        }

        // Description
        when (hote.description != null) {
            true -> {
                // Inside run, this is the description. Text longer than 200 characters is cut to
                // its first 200 and gets "..." plus a "more" button that restores the full
                // HTML-rendered text and then hides itself. For example, a 350-character text
                // shows characters 0 to 199 followed by "...". The cut counts raw characters, HTML
                // markup included, before rendering.
                hote.description.run {

                    completeDecription = this

                    if (this != null) {
                        if (this.length > 200) {
                            binding.sejourDetailHebergementDescriptionMore.visibility = View.VISIBLE
                            val descriptionCropped = this.substring(0,200)
                            binding.sejourDetailHebergementDescription.text = TextHtmlHelper.getHtmlRendered(descriptionCropped + "...")
                            binding.sejourDetailHebergementDescriptionMore.setOnClickListener { _ ->
                                binding.sejourDetailHebergementDescription.text = TextHtmlHelper.getHtmlRendered(this)
                                binding.sejourDetailHebergementDescriptionMore.visibility = View.GONE
                            } }
                        else {
                            binding.sejourDetailHebergementDescriptionMore.visibility = View.GONE
                            binding.sejourDetailHebergementDescription.text = TextHtmlHelper.getHtmlRendered(this)
                        }
                        binding.sejourDetailHebergementDescription.visibility = View.VISIBLE }
                }

                when (completeDecription == null) {
                    true -> {binding.sejourDetailHebergementDescription.visibility = View.GONE}
                    false -> {}
                }
            }
            // When the description is null, nothing is changed, so the description views keep the
            // visibility the layout or an earlier emission gave them.
            false -> {}
        }


        // Nombre emplacements/locations
        val nbEmplacementLocationsLabel = SejourBusiness.formatLocationsEmplacements(
            activity as Activity,
            hote.nb_emplacements,
            hote.nb_locations
        )

        when (nbEmplacementLocationsLabel != null) {
            true -> {
                binding.sejourDetailHebergementLocations.text = nbEmplacementLocationsLabel
                binding.sejourDetailHebergementLocations.visibility = View.VISIBLE
            }
            false -> binding.sejourDetailHebergementLocations.visibility = View.GONE
        }

        // Dates ouverture
        val dateOuvertureLabel = SejourBusiness.formatDateOuvertures(
            activity as Activity,
            hote.ouverture_annuelle,
            hote.date_ouverture1,
            hote.date_fermeture1,
            hote.date_ouverture2,
            hote.date_fermeture2
        )
        when (dateOuvertureLabel == null) {
            true -> binding.sejourDetailHebergementOuverture.visibility = View.GONE
            false -> {
                binding.sejourDetailHebergementOuverture.text = dateOuvertureLabel
                binding.sejourDetailHebergementOuverture.visibility = View.VISIBLE
            }
        }

        // Medias photos / videos
        val thumbnailImageUrl: String? = hote.media.thumbnailImage
        val photos: List<String>? = hote.media.images
        val videos = hote.media.videos

        // The photo thumbnail is loaded and made clickable only when a thumbnail URL exists and
        // the images list is non-empty. The click opens the photo library on a copy of all images,
        // starting at index 0. context!! throws if the fragment is detached.
        thumbnailImageUrl ?.run {
            if (!photos.isNullOrEmpty()) {
                ImageLoaderHelper.load(context!!, binding.sejourDetailHebergementThumbnail, hote.media.thumbnailImage)

                binding.sejourDetailHebergementThumbnail.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        FirebaseAnalyticsHelper.logEvent(
                            (activity as AbstractCoolnCampActivity).mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Médias",
                            "Phototheque", hote.id, FirebaseAnalyticsHelper.isBooked())
                        BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(activity as Activity, ArrayList(hote.media.images!!), index = 0)
                    }
                })
            }
        }

        // The preview uses the first video's thumbnail, and the click passes the whole video list.
        if (!videos.isNullOrEmpty()) {
            ImageLoaderHelper.load(context!!, binding.sejourDetailHebergementVideoThumbnail, videos[0].thumbnailImage)

            binding.sejourDetailHebergementVideoThumbnail.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    FirebaseAnalyticsHelper.logEvent(
                        (activity as AbstractCoolnCampActivity).mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Médias",
                        "Videos", hote.id, FirebaseAnalyticsHelper.isBooked())
                    BibliothequeVideosActivity.slideStartBibliothequeVideosActivity(
                        activity as Activity,
                        hote.media.videos)
                }
            })
        }

        // The media block is hidden only when there is no thumbnail URL and no video. With just
        // one of them, the guideline moves to give the remaining item the full width: 0.0 when the
        // image is missing, so the video fills it, and 1.0 when the video is missing, so the image
        // fills it. With both present, the guideline stays where the layout puts it.
        if (hote.media.thumbnailImage == null && videos.isNullOrEmpty()) {
            binding.sejourDetailHebergementMediasLayout.visibility = View.GONE
        } else {
            when {
                hote.media.thumbnailImage == null -> {
                    binding.sejourDetailHebergementImage.visibility = View.GONE

                    val params = binding.guideline.layoutParams as ConstraintLayout.LayoutParams
                    params.guidePercent = 0.0F
                    binding.guideline.layoutParams = params
                }
                videos.isNullOrEmpty() -> {
                    binding.sejourDetailHebergementVideo.visibility = View.GONE

                    val params = binding.guideline.layoutParams as ConstraintLayout.LayoutParams
                    params.guidePercent = 1.0F
                    binding.guideline.layoutParams = params
                }
            }
        }

        // Email
        if (hote.email != null) {
            binding.sejourDetailHebergementTextMail.text = hote.email
            binding.sejourDetailHebergementTextMail.visibility = View.VISIBLE
            binding.sejourDetailHebergementTextMail.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    FirebaseAnalyticsHelper.logEvent(
                        (activity as AbstractCoolnCampActivity).mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Contact",
                        "Btn_Email", hote.id, FirebaseAnalyticsHelper.isBooked())
                    // Hands the address to IntentHelper when clicked; the text shown and the
                    // address sent are the same value.
                    IntentHelper.sendMail(context!!, hote.email)
                }
            })
        } else {
            binding.sejourDetailHebergementTextMail.visibility = View.GONE
        }

        // Site web
        if (hote.url != null) {
            // Shows a fixed "website" label instead of the URL itself; the URL is used only when
            // the label is clicked.
            binding.sejourDetailHebergementTextWeb.text = getText(R.string.hebergementcontroller_label_website)
            binding.sejourDetailHebergementTextWeb.visibility = View.VISIBLE
            binding.sejourDetailHebergementTextWeb.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    FirebaseAnalyticsHelper.logEvent(
                        (activity as AbstractCoolnCampActivity).mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Contact",
                        "Btn_Url", hote.id, FirebaseAnalyticsHelper.isBooked())
                    IntentHelper.openURL(context!!, hote.url)
                }
            })
        } else {
            binding.sejourDetailHebergementTextWeb.visibility = View.GONE
        }

        // Telephone
        if (hote.tel != null) {
            binding.sejourDetailHebergementTextTelephone.text = hote.tel
            binding.sejourDetailHebergementTextTelephone.visibility = View.VISIBLE
            binding.sejourDetailHebergementTextTelephone.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    FirebaseAnalyticsHelper.logEvent(
                        (activity as AbstractCoolnCampActivity).mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Contact",
                        "Btn_Telephone", hote.id, FirebaseAnalyticsHelper.isBooked())
                    // Opens the dialer with the number through IntentHelper rather than placing
                    // the call directly.
                    IntentHelper.dialPhoneNumber(context!!, hote.tel)
                }
            })
        } else {
            binding.sejourDetailHebergementTextTelephone.visibility = View.GONE
        }

        // Reseaux sociaux
        val reseauxSociaux: List<ReseauSocial>? = hote.reseauxSociaux
        // Only the container is hidden for an empty list; the helper below is still called, with
        // an empty list when the hote has none.
        if (reseauxSociaux.isNullOrEmpty()) {
            binding.sejourDetailHebergementRs.visibility = View.GONE
        }
        HoteHelper.addReseauxSociauxIntoFlowLayout(activity as AbstractCoolnCampActivity, binding.homeSejourRsFlowlayout, hote.id , hote.reseauxSociaux ?: emptyList(), isFicheHote = false)

        // MasterLinks
        val masterLinks: Collection<Hote.UrlItem>? = hote.menuUrls
        if (masterLinks.isNullOrEmpty()) {
            binding.sejourDetailHebergementMenuUrlsLayout.visibility = View.GONE
        } else {
            // The collection is copied into a list because the helper takes a List, and the layout
            // is shown only after the links are added.
            HoteHelper.addMasterLinksIntoLayout(activity as AbstractCoolnCampActivity, binding.sejourDetailHebergementMenuUrlsLayout, masterLinks.toList())
            binding.sejourDetailHebergementMenuUrlsLayout.visibility= View.VISIBLE
        }

        // Button Horaires des services
        when (hote.needToDisplayServices()) {
            true -> {
                binding.sejourDetailHebergementServices.visibility = View.VISIBLE
                binding.sejourDetailHebergementServices.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        FirebaseAnalyticsHelper.logEvent(
                            (activity as AbstractCoolnCampActivity).mFirebaseAnalytics,
                            AnalyticsEvent.CLICK_EVENT,
                            "Horaires",
                            "Btn_Horaires_des_services", hote.id, FirebaseAnalyticsHelper.isBooked())
                        // A new GenericListHelper is built on each click and tied to
                        // viewLifecycleOwner and this fragment's view model. It requests the
                        // services list for the hote and current sejourId, and network errors go
                        // to the activity's handleNetworkError.
                        GenericListHelper(viewLifecycleOwner, genericListViewModel).retrieveList(activity as Activity, GenericListHelper.SERVICES_LIST, hote.id, sejourId, handleError = (activity as AbstractCoolnCampActivity)::handleNetworkError) }
                })
            }
            false -> binding.sejourDetailHebergementServices.visibility = View.GONE
        }

        // Button Infos pratiques
        when (hote.needToDisplayInfos()) {
            true -> {
                binding.sejourDetailHebergementInfos.visibility = View.VISIBLE
                binding.sejourDetailHebergementInfos.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        FirebaseAnalyticsHelper.logEvent(
                            (activity as AbstractCoolnCampActivity).mFirebaseAnalytics,
                            AnalyticsEvent.CLICK_EVENT,
                            "InfoPr",
                            "Btn_InfoPr", hote.id, FirebaseAnalyticsHelper.isBooked())
                        // Same flow as the services button, but it requests INFOS_LIST.
                        GenericListHelper(viewLifecycleOwner, genericListViewModel).retrieveList(activity as Activity, GenericListHelper.INFOS_LIST, hote.id, sejourId, handleError = (activity as AbstractCoolnCampActivity)::handleNetworkError)
                    }
                })
            }
            false -> binding.sejourDetailHebergementInfos.visibility = View.GONE
        }

        // Nos hebergements
        // -> Activity
        binding.sejourDetailHebergementNosHebergements.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                FirebaseAnalyticsHelper.logEvent(
                    (activity as AbstractCoolnCampActivity).mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Nos_hébergements",
                    "Btn_Nos_hebergements", hote.id, FirebaseAnalyticsHelper.isBooked())
                LocationsEmplacementsActivity.slideStartLocationsEmplacementsActivity(activity as Activity, hote.id)
            }
        })

        // Avis clients
        // -> Activity
        binding.sejourDetailHebergementAvisClients.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                FirebaseAnalyticsHelper.logEvent(
                    (activity as AbstractCoolnCampActivity).mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Avis_clients",
                    "Btn_Avis_clients", hote.id, FirebaseAnalyticsHelper.isBooked())
                // Opens the customer reviews screen for this hote after logging the click.
                AvisClientsActivity.slideStartAvisClientsActivity(activity as Activity, hote.id)
            }
        })
    }

    /**
     * When the sticky button is shown, it takes over the in-page Nos hébergements button, because
     * both open the same locations screen for this hote. Only the first tarif of the proposition
     * gives the nights and price labels, and the tarif row is hidden when there are no tarifs.
     */
    private fun initStickyButtonUI(hote: Hote) {

        if (!mustHideStickyButton(
                resources.getBoolean(R.bool.flagGestionNosHebergements),
                resources.getBoolean(R.bool.flagGestionMoteurDeResa)
            )) {

            binding.sejourDetailHebergementNosHebergements.visibility = View.GONE

            binding.stickyButtonLayout.visibility = View.VISIBLE
            binding.anchorStickyButton.visibility = View.VISIBLE

            val tarifList: List<Tarif> ?= hote.proposition ?.tarifs
            if (!tarifList.isNullOrEmpty()) {
                val tarif = tarifList[0]
                binding.stickyButtonFlowlayout.visibility = View.VISIBLE
                binding.stickyButtonNbNuitsTextview.text = PropositionBusiness.getPropositionNuitsLabel(tarif)
                binding.stickyButtonTarifTextview.text = PropositionBusiness.getPropositionTarifLabel(tarif)
            } else {
                binding.stickyButtonFlowlayout.visibility = View.GONE
            }

            binding.stickyButtonHebergement.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    LocationsEmplacementsActivity.slideStartLocationsEmplacementsActivity(activity as Activity, hote.id)
                }
            })
        } else {
            binding.stickyButtonLayout.visibility = View.GONE
            binding.anchorStickyButton.visibility = View.GONE
        }
    }

    // The sticky button is only shown when both flags are on and no sejour is attached to the activity
    private fun mustHideStickyButton(flagHebergement: Boolean, flagMoteurReservation: Boolean): Boolean {
        // Calls the activity again instead of reading the sejourViewModel field. Example: with
        // both flags true and no stay instance, the inner expression is true, so the method
        // returns false and the sticky button is shown.
        return !(flagHebergement && flagMoteurReservation && (activity as AbstractHoteSejourDetailActivity).getSejourViewModelInstance() == null)
    }
}
