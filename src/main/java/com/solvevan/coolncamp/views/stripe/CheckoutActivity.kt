/*
 * Loads the activity through CheckoutViewModel's states stream and sends the payment through its
 * events stream, so the two requests report through separate observers. The starting intent must
 * carry the campsite and activity ids; without them the screen goes home at once. The pay button
 * stays disabled until the terms checkbox is ticked and a pre-reservation token is known, and the
 * countdown clears that token when the hold runs out. A successful payment event finishes with
 * RESULT_OK, while a 402 answer shows a notification and leaves the screen open for another try.
 */
package com.solvevan.coolncamp.views.stripe

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.util.Locale

/**
 * Paying for a paid activity whose participants wait on the pre-reservation: the activity, the
 * order line and its total, how long the places stay held, and the terms of sale to accept before
 * paying. The backend takes the payment; until it is paid it answers 402 (payment required) and the
 * registration stays unconfirmed. Once paid, the screen returns RESULT_OK.
 */
class CheckoutActivity : AbstractCoolnCampActivity() {

    /**
     * Extra keys read back in onCreate; the launcher and this screen must use the same strings.
     */
    companion object {
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_ACTIVITE_ID = "activiteId"
        const val EXTRA_VALIDITE = "validite"
        const val EXTRA_NB_PARTICIPANTS = "nbParticipants"

        /** HTTP code of a payment not made. */
        private const val PAIEMENT_REQUIS = 402

        /**
         * The caller receives the outcome under requestCode; RESULT_OK is set only after a
         * successful payment event.
         */
        fun slideStartCheckoutActivityForResult(
            activity: Activity,
            hoteId: String,
            activiteId: String,
            validityStr: String?,
            nbParticipants: Int,
            requestCode: Int
        ) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            bundle.putString(EXTRA_ACTIVITE_ID, activiteId)
            // The validity is optional: when it is absent no countdown runs and the status view is
            // never made visible here.
            validityStr?.let { bundle.putString(EXTRA_VALIDITE, it) }
            bundle.putInt(EXTRA_NB_PARTICIPANTS, nbParticipants)
            NavigationHelper.slideStartActivityForResult(activity, CheckoutActivity::class.java, requestCode, bundle)
        }
    }

    /**
     * One view model serves both the activity load (states) and the payment (events).
     */
    private val viewModel: CheckoutViewModel by viewModel()
    private lateinit var binding: SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding

    private var hoteId: String? = null
    private var activiteId: String? = null
    /**
     * Drives the quantity text, the "n x price" line and the total; 0 when the extra is missing.
     */
    private var nbParticipants = 0

    /** The pre-reservation paid for, once the activity is loaded. */
    private var token: String? = null
    /**
     * Kept so a restarted countdown and onDestroy can cancel the one still running.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
        activiteId = intent.extras?.getString(EXTRA_ACTIVITE_ID)
        // getInt already yields 0 for a missing key; the elvis only covers a null extras bundle.
        nbParticipants = intent.extras?.getInt(EXTRA_NB_PARTICIPANTS) ?: 0
        // Every request needs both ids, so without them the screen leaves; binding is never
        // inflated on that path.
        if (hoteId == null || activiteId == null) {
            CoolnCampApplication.goToHome()
            return
        }
        binding = SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(getString(R.string.checkout_titre))

        // Paying needs the terms accepted and the pre-reservation known.
        binding.cgvCheckbox.setOnCheckedChangeListener { _, _ -> updatePayerButton() }
        binding.cgvLink.setOnClickListener { IntentHelper.openURL(this, PreferencesHelper.getConditionsUrl()) }
        // Does nothing while token is null, which is also when updatePayerButton keeps the button
        // disabled.
        binding.checkoutPayerButton.setOnClickListener {
            token?.let { viewModel.getPaiementActivite(hoteId!!, activiteId!!, it) }
        }
        // The countdown starts as soon as the screen opens, before the activity has loaded.
        intent.extras?.getString(EXTRA_VALIDITE)?.let { displayValidite(DateHelper.parseLocalDateTime(it)) }

        initViewModel()
        // The !! holds because onCreate returned early when either id was null.
        viewModel.getSejourActivite(hoteId!!, activiteId!!)
    }

    private fun initViewModel() {
        // The states stream carries the activity load; each result case hides the loader before
        // showing its outcome.
        viewModel.states.observe(this) { state ->
            when (state) {
                is Loading -> showLoader(true, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                is CheckoutViewModel.ActiviteLoaded -> {
                    showLoader(false, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                    displayActivite(state.activite)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
        // The events stream carries the payment; Pending shows the loader while the request runs.
        viewModel.events.observe(this) { event ->
            when (event) {
                is Pending -> showLoader(true, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                // Paid: the registration is confirmed.
                is CheckoutViewModel.PaiementActiviteSuccess -> {
                    showLoader(false, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                    setResult(RESULT_OK)
                    finish()
                }
                is HttpErrorWhilePending -> {
                    showLoader(false, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                    // A 402 means the backend holds no payment yet, so the user is told and can
                    // try again; other codes go to the shared HTTP error handling.
                    if (event.code == PAIEMENT_REQUIS) {
                        NotificationHelper.displayNotification(this, binding.sejourDetailSurplaceActivitesActiviteCheckoutActivity, R.string.checkout_paiement_non_effectue)
                    } else {
                        handleHttpError(event.code)
                    }
                }
                is NetworkErrorWhilePending -> {
                    showLoader(false, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
    }

    private fun displayActivite(activite: Activite) {
        // Null when mesInscriptions or its token is missing, which keeps the pay button disabled.
        token = activite.mesInscriptions?.token
        binding.titreTextview.text = activite.titre
        binding.dateTextview.text = "${DateHelper.formatDateTimeLongWithDay(activite.date, this)}, ${activite.heureDebut} - ${activite.heureFin}"
        if (activite.image.isNullOrEmpty()) {
            binding.animationImage.visibility = View.GONE
        } else {
            binding.animationImage.visibility = View.VISIBLE
            ImageLoaderHelper.load(this, binding.animationImage, activite.image)
        }
        // The quantity string picks its singular or plural form from nbParticipants and also
        // prints that number.
        binding.contexteTextview.text = resources.getQuantityString(R.plurals.checkout_contexte, nbParticipants, nbParticipants)
        binding.ligneTextview.text = activite.titre
        binding.prixTextview.text = activite.tarif
        binding.calculTextview.text = "$nbParticipants x ${activite.tarif}"
        // The total is the parsed unit price times the participants: tarif "15,00 €" parses to
        // 15.00, and with 2 participants it gives 30.00, written "30,00 €" because Locale.FRANCE
        // uses a comma separator.
        binding.montantTextview.text = String.format(Locale.FRANCE, "%.2f €", prix(activite.tarif) * BigDecimal(nbParticipants))
        updatePayerButton()
    }

    /**
     * Called from the checkbox listener and after each activity load; both conditions must hold
     * for paying.
     */
    private fun updatePayerButton() {
        binding.checkoutPayerButton.isEnabled = binding.cgvCheckbox.isChecked && token != null
    }

    /** A price as the activity shows it ("15,00 €"). */
    private fun prix(tarif: String?): BigDecimal =
        (tarif ?: "0").replace(',', '.').filter { it.isDigit() || it == '.' }.ifEmpty { "0" }.toBigDecimal()

    /** How long the places stay held, as the participants screen counts it. */
    private fun displayValidite(validity: DateTime) {
        binding.validiteStatusTextview.visibility = View.VISIBLE
        // Cancels any earlier countdown so two timers never write to the same view.
        countDownTimer?.cancel()
        // The duration is the time left until validity; a duration of zero or less makes
        // CountDownTimer finish at once.
        countDownTimer = object : CountDownTimer(validity.millis - DateTime.now().millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 125000 ms left gives 125 s, shown as minutes "2" and seconds "5".
                val seconds = millisUntilFinished / 1000
                binding.validiteStatusTextview.text = getString(R.string.activite_reservations_places_garanties_title_pluriel, (seconds / 60).toString(), (seconds % 60).toString())
                // The colours are set on every tick, so the view shows the held state for as long
                // as time remains.
                binding.validiteStatusTextview.setBackgroundColor(getColor(R.color.places_garanties_background_color))
                binding.validiteStatusTextview.setTextColor(getColor(R.color.places_garanties_color))
            }

            override fun onFinish() {
                binding.validiteStatusTextview.text = getString(R.string.activite_reservations_places_expire_title)
                binding.validiteStatusTextview.setBackgroundColor(getColor(R.color.places_non_garanties_background_color))
                binding.validiteStatusTextview.setTextColor(getColor(R.color.places_non_garanties_color))
                // When the hold ends, paying is blocked: the button is disabled and the token
                // cleared, so ticking the checkbox again cannot re-enable it.
                binding.checkoutPayerButton.isEnabled = false
                token = null
            }
        }.also { it.start() }
    }

    override fun onDestroy() {
        // Stops ticks from writing to views after destruction; when onCreate left early the timer
        // is null, so the uninitialized binding is not touched.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Network failures from both the load and the payment observers end up here.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailSurplaceActivitesActiviteCheckoutActivity, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailSurplaceActivitesActiviteCheckoutActivity, R.string.general_erreur_reseau)
    }
}
