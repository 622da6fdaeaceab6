/*
 * Shows the booking details of one host, whose id arrives as an intent extra, and sends the user
 * home when that id is missing. Once the id is read, the activity sets up the toolbar, subscribes
 * to the view model's states and only then asks it to load the data. A loaded result fills a title
 * and an HTML description in a WebView. It also shows a web button and a phone button, each only
 * when its value is present, and each logs an analytics click before acting. Network errors show a
 * notification over the content view.
 */
package com.solvevan.coolncamp.views.detail_sejour.reservation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.MoteurReservation
import com.solvevan.coolncamp.databinding.SejourDetailReservationMoteurReservationActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.android.ext.android.inject

class MoteurReservationActivity : AbstractCoolnCampActivity() {

    val TAG = MoteurReservationActivity::class.java.simpleName

    companion object {
        const val EXTRA_HOTE_ID = "hoteId"

        /**
         * Puts the host id into the bundle under EXTRA_HOTE_ID, the same key onCreate reads back,
         * and opens this activity with the slide navigation helper.
         */
        fun slideStartMoteurReservationActivity(activity: Activity, hoteId: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivity(activity, MoteurReservationActivity::class.java, bundle);
        }

    }

    private lateinit var binding: SejourDetailReservationMoteurReservationActivityBinding

    /**
     * Resolved lazily through Koin, so the view model is created on first access in initViewModel.
     */
    val viewModel: MoteurReservationViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SejourDetailReservationMoteurReservationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Two fallbacks lead home: no extras at all, or extras without a host id string.
        if (intent.extras != null) {
            // The elvis applies to the result of let, which is Unit whenever the id exists, so
            // goToHome runs only when getString gives null.
            intent.extras?.getString(EXTRA_HOTE_ID)?.let {
                initUI()
                initViewModel(it)
            }

                ?: CoolnCampApplication.goToHome()
        } else {
            CoolnCampApplication.goToHome()
        }
    }


    private fun initViewModel(hoteId: String) {
        // Loading has no branch here, so nothing changes on screen while the request runs. HTTP
        // errors are passed on with their status code to handleHttpError.
        viewModel.states.observe(this, Observer {
            when (it) {
                is MoteurReservationViewModel.MoteurReservationLoaded ->
                    handleMoteurReservationLoaded(it.moteur, hoteId)
                is HttpErrorWhileLoading -> handleHttpError(it.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        })
        viewModel.retrieveMoteurReservation(hoteId)
    }

    private fun initUI() {
        binding.sejourDetailReservationMoteurReservationToolbar.title =
            resources.getString(R.string.reservationcontroller_navbar_title)
        setSupportActionBar(binding.sejourDetailReservationMoteurReservationToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
    }

    private fun handleMoteurReservationLoaded(moteur: MoteurReservation, hoteId: String) {
        binding.moteurReservationTitle.text = moteur.titre
        val webView =
            WebViewHelper.createWebViewWithExternalUrlLoading(binding.moteurReservationWebview, baseContext)
        // The encoding argument is "base64", so the WebView decodes whatever encodeHtmlData
        // returns as base64-encoded HTML.
        webView.loadData(
            WebViewHelper.encodeHtmlData(moteur.description), "text/html",
            "base64"
        )

        // When url is null the button is set to GONE rather than left with stale text.
        if (moteur.url != null) {
            binding.moteurReservationActionWeb.text = moteur.url
            binding.moteurReservationActionWeb.visibility = View.VISIBLE
            binding.moteurReservationActionWeb.setOnClickListener {
                // Logs the click with the host id and the booked flag before the browser opens.
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "NewResa",
                    "Btn_Url",
                    hoteId,
                    FirebaseAnalyticsHelper.isBooked()
                )
                IntentHelper.openURL(this@MoteurReservationActivity, moteur.url)
            }
        } else {
            binding.moteurReservationActionWeb.visibility = View.GONE
        }
        // The phone button follows the same rule as the web button: shown and wired only when tel
        // is non-null, otherwise GONE.
        if (moteur.tel != null) {
            binding.moteurReservationActionTelephone.text = moteur.tel
            binding.moteurReservationActionTelephone.visibility = View.VISIBLE
            binding.moteurReservationActionTelephone.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "NewResa",
                    "Btn_Telephone",
                    hoteId,
                    FirebaseAnalyticsHelper.isBooked()
                )
                IntentHelper.dialPhoneNumber(this@MoteurReservationActivity, moteur.tel)
            }
        } else {
            binding.moteurReservationActionTelephone.visibility = View.GONE
        }


    }


    override fun handleNetworkError() {
        NotificationHelper.displayNotification(
            this, binding.sejourDetailReservationMoteurReservationContent,
            R.string.error_network_ko
        )
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(
            this, binding.sejourDetailReservationMoteurReservationContent,
            R.string.general_erreur_reseau
        )
    }

}
