/*
 * Wires the account deletion screen to ProfilViewModel's events. The delete button opens a
 * confirmation dialog, whose positive button logs a click and calls supprimerCompte with the typed
 * reason. The observer registered by initViewModel reacts to those events: Pending shows the
 * loader, HTTP and network failures hide it and go to the base class handlers, and success shows a
 * dialog that cannot be dismissed by back or outside taps, so its OK leads to AuthHelper.doLogout.
 * initViewModel runs in onCreate after the binding is set, because the observer reads binding
 * views.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.ProfilSuppressionCompteActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Deletes the signed-in user's account, with an optional reason, after a confirmation. Once the
 * backend has taken the request, the user is told and then logged out as from the profile's
 * logout button, which opens the home screen with a new anonymous account.
 */
class SuppressionCompteActivity : AbstractCoolnCampActivity() {

    /**
     * Set in onCreate before initViewModel and the click listener, which both read it; being
     * lateinit, reading it earlier throws.
     */
    private lateinit var binding: ProfilSuppressionCompteActivityBinding
    /**
     * Provided by Koin and created on first use; its events carry Pending,
     * SuppressionCompteSuccess and the pending-error events handled below.
     */
    private val viewModel by viewModel<ProfilViewModel>()
    private val authHelper: AuthHelper by inject()

    companion object {
        // Opens this screen with the navigation helper's slide transition; it needs no extras.
        fun slideStartSuppressionCompteActivity(context: Context) {
            NavigationHelper.slideStartActivity(context, SuppressionCompteActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfilSuppressionCompteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(getString(R.string.profil_suppression_compte_title))
        initViewModel()

        // Nothing is sent until the confirmation's positive button is pressed; the negative button
        // only closes the dialog.
        binding.profilSuppressionCompteButton.setOnClickListener {
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setMessage(R.string.profil_suppression_compte_confirmation)
                .setNegativeButton(R.string.general_annuler, null)
                .setPositiveButton(R.string.general_supprimer) { _, _ ->
                    FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Compte", "Btn_Supprimer_Compte", null, null)
                    // A blank reason is sent as no reason.
                    viewModel.supprimerCompte(binding.profilSuppressionCompteMotif.text?.toString()?.trim()?.ifEmpty { null })
                }
                .show()
        }
    }

    private fun initViewModel() {
        viewModel.events.observe(this, Observer { event ->
            when (event) {
                is Pending -> showLoader(true, binding.profilSuppressionCompteLayout, binding.includeLoaderLayout.loaderLayout)
                is ProfilViewModel.SuppressionCompteSuccess -> {
                    // The loader shown on Pending stays up behind this dialog, so the user can
                    // only go on through OK.
                    MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                        .setMessage(R.string.profil_suppression_compte_success)
                        .setCancelable(false)
                        .setPositiveButton(R.string.general_ok) { _, _ -> authHelper.doLogout() }
                        .show()
                }
                is HttpErrorWhilePending -> {
                    // Hides the loader so the form is usable again and the deletion can be
                    // retried.
                    showLoader(false, binding.profilSuppressionCompteLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(false, binding.profilSuppressionCompteLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })
    }

    /**
     * Shows the message anchored to the screen's root layout.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.profilSuppressionCompteLayout, R.string.error_network_ko)
    }

    /**
     * Same anchor as handleNetworkError, with the generic server message.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.profilSuppressionCompteLayout, R.string.general_erreur_reseau)
    }
}
