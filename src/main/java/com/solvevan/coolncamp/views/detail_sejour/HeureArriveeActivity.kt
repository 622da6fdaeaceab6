/*
 * Shows the arrival time slots offered for one stay, lets the user pick one and sends it, then
 * closes with a positive result. onCreate reads the stay id from the extras, builds the UI and
 * asks SejourViewModel for the stay. Once the stay arrives, its host id and current arrival start
 * are kept and the slot list is requested from HeureArriveeViewModel. When the slots load, the
 * send button is wired, the current arrival start is preselected and the adapter is attached. The
 * chosen slot is passed between this screen and HeureArriveeAdapter only through the adapter's
 * companion field selected.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.SejourDetailReservationHeureArriveeActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class HeureArriveeActivity : AbstractCoolnCampActivity() {

    companion object {
        val TAG: String = HeureArriveeActivity::class.java.simpleName

        const val EXTRA_SEJOUR_ID = "sejourId"
        /**
         * Both launch helpers cast the context to Activity, so passing any other Context throws
         * ClassCastException; the id is stored under the key that onCreate reads back.
         */
        fun slideStartHeureArriveeActivity(context: Context, sejourId: String) = NavigationHelper.slideStartActivity(
            context as Activity, HeureArriveeActivity::class.java, Bundle().apply {
                putString(EXTRA_SEJOUR_ID, sejourId)
            })

        /**
         * The caller gets RESULT_OK for this requestCode only after a declaration succeeds, as set
         * in handleHeureArriveeDeclared.
         */
        fun slideStartHeureArriveeActivityForResult(context: Context, sejourId: String, requestCode: Int) =
            NavigationHelper.slideStartActivityForResult(
                context as Activity, HeureArriveeActivity::class.java, requestCode, Bundle().apply {
                    putString(EXTRA_SEJOUR_ID, sejourId)
                })
    }

    private val sejourViewModel: SejourViewModel by viewModel()
    private val heureArriveeViewModel: HeureArriveeViewModel by viewModel()

    private lateinit var binding: SejourDetailReservationHeureArriveeActivityBinding

    //Informations du séjour
    private var sejourId: String? = null
    /**
     * Stays null until the stay loads; here it is only used as a parameter of the send-button
     * analytics event.
     */
    private var hoteId: String? = null
    /**
     * Start of the arrival time already on the stay; it becomes the preselected slot when the list
     * is shown.
     */
    private var etaDebut: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a stay id, neither the UI nor the view models are set up, and the app goes to
        // home instead.
        if (intent.extras != null && intent.extras!!.getString(EXTRA_SEJOUR_ID) != null) {
            sejourId = intent.extras!!.getString(EXTRA_SEJOUR_ID)
            // initUI must run before initViewModel, because the observers' handlers use binding.
            initUI()
            initViewModel(sejourId!!)
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = SejourDetailReservationHeureArriveeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initNavBar()
        initRecycler()
    }

    private fun initViewModel(sejourId: String) {
        sejourViewModel.sejourStates.observe(this) { state ->
            when (state) {
                is SejourViewModel.SejourLoaded -> {
                    hoteId = state.sejour.hote.id
                    etaDebut = state.sejour.eta?.debut
                    // The slots are requested only from here, so etaDebut is already set when
                    // displayListHeureArrivee preselects it.
                    heureArriveeViewModel.getListHeureArrivee(sejourId)
                }

                is HttpErrorWhileLoading, NetworkErrorWhileLoading -> handleNetworkError()
            }
        }
        // The observer is registered first, and this call then starts the load that feeds it.
        sejourViewModel.sejour(sejourId)

        heureArriveeViewModel.states.observe(this) { state ->
            when (state) {
                is HeureArriveeViewModel.EtaLoaded -> displayListHeureArrivee(state.payload)

                is HttpErrorWhileLoading, NetworkErrorWhileLoading -> handleNetworkError()
            }
        }

        // The events stream carries one-off outcomes of declaring a slot, and the states stream
        // carries the loaded list.
        heureArriveeViewModel.events.observe(this) { event ->
            when (event) {
                is HeureArriveeViewModel.DeclarerEtaSuccess -> handleHeureArriveeDeclared()

                is HttpErrorWhilePending, NetworkErrorWhilePending -> handleNetworkError()
            }
        }
    }

    private fun initRecycler() {
        // Only the layout manager and animator are set here; the adapter is attached later, once
        // the slots load.
        binding.sejourDetailReservationHeureArriveeRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.sejourDetailReservationHeureArriveeRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    private fun initNavBar() {
        binding.sejourDetailReservationHeureArriveeToolbar.title =
            resources.getString(R.string.horairearriveecontroller_navbar_title)
        setSupportActionBar(binding.sejourDetailReservationHeureArriveeToolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
    }

    /**
     * Every error branch in the observers above ends up here, whether it is an HTTP error or a
     * network error.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(
            this, binding.sejourDetailReservationHeureArriveeContent, R.string.error_network_ko
        )
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(
            this, binding.sejourDetailReservationHeureArriveeContent, R.string.general_erreur_reseau
        )
    }

    private fun handleHeureArriveeDeclared() {
        // The Intent carries no data, so the caller learns only that a time was declared.
        setResult(Activity.RESULT_OK, Intent())
        onBackPressed()
    }

    private fun displayListHeureArrivee(payload: CoolnCampService.EtaPayload) {
        // The listener is set again on each load, and it reads the selection at click time rather
        // than when it is set.
        binding.sejourDetailReservationHeureArriveeEnvoyerButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "HourArr",
                "Btn_Envoyer",
                hoteId,
                true
            )
            // This value comes from the preselection below or from the last row the user tapped.
            val selected = HeureArriveeAdapter.selected
            if (selected != null) {
                sejourId?.let { sejourId ->
                    heureArriveeViewModel.declareEtaHeureArrivee(sejourId, selected)
                }
            } else {
                NotificationHelper.displayNotification(
                    this,
                    binding.sejourDetailReservationHeureArriveeContent,
                    R.string.horairearriveecontroller_message_horairemanquant
                )
            }
        }

        binding.sejourDetailReservationHeureArriveeDescription.text = payload.description

        // The time already on the sejour is preselected, and it overrides whatever value the
        // shared selection held before. When etaDebut is null, no time is selected.
        HeureArriveeAdapter.selected = etaDebut

        // A new adapter is created for each load; its rows read the selection that was just set
        // above.
        binding.sejourDetailReservationHeureArriveeRecyclerview.adapter = HeureArriveeAdapter(this, payload.eta)
    }
}
