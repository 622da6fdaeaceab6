/*
 * Shows the signed-in user's loyalty-programme screen. Once a profile arrives, it sets up the join
 * and renew buttons and fills either the subscriber card or the non-subscriber text. States from
 * the profile view model drive a shared loader toggle, and retrieveProfil is called only after the
 * observer is attached. The registration flow started from the join button can return through
 * launcher with a JSON profile extra, which is parsed and passed back into handleProfilLoaded, so
 * the same rendering runs again on the updated data. Network and server errors appear as
 * notifications anchored on the main layout.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.ProfilProgrammeFideliteActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.DefaultResourceHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.TextHtmlHelper
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * handleNetworkError and handleServerError below override hooks of the base activity; everything
 * else on this screen is built from one UserProfile at a time.
 */
class ProgrammeFideliteActivity : AbstractCoolnCampActivity() {

    /**
     * Koin resolves the view model lazily, so it is first created when initViewModel touches
     * states.
     */
    private val viewModel by viewModel<ProfilViewModel>()

    /**
     * Assigned in initUI; every handler below reads it, so nothing may run before onCreate has
     * called initUI.
     */
    private lateinit var binding : ProfilProgrammeFideliteActivityBinding

    companion object {

        /**
         * Key of the result extra that carries the updated profile as a JSON string, read back in
         * launcher.
         */
        const val EXTRA_PROFILE = "profile"

        /**
         * Starts the screen without extras, so it always loads the profile itself through the view
         * model.
         */
        fun slideStartProgrammeFideliteActivity(context: Context) {
            NavigationHelper.slideStartActivity(context,ProgrammeFideliteActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters: the observer in initViewModel uses binding, which only exists after
        // initUI.
        initUI()
        initViewModel()
    }

    private fun initUI() {

        binding = ProfilProgrammeFideliteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.profil_programmefildelite))
    }

