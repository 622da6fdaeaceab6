/*
 * Shows the baggage categories for one sejourId and sends the user's selection back to the view
 * model. onCreate reads hoteId and sejourId from the launching intent and goes home if either is
 * missing. Otherwise it builds the toolbar and the sticky-header list, watches the view model's
 * states (load results) and events (update results), and then requests the list. Each loaded list
 * gets a new BagagesAdapter with its sections collapsed. The send button passes the adapter's
 * per-category selection to majBagages, and a successful update closes the screen.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.os.Bundle
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.BagageCategory
import com.solvevan.coolncamp.databinding.SejourDetailReservationBagagesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class BagagesActivity : AbstractCoolnCampActivity() {

    companion object {
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * Puts both ids under the keys onCreate reads back, so leaving either one out sends the
         * user home instead of loading.
         */
        fun slideStartBagagesActivity(context: Context, hoteId: String, sejourId: String) {
            NavigationHelper.slideStartActivity(context, BagagesActivity::class.java, Bundle().apply {
                this.putString(EXTRA_SEJOUR_ID, sejourId)
                this.putString(EXTRA_HOTE_ID, hoteId)
            })
        }

        val TAG: String = BagagesActivity::class.java.simpleName
    }

    private lateinit var binding: SejourDetailReservationBagagesActivityBinding
    private var hoteId: String? = null
    private var sejourId: String? = null

    private val viewModel: BagagesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is only inflated on the branch that calls initUI, so every member that reads
        // binding assumes both ids were present.
        if (intent.extras != null) {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            if (hoteId == null || sejourId == null) {
                CoolnCampApplication.goToHome()
            } else {
                initUI()
                // The null check just above guarantees sejourId is set here.
                initViewModel(sejourId!!)
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        // Must run before initNavBar and initRecycler, because both read binding.
        binding = SejourDetailReservationBagagesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initNavBar()
        initRecycler()
    }

    private fun initRecycler() {
        val layout = StickyHeaderLayoutManager()
        // Read once here and captured by the callback, so the resource is not looked up on every
        // header move.
        val elevation = resources.getDimension(R.dimen.stick_header_elevation)
        // Headers only cast a shadow while they are stuck at the top
        layout.setHeaderPositionChangedCallback { _, view, _, newPosition ->
            val isSticky = newPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY
            view.elevation = if (isSticky) elevation else 0f
        }

        // The list has no adapter yet; displayBagages attaches one when the data arrives.
        binding.sejourDetailBagagesRecyclerview.layoutManager = layout

        binding.sejourDetailBagagesRecyclerview.hasFixedSize()
    }

    private fun initNavBar() {
        binding.sejourDetailBagagesToolbar.title = resources.getString(R.string.bagagescontroller_label_bagages)
        setSupportActionBar(binding.sejourDetailBagagesToolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
    }

    private fun initViewModel(sejourId: String) {
        // Observing with this ties delivery to the activity's lifecycle, so updates only reach an
        // active screen.
        viewModel.states.observe(this) {
            when(it) {
                is BagagesViewModel.BagagesLoaded -> displayBagages(it.list)
                is HttpErrorWhileLoading -> handleHttpError(it.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        }
        // The result comes back through states above: a list or a loading error.
        viewModel.bagages(sejourId)

        // events carry the outcome of majBagages, which only the send button triggers.
        viewModel.events.observe(this) {
            when(it) {
                is BagagesViewModel.UpdateBagagesSuccess -> handleMajBagages()
                is HttpErrorWhilePending -> handleHttpError(it.code)
                is NetworkErrorWhilePending -> handleNetworkError()
            }
        }
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailBagagesContent, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailBagagesContent, R.string.general_erreur_reseau)
    }

    private fun displayBagages(bagagesList: List<BagageCategory>) {
        // The listener is replaced on every load and reads the adapter at click time, so it sends
        // whatever the user has selected at that moment.
        binding.sejourDetailBagagesEnvoyerButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Bagages",
                    "Btn_Envoyer",
                    hoteId,
                    true)


            // The cast holds because this method sets the adapter on the same list before the user
            // can tap the button.
            val adapter = binding.sejourDetailBagagesRecyclerview.adapter as BagagesAdapter
            val bagagesSelected = adapter.bagagesByCategories
            sejourId?.let { viewModel.majBagages(it, bagagesSelected) }
        }

        val categories = bagagesList.map { it.categorie }
        // A null bagages list becomes an empty list. If two entries share a categorie, toMap keeps
        // the later list while categories still lists both.
        val bagages = bagagesList.map { it.categorie to (it.bagages ?: emptyList()) }.toMap()
        // Each load replaces the adapter, which drops any earlier selection, and then every
        // section is collapsed.
        binding.sejourDetailBagagesRecyclerview.adapter = BagagesAdapter(this, categories, bagages)
        (binding.sejourDetailBagagesRecyclerview.adapter as BagagesAdapter).collapseAllSections()
    }

    private fun handleMajBagages() {
        // After a successful update the screen closes as if back had been pressed.
        onBackPressed()
    }
}
