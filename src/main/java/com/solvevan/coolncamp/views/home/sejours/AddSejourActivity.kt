/*
 * Runs in one of two modes, chosen by whether a non-empty hoteId extra arrived. Without it, only
 * the name and booking number are asked for and sent through ajouterMonSejour. With it, the
 * tour-operator explanation and fields are shown, and attemptAddSejour also requires both dates
 * before sending a SejourToPayload through ajouterSejourTO. The dates are kept in dateDebut and
 * dateFin: pickDate's dialog callback sets them and showDate displays them. A single observer on
 * SejoursViewModel.events drives the loader and reacts to success, a wrong code and failures. Each
 * of the companion's two starters opens one of the modes.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.databinding.HomeMessejoursAddSejourActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.getDatePickerDialog
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.SejoursViewModel
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Adds a stay to the account by the name and the booking number of its reservation. Started with
 * a campsite ([EXTRA_HOTE_ID], the sejour_to deep link), it adds a stay booked at that campsite
 * through a tour operator, with its dates. Once added, the app goes back home.
 */
class AddSejourActivity : AbstractCoolnCampActivity() {

    /**
     * Provided by Koin; ajouterMonSejour and ajouterSejourTO post their outcome on its events.
     */
    private val sejoursViewModel: SejoursViewModel by viewModel()

    private lateinit var binding: HomeMessejoursAddSejourActivityBinding

    /** The campsite of a tour operator's booking; null for a booking made with the campsite. */
    private var hoteId: String? = null
    /**
     * Null until picked in its dialog; only the tour-operator mode requires it.
     */
    private var dateDebut: LocalDate? = null
    private var dateFin: LocalDate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeMessejoursAddSejourActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(getString(R.string.homeaidesejour_ajouter))

        // An empty extra counts as no extra, so the screen falls back to the plain booking-number
        // mode.
        hoteId = intent.extras?.getString(EXTRA_HOTE_ID)?.ifEmpty { null }
        val tourOperateur = hoteId != null
        // These fields only matter with a campsite; in plain mode they stay gone and are never
        // validated.
        binding.homeMessejoursAddSejourToExplication.visibility = if (tourOperateur) View.VISIBLE else View.GONE
        binding.homeMessejoursAddSejourToLayout.visibility = if (tourOperateur) View.VISIBLE else View.GONE
        binding.homeMessejoursAddSejourDateDebut.setOnClickListener {
            // The dialog opens on the date already chosen, else on today; the callback stores the
            // date and clears the field's required error.
            pickDate(dateDebut) { dateDebut = it; showDate(binding.homeMessejoursAddSejourDateDebut, it) }
        }
        binding.homeMessejoursAddSejourDateFin.setOnClickListener {
            // With no end date yet, the dialog opens on the chosen start date, so the user starts
            // near the right month; with neither date chosen it opens on today.
            pickDate(dateFin ?: dateDebut) { dateFin = it; showDate(binding.homeMessejoursAddSejourDateFin, it) }
        }
        binding.homeMessejoursAddSejourAddButton.setOnClickListener { attemptAddSejour() }

