/*
 * Shows a host's detail screen with three bottom-navigation tabs: accommodation, reservation and
 * on-site. Each tab is backed by one fragment instance that lives as long as the activity. The
 * screen is launched through slideStartPromoDetailActivity, which puts the host id in the extras;
 * onCreate needs that id before it builds anything and otherwise sends the user home. Every tab
 * change writes the tab name to PropertiesStateHelper, and the UI reads it back when it is built,
 * so a recreated activity reopens on the same tab until back clears it. HoteViewModel loads the
 * host, its states drive the loader overlay, and errors from both view models go to the inherited
 * error handlers.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.SejourDetailHomeActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractHoteSejourDetailActivity
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel.HoteLoaded
import com.solvevan.coolncamp.views.detail_sejour.SejourViewModel
import com.solvevan.coolncamp.views.detail_sejour.hebergement.HebergementFragment
import com.solvevan.coolncamp.views.detail_sejour.MoteurReservationViewModel
import com.solvevan.coolncamp.views.detail_sejour.surplace.SurPlaceFragment
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import org.koin.androidx.viewmodel.ext.android.viewModel

class HoteDetailActivity : AbstractHoteSejourDetailActivity() {
    private lateinit var binding: SejourDetailHomeActivityBinding

    /**
     * The same instance is passed to slideFragment each time its tab is picked; it is not
     * recreated per switch.
     */
    private val hebergementFragment = HebergementFragment()
    private val hoteReservationFragment = HoteReservationFragment()
    private val surplaceFragment = SurPlaceFragment()
    private val hoteViewModel by viewModel<HoteViewModel>()
    private val moteurResaViewModel by viewModel<MoteurReservationViewModel>()
    companion object {
        // This is the key under which the selected tab name is stored; only the three tab
        // constants below are ever written under it.
        const val HOTE_DETAIL_TAB_STATE = "promoDetailTab"

        const val HEBERGEMENT_TAB = "Hebergement"
        const val RESERVATION_TAB = "Reservation"
        const val SUR_PLACE_TAB = "SurPlace"
        const val EXTRA_HOTE_ID = "hoteId"

        // The host id travels under EXTRA_HOTE_ID; without it onCreate sends the user home instead
        // of building the screen.
        fun slideStartPromoDetailActivity(context: Context, hoteId: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivity(context, HoteDetailActivity::class.java, bundle)
        }
    }

    //region Bottom Nav Bar
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // Each branch saves the tab before swapping its fragment into detail_home_content,
                // so selectCurrentTab can reopen it later; returning true lets the item show as
                // selected.
                R.id.navigation_hebergement -> {
                    PropertiesStateHelper.saveProperty(HOTE_DETAIL_TAB_STATE, HEBERGEMENT_TAB)
                    NavigationHelper.slideFragment(this, R.id.detail_home_content, hebergementFragment)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_reservation -> {
                    PropertiesStateHelper.saveProperty(HOTE_DETAIL_TAB_STATE, RESERVATION_TAB)
                    NavigationHelper.slideFragment(this, R.id.detail_home_content, hoteReservationFragment)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_sur_place -> {
                    PropertiesStateHelper.saveProperty(HOTE_DETAIL_TAB_STATE, SUR_PLACE_TAB)
                    NavigationHelper.slideFragment(this, R.id.detail_home_content, surplaceFragment)
                    return@OnNavigationItemSelectedListener true
                }
            }

            // Unknown item ids return false, which leaves the current selection as it was.
            false
        }

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The UI and view models are only set up when an id is present, because the observers in
        // initViewModel read binding, which is lateinit and would otherwise still be
        // uninitialized.
        if (intent.extras != null) {
            val id = intent.extras?.getString(EXTRA_HOTE_ID)
            if (id != null) {
                initUI()
                initViewModel(id)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = SejourDetailHomeActivityBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        binding.detailHomeBottomNav.run {
            inflateMenu(R.menu.detail_promo_bottom_nav)
            // The listener must be attached before selectCurrentTab runs, since setting
            // selectedItemId goes through it to display the first fragment.
            setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

            // The reservation tab is only shown when enabled in resources
            val showReser = resources.getBoolean(R.bool.flagAfficherReserverAutreSejour)
            menu.findItem(R.id.navigation_reservation)?.isVisible = showReser
            setItemTextAppearanceActive(R.style.text_navigation_active_labels)
            setItemTextAppearanceInactive(R.style.text_navigation_inactive_labels)
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )

            val colors = intArrayOf(
                ContextCompat.getColor(this@HoteDetailActivity, R.color.nav_bar_selected),
                ContextCompat.getColor(this@HoteDetailActivity, R.color.nav_bar_delfault)
            )

            // A checked item matches the first state and gets nav_bar_selected; every other item
            // matches the negated state and gets nav_bar_delfault. The same list colors both
            // labels and icons.
            val myList = ColorStateList(states, colors)
            itemTextColor = myList
            itemIconTintList = myList
            // Labels stay visible on all items, not only on the selected one.
            labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED

        }
        selectCurrentTab()
    }

    private fun initViewModel(id: String) {
        val state = hoteViewModel.hoteStates

        // Every state other than Loading hides the loader, and the two error states then defer to
        // the inherited error handlers.
        state.observe(this) {
            if (it is Loading) {
                showLoader(
                    this@HoteDetailActivity, true, binding.detailHomeLayout, binding.includeLoaderLayout.loaderLayout
                )
            } else if (it is HoteLoaded) {
                showLoader(
                    this@HoteDetailActivity, false, binding.detailHomeLayout, binding.includeLoaderLayout.loaderLayout
                )
            } else if (it is HttpErrorWhileLoading) {
                showLoader(
                    this@HoteDetailActivity, false, binding.detailHomeLayout, binding.includeLoaderLayout.loaderLayout
                )
                handleHttpError(it.code)
            } else if (it is NetworkErrorWhileLoading) {
                showLoader(
                    this@HoteDetailActivity, false, binding.detailHomeLayout, binding.includeLoaderLayout.loaderLayout
                )
                handleNetworkError()
            }
        }

        // The request is sent only after the observer is attached. The type, dates and number of
        // people come from HoteSearchEngineMemory, not from the intent.
        hoteViewModel.hote(
                id,
                HoteSearchEngineMemory.typeHebergement,
                HoteSearchEngineMemory.dateDebut,
                HoteSearchEngineMemory.dateFin,
                HoteSearchEngineMemory.personnes
        )

        // Only the error states of the reservation engine view model are handled here; this
        // activity ignores its other states.
        moteurResaViewModel.states.observe(this) {
            if (it is HttpErrorWhileLoading) {
                handleHttpError(it.code)
            } else if (it is NetworkErrorWhileLoading) {
                handleNetworkError()
            }
        }
    }

    //region Bottom Nav Bar
    private fun selectCurrentTab() {
        // This falls back to the accommodation tab when nothing was saved, and any unexpected
        // saved value also lands there through else.
        when (PropertiesStateHelper.restoreProperty(HOTE_DETAIL_TAB_STATE, HEBERGEMENT_TAB)) {
            RESERVATION_TAB -> binding.detailHomeBottomNav.selectedItemId = R.id.navigation_reservation
            SUR_PLACE_TAB -> binding.detailHomeBottomNav.selectedItemId = R.id.navigation_sur_place
            else -> binding.detailHomeBottomNav.selectedItemId = R.id.navigation_hebergement
        }
    }
    //endregion

    //region Overrides
    override fun onBackPressed() {
        // Clearing the saved tab before leaving makes the next opening start on the accommodation
        // tab.
        PropertiesStateHelper.removeProperty(HOTE_DETAIL_TAB_STATE)
        super.onBackPressed()
    }
    //endregion

    override fun getSejourViewModelInstance(): SejourViewModel? = null

}
