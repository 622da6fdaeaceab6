/*
 * Lists the comfort options for one stay and lets the user pre-order a selection along with a
 * free-text message. The stay id comes in as an intent extra. onCreate builds the UI, then watches
 * the stay view model: once the stay loads, it records the host id and end date and asks the
 * comfort view model for options. The options fill a ConfortAdapter, and they are selectable with
 * the send button shown only while the stay is not finished. A successful pre-order returns
 * RESULT_OK and closes the screen, while HTTP or network errors show a notification.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Confort
import com.solvevan.coolncamp.databinding.SejourDetailReservationConfortActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfortActivity: AbstractCoolnCampActivity() {

    companion object {
        val TAG: String = ConfortActivity::class.java.simpleName
        internal const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * The context is cast to Activity, so it must be an Activity. The stay id travels under
         * EXTRA_SEJOUR_ID, which onCreate reads back, and the caller gets the outcome through
         * requestCode.
         */
        fun slideStartConfortActivityForResult(context: Context, sejourId: String, requestCode : Int) {

            val bundle = Bundle()
            bundle.putString(EXTRA_SEJOUR_ID, sejourId)
            NavigationHelper.slideStartActivityForResult(context as Activity, ConfortActivity::class.java, requestCode, bundle)
        }
    }

    internal val confortViewModel: ConfortViewModel by viewModel()
    private val sejourViewModel: SejourViewModel by viewModel()
    private lateinit var binding: SejourDetailReservationConfortActivityBinding


    //Id du séjour pour la commande de confort
    private var sejourId : String? = null
    /**
     * Set when the stay loads and sent as the analytics value when the pre-order button is
     * pressed.
     */
    var hoteId : String? = null
    /**
     * End date of the stay. While it is null, displayOptionsConfort shows nothing, so options
     * appear only after the stay has loaded.
     */
    private var sejourFin : LocalDate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras or no stay id, the layout is never inflated and no data is requested; the
        // app goes home instead.
        when {
            intent.extras != null -> {
                val extras = intent.extras
                val id = extras?.getString(EXTRA_SEJOUR_ID)
                when {
                    id != null -> {
                        sejourId = id
                        initUI()
                        initViewModel(id)
                    }
                    else -> CoolnCampApplication.goToHome()
                }
            }
            else -> CoolnCampApplication.goToHome()
        }

    }

    private fun initUI() {

        binding = SejourDetailReservationConfortActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initNavBar()
        initRecycler()
    }

    private fun initViewModel(sejourId : String) {

        // Options are requested only from the SejourLoaded branch, because displayOptionsConfort
        // needs sejourFin. The observer is registered before sejour() so the loaded state is
        // delivered to it.
        sejourViewModel.sejourStates.observe(this,
            Observer {
                when (it) {
                    is SejourViewModel.SejourLoaded -> {
                        hoteId = it.sejour.hote.id
                        sejourFin = it.sejour.fin
                        confortViewModel.optionsConfort(sejourId)
                    }
                    is HttpErrorWhileLoading,
                    NetworkErrorWhileLoading -> {
                        handleNetworkError()
                    }
                }
            }
        )

        sejourViewModel.sejour(sejourId)

        // Loaded options and loading errors arrive on states, while the outcome of the pre-order
        // request arrives separately on events below.
        confortViewModel.states.observe(this,
            Observer {
                when (it){
                    is ConfortViewModel.OptionsConfortLoaded -> {
                        displayOptionsConfort(it.list)
                    }
                    is HttpErrorWhileLoading,
                    NetworkErrorWhileLoading -> {
                        handleNetworkError()
                    }
                }
            })

        confortViewModel.events.observe(this,
            Observer {
                when (it) {
                    is ConfortViewModel.OptionsConfortPreOrderSuccess -> {
                        handleOptionsOrdered()
                    }
                    is HttpErrorWhilePending,
                        NetworkErrorWhilePending -> {
                        handleNetworkError()
                    }
                }
            }
        )
    }

    private fun initRecycler() {
        binding.sejourDetailReservationConfortRecyclerview.layoutManager =
            LinearLayoutManager(this)
        binding.sejourDetailReservationConfortRecyclerview.itemAnimator =
            DefaultItemAnimator()
    }


    private fun initNavBar() {

        binding.sejourDetailReservationConfortToolbar.title =
                resources.getString(R.string.confortscontroller_navbar_title)

        setSupportActionBar(binding.sejourDetailReservationConfortToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(
                this,
                binding.sejourDetailReservationConfortContent,
                R.string.error_network_ko)
    }

    override fun handleServerError() {

        NotificationHelper.displayNotification(
                this,
                binding.sejourDetailReservationConfortContent,
                R.string.general_erreur_reseau)
    }

    /**
     * The result intent carries no data; only RESULT_OK tells the caller an order was placed, and
     * the screen then closes.
     */
    private fun handleOptionsOrdered() {
        val resultIntent = Intent ()

        setResult(Activity.RESULT_OK, resultIntent)
        onBackPressed()
    }

    private fun displayOptionsConfort(liste: List<Confort>) {
        sejourFin?.let {
            // Worked out once, when the options are displayed, from today's date and the stay end.
            // For a finished stay every item is built non-selectable, no click listener is set and
            // the button is hidden.
            val isTermine = SejourBusiness.isSejourTermine(LocalDate.now(), it)
            val adapterList = liste.map{ ConfortAdapter.ConfortSelectable (it, !isTermine) }
            if (!isTermine) {
                binding.sejourDetailReservationConfortEnvoyerButton.setOnClickListener {
                    // The selection is read from the adapter installed further down at click time,
                    // so it reflects the items checked at that moment.
                    val adapter = binding.sejourDetailReservationConfortRecyclerview.adapter as ConfortAdapter
                    val selectionLibelle = adapter.getSelectedIds()
                    // An empty selection only shows a message; no dialog opens and no analytics
                    // event is logged.
                    if (selectionLibelle.isNullOrEmpty()) {
                        NotificationHelper.displayNotification(
                            this,
                            binding.sejourDetailReservationConfortContent,
                            R.string.confortscontroller_message_confortsmanquants
                        )
                    }
                    else {
                        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Confort", "Btn_Pre_commander", hoteId, true)
                        //on affiche la popup
                        val linearLayout = layoutInflater.inflate(R.layout.multiline_input_dialog,null)
                        val message = linearLayout.findViewById<EditText>(R.id.edittext)

                        // The dialog cannot be dismissed by back or outside taps. Validate sends
                        // the stay id, the selected ids and the typed message; Cancel just closes
                        // it.
                        val dialog = AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setView(linearLayout)
                            .setTitle(R.string.titleDialogConfort)
                            .setMessage(R.string.hintDialogConfort)
                            .setPositiveButton(R.string.general_valider) { _, _ ->
                                sejourId?.let { it1 ->
                                    confortViewModel.commanderOptionsConfort(it1, selectionLibelle, message?.text.toString())
                                }
                            }
                            .setNegativeButton(R.string.general_annuler, null)
                            .create()

                        // Opens the soft keyboard together with the dialog so the message can be
                        // typed straight away.
                        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

                        // Skipped while the activity is finishing, since a dialog cannot be
                        // attached to a window that is being torn down.
                        if (!isFinishing) {
                            dialog.show()
                        }
                    }
                }

                binding.sejourDetailReservationConfortEnvoyerButton.visibility = View.VISIBLE

            }
            else {
                binding.sejourDetailReservationConfortEnvoyerButton.visibility = View.GONE
            }

            // A new adapter is installed on every OptionsConfortLoaded, so any earlier selection
            // is discarded.
            val repoAdapter = ConfortAdapter(this, adapterList)
            binding.sejourDetailReservationConfortRecyclerview.adapter = repoAdapter
        }
    }
}
