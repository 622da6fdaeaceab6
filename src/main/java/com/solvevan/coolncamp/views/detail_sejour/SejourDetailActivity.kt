/*
 * Shows the detail screen for one stay ("sejour") of a host ("hote") and moves between its tabs
 * through a bottom navigation bar. onCreate reads both ids from the launching intent, builds the
 * navigation menu, then loads the host and only afterwards the stay through two view models. Once
 * the stay arrives, the tab to show is taken from a saved property or, if none is saved, worked
 * out from a resource flag and the stay's dates. Each tab change saves its name so the choice is
 * restored on the next load, and going back clears it.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.SejourDetailHomeActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractHoteSejourDetailActivity
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel
import com.solvevan.coolncamp.views.detail_sejour.hebergement.HebergementFragment
import com.solvevan.coolncamp.views.detail_sejour.home.HomeSejourFragment
import com.solvevan.coolncamp.views.detail_sejour.reservation.ReservationFragment
import com.solvevan.coolncamp.views.detail_sejour.surplace.SurPlaceFragment
import com.solvevan.coolncamp.views.home.HomeActivity
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

class SejourDetailActivity : AbstractHoteSejourDetailActivity() {

    private lateinit var binding: SejourDetailHomeActivityBinding

    /**
     * Both ids stay null until onCreate copies them from the intent extras; the navigation
     * listener reads sejourId later.
     */
    private var hoteId: String? = null
    private var sejourId: String? = null

    /**
     * Kept as one instance, unlike the other tabs which build a new fragment on each selection, so
     * onActivityResult can call reloadSejour on the same fragment that the reservation tab shows.
     */
    private val reservationFragment = ReservationFragment()
    private val hoteViewModel: HoteViewModel by viewModel()
    private val sejourViewModel: SejourViewModel by viewModel()

    /**
     * Hands this screen's stay view model to the base activity.
     */
    override fun getSejourViewModelInstance() = sejourViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SejourDetailHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without extras, or without either id, the screen is never set up and the app is sent
        // home instead. initNavBar must run before initViewModel because the stay observer selects
        // a tab on the navigation bar, which needs its menu inflated and its listener attached.
        if (intent.extras != null) {

            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)

            if (hoteId != null && sejourId != null) {
                initNavBar()
                initViewModel(hoteId!!, sejourId!!)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    /**
     * Every known item saves its tab name under SEJOUR_DETAIL_TAB_STATE and slides its fragment
     * into detail_home_content. Returning true marks the item as selected, and an unknown item id
     * returns false.
     */
    private val mOnNavigationItemSelectedListener =
        object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {

                return when (item.itemId) {
                    R.id.navigation_home -> {
                        // When sejourId is null nothing is shown and nothing is saved, but the
                        // item is still reported as selected.
                        sejourId?.let { id ->
                            val homeSejourFragment =
                                HomeSejourFragment.getHomeSejourFragment(id)
                            // The parent view is handed to the fragment before it is slid in.
                            homeSejourFragment.mParentView = binding.detailHomeContent
                            PropertiesStateHelper.saveProperty(SEJOUR_DETAIL_TAB_STATE, HOME_TAB)
                            NavigationHelper.slideFragment(
                                this@SejourDetailActivity,
                                R.id.detail_home_content,
                                homeSejourFragment
                            )
                        }
                        true
                    }
                    R.id.navigation_hebergement -> {
                        val hebergementFragment = HebergementFragment()
                        PropertiesStateHelper.saveProperty(
                            SEJOUR_DETAIL_TAB_STATE,
                            HEBERGEMENT_TAB
                        )
                        NavigationHelper.slideFragment(
                            this@SejourDetailActivity,
                            R.id.detail_home_content,
                            hebergementFragment
                        )
                        true
                    }
                    R.id.navigation_reservation -> {
                        PropertiesStateHelper.saveProperty(
                            SEJOUR_DETAIL_TAB_STATE,
                            RESERVATION_TAB
                        )
                        NavigationHelper.slideFragment(
                            this@SejourDetailActivity,
                            R.id.detail_home_content,
                            reservationFragment
                        )
                        true
                    }
                    R.id.navigation_sur_place -> {
                        val surPlaceFragment = SurPlaceFragment()
                        PropertiesStateHelper.saveProperty(SEJOUR_DETAIL_TAB_STATE, SUR_PLACE_TAB)
                        NavigationHelper.slideFragment(
                            this@SejourDetailActivity,
                            R.id.detail_home_content,
                            surPlaceFragment
                        )
                        true
                    }
                    else -> false
                }
            }
        }

    /**
     * Chains the two loads: the host observer starts the stay request only on HoteLoaded, so no
     * stay request is made if the host fails to load. Both observers drive the same loader views
     * and send errors to the base class's handleHttpError or handleNetworkError. Both are bound to
     * this activity's lifecycle.
     */
    private fun initViewModel(hoteId: String, sejourId: String) {
        hoteViewModel.hoteStates.observe(this, Observer { viewModelState ->
            when (viewModelState) {
                is Loading -> {
                    showLoader(true, binding.detailHomeLayout, binding.includeLoaderLayout.loaderLayout)
                }

                is HoteViewModel.HoteLoaded -> {
                    showLoader(false, binding.detailHomeLayout, binding.includeLoaderLayout.loaderLayout)
                    sejourViewModel.sejour(sejourId)
                }

                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.detailHomeLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(viewModelState.code)
                }

                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.detailHomeLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }

            }
        })
        hoteViewModel.hote(hoteId)
        // On SejourLoaded the stay's debut and fin dates decide the starting tab when no tab has
        // been saved.
        sejourViewModel.sejourStates.observe(this, Observer { viewModelState ->
            when (viewModelState) {
                is Loading -> {
                    showLoader(true, binding.detailHomeLayout, binding.includeLoaderLayout.loaderLayout)
                }

                is SejourViewModel.SejourLoaded -> {
                    showLoader(false, binding.detailHomeLayout, binding.includeLoaderLayout.loaderLayout)
                    // This is the same flag initNavBar reads, so the default tab matches the menu
                    // that was inflated.
                    val flagAfficherHomeSejour =
                        resources.getBoolean(R.bool.flagAfficherHomeSejour)
                    selectCurrentTab(
                        flagAfficherHomeSejour,
                        viewModelState.sejour.debut,
                        viewModelState.sejour.fin
                    )
                }

                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.detailHomeLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(viewModelState.code)
                }

                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.detailHomeLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }

            }
        })
    }

    /**
     * Only the menu chosen when flagAfficherHomeSejour is true is expected to hold the home item.
     * The other tabs are handled by the shared listener.
     */
    private fun initNavBar() {
        val flagAfficherHomeSejour = resources.getBoolean(R.bool.flagAfficherHomeSejour)
        if (flagAfficherHomeSejour) {
            binding.detailHomeBottomNav.inflateMenu(R.menu.detail_sejour_with_home_bottom_nav)
        } else {
            binding.detailHomeBottomNav.inflateMenu(R.menu.detail_sejour_bottom_nav)
        }
        binding.detailHomeBottomNav.itemTextAppearanceActive = R.style.text_navigation_active_labels
        binding.detailHomeBottomNav.itemTextAppearanceInactive =
            R.style.text_navigation_inactive_labels

        // A ColorStateList uses the first state that matches, so checked items get
        // nav_bar_selected and all others get nav_bar_delfault.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.nav_bar_selected),
            ContextCompat.getColor(this, R.color.nav_bar_delfault)
        )
        val myList = ColorStateList(states, colors)

        binding.detailHomeBottomNav.itemTextColor = myList
        binding.detailHomeBottomNav.itemIconTintList = myList
        // Labels are shown on every item, not only on the selected one.
        binding.detailHomeBottomNav.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        binding.detailHomeBottomNav.setOnNavigationItemSelectedListener(
            mOnNavigationItemSelectedListener
        )
    }

    /**
     * A saved tab name wins over the computed default. For example, a saved "Reservation" selects
     * navigation_reservation, while an empty value falls back to getDefaultTab. Any unrecognised
     * string selects the accommodation tab. Setting selectedItemId goes through the navigation
     * listener, which shows the fragment and saves the tab name again.
     */
    private fun selectCurrentTab(afficherHome: Boolean, debut: LocalDate, fin: LocalDate) {
        var selectedTab: String = PropertiesStateHelper.restoreProperty(SEJOUR_DETAIL_TAB_STATE, "")
        if (selectedTab.isEmpty()) {
            selectedTab = getDefaultTab(afficherHome, debut, fin)
        }
        binding.detailHomeBottomNav.selectedItemId = when (selectedTab) {
            HOME_TAB -> R.id.navigation_home
            HEBERGEMENT_TAB -> R.id.navigation_hebergement
            RESERVATION_TAB -> R.id.navigation_reservation
            SUR_PLACE_TAB -> R.id.navigation_sur_place
            else -> R.id.navigation_hebergement
        }
    }

    /**
     * If the home flag is set, the home tab is always chosen. Otherwise DateHelper.nowIsBetween
     * compares today with the stay's debut and fin. For example, for a stay still running today
     * the on-site tab (SurPlace) is chosen, and for one that has not started yet or is already
     * over the accommodation tab (Hebergement) is chosen.
     */
    private fun getDefaultTab(afficherHome: Boolean, debut: LocalDate, fin: LocalDate): String {
        return if (afficherHome) {
            HOME_TAB
        } else {
            val now = LocalDate.now()
            if (DateHelper.nowIsBetween(now, debut, fin)) {
                SUR_PLACE_TAB
            } else {
                HEBERGEMENT_TAB
            }
        }
    }

    /**
     * Clears the saved tab so the next stay opened starts from its default tab, then starts
     * HomeActivity through NavigationHelper instead of the default back handling.
     */
    override fun onBackPressed() {
        PropertiesStateHelper.removeProperty(SEJOUR_DETAIL_TAB_STATE)
        NavigationHelper.slideStartActivity(
            applicationContext,
            HomeActivity::class.java,
            null,
            false,
            true,
            false
        )
    }

    /**
     * Only an OK result acts. Arrival-time and stay-type requests reload the stay in the kept
     * reservation fragment, and the comfort-option request shows a blocking success message whose
     * callback does nothing. Other request codes are ignored here, and super is always called
     * afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            DECLARE_HEURE_ARRIVEE_REQUEST, DECLARE_TYPE_SEJOUR_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    reservationFragment.reloadSejour()
                }
            }
            COMMANDE_OPTION_CONFORT_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    NotificationHelper.displayBlockingNotification(
                        this, binding.detailHomeContent,
                        R.string.confortscontroller_message_succes,
                        R.string.general_ok
                    ) { }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    companion object {

        val TAG = SejourDetailActivity::class.java.simpleName

        /**
         * These keys must match the ones onCreate reads. slideStartSejourDetailActivity writes
         * both of them.
         */
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * Key of the saved tab property, whose value is one of the four tab names below.
         * selectCurrentTab matches those names exactly.
         */
        const val SEJOUR_DETAIL_TAB_STATE = "sejourDetailTab"
        const val HOME_TAB = "Home"
        const val HEBERGEMENT_TAB = "Hebergement"
        const val RESERVATION_TAB = "Reservation"
        const val SUR_PLACE_TAB = "SurPlace"

        /**
         * Distinct codes let onActivityResult tell the three requests apart. The first two share
         * one branch.
         */
        const val DECLARE_HEURE_ARRIVEE_REQUEST = 10
        const val DECLARE_TYPE_SEJOUR_REQUEST = 20
        const val COMMANDE_OPTION_CONFORT_REQUEST = 30

        /**
         * Puts both ids in a bundle under the extra keys and starts this activity through
         * NavigationHelper.
         */
        fun slideStartSejourDetailActivity(
            context: Context,
            hoteId: String,
            sejourId: String
        ) {
            val bundle = Bundle().apply {
                putString(EXTRA_HOTE_ID, hoteId)
                putString(EXTRA_SEJOUR_ID, sejourId)
            }
            NavigationHelper.slideStartActivity(
                context,
                SejourDetailActivity::class.java,
                bundle
            )
        }
    }
}