        // showLoader runs for every event, so any event other than Pending hides the loader,
        // including WrongCode and the errors.
        sejoursViewModel.events.observe(this) { event ->
            showLoader(event is Pending, binding.homeMessejoursAddSejourLayout, binding.includeLoaderLayout.loaderLayout)
            when (event) {
                is SejoursViewModel.AddSuccess -> CoolnCampApplication.goToHome()
                is SejoursViewModel.WrongCode -> {
                    // The name and booking number stay in their fields so they can be corrected
                    // and sent again.
                    NotificationHelper.displayNotification(this, binding.homeMessejoursAddSejourLayout, R.string.api_message_sejour_ajoutererreur)
                    FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Aide", "Wrong code", null, null)
                }
                is HttpErrorWhilePending -> handleHttpError(event.code)
                is NetworkErrorWhilePending -> handleNetworkError()
            }
        }
    }

    private fun pickDate(selected: LocalDate?, onPicked: (LocalDate) -> Unit) {
        // DatePickerDialog counts months from 0 and Joda's LocalDate from 1: March arrives as 2
        // and becomes month 3.
        val dialog = getDatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            onPicked(LocalDate(year, monthOfYear + 1, dayOfMonth))
        }, selected ?: LocalDate.now())
        // Showing a dialog on a finishing activity can throw, so it is skipped then.
        if (!isFinishing) dialog.show()
    }

    private fun showDate(view: TextView, date: LocalDate) {
        view.text = SejourBusiness.formatDate(date)
        // Clears the required error that attemptAddSejour may have put on this field.
        view.error = null
    }

    /** Every field is required but the tour operator; the first one missing gets the focus. */
    private fun attemptAddSejour() {
        // Logged before validation, so attempts with missing fields are counted too, with the
        // campsite id when there is one.
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Aide", "Btn_Ajouter", hoteId, null)
        // Both required() calls run before any check, so every empty field is marked at once
        // rather than one per press.
        val nom = required(binding.homeMessejoursAddSejourNomTextinput)
        val dossier = required(binding.homeMessejoursAddSejourDossierTextinput)
        // Copied into a local val so it stays smart-cast to non-null below; hoteId itself is a
        // mutable property.
        val hote = hoteId
        // Plain mode returns here whether or not it sent anything, so the date fields never get
        // errors in this mode.
        if (hote == null) {
            if (nom != null && dossier != null) {
                binding.homeMessejoursAddSejourDossierTextinput.closeSoftwareKeyboard()
                sejoursViewModel.ajouterMonSejour(nom, dossier)
            }
            return
        }
        val debut = dateDebut
        val fin = dateFin
        // Each date is checked on its own, so both fields show an error when neither has been
        // picked.
        if (debut == null) binding.homeMessejoursAddSejourDateDebut.error = getString(R.string.error_champ_obligatoire)
        if (fin == null) binding.homeMessejoursAddSejourDateFin.error = getString(R.string.error_champ_obligatoire)
        if (nom != null && dossier != null && debut != null && fin != null) {
            // Optional field: blank or whitespace-only text is sent as null.
            val tourOperateur = binding.homeMessejoursAddSejourTourOperateurTextinput.text.toString().trim().ifEmpty { null }
            // Both dates are turned into strings by DateHelper.formatDateIso before going into the
            // payload.
            sejoursViewModel.ajouterSejourTO(CoolnCampService.SejourToPayload(hote, nom, dossier,
                DateHelper.formatDateIso(debut), DateHelper.formatDateIso(fin), tourOperateur))
        }
    }

    /** The field's trimmed text, or null after marking the field as required. */
    private fun required(field: EditText): String? {
        // Trimmed, so a field of only spaces counts as empty: "   " gets the required error and
        // returns null.
        val text = field.text.toString().trim()
        // A filled field has its error cleared, so an error from an earlier attempt goes away once
        // fixed.
        field.error = if (text.isEmpty()) getString(R.string.error_champ_obligatoire) else null
        return text.ifEmpty { null }
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.homeMessejoursAddSejourLayout, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.homeMessejoursAddSejourLayout, R.string.general_erreur_reseau)
    }

    companion object {
        /** The campsite of a booking made through a tour operator. */
        const val EXTRA_HOTE_ID = "hoteId"

        /**
         * Ouvre l'ajout d'un séjour par son numéro de dossier
         */
        fun slideStartAddSejourActivity(context: Context) {
            // Starts without extras, which gives the plain booking-number mode.
            NavigationHelper.slideStartActivity(context, AddSejourActivity::class.java)
        }

        /**
         * Ouvre l'ajout d'un séjour réservé auprès d'un tour-opérateur dans le camping [hoteId]
         */
        fun slideStartAddSejourToActivity(context: Context, hoteId: String) {
            // The campsite id goes in the extra that onCreate reads, which switches the screen to
            // the tour-operator mode.
            val extras = Bundle()
            extras.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivity(context, AddSejourActivity::class.java, extras)
        }
    }
}
