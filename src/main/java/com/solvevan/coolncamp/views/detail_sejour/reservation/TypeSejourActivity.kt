/*
 * Shows the list of stay types for one stay and lets the user pick one and send it. onCreate reads
 * the stay id, builds the UI, then asks SejourViewModel for the stay. When that stay arrives, its
 * host id and current type id are kept and TypeSejourViewModel loads the list of types. The list
 * is shown through TypeSejourAdapter, whose shared `selected` field holds the current choice. The
 * send button reads that field, and a success event closes the screen with RESULT_OK.
 */
package com.solvevan.coolncamp.views.detail_sejour.reservation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.TypeSejour
import com.solvevan.coolncamp.databinding.SejourDetailReservationTypeSejourActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.detail_sejour.SejourViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TypeSejourActivity : AbstractCoolnCampActivity() {
    companion object {
        val TAG: String = TypeSejourActivity::class.java.simpleName
        const val EXTRA_SEJOUR_ID = "sejourId"
        /**
         * The context is cast to Activity, so the caller must pass an Activity or the cast throws.
         * The stay id travels as the EXTRA_SEJOUR_ID string extra.
         */
        fun slideStartTypeSejourActivityForResult(context: Context, sejourId: String, requestCode: Int) {
            val bundle = Bundle()
            bundle.putString(EXTRA_SEJOUR_ID, sejourId)
            NavigationHelper.slideStartActivityForResult(
                    context as Activity,
                    TypeSejourActivity::class.java,
                    requestCode,
                    bundle
            )
        }
    }

    /**
     * Kept so the send button can still reach the stay id after onCreate returns.
     */
    private var sejourId: String? = null
    /**
     * Filled from the loaded stay and used only as the analytics value when the button is tapped.
     */
    private var hoteId: String? = null
    /**
     * The stay's current type id, or null if it has none; displayListTypeSejour uses it to
     * preselect a row.
     */
    private var typeSejourId: String? = null
    private val sejourViewModel: SejourViewModel by viewModel()
    private val typeSejourViewModel : TypeSejourViewModel by viewModel()
    private lateinit var binding: SejourDetailReservationTypeSejourActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra or the id is missing, goToHome is called and no layout is inflated, so
        // `binding` is never set.
        if (intent.extras != null) {
            val sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            if (sejourId != null) {
                this.sejourId = sejourId
                // initUI must run before initViewModel, because the error handlers the observers
                // call read the lateinit `binding`.
                initUI()
                initViewModel(sejourId)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = SejourDetailReservationTypeSejourActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initNavBar()
        initRecycler()
    }

    private fun initViewModel(sejourId: String) {
        // The type list is only requested once the stay has loaded, so hoteId and typeSejourId are
        // already set when the list is displayed.
        sejourViewModel.sejourStates.observe(this, Observer {
            when (it) {
                is SejourViewModel.SejourLoaded -> {
                    hoteId = it.sejour.hote.id
                    typeSejourId = it.sejour.typeSejour?.id
                    typeSejourViewModel.getListTypeSejour(sejourId)
                }
                is HttpErrorWhileLoading, NetworkErrorWhileLoading ->
                    handleNetworkError()
            }
        })
        // On déclenche le chargement du séjour sélectionné
        sejourViewModel.sejour(sejourId)

        typeSejourViewModel.states.observe(this, Observer {
            when (it) {
                is TypeSejourViewModel.TypeSejoursLoaded -> {
                    displayListTypeSejour(it.list)
                }
                is HttpErrorWhileLoading, NetworkErrorWhileLoading ->
                    handleNetworkError()
                else -> {}
            }
        })
        // Results of the send action come on this separate stream; a success ends the screen.
        typeSejourViewModel.events.observe(this, Observer {
            when (it) {
                is TypeSejourViewModel.DeclarerTypeSejourSuccess ->
                    handleTypeSejourDeclared()
                is HttpErrorWhilePending, NetworkErrorWhilePending ->
                    handleNetworkError()
            }
        })
    }

    private fun initRecycler() {
        binding.sejourDetailReservationTypeSejourRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.sejourDetailReservationTypeSejourRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    private fun initNavBar() {
        binding.sejourDetailReservationTypeSejourToolbar.title = resources.getString(R.string.typeofstaycontroller_navbar_title)
        setSupportActionBar(binding.sejourDetailReservationTypeSejourToolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationTypeSejourContent, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationTypeSejourContent, R.string.general_erreur_reseau)
    }

    private fun handleTypeSejourDeclared() {
        // The empty Intent carries no data, so the chosen id is not passed back.
        setResult(Activity.RESULT_OK, Intent())
        onBackPressed()
    }

    private fun displayListTypeSejour(list: List<TypeSejour>) {
        // Seeds the adapter's shared static choice before the adapter exists, so the stay's
        // current type shows as checked on the first bind. It also replaces any choice left from
        // an earlier use, since the companion field outlives each adapter.
        TypeSejourAdapter.selected = typeSejourId
        binding.sejourDetailReservationTypeSejourEnvoyerButton.setOnClickListener{
            // Read when the button is tapped, so it reflects the last row the user touched, not
            // the seeded value.
            val selected = TypeSejourAdapter.selected
            if(selected != null) {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "TypeResa",
                        "Btn_Envoyer", hoteId, true)
                // sejourId was set in onCreate before any list could load; the let only satisfies
                // the nullable type.
                sejourId?.let { id ->
                    typeSejourViewModel.declareTypeSejour(id, selected) }
            } else {
                NotificationHelper.displayNotification(this, binding.sejourDetailReservationTypeSejourContent, R.string.typeofstaycontroller_message_typemanquant)
            }
        }
        // Each list load attaches a new adapter over the same shared selection.
        binding.sejourDetailReservationTypeSejourRecyclerview.adapter = TypeSejourAdapter(this, list)
    }
}
