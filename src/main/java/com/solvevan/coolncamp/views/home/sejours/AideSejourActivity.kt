/*
 * onCreate registers observers on ProfilViewModel's states and events before calling
 * getHotesNames, so the list's arrival is observed. HotesNamesLoaded fills hotes and the campsite
 * autocomplete with their names. attemptDemanderAide matches the typed text back to an entry of
 * hotes to get its id, so no campsite can be sent before the list has loaded. The states observer
 * shows the loader while names load, and the events observer shows it while the request is
 * pending.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeMessejoursAideSejourActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks a campsite for help finding a stay: the campsite, picked among the campsites' names, and the
 * reservation's name are required; the booking number and a message are optional. Once the request
 * is sent, a dialog says so and its OK closes the screen.
 */
class AideSejourActivity : AbstractCoolnCampActivity() {

    /**
     * The same view model as the profile screens; here only getHotesNames and demanderAide are
     * used.
     */
    private val profilViewModel: ProfilViewModel by viewModel()

    private lateinit var binding: HomeMessejoursAideSejourActivityBinding

    /**
     * Empty until HotesNamesLoaded arrives; while empty, any campsite typed is rejected as
     * unknown.
     */
    private var hotes: List<CoolnCampService.HoteNom> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeMessejoursAideSejourActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(getString(R.string.aidesejour_navbar_title))
        binding.homeMessejoursAideSejourEnvoyerButton.setOnClickListener { attemptDemanderAide() }

        profilViewModel.states.observe(this) { state ->
            showLoader(state is Loading, binding.homeMessejoursAideSejourLayout, binding.includeLoaderLayout.loaderLayout)
            when (state) {
                is ProfilViewModel.HotesNamesLoaded -> {
                    hotes = state.list
                    // The dropdown lists the names in the same order as hotes.
                    binding.homeMessejoursAideSejourCampingAutocomplete.setAdapter(
                        ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, hotes.map { it.nom })
                    )
                }
                is HttpErrorWhileLoading -> handleHttpError(state.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        }
        // The events observer shows the loader on Pending and hides it on any other event.
        profilViewModel.events.observe(this) { event ->
            showLoader(event is Pending, binding.homeMessejoursAideSejourLayout, binding.includeLoaderLayout.loaderLayout)
            when (event) {
                is ProfilViewModel.DemandeAideSuccess -> AlertDialog.Builder(this)
                    .setMessage(R.string.aidesejour_succes)
                    .setPositiveButton(R.string.general_ok) { _, _ -> finish() }
                    .setCancelable(false)
                    .show()
                is HttpErrorWhilePending -> handleHttpError(event.code)
                is NetworkErrorWhilePending -> handleNetworkError()
            }
        }
        // Called after both observers are registered, so the loading state and the loaded list
        // reach them.
        profilViewModel.getHotesNames()
    }

    private fun attemptDemanderAide() {
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Aide", "Btn_Envoyer", null, null)
        val campingField = binding.homeMessejoursAideSejourCampingAutocomplete
        // Matches the whole trimmed text against each name, ignoring case; with duplicate names
        // the first in the list wins. For example, "  les pins " matches an entry named "Les
        // Pins".
        val hote = hotes.firstOrNull { it.nom.equals(campingField.text.toString().trim(), ignoreCase = true) }
        // Both fields are checked before returning, so both errors can show at once, and a
        // corrected field loses its old error.
        campingField.error = if (hote == null) getString(R.string.error_camping_inconnu) else null
        val nom = binding.homeMessejoursAideSejourNomTextinput.text.toString().trim()
        binding.homeMessejoursAideSejourNomTextinput.error = if (nom.isEmpty()) getString(R.string.error_champ_obligatoire) else null
        if (hote == null || nom.isEmpty()) return

        // The keyboard is closed only when the request is actually sent.
        binding.homeMessejoursAideSejourMessageTextinput.closeSoftwareKeyboard()
        // The campsite goes by the id of the matched entry; blank optional fields are sent as
        // null.
        profilViewModel.demanderAide(CoolnCampService.AideSejourPayload(
            hote.id,
            nom,
            binding.homeMessejoursAideSejourDossierTextinput.text.toString().trim().ifEmpty { null },
            binding.homeMessejoursAideSejourMessageTextinput.text.toString().trim().ifEmpty { null }
        ))
    }

    /**
     * Shows the message anchored to the screen's root layout.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.homeMessejoursAideSejourLayout, R.string.error_network_ko)
    }

    /**
     * Same anchor, with the generic server message.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.homeMessejoursAideSejourLayout, R.string.general_erreur_reseau)
    }

    companion object {
        /**
         * Ouvre la demande d'aide pour retrouver un séjour
         */
        fun slideStartAideSejourActivity(context: Context) {
            // Opens the screen without extras; the campsite list is fetched once it starts.
            NavigationHelper.slideStartActivity(context, AideSejourActivity::class.java)
        }
    }
}
