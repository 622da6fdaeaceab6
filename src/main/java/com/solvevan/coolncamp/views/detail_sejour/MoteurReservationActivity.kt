/*
 * Shows a host's booking engine screen: it reads a host id from the launching intent, asks
 * MoteurReservationViewModel to fetch that host's data, and renders the data when the LiveData
 * state arrives. The title, an HTML description in a WebView, an optional image, an optional
 * booking link and an optional phone number are all filled from that one result. The booking and
 * phone buttons log analytics before handing off to a browser or dialer.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.os.Bundle
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.MoteurReservation
import com.solvevan.coolncamp.databinding.SejourDetailReservationMoteurReservationActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.StatsViewModel
import org.koin.android.ext.android.inject

class MoteurReservationActivity : AbstractCoolnCampActivity() {

    val TAG = MoteurReservationActivity::class.java.simpleName

    val viewModel by inject<MoteurReservationViewModel>()
    val statsViewModel by inject<StatsViewModel>()

    private lateinit var binding: SejourDetailReservationMoteurReservationActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SejourDetailReservationMoteurReservationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without extras or without a host id the screen has nothing to load, so the user is sent
        // back home instead.
        if (intent.extras != null) {
            val hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            if (hoteId != null) {
                initAppBar(getResources().getString(R.string.reservationcontroller_navbar_title))
                initViewModel(hoteId)
            }
            else CoolnCampApplication.goToHome()
        }
        else CoolnCampApplication.goToHome()
    }

    private fun initViewModel(hoteId : String) {
        // Loading has no branch here, so nothing visible changes while the request runs; only the
        // loaded and error states update the screen.
        viewModel.states.observe(this) {
            when(it){
                is MoteurReservationViewModel.MoteurReservationLoaded -> handleMoteurReservationLoaded(it.moteur, hoteId)
                is HttpErrorWhileLoading -> handleHttpError(it.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        }
        // The observer is registered before the fetch starts, so the states the view model
        // publishes reach this screen.
        viewModel.retrieveMoteurReservation(hoteId)
    }

    private fun handleMoteurReservationLoaded(moteur : MoteurReservation, hoteId : String) {
        binding.moteurReservationTitle.text = moteur.titre
        // The description is HTML; it is encoded and passed with the "base64" encoding argument to
        // loadData.
        WebViewHelper.createWebViewWithExternalUrlLoading(binding.moteurReservationWebview, baseContext)
        {
        }.loadData(WebViewHelper.encodeHtmlData(moteur.description), "text/html","base64")
        // Visibility checks for null or empty, so a blank image, url or phone hides its view.
        binding.moteurReservationImage.showHide(!moteur.image.isNullOrEmpty())
        if (moteur.image != null) {
            ImageLoaderHelper.load(this, binding.moteurReservationImage, moteur.image)
        }
        binding.moteurReservationBottomLayout.showHide(!moteur.url.isNullOrEmpty())
        if (moteur.url != null) {
            // One tap logs the analytics click, sends the CLIC_RESERVER stat with the host id,
            // then opens the booking url.
            binding.moteurReservationButtonReservation.setOnClickListener {
                // trigger firebase event
                FirebaseAnalyticsHelper.logEvent(this@MoteurReservationActivity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT,
                        "NewResa", "Btn_Url", hoteId, false)
                // send stat event
                statsViewModel.sendStat(CoolnCampService.StatsPayload("CLIC_RESERVER", mapOf("HOST_ID" to hoteId)))
                IntentHelper.openURL(this, moteur.url)
            }
        }
        binding.moteurReservationActionTelephone.showHide(!moteur.tel.isNullOrEmpty())
        if (moteur.tel != null) {
            binding.moteurReservationActionTelephone.text = moteur.tel
            binding.moteurReservationActionTelephone.setOnClickListener {
                // The phone tap logs the click with the host id and then opens the dialer with the
                // number shown on the button.
                FirebaseAnalyticsHelper.logEvent(this@MoteurReservationActivity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT,
                        "NewResa", "Btn_Telephone", hoteId, false)
                IntentHelper.dialPhoneNumber(this, moteur.tel)
            }
        }
    }
    /**
     * Both error handlers show a notification inside the screen's content view, each with its own
     * message.
     */
    override fun handleNetworkError() = NotificationHelper.displayNotification(this, binding.sejourDetailReservationMoteurReservationContent, R.string.error_network_ko)
    override fun handleServerError() = NotificationHelper.displayNotification(this, binding.sejourDetailReservationMoteurReservationContent, R.string.general_erreur_reseau)

    companion object {
        const val EXTRA_HOTE_ID = "hoteId"
        // Starts this screen with the host id stored under EXTRA_HOTE_ID, the key that onCreate
        // reads back.
        fun slideStartMoteurReservationActivity(context: Context, hoteId: String) = NavigationHelper.slideStartActivity(context, MoteurReservationActivity::class.java, Bundle().apply { putString(EXTRA_HOTE_ID, hoteId) })
    }

}
