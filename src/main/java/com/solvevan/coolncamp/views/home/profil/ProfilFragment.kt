/*
 * Builds the profile screen from the user's profile and offers links to the related account
 * screens. When the view is created, the profile is requested through ProfilViewModel. A
 * ProfileLoaded state fills the screen and only then asks SejoursViewModel for the user's stays.
 * The stays that come back are kept in mesSejours and decide where the reservations link goes.
 * displayProfil shows the full account menu for a signed-in user and only a connect button for an
 * anonymous one, while boolean resources switch optional links on or off.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.ProfilActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.custom.MasterLinkView
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.SejoursViewModel
import com.solvevan.coolncamp.views.home.sejours.MesSejoursActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfilFragment : AbstractCoolnCampFragment() {

    private var _binding: ProfilActivityBinding? = null
    /**
     * Non-null view of _binding, which onCreateView sets. Any access before inflation throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The three view models are created lazily by Koin and scoped to this fragment.
     */
    private val viewModel: ProfilViewModel by viewModel()
    private val sejoursViewModel: SejoursViewModel by viewModel()
    private val genericListViewModel: GenericListViewModel by viewModel()
    private val authHelper: AuthHelper by inject()

    /**
     * Assigned in onViewCreated from the host activity. Every analytics click handler reads it, so
     * those listeners must only run after that assignment.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var parentActivity: HomeActivity
    private lateinit var genericListHelper: GenericListHelper

    /**
     * Stays null until SejoursLoaded arrives. While it is null, the reservations link ignores
     * clicks.
     */
    private var mesSejours: List<SejourOverview>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requires a HomeActivity host; any other host throws ClassCastException here. Reservation
        // navigation and the consent dialog rely on this activity.
        parentActivity = activity as HomeActivity
        // Inflates with the fragment's own inflater and no parent, so the container argument is
        // not used.
        _binding = ProfilActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // FirebaseAnalytics
        mFirebaseAnalytics = (activity as AbstractCoolnCampActivity).mFirebaseAnalytics

        // Observers are registered before genericListHelper exists. That works because the helper
        // is only read inside a click listener that displayProfil installs.
        initViewModel()
        genericListHelper = GenericListHelper(this, genericListViewModel)
    }

    private fun initViewModel() {
        // Loading shows the shared loader over fragmentLayout. Every other handled state hides it
        // before acting.
        viewModel.states.observe(viewLifecycleOwner, Observer { state ->
            when {
                state is Loading -> {
                    showLoader(true, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                state is ProfilViewModel.ProfileLoaded -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)

                    displayProfil(state.profile)

                    // Stays are requested only after a successful profile load. A failed profile
                    // load therefore leaves mesSejours null.
                    sejoursViewModel.mesSejours()
                }
                state is HttpErrorWhileLoading -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    // The HTTP status code is passed to the base class handler.
                    handleHttpError(state.code)
                }
                state is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })
        // Runs each time the view is created, so returning to this fragment reloads the profile.
        viewModel.retrieveProfil()

        // Uses the same loader views as the profile observer, so whichever state arrives last
        // decides whether the loader is shown.
        sejoursViewModel.states.observe(viewLifecycleOwner, Observer { state ->
            when {
                state is Loading -> {
                    showLoader(true, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                state is SejoursViewModel.SejoursLoaded -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)

                    // Cached for the reservations click handler in displayProfil rather than
                    // rendered.
                    mesSejours = state.sejours
                }
                state is HttpErrorWhileLoading -> {
                    // Stay errors only hide the loader. No message is shown, and mesSejours keeps
                    // its previous value.
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                state is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }
            }
        })
    }

    private fun displayProfil(profil: UserProfile) {
        // Hidden while visibility and listeners are rebuilt, then shown again at the end of this
        // method.
        binding.fragmentLayout.visibility = View.GONE

        // The account type comes from stored preferences, not from the profile that was just
        // loaded.
        if (!PreferencesHelper.isAnonymousAccount()) {
            binding.profilEmail.visibility = View.VISIBLE
            binding.profilEmail.text = profil.email

            binding.profilPrenomNom.visibility = View.VISIBLE
            // The trim removes the joining space when one part is empty. For example, an empty
            // prenom with nom "Dupont" gives " Dupont", which becomes "Dupont".
            binding.profilPrenomNom.text = "${profil.prenom} ${profil.nom}".trim()

            val flagGestionAbonnementNewsletter = resources.getBoolean(R.bool.flagGestionAbonnementNewsletter)
            // showHide ties the link's visibility to the resource flag. The listener is installed
            // either way.
            binding.profilPreferenceCommunicationLink.showHide(flagGestionAbonnementNewsletter)
            binding.profilPreferenceCommunicationLink.setOnClickListener {
                PreferenceCommunicationActivity.slideStartPreferenceCommunicationActivity(requireContext())
            }

            val flagGestionAbonnementFidelite = resources.getBoolean(R.bool.flagGestionAbonnementFidelite)
            binding.profilProgrammeFideliteLink.showHide(flagGestionAbonnementFidelite)
            binding.profilProgrammeFideliteLink.setOnClickListener {
                ProgrammeFideliteActivity.slideStartProgrammeFideliteActivity(requireContext())
            }

            binding.profilMesReservationsLink.visibility = View.VISIBLE
            binding.profilMesReservationsLink.setOnClickListener {
                // Null means the stays are not loaded yet, so nothing happens. An empty list opens
                // the "no stay" fragment. A non-empty list starts MesSejoursActivity through the
                // parent's result launcher.
                mesSejours?.let {
                    if (it.isNotEmpty()) {
                        MesSejoursActivity.slideStartActivitesActivityForResult(activity as Activity, parentActivity.monSejourSelectedForResultLauncher)
                    } else {
                        parentActivity.openAucunSejourFragment()
                    }
                }
            }

            // Another resource flag controls whether the participants link appears.
            val flagAfficherIndividusMoteurResa = resources.getBoolean(R.bool.flagAfficherIndividusMoteurResaProfil)
            binding.profilParticipantLink.showHide(flagAfficherIndividusMoteurResa)
            binding.profilParticipantLink.setOnClickListener {
                IndividusMoteurResaActivity.slideStartActiviteIndividusMoteurResaActivity(requireContext())
            }

            binding.profilSuppressionCompteLink.visibility = View.VISIBLE
            binding.profilSuppressionCompteLink.setOnClickListener {
                SuppressionCompteActivity.slideStartSuppressionCompteActivity(requireContext())
            }

            binding.profilCoordonneesLink.visibility = View.VISIBLE
            binding.profilCoordonneesLink.setOnClickListener {
                CoordonneesActivity.slideStartCoordonneesActivity(requireContext())
            }

            binding.profilImmatriculationLink.visibility = View.VISIBLE
            binding.profilImmatriculationLink.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Immat", "Btn_Immat", null, null)
                ImmatriculationsActivity.slideStartImmatriculationsActivity(requireContext())
            }

            binding.profilUpdatePasswordLink.visibility = View.VISIBLE
            binding.profilUpdatePasswordLink.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Pwd", "Btn_Change_Paswd", null, null)
                UpdatePasswordActivity.slideStartUpdatePasswordActivity(requireContext())
            }

            binding.profilDeconnexionButton.visibility = View.VISIBLE
            binding.profilDeconnexionButton.text = getString(R.string.menu_deconnecter)
            binding.profilDeconnexionButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Auth", "Menu_Deconnexion", null, null)
                // Logout is handled entirely by AuthHelper; this fragment does not refresh itself
                // afterwards.
                authHelper.doLogout()
            }

            // A signed-in user only gets the disconnect button, so the connect button is hidden.
            binding.profilConnexionButton.visibility = View.GONE
            binding.profilVersion.text = CoolnCampApplication.currentVersion()
        } else {
            // Every account-specific link is hidden for anonymous accounts. Their listeners are
            // not installed in this branch.
            binding.profilEmail.visibility = View.GONE
            binding.profilPrenomNom.visibility = View.GONE
            binding.profilParticipantLink.visibility = View.GONE
            binding.profilPreferenceCommunicationLink.visibility = View.GONE
            binding.profilMesReservationsLink.visibility = View.GONE
            binding.profilSuppressionCompteLink.visibility = View.GONE
            binding.profilProgrammeFideliteLink.visibility = View.GONE
            binding.profilCoordonneesLink.visibility = View.GONE
            binding.profilImmatriculationLink.visibility = View.GONE
            binding.profilUpdatePasswordLink.visibility = View.GONE
            binding.profilDeconnexionButton.visibility = View.GONE

            val flagModeAnonyme = resources.getBoolean(R.bool.flagModeAnonyme)
            // When flagModeAnonyme is true, the connect button stays hidden even for an anonymous
            // user.
            if (flagModeAnonyme) {
                binding.profilConnexionButton.visibility = View.GONE
            } else {
                binding.profilConnexionButton.visibility = View.VISIBLE
            }
            binding.profilConnexionButton.text = getString(R.string.menu_connecter)
            binding.profilConnexionButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Auth", "Menu_Connexion", null, null)
                // The listener is set even when the button is hidden, but it can only fire when
                // the button is visible.
                CoolnCampApplication.goToAccueilLogin()
            }

            binding.profilVersion.text = CoolnCampApplication.currentVersion()
        }

        binding.profilPolitiqueLink.setOnClickListener {
            // The URL is read at click time, so the preference value current at that moment is
            // used.
            val politiqueUrl = PreferencesHelper.getPolitiqueUrl()
            // An empty URL makes the click do nothing: no event is logged and no page opens.
            if (politiqueUrl.isNotEmpty()) {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Politique", "Menu_Politique", null, null)
                IntentHelper.openURL(requireContext(), politiqueUrl)
            }
        }

        // Didomi
        binding.fragmentLayout.findViewWithTag<MasterLinkView>("profil_didomi_link")?.let { view ->
            if (CoolnCampApplication.consentManager().hasDidomi()) {
                // The tagged view may be missing from the layout, in which case findViewWithTag
                // returns null and this block is skipped. If present, it is shown only when the
                // consent manager reports Didomi support.
                view.visibility = View.VISIBLE
                view.setOnClickListener {
                    // The preferences dialog is anchored to the HomeActivity captured in
                    // onCreateView.
                    CoolnCampApplication.consentManager().showPreferences(parentActivity)
                }
            } else {
                view.visibility = View.GONE
            }
        }

        // FAQ
        binding.fragmentLayout.findViewWithTag<MasterLinkView>("profil_faq_link")?.let { view ->
            view.setOnClickListener {
                // Unlike the policy and conditions links, the FAQ URL comes from a string resource
                // and is opened without an emptiness check.
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "FAQ", "Menu_FAQ", null, null)
                val faqUrl = getString(R.string.profil_faq_url)
                IntentHelper.openURL(requireContext(), faqUrl)
            }
        }

        binding.profilConditionsLink.setOnClickListener {
            val conditionsUrl = PreferencesHelper.getConditionsUrl()
            // The same rule as the policy link applies: with an empty URL the click is ignored.
            if (conditionsUrl.isNotEmpty()) {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Conditions Générales", "Menu_Conditions", null, null)
                IntentHelper.openURL(requireContext(), conditionsUrl)
            }
        }

        // Checked on every displayProfil call, and the else branch hides the link explicitly.
        if (resources.getBoolean(R.bool.flagUniversMarque)) {
            binding.profilUniversMarqueLink.visibility = View.VISIBLE
            binding.profilUniversMarqueLink.setOnClickListener {
                // Delegates loading the "marques" list to GenericListHelper. The trailing lambda
                // runs on failure and reports it as a network error.
                genericListHelper.retrieveList(
                    requireContext(),
                    "marques",
                    "marques",
                    null
                ) {
                    handleNetworkError()
                }
            }
        } else {
            binding.profilUniversMarqueLink.visibility = View.GONE
        }

        // Reveals the layout hidden at the start of this method, now fully configured.
        binding.fragmentLayout.visibility = View.VISIBLE
    }

    override fun handleNetworkError() {
        // The notification is attached to fragmentLayout, so it needs a live binding.
        NotificationHelper.displayNotification(requireContext(), binding.fragmentLayout, R.string.error_network_ko)
    }

    override fun handleServerError() {
        // Server errors use a different message resource from network errors.
        NotificationHelper.displayNotification(requireContext(), binding.fragmentLayout, R.string.general_erreur_reseau)
    }
}
