/*
 * Shows the booking of one stay. onCreate reads the stay id, observes SejourViewModel.sejourStates
 * and starts the load, and onRestart starts it again. Each SejourLoaded state runs
 * displayReservation, which rewrites every text, rebuilds both lists and rebinds the invite
 * button. That button opens InviterSejournantActivity for the loaded stay.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.os.Bundle
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.databinding.MaReservationActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.xwray.groupie.GroupieAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The booking of a stay: campsite, accommodation, dates, booking number, supplements and the
 * people the stay is shared with, who can be invited from here. The stay is read again from the
 * server at the start and on coming back, so the invitations made meanwhile show.
 */
class MaReservationActivity : AbstractCoolnCampActivity() {

    /**
     * Koin view model scoped to this activity, created lazily on first access.
     */
    private val sejourViewModel: SejourViewModel by viewModel()

    private lateinit var binding: MaReservationActivityBinding

    private lateinit var sejourId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MaReservationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(getString(R.string.ma_reservation_titre))

        // A missing stay id sends the user home and skips the observer and the load.
        sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID) ?: run {
            CoolnCampApplication.goToHome()
            return
        }
        // The loader shows only while the state is Loading; a loaded stay or an error hides it.
        sejourViewModel.sejourStates.observe(this) { state ->
            showLoader(state is Loading, binding.maReservationContent, binding.includeLoaderLayout.loaderLayout)
            when (state) {
                is SejourViewModel.SejourLoaded -> displayReservation(state.sejour)
                is HttpErrorWhileLoading -> handleHttpError(state.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        }
        // Started after the observer is registered, so its first state is shown.
        sejourViewModel.sejour(sejourId)
    }

    /**
     * onRestart runs when the activity comes back after being stopped, for example on leaving
     * InviterSejournantActivity. It reloads with the id read in onCreate.
     */
    override fun onRestart() {
        super.onRestart()
        sejourViewModel.sejour(sejourId)
    }

    /**
     * Called for every loaded state, so it sets each view rather than relying on earlier values.
     */
    private fun displayReservation(sejour: Sejour) {
        binding.maReservationHoteNom.text = sejour.hote.nom
        binding.maReservationHebergementNom.displayIfNotNullOrEmpty(sejour.hebergement.nom)
        // With nbPersonnes null the date string without a number of people is used. Otherwise that
        // number is its third argument. Either way the start is formatted without its year and the
        // end with it.
        binding.maReservationDates.text = if (sejour.nbPersonnes == null) {
            getString(R.string.mes_sejours_infos_sejour_date, SejourBusiness.formatDateWithoutYear(sejour.debut), SejourBusiness.formatDate(sejour.fin))
        } else {
            getString(R.string.mes_sejours_infos_sejour_date_personnes, SejourBusiness.formatDateWithoutYear(sejour.debut),
                SejourBusiness.formatDate(sejour.fin), sejour.nbPersonnes)
        }
        binding.maReservationNumeroDossier.text = getString(R.string.mes_sejours_numero_dossier, sejour.numeroDossier)

        // Null supplements count as none, which hides the whole section.
        val supplements = sejour.supplements.orEmpty()
        binding.maReservationSupplementsLayout.showHide(supplements.isNotEmpty())
        // A new adapter on each display, so a reload replaces the rows instead of adding to them.
        binding.maReservationSupplementsRecyclerview.adapter =
            GroupieAdapter().apply { supplements.forEach { add(MaReservationSupplementItem(it.libelle)) } }

        // The people the stay is shared with are known by their e-mail address.
        val compagnons = sejour.sejournants.orEmpty()
        // The section is hidden when the stay is shared with nobody.
        binding.maReservationCompagnonsLayout.showHide(compagnons.isNotEmpty())
        binding.maReservationCompagnonsRecyclerview.adapter =
            GroupieAdapter().apply { compagnons.forEach { add(MaReservationCompagnonItem(it.email)) } }

        // The resource flag decides whether inviting is offered at all.
        binding.maReservationInviterButton.showHide(resources.getBoolean(R.bool.flagAfficherInviterParticipantAjouterSejour))
        // Set again on each display, so the click uses the latest loaded stay.
        binding.maReservationInviterButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT,
                "Invitations", "Btn_Inviter_autres_participants", sejour.hote.id, true)
            // Opens the invitations for the id of the loaded stay.
            InviterSejournantActivity.slideStartInviterSejournantActivity(this, sejour.id)
        }
    }

    companion object {
        const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * Ouvre la réservation du séjour
         */
        fun slideStartMaReservationActivity(context: Context, sejour: Sejour) {
            val extras = Bundle()
            // Only the stay's id is passed; the stay itself is loaded again by onCreate.
            extras.putString(EXTRA_SEJOUR_ID, sejour.id)
            NavigationHelper.slideStartActivity(context, MaReservationActivity::class.java, extras)
        }
    }
}
