/*
 * Shows the reservation details of one séjour on a collapsing-toolbar screen and turns each
 * available service into a button that opens its own activity. The fragment observes two view
 * models. The host view model is shared with the activity through Koin and supplies the Hote whose
 * image fills the toolbar backdrop. The séjour view model is taken from the hosting
 * AbstractHoteSejourDetailActivity and supplies the Sejour that drives displayReservation. Each
 * section is shown or hidden from resource flags, ReservationHelper checks and Sejour fields, with
 * today's LocalDate used for the date-dependent ones. The hosting activity must be both an
 * AppCompatActivity and an AbstractHoteSejourDetailActivity, or the casts throw.
 */
package com.solvevan.coolncamp.views.detail_sejour.reservation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.databinding.SejourDetailReservationFragmentBinding
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractHoteSejourDetailActivity
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsDetailActivity
import com.solvevan.coolncamp.views.detail_sejour.BagagesActivity
import com.solvevan.coolncamp.views.detail_sejour.ConfortActivity
import com.solvevan.coolncamp.views.detail_sejour.EtatDesLieuxActivity
import com.solvevan.coolncamp.views.detail_sejour.HeureArriveeActivity
import com.solvevan.coolncamp.views.detail_sejour.InviterSejournantActivity
import com.solvevan.coolncamp.views.detail_sejour.MoteurReservationActivity
import com.solvevan.coolncamp.views.detail_sejour.SejourViewModel
import com.solvevan.coolncamp.views.detail_sejour.SignalerPbActivity
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReservationFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws a
     * NullPointerException if read outside that window, which is why both observers are tied to
     * viewLifecycleOwner.
     */
    private var _binding: SejourDetailReservationFragmentBinding? = null
    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    // ViewModel partagé avec l'activité hôte
    private val hoteViewModel by sharedViewModel<HoteViewModel>()
    /**
     * Not injected: initViewModel fills it from the activity, so it stays null until onViewCreated
     * has run, and reloadSejour does nothing before then.
     */
    private var sejourViewModel: SejourViewModel? = null

    /**
     * Last host and séjour received from the observers; displayReservation, the click listeners
     * and reloadSejour read them later.
     */
    var hote: Hote? = null
    var sejour: Sejour? = null


    companion object {
        val TAG: String = ReservationFragment::class.java.simpleName

        /**
         * Service keys passed to ReservationHelper.serviceIsVisible to decide whether the comfort
         * options, arrival inventory and problem report sections appear.
         */
        const val CONFORTS = "conforts"
        const val ETAT_DES_LIEUX = "etat_des_lieux"

        const val TICKETS = "tickets"

    }



    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = SejourDetailReservationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be collected while the fragment
        // instance lives on, for example in the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered only once the view exists, because their callbacks write to the
        // binding.
        initViewModel()
    }

    /**
     * Makes the toolbar the activity's support action bar with a white back chevron and blanks
     * both titles so only the image shows. It then makes the app bar visible. It runs on every
     * HoteLoaded emission, so a host reload applies it again.
     */
    private fun initUI(image: String?) {
        val mToolbar = binding.toolbar
        val mCollapsingToolbarLayout = binding.collapsingToolbar
        val mImage = binding.backdrop
        val mAppBarLayout = binding.appbar

        // On prévient Android que la toolbar servira d'action bar
        val activity: AppCompatActivity = activity as AppCompatActivity
        val context = mToolbar.context!!
        activity.setSupportActionBar(mToolbar)
        // on change l'icône de fermeture
        if (activity.supportActionBar != null) {
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_internal_nav_chevron_left_white)
        }

        mToolbar.title = ""

        // Set title of Collapsing toolbar
        mCollapsingToolbarLayout.title = ""


        // On charge l'image
        ImageLoaderHelper.load(context, mImage, image)

        mAppBarLayout.visibility = View.VISIBLE
    }

    // Here we set up the ViewModel
    private fun initViewModel() {
        // Only HoteLoaded is handled; every other state leaves the screen untouched. Storing hote
        // here matters because displayReservation and the analytics calls read it later.
        hoteViewModel.hoteStates.observe(viewLifecycleOwner) { state ->
            when (state) {
                is HoteViewModel.HoteLoaded -> {
                    // State comes with the loaded host
                    hote = state.hote
                    initUI(state.hote.image)
                }
                else -> {}
            }
        }

        // A hosting activity of any other type makes this cast throw ClassCastException.
        val mActivity = activity as AbstractHoteSejourDetailActivity
        sejourViewModel = mActivity.getSejourViewModelInstance()

        // Each SejourLoaded emission, including one triggered by reloadSejour, rebuilds every
        // section of the screen from the new Sejour.
        sejourViewModel?.sejourStates?.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SejourViewModel.SejourLoaded -> {
                    sejour = state.sejour
                    displayReservation(state.sejour)
                }
                else -> {}
            }
        }
    }


    /**
     * Asks the séjour view model to fetch the current séjour again by id; the result comes back
     * through the sejourStates observer and redraws the screen. Nothing happens while no séjour
     * has loaded.
     */
    fun reloadSejour() {
        if (null != sejour) {
            sejourViewModel?.sejour(sejour!!.id)
        }
    }


    /**
     * Each section sets its own visibility and, when shown, its click listener, so a section
     * hidden now and shown on a later call gets a fresh listener. The listeners capture this
     * sejour parameter, not the field.
     */
    private fun displayReservation(sejour: Sejour) {
        // The identity block is filled only if the host state arrived before this séjour; the two
        // observers are independent, so either order can occur.
        hote?.let {
            binding.sejourDetailReservationIdentiteLayout.displayInfos(it)
        }

        // Dates de réservation
        binding.sejourDetailReservationDates.text =
            ReservationHelper.formatDates(sejour)

        // Catégorie / Type de réservation
        binding.sejourDetailReservationCategorie.text =
            sejour.categorie

        // Attestation fiscale
        if (sejour.url.isNullOrEmpty() || !ReservationHelper.attestationIsVisible(
                LocalDate.now(),
                sejour
            )
        ) {
            // Hidden when the séjour has no URL or when ReservationHelper.attestationIsVisible
            // rejects today's date for it; otherwise the button opens that URL.
            binding.sejourDetailReservationAttestationButton.visibility = View.GONE
        } else {
            binding.sejourDetailReservationAttestationButton.visibility = View.VISIBLE
            binding.sejourDetailReservationAttestationButton.setOnClickListener {
                IntentHelper.openURL(context!!, sejour.url)
            }
        }

        // Supplémentes
        val listeSupplements = sejour.supplements

        // A null or empty supplement list hides the line; otherwise
        // SejourBusiness.formatSupplements turns the whole list into one text.
        if (!listeSupplements.isNullOrEmpty()) {
            var textSupplements =
                SejourBusiness.formatSupplements(listeSupplements)
            binding.sejourDetailReservationSupplements.text =
                textSupplements

            binding.sejourDetailReservationSupplements.visibility = View.VISIBLE
        } else {
            binding.sejourDetailReservationSupplements.visibility = View.GONE
        }

        // Formulaire de satisfaction
        if (!resources.getBoolean(R.bool.flagGestionFormulaireSatisfaction) or sejour.urlSatisfaction.isNullOrEmpty()) {
            // Here `or` is Kotlin's Boolean infix function, so both operands are always evaluated.
            // The form shows only when the flagGestionFormulaireSatisfaction resource is true and
            // a satisfaction URL exists.
            binding.sejourDetailReservationFormulaireSatisfaction
                .visibility = View.GONE
        } else {
            binding.sejourDetailReservationFormulaireSatisfaction
                .visibility = View.VISIBLE
            binding.sejourDetailReservationFormulaireSatisfaction.setOnClickListener {
                IntentHelper.openURL(
                    context!!,
                    sejour.urlSatisfaction
                )
            }
        }

        // Mon hébergement
        if (!resources.getBoolean(R.bool.flagGestionNosHebergements) or sejour.hebergement.id.isNullOrEmpty()
            or sejour.hebergement.typeHebergement.isNullOrEmpty()
            or !( (sejour.hebergement.typeHebergement == "LOCATION") || (sejour.hebergement.typeHebergement == "EMPLACEMENT") )
        ) {
            // Shown only when flagGestionNosHebergements is true, the accommodation has a
            // non-empty id and type, and the type is exactly "LOCATION" or "EMPLACEMENT". For
            // example, with the flag on, a "LOCATION" type and a non-empty id give the button,
            // while "EMPLACEMENT" with a null id hides it. The !! on type and id in the listener
            // rely on this check.
            binding.sejourDetailReservationMonHebergement
                .visibility = View.GONE
        } else {
            binding.sejourDetailReservationMonHebergement
                .visibility = View.VISIBLE
            binding.sejourDetailReservationMonHebergement
                .setOnClickListener {
                    LocationsEmplacementsDetailActivity.
                    slideStartLocationsEmplacementsDetailActivity(
                        activity!!,
                        sejour.hote.id, sejour.hebergement.typeHebergement!!,
                        sejour.hebergement.id!!, true)
                        }

        }

        // ETA + Horaires Arrivees / Departs
        if (!ReservationHelper.etaCanBeDisplayed(sejour)) {
            // ReservationHelper.etaCanBeDisplayed alone decides whether the arrival-time section
            // appears.
            binding.sejourDetailReservationEta.visibility = View.GONE
        } else {
            binding.sejourDetailReservationEta.visibility = View.VISIBLE
            binding.sejourDetailReservationEta.setOnClickListener {
                val hActivity = activity as AbstractCoolnCampActivity
                // Each button click logs a CLICK_EVENT through the activity's mFirebaseAnalytics
                // with a category, a button label and the host id before starting its screen; the
                // cast to AbstractCoolnCampActivity happens at click time.
                FirebaseAnalyticsHelper.logEvent(
                    hActivity.mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT, "HourArr", "Btn_Heure_arrivee", hote?.id, true
                )
                // Started for a result; the request codes 10, 20 and 30 used in this method
                // differ, so the result handling can tell the arrival-time, stay-type and comfort
                // screens apart.
                HeureArriveeActivity.
                slideStartHeureArriveeActivityForResult(activity!!, sejour.id, 10)
            }
            // When an ETA exists, the button reads "<arrival-time title> : <eta label>". Otherwise
            // the current text stays, including one set by an earlier call.
            if (null != sejour.eta) {
                binding.sejourDetailReservationEta.text =
                        this.resources.getString(R.string.horairearriveecontroller_navbar_title) +
                                " : " + sejour.eta!!.label
            }
        }

        // Inviter un autre sejournant au sejour
        if (resources.getBoolean(R.bool.flagAfficherInviterParticipantAjouterSejour)) {
            // Visibility comes from the flagAfficherInviterParticipantAjouterSejour resource
            // alone, not from the séjour.
            binding.sejourDetailReservationInviterSejournant.visibility = View.VISIBLE
            binding.sejourDetailReservationInviterSejournant.setOnClickListener {
                val hActivity = activity as AbstractCoolnCampActivity
                FirebaseAnalyticsHelper.logEvent(
                    hActivity.mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Invitations", "Btn_Inviter_autres_participants", hote?.id, true
                )
                InviterSejournantActivity.slideStartInviterSejournantActivity(
                    activity!!,
                    sejour.id
                )
            }
        } else
            binding.sejourDetailReservationInviterSejournant.visibility = View.GONE

        // Options Confort
        if (!ReservationHelper.serviceIsVisible(
                CONFORTS,
                sejour
            )
        ) {
            // Follows the CONFORTS service visibility; the comfort screen returns a result under
            // code 30.
            binding.sejourDetailReservationOptionsConfort.visibility = View.GONE
        } else {
            binding.sejourDetailReservationOptionsConfort.visibility = View.VISIBLE
            binding.sejourDetailReservationOptionsConfort.setOnClickListener {
                val hActivity = activity as AbstractCoolnCampActivity
                FirebaseAnalyticsHelper.logEvent(
                    hActivity.mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT, "Confort", "Btn_Confort", hote?.id, true
                )
                ConfortActivity.slideStartConfortActivityForResult(activity!!, sejour.id, 30)
            }

        }

        // Bagages
        if (!ReservationHelper.bagagesIsVisible(LocalDate.now(), sejour)) {
            // Depends on both today's date and the séjour through
            // ReservationHelper.bagagesIsVisible.
            binding.sejourDetailReservationBagages.visibility = View.GONE
        } else {
            binding.sejourDetailReservationBagages.visibility = View.VISIBLE
            binding.sejourDetailReservationBagages.setOnClickListener {
                val hActivity = activity as AbstractCoolnCampActivity
                FirebaseAnalyticsHelper.logEvent(
                    hActivity.mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT, "Bagages", "Btn_Mes_bagages", hote?.id, true
                )
                BagagesActivity.slideStartBagagesActivity(
                    activity!!,
                    sejour!!.hote.id,
                    sejour!!.id
                )
            }

        }

        // Type de séjour
        if (null != sejour.typeSejour?.label) {
            // The text is replaced only when the chosen type has a label. The listener below is
            // set in every case, so the stay type can always be changed, with request code 20.
            binding.sejourDetailReservationTypeSejour.text =
                this.resources.getString(R.string.action_sejour_detail_reservation_type_sejour_choisi) +
                        " : " + sejour.typeSejour!!.label
        }
        binding.sejourDetailReservationTypeSejour.setOnClickListener {
            val hActivity = activity as AbstractCoolnCampActivity
            FirebaseAnalyticsHelper.logEvent(
                hActivity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "TypeResa", "Btn_Type_de_sejour", hote?.id, true
            )
            TypeSejourActivity.slideStartTypeSejourActivityForResult(activity!!, sejour.id, 20)
        }


        // Etat des lieux d'arrivée
        if (!sejour.isProprietaire || !ReservationHelper.serviceIsVisible(
                ETAT_DES_LIEUX,
                sejour
            ) || LocalDate.now().isBefore(sejour.debut)
        ) {
            // All three must hold for the button to show: the user owns the séjour
            // (isProprietaire), the ETAT_DES_LIEUX service is visible, and today is not before
            // debut. For example, a séjour starting tomorrow keeps it hidden; from the start date
            // on, it appears.
            binding.sejourDetailReservationEtatDesLieuxArrivee.visibility = View.GONE
        } else {
            binding.sejourDetailReservationEtatDesLieuxArrivee.visibility = View.VISIBLE
            binding.sejourDetailReservationEtatDesLieuxArrivee.setOnClickListener {
                // Envoyez un ANALYTICS
                val hActivity = activity as AbstractCoolnCampActivity
                FirebaseAnalyticsHelper.logEvent(
                    hActivity.mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT, "EDLArr", "Btn_Etat_des_lieux", hote?.id, true
                )
                EtatDesLieuxActivity.slideStartEtatDesLieuxActivity(
                    activity!!,
                    sejour!!.hote.id,
                    sejour!!.id
                )
            }
        }

        // Signaler un problème
        if (!ReservationHelper.serviceIsVisible(
                TICKETS,
                sejour
            )
        ) {
            // Hidden unless the TICKETS service is visible; the report screen receives the séjour
            // id and its start and end date strings.
            binding.sejourDetailReservationSignalerPb.visibility = View.GONE
        } else {
            binding.sejourDetailReservationSignalerPb.visibility = View.VISIBLE
            binding.sejourDetailReservationSignalerPb.setOnClickListener {
                val hActivity = activity as AbstractCoolnCampActivity
                FirebaseAnalyticsHelper.logEvent(
                    hActivity.mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Problem", "Btn_Signaler_un_probleme", hote?.id, true
                )
                SignalerPbActivity.slideStartSignalerPbActivity(
                    (activity as Activity?)!!,
                    sejour!!.id,
                    sejour!!.dateDebutStr,
                    sejour!!.dateFinStr
                )
            }
        }

        // Réserver un autre séjour
        if (resources.getBoolean(R.bool.flagAfficherReserverAutreSejour)) {
            // Like the invite button, this depends only on a resource flag; it opens the booking
            // engine for the séjour's host.
            binding.sejourDetailReservationMoteurReservation.visibility = View.VISIBLE
            binding.sejourDetailReservationMoteurReservation.setOnClickListener {
                // Envoyez un ANALYTICS
                val hActivity = activity as AbstractCoolnCampActivity
                FirebaseAnalyticsHelper.logEvent(
                    hActivity.mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "NewResa", "Btn_Reserver_un_autre_sejour", hote?.id, true
                )

                MoteurReservationActivity.
                slideStartMoteurReservationActivity((activity as AbstractCoolnCampActivity?)!!,
                    sejour!!.hote.id)
            }
        } else {
            binding.sejourDetailReservationMoteurReservation.visibility = View.GONE
        }

    }
}