    private fun initViewModel() {
        // Each handled state first toggles the loader, then processes its payload; any other state
        // type matches no branch and changes nothing.
        viewModel.states.observe(this) { state ->
            when (state) {
                is Loading -> {
                    showLoader(true, binding.profilProgrammeFideliteLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is ProfilViewModel.ProfileLoaded -> {
                    showLoader(false, binding.profilProgrammeFideliteLayout, binding.includeLoaderLayout.loaderLayout)
                    handleProfilLoaded(state.profile)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.profilProgrammeFideliteLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.profilProgrammeFideliteLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }

        // Requested after the observer is attached, so the resulting Loading and ProfileLoaded or
        // error states reach the handler above.
        viewModel.retrieveProfil()
    }

    // always called first at init, then after activity result launched by "Adhérer" button
    private fun handleProfilLoaded(profil: UserProfile) {

        // Button setup depends on the issuer header. One branch drives both buttons from the
        // profile's subscription URL. Another toggles them by the subscription flag, using in-app
        // registration and a fixed renew URL. The default shows only the join button.
        if (CoolnCampApplication.appIssuerHeader() == "Orbitur") {
            // Both buttons use the same test: shown only when abonnementFideliteUrlAbo is non-null
            // and non-empty, so an empty string hides both and this call attaches no listener.
            binding.profilFideliteAdhererButton.showHide(
                (profil.abonnementFideliteUrlAbo != null && profil.abonnementFideliteUrlAbo.isNotEmpty()))

            if (profil.abonnementFideliteUrlAbo != null && profil.abonnementFideliteUrlAbo.isNotEmpty()) {
                binding.profilFideliteAdhererButton.setOnClickListener {

                    FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Fid", "Btn_Adherer", null, null)

                    // Opens the profile's subscription URL outside this screen; the result is not
                    // tracked here.
                    IntentHelper.openURL(this, profil.abonnementFideliteUrlAbo)
                }
            }

            binding.profilFideliteRenouvelerButton.showHide(
                (profil.abonnementFideliteUrlAbo != null && profil.abonnementFideliteUrlAbo.isNotEmpty()))

            if (profil.abonnementFideliteUrlAbo != null && profil.abonnementFideliteUrlAbo.isNotEmpty()) {
                binding.profilFideliteRenouvelerButton.setOnClickListener {

                    FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Fid", "Btn_Renouveler", null, null)

                    // Renewing opens the same URL as joining for this issuer.
                    IntentHelper.openURL(this, profil.abonnementFideliteUrlAbo)
                }
            }
        }
        else if (CoolnCampApplication.appIssuerHeader() == "CielaVillage") {
            // Pour les abonnés :
            // si Adhérer DISPARAIT
            // si Renouveler APPARAIT
            // Pour les non abonnés :
            // si Adhérer APPARAIT
            // si Renouveler DISPARAIT
            binding.profilFideliteAdhererButton.showHide(!profil.abonnementFidelite)
            // Exactly one of the two buttons is visible, chosen by abonnementFidelite alone.
            binding.profilFideliteRenouvelerButton.showHide(profil.abonnementFidelite)

            binding.profilFideliteAdhererButton.setOnClickListener {

                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT,
                    "Fid", "Btn_Adherer", null, null)

                // Goes through launcher, so a RESULT_OK from the contact-details screen re-renders
                // this page with the returned profile.
                CoordonneesActivity.slideStartCoordonneesActivityForFidRegistration(this, launcher)
            }

            binding.profilFideliteRenouvelerButton.setOnClickListener {

                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT,
                    "Fid", "Btn_Reserver", null, null)

                // Renewal uses a fixed URL from resources, not a profile field.
                IntentHelper.openURL(this, getString(R.string.profil_fidelite_renouveler_url))
            }
        }
        else {
            // si Adhérer apparaît si pas encore abonné à la fidélité
            binding.profilFideliteAdhererButton.showHide(!profil.abonnementFidelite)
            binding.profilFideliteAdhererButton.setOnClickListener {

                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT,
                    "Fid", "Btn_Adherer", null, null)

                CoordonneesActivity.slideStartCoordonneesActivityForFidRegistration(this, launcher)
            }

            // The renew button is always hidden in the default branch.
            binding.profilFideliteRenouvelerButton.visibility = View.GONE
        }

        // These views are found by tag rather than binding ids, so each may be null when the
        // inflated layout lacks the tag; every use goes through ?. and a missing view is simply
        // skipped.
        val descriptionInscrit = binding.root.findViewWithTag<TextView>("profil_fidelite_description_inscrit")
        val infoClient = binding.root.findViewWithTag<TextView>("profil_fidelite_info_client")
        val datevaliditePointsLabel = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_date_validite_points_label")
        val datevalidePoints = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_date_validite_points")
        val pointsConsommesLabel = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_points_consommes_label")
        val pointsConsommes = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_points_consommes")
        val pointsRemiseLabel = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_points_remise_label")
        val pointsRemise = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_points_remise")
        val numero = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_numero")
        val points = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_points")
        val cguLink = binding.root.findViewWithTag<TextView>("profil_fidelite_cgu_link")
        val commentCaMarcheLink = binding.root.findViewWithTag<TextView>("profil_fidelite_comment_ca_marche_link")
        val nomPrenom = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_nom_prenom")
        val email = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_email")
        val dateValiditeLabel = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_date_validite_label")
        val dateValidite = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_date_validite")

        // The card needs both the flag and a non-null fideliteId; a subscriber whose id is null
        // falls into the non-subscriber layout.
        if (profil.abonnementFidelite && profil.fideliteId != null) {
            binding.profilFideliteNonAbonneLayout.visibility = View.GONE

            numero?.text = profil.fideliteId
            // pointFidelite is turned into a string and inserted into the profil_fidelite_points
            // format.
            points?.text = getString(R.string.profil_fidelite_points,profil.pointFidelite.toString())

            nomPrenom?.text = (profil.prenom + " " + profil.nom).uppercase()
            email?.text = profil.email
            // The label hides for a null or empty date, but the value view still gets the
            // profil_fidelite_date_perimee text as a fallback.
            dateValiditeLabel?.showHide(profil.abonnementDateValidite != null && profil.abonnementDateValidite.isNotEmpty())
            if (profil.abonnementDateValidite != null && profil.abonnementDateValidite.isNotEmpty()) {
                dateValidite?.text = DateHelper.formatDateCarteFid(profil.abonnementDateValidite)
            }
            else {
                dateValidite?.text = getString(R.string.profil_fidelite_date_perimee)
            }

            // The helper chooses the description from the issuer resource, this context and the
            // profile's own description; a null result hides the view and leaves its text
            // untouched.
            val abonnementFideliteDescription = DefaultResourceHelper.getAbonnementFideliteDescription(getString(R.string.app_issuer),this,profil.abonnementFideliteDescription)
            descriptionInscrit?.showHide(abonnementFideliteDescription != null)
            if (abonnementFideliteDescription != null)
                descriptionInscrit?.text = TextHtmlHelper.getHtmlRendered(abonnementFideliteDescription)

            infoClient?.text = TextHtmlHelper.getHtmlRendered(getString(R.string.profil_fidelite_info_client))

            // Label and value are toggled together, so they are both shown or both hidden.
            datevaliditePointsLabel?.showHide(profil.dateValiditePointFidelite != null)
            datevalidePoints?.showHide(profil.dateValiditePointFidelite != null)
            if (profil.dateValiditePointFidelite != null) {
                // The stored date string is parsed as a local date, converted to a Date and
                // formatted with the device locale's short date format.
                val dateFormat = DateFormat.getDateFormat(this)
                val dateValiditePoints = dateFormat.format(DateHelper.parseLocalDate(profil.dateValiditePointFidelite).toDate())
                datevalidePoints?.text = dateValiditePoints
            }

            // pointFideliteConsommes is passed as a format argument, while pointsFideliteRemise
            // below is shown as is.
            pointsConsommesLabel?.showHide(profil.pointFideliteConsommes != null)
            pointsConsommes?.showHide(profil.pointFideliteConsommes != null)
            if (profil.pointFideliteConsommes != null) {
                pointsConsommes?.text = getString(R.string.profil_fidelite_points_consommes,profil.pointFideliteConsommes)
            }

            pointsRemiseLabel?.showHide(profil.pointsFideliteRemise != null)
            pointsRemise?.showHide(profil.pointsFideliteRemise != null)
            if (profil.pointsFideliteRemise != null) {
                pointsRemise?.text = profil.pointsFideliteRemise
            }

            // Each link is hidden when its URL is null or empty; the listener is still set, and
            // the let makes a click do nothing when the URL is null.
            cguLink?.showHide(!profil.abonnementFideliteCGU.isNullOrEmpty())
            cguLink?.setOnClickListener {
                profil.abonnementFideliteCGU?.let { IntentHelper.openURL(this, it) }
            }

            commentCaMarcheLink?.showHide(!profil.abonnementFideliteDescriptionUrl.isNullOrEmpty())
            commentCaMarcheLink?.setOnClickListener {
                profil.abonnementFideliteDescriptionUrl?.let { IntentHelper.openURL(this, it) }
            }

            // The card is shown only after all its fields are filled.
            binding.profilFideliteAbonneLayout.visibility = View.VISIBLE
        }
        else {
            binding.profilFideliteNonAbonneLayout.visibility = View.VISIBLE
            // The non-subscriber text is a fixed HTML resource rendered to styled text; nothing
            // from the profile is used.
            binding.profilFideliteDescription.text = TextHtmlHelper.getHtmlRendered(getString(R.string.profil_fidelite_non_inscrit))
            binding.profilFideliteAbonneLayout.visibility = View.GONE
        }
    }

    /**
     * Registered in a property initializer so it exists before the activity is started, as the
     * Activity Result API requires.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    { result: ActivityResult ->
        when (result.resultCode) {
            // Any other result code, such as a cancel, leaves the screen as it was.
            Activity.RESULT_OK -> {
                // A missing extra does nothing. The string must hold a UserProfile JSON object:
                // Moshi throws on malformed input, and !! throws if parsing yields null.
                result.data?.extras?.getString(EXTRA_PROFILE)?.let {
                    handleProfilLoaded(JsonHelper.moshi.adapter(UserProfile::class.java).fromJson(it)!!)
                }
            }
        }
    }

    override fun handleNetworkError() {
        // Shows the network-failure message over the main layout.
        NotificationHelper.displayNotification(this, binding.profilProgrammeFideliteLayout, R.string.error_network_ko)
    }

    override fun handleServerError() {
        // Server errors reuse the generic network-error string.
        NotificationHelper.displayNotification(this, binding.profilProgrammeFideliteLayout, R.string.general_erreur_reseau)
    }
}
