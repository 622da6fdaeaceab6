/*
 * Shows and changes the newsletter subscription of the signed-in user. retrieveProfil fills the
 * `states` stream. Each ProfileLoaded sets the switch and only then attaches the listener that
 * calls updateNewsletter. The `events` stream reports each change: a message on success, or an
 * error followed by another retrieveProfil. That second load puts the switch back to the backend's
 * value, and the detached listener keeps this from sending another change.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.ProfilPreferenceCommunicationActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Communication preferences: the newsletter subscription of the signed-in user, switched on or off
 * at once on the backend. After a failed change the profile is reloaded, so the switch shows what
 * the backend holds.
 */
class PreferenceCommunicationActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: ProfilPreferenceCommunicationActivityBinding
    /**
     * ProfilViewModel is the same view-model type the other profile screens use. Here only its
     * profile load and newsletter update are called.
     */
    private val viewModel by viewModel<ProfilViewModel>()

    companion object {
        fun slideStartPreferenceCommunicationActivity(context: Context) {
            NavigationHelper.slideStartActivity(context, PreferenceCommunicationActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfilPreferenceCommunicationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(getString(R.string.profil_preference_communication_title))
        // Registers both observers and starts the first profile load.
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.states.observe(this, Observer { state ->
            when (state) {
                is Loading -> showLoader(true, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                is ProfilViewModel.ProfileLoaded -> {
                    showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                    // The listener is set after the value, so showing the profile sends nothing.
                    binding.profilPreferenceCommunicationNewsletterSwitch.setOnCheckedChangeListener(null)
                    // The switch always takes the backend's value, whether from the first load or
                    // a reload after a failed change.
                    binding.profilPreferenceCommunicationNewsletterSwitch.isChecked = state.profile.abonnementNewsletter
                    // Each change by the user sends the new value at once. Nothing is sent if the
                    // value is unchanged, because the listener only fires on a change.
                    binding.profilPreferenceCommunicationNewsletterSwitch.setOnCheckedChangeListener { _, isChecked ->
                        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Newsletter", "Switch_Newsletter", null, null)
                        viewModel.updateNewsletter(isChecked)
                    }
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })

        // Receives the outcome of each newsletter change. The success messages say whether the
        // user is now subscribed or unsubscribed.
        viewModel.events.observe(this, Observer { event ->
            when (event) {
                is Pending -> showLoader(true, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                is ProfilViewModel.SubcribeNewsletterSuccess -> {
                    showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                    NotificationHelper.displayNotification(this, binding.profilPreferenceCommunicationLayout, R.string.newsletterSubscribed)
                }
                is ProfilViewModel.UnsubcribeNewsletterSuccess -> {
                    showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                    NotificationHelper.displayNotification(this, binding.profilPreferenceCommunicationLayout, R.string.newsletterUnsubscribed)
                }
                is HttpErrorWhilePending -> {
                    // The switch already shows the value that failed, so the profile is loaded
                    // again to reset it. The ProfileLoaded branch detaches the listener first, so
                    // this reset sends nothing.
                    handleHttpError(event.code)
                    viewModel.retrieveProfil()
                }
                is NetworkErrorWhilePending -> {
                    handleNetworkError()
                    viewModel.retrieveProfil()
                }
            }
        })

        // The first load is started only once both observers are registered, so its Loading and
        // result reach them.
        viewModel.retrieveProfil()
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.profilPreferenceCommunicationLayout, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.profilPreferenceCommunicationLayout, R.string.general_erreur_reseau)
    }
}
