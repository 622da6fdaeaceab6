/*
 * Shows the notification channels for one host id and lets the user save a choice of them. The
 * companion launcher puts the host id into the intent extras, and onCreate reads it back. Only
 * when that id is present does onCreate build the views and start observing the view model;
 * otherwise it returns to home. The `states` stream drives the initial load and fills the list,
 * while the `events` stream drives the save and closes the screen on success. The send button
 * reads the adapter's list, which displayCanaux installs right after registering the click
 * listener.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Canal
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceInformezMoiActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class InformezMoiSurActivity : AbstractCoolnCampActivity() {

    /**
     * Assigned only in initUI, which runs only when the host id extra exists; the observers and
     * both error handlers read it, so they may only run after initUI.
     */
    private lateinit var binding: SejourDetailSurplaceInformezMoiActivityBinding

    /**
     * Resolved lazily through Koin's `viewModel()` delegate and bound to this activity's
     * lifecycle.
     */
    val viewModel: CanauxNotificationViewModel by viewModel()

    companion object {

        val TAG: String = InformezMoiSurActivity::class.java.simpleName

        // Constants
        const val EXTRA_HOTE_ID = "hoteId"

        // Stores the host id under EXTRA_HOTE_ID, the same key onCreate reads back, and hands the
        // bundle to NavigationHelper to start this screen.
        fun slideStartInformezMoiSurActivity(activity: Activity, hoteId: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)

            NavigationHelper.slideStartActivity(
                activity,
                InformezMoiSurActivity::class.java,
                bundle
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null extras bundle and a bundle without a string under EXTRA_HOTE_ID both end in
        // goToHome, and in both cases no layout is inflated and no observer is registered.
        if (intent.extras != null) {
            intent.extras?.getString(EXTRA_HOTE_ID)?.let { hoteId ->
                initUI()
                // Must come after initUI, because every observer callback touches `binding`.
                initViewModel(hoteId)
            } ?: kotlin.run {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = SejourDetailSurplaceInformezMoiActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.sejourDetailInformezMoiToolbar.title =
            resources.getString(R.string.surplacecontroller_notifications)
        // The toolbar becomes the action bar, and its up button shows a close icon instead of the
        // default arrow.
        setSupportActionBar(binding.sejourDetailInformezMoiToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }

        binding.sejourDetailInformezMoiRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.sejourDetailInformezMoiRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    private fun initViewModel(hoteId: String) {
        with(viewModel) {
            // Only Loading shows the loader; each other handled state hides it first. For example,
            // Loading followed by CanauxLoaded shows the loader, then hides it and fills the list.
            // Any state not matched here is ignored.
            states.observe(this@InformezMoiSurActivity, { state ->
                when (state) {

                    // State loading
                    is Loading -> {
                        showLoader(this@InformezMoiSurActivity,
                            true,
                            binding.sejourDetailInformezMoiLayout,
                            binding.includeLoaderLayout.loaderLayout)
                    }

                    // State canaux loaded
                    is CanauxNotificationViewModel.CanauxLoaded -> {
                        showLoader(this@InformezMoiSurActivity,
                            false,
                            binding.sejourDetailInformezMoiLayout,
                            binding.includeLoaderLayout.loaderLayout)
                        // The host id is passed along because the send button uses it both for
                        // analytics and for the save call.
                        displayCanaux(hoteId, state.canaux)
                    }

                    // State error http
                    is HttpErrorWhileLoading -> {
                        showLoader(this@InformezMoiSurActivity,
                            false,
                            binding.sejourDetailInformezMoiLayout,
                            binding.includeLoaderLayout.loaderLayout)
                        handleHttpError(state.code)
                    }

                    // State error network
                    is NetworkErrorWhileLoading -> {
                        showLoader(this@InformezMoiSurActivity,
                            false,
                            binding.sejourDetailInformezMoiLayout,
                            binding.includeLoaderLayout.loaderLayout)
                        handleNetworkError()
                    }
                }
            })

            // Save results: Pending shows the loader and each error hides it. Success does not
            // hide it, because the screen closes anyway.
            events.observe(this@InformezMoiSurActivity, { event ->
                when (event) {

                    // Event pending
                    is Pending -> {
                        showLoader(
                            this@InformezMoiSurActivity,
                            true,
                            binding.sejourDetailInformezMoiLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                    }

                    // Event canaux updated
                    is Success -> {
                        handleMajCanauxNotifications()
                    }

                    // Event error http
                    is HttpErrorWhilePending -> {
                        showLoader(this@InformezMoiSurActivity,
                            false,
                            binding.sejourDetailInformezMoiLayout,
                            binding.includeLoaderLayout.loaderLayout)
                        handleHttpError(event.code)
                    }

                    // Event error network
                    is NetworkErrorWhilePending -> {
                        showLoader(this@InformezMoiSurActivity,
                            false,
                            binding.sejourDetailInformezMoiLayout,
                            binding.includeLoaderLayout.loaderLayout)
                        handleNetworkError()
                    }
                }
            })

            // Requests this host's channels only once both observers are registered.
            canauxNotifications(hoteId)
        }
    }

    /**
     * Shows the message anchored on the content view, so it depends on `binding` being inflated.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(
            this, binding.sejourDetailInformezMoiContent, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(
            this, binding.sejourDetailInformezMoiContent, R.string.general_erreur_reseau)
    }

    private fun displayCanaux(hoteId: String, canaux: List<Canal>) {
        // The listener is set on every CanauxLoaded state, and each new listener replaces the
        // previous one.
        binding.sejourDetailInformezMoiEnvoyerButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Gouts",
                "Btn_Envoyer",
                hoteId,
                FirebaseAnalyticsHelper.isBooked()
            )

            // Saving is attempted only when the app's notifications are enabled at system level.
            // Otherwise a dialog offers a settings shortcut, and its OK button only dismisses it.
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                val adapter =
                    binding.sejourDetailInformezMoiRecyclerview.adapter as InformezMoiSurAdapter
                viewModel.majCanauxNotifications(hoteId, adapter.list)
            } else {
                // Display alert for notifications disabled
                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(this@InformezMoiSurActivity)
                        .setTitle(R.string.canauxnotificationcontroller_notificationsalert_title)
                        .setMessage(R.string.canauxnotificationcontroller_notificationsalert_message)
                        .setNeutralButton(R.string.general_reglages,
                            { _, _ -> IntentHelper.openApplicationSettings(this@InformezMoiSurActivity) })
                        .setPositiveButton(R.string.inventorycontroller_confirmationalert_ok,
                            { _, _ -> })
                // Skips showing the dialog while the activity is finishing, because there is no
                // screen left to attach it to.
                if (!isFinishing) {
                    builder.show()
                }
            }
        }

        // Set list in recycler view
        binding.sejourDetailInformezMoiRecyclerview.adapter = InformezMoiSurAdapter(this, canaux)
    }

    /**
     * A successful save closes the screen through the same path as the back button.
     */
    private fun handleMajCanauxNotifications() {
        // Go back
        onBackPressed()
    }
}
