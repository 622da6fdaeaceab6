/*
 * Shows one activity of a host and lets the guest act on it: register, change a registration, turn
 * reminders on or off, or rate it. onCreate reads the host and activity ids from the launch
 * extras, inflates the layout, observes the view model's states and events, and asks for the
 * activity. Each ActiviteLoaded state goes to displayActivite, which fills the shared sections and
 * then picks the future, ongoing or past layout from the activity's dates. A successful reminder
 * change, a review confirmed with RESULT_OK and any return from the participants screen each call
 * getActivite again, so the screen is rebuilt from a fresh load. activiteCourante holds the last
 * loaded activity, and back navigation returns it to the caller as JSON.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.AnimateurItem
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActiviteActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.AvisHelper
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.notification.setOrCancelRappelsActivite
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.custom.NamedPictoView
import com.solvevan.coolncamp.views.animations.ActiviteDetailViewModel.ActiviteLoaded
import com.solvevan.coolncamp.views.animations.ActiviteDetailViewModel.NoMoreToken
import com.solvevan.coolncamp.views.animations.ActiviteDetailViewModel.PreReservationLoaded
import com.solvevan.coolncamp.views.detail_sejour.surplace.ActiviteParticipantsActivity
import com.solvevan.coolncamp.views.detail_sejour.surplace.ActivitesHelper
import com.solvevan.coolncamp.views.detail_sejour.surplace.MonAvisActivity
import com.solvevan.coolncamp.views.util.FlowLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActiviteActivity : AbstractCoolnCampActivity() {
    /**
     * Assigned only in initUI, which runs only when both ids are present. The lateinit property
     * throws if it is read before that assignment.
     */
    private lateinit var binding: SejourDetailSurplaceActivitesActiviteActivityBinding

    /**
     * Lazily obtained from Koin. states carries the results of loading the activity or a
     * pre-reservation. events carries request progress, and its Success is treated here as a
     * finished reminder change.
     */
    val viewModel by viewModel<ActiviteDetailViewModel>()

    /**
     * Set from the launch extras in onCreate. Later code dereferences both ids with !!, relying on
     * onCreate wiring the screen only when both are non-null.
     */
    var hoteId: String? = null
    var activiteId: String? = null
    /**
     * The last activity passed to displayActivite. It is null until the first successful load, and
     * onBackPressed hands it back to the caller.
     */
    private var activiteCourante: Activite? = null

    companion object {
        val TAG = ActiviteActivity::class.java.simpleName
        /**
         * The four sticky button modes chosen in displayFutureActivity and interpreted in
         * displayStickyButton. Any other string hides the button.
         */
        const val STATE_UPDATE = "STATE_UPDATE"
        const val STATE_REMINDER_ON = "STATE_REMINDER_ON"
        const val STATE_REMINDER_OFF = "STATE_REMINDER_OFF"
        const val STATE_REGISTER = "STATE_REGISTER"
        /**
         * Extra keys shared by slideStartActiviteActivityForResult and onCreate; both must use the
         * same keys for the ids to arrive.
         */
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_ACTIVITE_ID = "activiteId"
        /**
         * SEND_MON_AVIS and SEND_PRE_RESERVATION are request codes for the review and participants
         * screens. SEND_ACTIVITY is used the other way round, as the result code this screen
         * returns to its caller on back press.
         */
        const val SEND_MON_AVIS = 10
        const val SEND_ACTIVITY = 20
        const val SEND_PRE_RESERVATION = 30

        /**
         * Puts both ids in a bundle and starts this screen for a result through NavigationHelper,
         * so onBackPressed can send the loaded activity back with SEND_ACTIVITY.
         */
        fun slideStartActiviteActivityForResult(activity: Activity, hoteId: String, activiteId: String, requestCode: Int) {
            val extras = Bundle()
            extras.putString(EXTRA_ACTIVITE_ID, activiteId)
            extras.putString(EXTRA_HOTE_ID, hoteId)

            NavigationHelper.slideStartActivityForResult(activity, ActiviteActivity::class.java, requestCode, extras)
        }
    }

    /**
     * If there are no extras, or either id is missing, the user is sent home. In that case neither
     * initUI nor initViewModel runs, so the layout is never inflated and no load is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.extras != null) {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            activiteId = intent.extras?.getString(EXTRA_ACTIVITE_ID)

            if (hoteId != null && activiteId != null) {
                initUI()
                initViewModel(hoteId!!, activiteId!!)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        // The binding is inflated and set as content before anything else reads it. initNavBar
        // needs its toolbar.
        binding = SejourDetailSurplaceActivitesActiviteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initNavBar()
    }

    private fun initNavBar() {
        // The toolbar becomes the action bar, with a close icon as the up indicator.
        // displayHeaderInfos later sets its title to an empty string, and the activity title goes
        // in its own text view.
        setSupportActionBar(binding.sejourDetailSurplaceActivitesActiviteToolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
    }

    private fun initViewModel(hoteId: String, activiteId: String) {
        // Every state except Loading hides the loader before acting. A state type not listed here
        // is ignored.
        viewModel.states.observe(this) { state ->
            when (state) {
                // Loading
                is Loading -> {
                    showLoader(this, true, binding.sejourDetailSurplaceActivitesActiviteAppBarLayout, binding.includeLoaderLayout.loaderLayout)
                }
                // Loaded
                is ActiviteLoaded -> {
                    showLoader(this, false, binding.sejourDetailSurplaceActivitesActiviteAppBarLayout, binding.includeLoaderLayout.loaderLayout)
                    // Fires on the first load and on every reload, so displayActivite must fully
                    // reset each section it touches.
                    displayActivite(state.activite)
                }

                // Loaded pre-reservation
                is PreReservationLoaded -> {
                    showLoader(this, false, binding.sejourDetailSurplaceActivitesActiviteAppBarLayout, binding.includeLoaderLayout.loaderLayout)
                    // A held pre-reservation carries a token. Its validite is passed to the
                    // participants screen opened by openPreReservation.
                    openPreReservation(state.token)
                }
                is NoMoreToken -> {
                    // Shows the insufficient-places message from resources instead of opening the
                    // participants screen. The displayed activity is left unchanged.
                    showLoader(this, false, binding.sejourDetailSurplaceActivitesActiviteAppBarLayout, binding.includeLoaderLayout.loaderLayout)
                    NotificationHelper.displayNotification(
                        binding.sejourDetailSurplaceActivitesActiviteActivity,
                        getString(R.string.activite_reservations_token_places_insufisent_error))
                }
                // Error
                is HttpErrorWhileLoading -> {
                    showLoader(this, false, binding.sejourDetailSurplaceActivitesActiviteAppBarLayout, binding.includeLoaderLayout.loaderLayout)
                    // The HTTP status code goes to the inherited handleHttpError.
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(this, false, binding.sejourDetailSurplaceActivitesActiviteAppBarLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
        // Registers the state observer and then starts the first load. Its Loading and result
        // states are handled by the observer above.
        viewModel.getActivite(hoteId, activiteId)
        // Success reloads the activity through handleNotificationRappelDone. Pending shows the
        // loader. Both error types reuse the same handlers as load errors.
        viewModel.events.observe(this) { event: ViewModelEvent ->
            when (event) {
                // Pending
                is Pending -> showLoader(this, true, binding.sejourDetailSurplaceActivitesActiviteAppBarLayout, binding.includeLoaderLayout.loaderLayout)
                // Success
                is Success -> {
                    showLoader(this, false, binding.sejourDetailSurplaceActivitesActiviteAppBarLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNotificationRappelDone()
                }
                // Error
                is HttpErrorWhilePending -> {
                    showLoader(this, false, binding.sejourDetailSurplaceActivitesActiviteAppBarLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(this, false, binding.sejourDetailSurplaceActivitesActiviteAppBarLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
    }

    /**
     * Opens the participants screen for the current ids. The token is absent when this is called
     * from the update button, which passes a null validityStr, and present after a
     * PreReservationLoaded state. onActivityResult reloads the activity on any result from that
     * screen.
     */
    private fun openPreReservation(token: CoolnCampService.TokenReservationActivite? = null) {
        showLoader(this, false, binding.sejourDetailSurplaceActivitesActiviteAppBarLayout, binding.includeLoaderLayout.loaderLayout)
        ActiviteParticipantsActivity.slideStartActiviteParticipantsActivityForResult(
            activity = this,
            hoteId = hoteId!!,
            activiteId = activiteId!!,
            validityStr = token?.validite,
            requestCode = SEND_PRE_RESERVATION)
    }

    /**
     * If another screen opened this one, the loaded activity is serialized to JSON under the
     * "activity" extra and returned with result code SEND_ACTIVITY before closing. The close
     * happens only inside the let, so while activiteCourante is still null a back press does
     * nothing. When this screen is the task root, the app goes home instead.
     */
    override fun onBackPressed() {
        if (!isTaskRoot) {
            activiteCourante?.let {
                // Replaces the activity's own intent with a new one that serves only as the result
                // payload.
                intent = Intent()
                intent.putExtra("activity", JsonHelper.toJson(it))
                setResult(SEND_ACTIVITY, intent)
                super.onBackPressed()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    /**
     * Retour de l'activité MonAvis
     * - Lancement de la notification avec confirmation OK
     * - Rechargement de l'activité pour obtenir le nouvel avis
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When MonAvis returns RESULT_OK, a blocking notification with an empty OK callback is
        // shown and the reload is requested right after it. Any result from the participants
        // screen reloads the activity, whatever its result code, including a cancel. Other codes
        // get no local handling.
        if (requestCode == SEND_MON_AVIS && resultCode == RESULT_OK) {
            NotificationHelper.displayBlockingNotification(
                this,
                binding.sejourDetailSurplaceActivitesActiviteActivity,
                R.string.api_message_activity_rate_success,
                R.string.general_ok) { }
            viewModel.getActivite(hoteId!!, activiteId!!)
        } else if (requestCode == SEND_PRE_RESERVATION) {
            // Retour de la pré-réservation : rechargement de l'activité
            viewModel.getActivite(hoteId!!, activiteId!!)
        }

        // Every result, whether handled above or not, is also passed to the superclass.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /*
     * =========================================== ERROR
     * ===============================================
     */

    override fun handleNetworkError() {
        // Reached from both network error paths, the load one and the pending one. It hides the
        // loader again and shows the network message on this screen's root view.
        showLoader(this, false, binding.sejourDetailSurplaceActivitesActiviteAppBarLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            this, binding.sejourDetailSurplaceActivitesActiviteActivity, R.string.error_network_ko)
    }

    /**
     * Follows the same pattern as handleNetworkError, but shows the general network error string.
     */
    override fun handleServerError() {
        showLoader(this, false, binding.sejourDetailSurplaceActivitesActiviteAppBarLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            this, binding.sejourDetailSurplaceActivitesActiviteActivity, R.string.general_erreur_reseau)
    }

    /*
	 * ========================================= FIN DE VIEWMODEL
	 * =============================================
	 */

    private fun handleNotificationRappelDone() {
        // After a successful reminder request, reloads so that rappel and the sticky button come
        // from the freshly loaded activity and not only from the local toggle.
        viewModel.getActivite(hoteId!!, activiteId!!)
    }

    /**
     * The sections shared by every phase are filled first. Then one phase method sets the sticky
     * button and the review area. A start still ahead means future; otherwise an end already past
     * means past; otherwise the activity is ongoing. Example: with start 10:00 and end 11:00, now
     * 9:00 gives future, 10:30 gives ongoing and 11:30 gives past.
     */
    private fun displayActivite(activite: Activite) {
        activiteCourante = activite

        showLoader(this, false, binding.sejourDetailSurplaceActivitesActiviteAppBarLayout, binding.includeLoaderLayout.loaderLayout)

        displayHeaderInfos(activite)
        displayAnimateurs(activite)
        displayGeneralInfos(activite)
        displayLinks(activite)

        if (DateHelper.isAfterNow(activite.dateDebutFormatted)) {
            displayFutureActivity(activite)
        } else if (DateHelper.isBeforeNow(activite.dateFinFormatted)) {
            displayPastActivity(activite)
        } else {
            displayOnGoingActivity(activite)
        }
    }

    private fun displayOnGoingActivity(activite: Activite) {
        // An ongoing activity shows its registration block but no review area and no sticky
        // button. Register, update and reminder actions are therefore unavailable while it runs.
        binding.sejourDetailSurplaceActivitesActiviteAvis.visibility = View.GONE

        displayReservationLayout(activite)

        hideStickyButton()
    }

    /**
     * Decides the sticky button from the registration window. The checks run in order: window
     * open, no inscription and not blacklisted gives register; window open, an inscription and not
     * blacklisted gives update; window not yet open, or no reservation, gives a reminder button
     * matching rappel; anything else hides it. Example: window open from Monday to Friday, today
     * Wednesday, no inscriptions, blacklist false gives STATE_REGISTER.
     */
    private fun displayFutureActivity(activite: Activite) {
        binding.sejourDetailSurplaceActivitesActiviteAvis.visibility = View.GONE

        displayReservationLayout(activite)

        val reservation = activite.reservation
        val futureRegistration = reservation != null && reservation.dateDebutFormatted.isAfterNow
        // currentRegistration is true only when a reservation exists, so the reservation!! below
        // is reached only with a non-null reservation.
        val currentRegistration = reservation != null && reservation.dateDebutFormatted.isBeforeNow && reservation.dateFinFormatted.isAfterNow
        var hasRegisteredInscription = false
        if (reservation != null) {
            // Counted only when a reservation exists. A null or empty inscriptions list means the
            // user has not registered.
            hasRegisteredInscription = !activite.mesInscriptions?.inscriptions.isNullOrEmpty()
        }

        if (currentRegistration && !hasRegisteredInscription && !reservation!!.blacklist) {
            displayStickyButton(STATE_REGISTER, activite)
        } else if (currentRegistration && hasRegisteredInscription && !reservation!!.blacklist) {
            displayStickyButton(STATE_UPDATE, activite)
        } else if ((futureRegistration || reservation == null) && activite.rappel) {
            displayStickyButton(STATE_REMINDER_ON, activite)
        } else if ((futureRegistration || reservation == null) && !activite.rappel) {
            displayStickyButton(STATE_REMINDER_OFF, activite)
        } else {
            hideStickyButton()
        }
    }

    /**
     * A finished activity never gets the sticky button and shows the review area.
     * displayReservationLayout is not called here, so the registration block keeps whatever
     * visibility it already had.
     */
    private fun displayPastActivity(activite: Activite) {
        hideStickyButton()
        displayAvisLayout(activite)
    }

    /**
     * The image and the pictogram are each hidden when their URL is null or empty. Otherwise they
     * are made visible and loaded through ImageLoaderHelper.
     */
    private fun displayHeaderInfos(activite: Activite) {
        binding.sejourDetailSurplaceActivitesActiviteTitreText.text = activite.titre

        binding.sejourDetailSurplaceActivitesActiviteToolbar.title = ""

        if (!activite.image.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActivitePhoto.visibility = View.VISIBLE
            activite.image.let {
                ImageLoaderHelper.load(this, binding.sejourDetailSurplaceActivitesActivitePhoto, activite.image)
            }
        } else {
            binding.sejourDetailSurplaceActivitesActivitePhoto.visibility = View.GONE
        }

        if (!activite.picto.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteIcon.visibility = View.VISIBLE
            activite.picto.let {
                ImageLoaderHelper.load(this, binding.sejourDetailSurplaceActivitesActiviteIcon, activite.picto)
            }
        } else {
            binding.sejourDetailSurplaceActivitesActiviteIcon.visibility = View.GONE
        }
    }

    private fun displayGeneralInfos(activite: Activite) {
        // A null, empty or "0" tarif hides the price block. Any other string, such as "5", is
        // shown exactly as received.
        if (activite.tarif.isNullOrEmpty() || activite.tarif == "0") {
            binding.sejourDetailSurplaceActivitesActiviteGratuitLayout.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteGratuitLayout.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesActiviteTarifText.text = activite.tarif
        }

        // The location block follows the same rule: it is hidden when lieu is null or empty and
        // shown with the text otherwise.
        if (activite.lieu.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteLieu.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteLieu.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesActiviteLieuText.text = activite.lieu
        }

        // Date
        activite.date.let {
            // Formatted with the weekday by DateHelper using the base context.
            binding.sejourDetailSurplaceActivitesActiviteDateText.text = DateHelper.formatDateTimeLongWithDay(it, baseContext)
        }

        // Joins the start and end hours with a dash, for example "10:00 - 11:00". A null value
        // would appear as the text "null".
        binding.sejourDetailSurplaceActivitesActiviteHeureText.text =
            "${activite.heureDebut} - ${activite.heureFin}"

        // Catégorie
        binding.sejourDetailSurplaceActivitesActiviteCategorieText.background = ColorDrawable(ActivitesHelper.getCategoryColor(activite.couleur))
        // The category label's background color comes from ActivitesHelper.getCategoryColor
        // applied to couleur.
        binding.sejourDetailSurplaceActivitesActiviteCategorieText.text = activite.categorie

        // Description
        if (!activite.description.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteDescriptionLayout.visibility = View.VISIBLE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteDescriptionLayout.visibility = View.GONE
        }
        // The text is set even when the description is empty. Only the layout's visibility depends
        // on whether a description exists.
        binding.sejourDetailSurplaceActivitesActiviteDescriptionText.text = activite.description
    }

    private fun displayAnimateurs(activite: Activite) {
        if (!activite.animateurs.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteAnimateursLayout.visibility = View.VISIBLE
            // Children are cleared first because every reload calls this again, and without
            // clearing it would append a second set of views.
            binding.sejourDetailSurplaceActivitesActiviteAnimateursLayout.removeAllViews()
            // Builds one NamedPictoView per animateur, in list order, inside the wrapping
            // container.
            for (ui: AnimateurItem in activite.animateurs.orEmpty()) {
                val view = ui.let { getAnimateurView(it) }
                binding.sejourDetailSurplaceActivitesActiviteAnimateursLayout.addView(view)
            }
        } else {
            binding.sejourDetailSurplaceActivitesActiviteAnimateursLayout.visibility = View.GONE
        }
    }

    /**
     * The divider and links row are hidden together when url, document and video are all unset.
     * Otherwise each icon appears only for a non-empty link. Tapping it logs a click event with
     * the host and activity ids, then opens that link through IntentHelper.
     */
    private fun displayLinks(activite: Activite) {
        if (hasNoLink(activite)) {
            binding.sejourDetailSurplaceActivitesActiviteLinksDivider.visibility = View.GONE
            binding.sejourDetailSurplaceActivitesActiviteLinksLayout.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteLinksDivider.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesActiviteLinksLayout.visibility = View.VISIBLE

            if (!activite.url.isNullOrEmpty()) {
                binding.sejourDetailSurplaceActivitesActiviteUrlIcon.visibility = View.VISIBLE
                binding.sejourDetailSurplaceActivitesActiviteUrlIcon.setOnClickListener {

                    // The action name is what tells the three link buttons apart in analytics:
                    // Btn_Url, Btn_Document and Btn_Video.
                    FirebaseAnalyticsHelper.logEvent(
                        firebaseAnalytics = mFirebaseAnalytics,
                        eventName = AnalyticsEvent.CLICK_EVENT,
                        context = "Activités",
                        action = "Btn_Url",
                        hotelName = hoteId,
                        isDisponibiliteRequested = FirebaseAnalyticsHelper.isBooked(),
                        label = activiteId)

                    // The activite captured here comes from the load that set this listener. A
                    // reload replaces the listener with one bound to the new instance.
                    IntentHelper.openURL(this, activite.url)
                }
            } else {
                binding.sejourDetailSurplaceActivitesActiviteUrlIcon.visibility = View.GONE
            }
            if (!activite.document.isNullOrEmpty()) {
                binding.sejourDetailSurplaceActivitesActiviteDocumentIcon.visibility = View.VISIBLE
                binding.sejourDetailSurplaceActivitesActiviteDocumentIcon.setOnClickListener {

                    FirebaseAnalyticsHelper.logEvent(
                        firebaseAnalytics = mFirebaseAnalytics,
                        eventName = AnalyticsEvent.CLICK_EVENT,
                        context = "Activités",
                        action = "Btn_Document",
                        hotelName = hoteId,
                        isDisponibiliteRequested = FirebaseAnalyticsHelper.isBooked(),
                        label = activiteId)

                    IntentHelper.openURL(this, activite.document)
                }
            } else {
                binding.sejourDetailSurplaceActivitesActiviteDocumentIcon.visibility = View.GONE
            }
            if (!activite.video.isNullOrEmpty()) {
                binding.sejourDetailSurplaceActivitesActiviteVideoIcon.visibility = View.VISIBLE
                binding.sejourDetailSurplaceActivitesActiviteVideoIcon.setOnClickListener {

                    FirebaseAnalyticsHelper.logEvent(
                        firebaseAnalytics = mFirebaseAnalytics,
                        eventName = AnalyticsEvent.CLICK_EVENT,
                        context = "Activités",
                        action = "Btn_Video",
                        hotelName = hoteId,
                        isDisponibiliteRequested = FirebaseAnalyticsHelper.isBooked(),
                        label = activiteId)

                    IntentHelper.openURL(this, activite.video)
                }
            } else {
                binding.sejourDetailSurplaceActivitesActiviteVideoIcon.visibility = View.GONE
            }
        }
    }

    /**
     * True only when all three links are null or empty. A single non-empty link is enough to show
     * the links row.
     */
    private fun hasNoLink(activite: Activite): Boolean {
        return activite.url.isNullOrEmpty() && activite.document.isNullOrEmpty() && activite.video.isNullOrEmpty()
    }

    /**
     * With no reservation, the whole block is hidden and nothing else is filled. Otherwise the
     * label picks one of three texts by comparing the registration window with now: closed,
     * opening later (with start date and hour) or open (with end date and hour).
     */
    private fun displayReservationLayout(activite: Activite) {
        val reservation = activite.reservation
        if (reservation != null) {
            // Libellé selon l'état des inscriptions : terminées, pas encore ouvertes ou ouvertes
            if (reservation.dateFinFormatted.isBeforeNow) {
                binding.sejourDetailSurplaceActivitesActiviteReservationLabel.text = resources.getString(R.string.activite_reservations_inscriptions_terminees)
            } else if (reservation.dateDebutFormatted.isAfterNow) {
                // Si pas encore ouverte
                val dateDebutShort = reservation.dateDebut.substringBefore("T")
                // dateDebut is cut at the first "T" so that only the date part reaches the
                // formatter. A value with no "T" is kept whole. The hour comes separately from
                // heureDebut.
                val dateDebutFormat = DateHelper.formatDateTimeWithDay(dateDebutShort, applicationContext)
                binding.sejourDetailSurplaceActivitesActiviteReservationLabel.text =
                    resources.getString(R.string.activite_reservations_inscriptions_pas_encore_ouvertes, dateDebutFormat, reservation.heureDebut)
            } else {
                // Si ouverte
                val dateFinShort = reservation.dateFin.substringBefore("T")
                // The same cut is applied to dateFin. The open label tells when registration
                // closes, using heureFin.
                val dateFinFormat = DateHelper.formatDateTimeWithDay(dateFinShort, applicationContext)
                binding.sejourDetailSurplaceActivitesActiviteReservationLabel.text =
                    resources.getString(R.string.activite_reservations_inscriptions_ouvertes, dateFinFormat, reservation.heureFin)
            }

            // Picto et label du nombre total d'inscrits
            if (activite.mesInscriptions?.inscriptions.isNullOrEmpty()) {
                // Uses the general inscription picto when the user has no inscription, and the
                // personal one once there is at least one.
                binding.sejourDetailSurplaceActivitesActiviteReservationPicto.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_inscription)
                )
            } else {
                binding.sejourDetailSurplaceActivitesActiviteReservationPicto.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_mon_inscription)
                )
            }

            // Si pas de nombre max de places
            val nbInscrits = if (reservation.places == null || reservation.places!! <= 0) {
                // With no positive place limit, only the count is shown, for example "7". With 12
                // places it reads "7/12". A places value of 0 or less counts as no limit.
                reservation.inscrits.toString()
            } else {
                "${reservation.inscrits}/${reservation.places}"
            }
            binding.sejourDetailSurplaceActivitesActiviteReservationInscritsLabel.text = resources.getString(R.string.activite_reservations_inscrits, nbInscrits)

            // Où se présenter
            if (reservation.sePresenter != null) {
                // The where-to-go block appears whenever sePresenter is non-null, even if the
                // string is empty.
                binding.sejourDetailSurplaceActivitesActiviteSePresenterText.text = resources.getString(R.string.activite_reservations_se_presenter, reservation.sePresenter)
                binding.sejourDetailSurplaceActivitesActiviteSePresenterLayout.visibility = View.VISIBLE
            } else {
                binding.sejourDetailSurplaceActivitesActiviteSePresenterLayout.visibility = View.GONE
            }

            // The block is made visible only after all its parts are filled.
            binding.sejourDetailSurplaceActivitesActiviteReservationLayout.visibility = View.VISIBLE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteReservationLayout.visibility = View.GONE
        }
    }

    /**
     * Builds one unattached view per animateur from its first name and picture URL.
     * displayAnimateurs adds it to the container.
     */
    private fun getAnimateurView(animateur: AnimateurItem): View {
        val animateurView = NamedPictoView(this@ActiviteActivity)
        animateurView.label = animateur.prenom
        animateurView.imageUrl = animateur.urlPicto

        // Utilisé pour savoir qu'il doit s'enrouler et passer à la ligne suivante
        val params = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        animateurView.layoutParams = params

        return animateurView
    }

    /**
     * The overall rating shows only when avis exists with a non-zero total. For example, a total
     * of 12 and a note of 4.3 give "12 " followed by the rating string, plus stars for 4.3. Below
     * it, the user sees their own review if there is one, the give-review button if reviews are
     * allowed and none was given, and neither part otherwise.
     */
    private fun displayAvisLayout(activite: Activite) {
        binding.sejourDetailSurplaceActivitesActiviteAvis.visibility = View.VISIBLE

        if (activite.avis != null && activite.avis!!.total != 0) {
            binding.sejourDetailSurplaceActivitesActiviteAvisLayout.visibility = View.VISIBLE

            activite.avis!!.let { avis ->
                binding.sejourDetailSurplaceActivitesActiviteTotalAvis.text =
                    avis.total.toString() + " " + resources.getString(R.string.ratingview_globalrating_text)
                AvisHelper.displayNoteWithStars(this, avis.note, binding.sejourDetailSurplaceActivitesActiviteNote)
            }
        } else {
            binding.sejourDetailSurplaceActivitesActiviteAvisLayout.visibility = View.GONE
        }

        // An existing review outranks permission: whenever monAvis exists, the give button is
        // hidden, even if avisAutorise is true.
        if (!activite.avisAutorise || activite.monAvis != null) {
            binding.sejourDetailSurplaceActivitesActiviteDonnerMonAvisLayout.visibility = View.GONE
            if (activite.monAvis != null) {
                binding.sejourDetailSurplaceActivitesActiviteMonAvisLayout.visibility = View.VISIBLE
                // Stars are drawn only when the user's review has a note, converted to Float for
                // AvisHelper.
                activite.monAvis!!.note?.let {
                    AvisHelper.displayNoteWithStars(this, it.toFloat(), binding.sejourDetailSurplaceActivitesActiviteMonAvisNote)
                }
                if (activite.monAvis!!.commentaire.isNullOrEmpty()) {
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisVoirCommentaire.visibility = View.GONE
                } else {
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaire.text = activite.monAvis!!.commentaire
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisVoirCommentaire.visibility = View.VISIBLE
                    // Tapping raises the comment's line cap to 1000 so the full text shows, then
                    // hides the toggle. Nothing collapses it back.
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisVoirCommentaire.setOnClickListener {
                        binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaire.maxLines = 1000
                        binding.sejourDetailSurplaceActivitesActiviteMonAvisVoirCommentaire.visibility = View.GONE
                    }
                }
            } else {
                binding.sejourDetailSurplaceActivitesActiviteMonAvisLayout.visibility = View.GONE
            }
        } else {
            if (activite.avisAutorise) {
                binding.sejourDetailSurplaceActivitesActiviteDonnerMonAvisLayout.visibility = View.VISIBLE
                binding.sejourDetailSurplaceActivitesActiviteMonAvisLayout.visibility = View.GONE
            }

            if (activite.avisAutorise) {
                binding.sejourDetailSurplaceActivitesActiviteDonnerMonAvisLayout.visibility = View.VISIBLE
                binding.sejourDetailSurplaceActivitesActiviteMonAvisLayout.visibility = View.GONE

                // The review screen opens only when hoteId is set. Its RESULT_OK result arrives in
                // onActivityResult under SEND_MON_AVIS, which confirms and then reloads.
                binding.sejourDetailSurplaceActivitesActiviteMonAvisButton.setOnClickListener {
                    hoteId?.let { it1 ->
                        FirebaseAnalyticsHelper.logEvent(
                            firebaseAnalytics = mFirebaseAnalytics,
                            eventName = AnalyticsEvent.CLICK_EVENT,
                            context = "Activités",
                            action = "Btn_Donner_mon_avis",
                            hotelName = hoteId,
                            isDisponibiliteRequested = FirebaseAnalyticsHelper.isBooked(),
                            label = activiteId)

                        MonAvisActivity.slideStartMonAvisActivityForResult(this, it1, activite.id, SEND_MON_AVIS)
                    }
                }
            }
        }
    }

    /**
     * Each state sets a left icon, a title and a click behavior. The two reminder states share the
     * title and the click handler. STATE_REMINDER_ON uses the notifications-off icon and
     * STATE_REMINDER_OFF the notifications icon.
     */
    private fun displayStickyButton(state: String, activite: Activite) {
        binding.stickyButtonLayout.visibility = View.VISIBLE
        when (state) {
            STATE_REGISTER -> {
                binding.stickyButtonActivite.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.ic_add_reservation),
                    null,
                    null,
                    null)
                binding.stickyButtonActivite.text = getString(R.string.button_reservation_inscription_title)
                setRegisterButtonBehavior()
            }
            STATE_UPDATE -> {
                binding.stickyButtonActivite.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.ic_users_cog),
                    null,
                    null,
                    null)
                binding.stickyButtonActivite.text = getString(R.string.button_reservation_modifier_inscription_title)
                setUpdateButtonBehavior()
            }
            STATE_REMINDER_ON -> {
                binding.stickyButtonActivite.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.ic_notifications_off_white),
                    null,
                    null,
                    null)
                binding.stickyButtonActivite.text = getString(R.string.activitiesdetailscontroller_button_reminder_title)
                setReminderButtonBehavior(activite)
            }
            STATE_REMINDER_OFF -> {
                binding.stickyButtonActivite.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.ic_notifications_white),
                    null,
                    null,
                    null)
                binding.stickyButtonActivite.text = getString(R.string.activitiesdetailscontroller_button_reminder_title)
                setReminderButtonBehavior(activite)
            }
            else -> hideStickyButton()
        }
    }

    private fun hideStickyButton() {
        binding.stickyButtonLayout.visibility = View.GONE
    }

    private fun setRegisterButtonBehavior() {
        binding.stickyButtonActivite.setOnClickListener {

            // The click is logged before the listener runs, so it is counted even when the result
            // is NoMoreToken.
            FirebaseAnalyticsHelper.logEvent(
                firebaseAnalytics = mFirebaseAnalytics,
                eventName = AnalyticsEvent.CLICK_EVENT,
                context = "Activités",
                action = "Btn_Inscription",
                hotelName = hoteId,
                isDisponibiliteRequested = FirebaseAnalyticsHelper.isBooked(),
                label = activiteId)

            // The number of places is asked first; once held, the participants screen opens with
            // their validity (PreReservationLoaded).
            RegisterButtonClickListener(this).onClick(it)
        }
    }

    /**
     * Update goes straight to the participants screen with no token, so no validity is passed and
     * no click event is logged.
     */
    private fun setUpdateButtonBehavior() {
        binding.stickyButtonActivite.setOnClickListener {
            openPreReservation()
        }
    }

    private fun setReminderButtonBehavior(activite: Activite) {
        binding.stickyButtonActivite.setOnClickListener {

            FirebaseAnalyticsHelper.logEvent(
                firebaseAnalytics = mFirebaseAnalytics,
                eventName = AnalyticsEvent.CLICK_EVENT,
                context = "Activités",
                action = "Btn_Rappel",
                hotelName = hoteId,
                isDisponibiliteRequested = FirebaseAnalyticsHelper.isBooked(),
                label = activiteId)

            // Programme ou annule les rappels selon l'état actuel, puis bascule l'état
            handleRappelNotifications(activite)
            // Toggled only after handleRappelNotifications has used the old value; the new state is
            // then sent to the server, whose success reloads the activity through getActivite.
            activite.rappel = !activite.rappel
            // The local flag is flipped before the server answers, so the message below reflects
            // the new value at once. If the request fails, only the error handlers in the events
            // observer run.
            viewModel.notificationRappel(hoteId!!, activiteId!!, activite.rappel)
            // The message follows the new value: true after the toggle means the reminder has just
            // been switched on.
            if (activite.rappel) {
                NotificationHelper.displayNotification(
                    this@ActiviteActivity,
                    binding.sejourDetailSurplaceActivitesActiviteActivity,
                    R.string.notification_registered)
            } else {
                NotificationHelper.displayNotification(
                    this@ActiviteActivity,
                    binding.sejourDetailSurplaceActivitesActiviteActivity,
                    R.string.notification_unregistered)
            }
        }
    }

    /*
     * ====================
     * = Gestion rappels =
     * ====================
     */

    fun handleRappelNotifications(activite: Activite) {
        // The registration opening time is passed only when a reservation exists whose window
        // opens later. Otherwise null is sent. The activity's own start and end are always passed.
        val reservation = activite.reservation
        val hasReservation = reservation != null
        val isFuture = reservation != null && reservation.dateDebutFormatted.isAfterNow

        // The registration-opening reminder only applies while registration has not opened yet;
        // when toggling off after it opened, no cancel is issued for that code. The flag is read
        // before the caller flips it: rappel false means schedule, true means cancel, so the order
        // in setReminderButtonBehavior matters.
        NotificationHelper.setOrCancelRappelsActivite(
            this, hoteId!!, activiteId!!, activite.titre, activite.dateDebutFormatted, activite.dateFinFormatted,
            if (hasReservation && isFuture) reservation!!.dateDebutFormatted else null, !activite.rappel)
    }
}
