/*
 * Hosts a host's two tabbed lists, one of pitches and one of rentals, and needs a host id passed
 * in the launch extras. onCreate builds the screen only when that id is present and otherwise
 * sends the user home. Picking a bottom-navigation item is the single path that builds the
 * matching fragment, stores the chosen tab key and slides the fragment in. selectCurrentTab starts
 * that path by setting the selected item. onBackPressed writes tab keys for other screens and
 * clears this screen's stored tab.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.LocationsEmplacementsActivityBinding
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory

class LocationsEmplacementsActivity : AbstractCoolnCampActivity() {

    companion object {

        val TAG: String = LocationsEmplacementsActivity::class.java.simpleName
        const val EXTRA_HOTE_ID = "hoteId"
        const val LOCATIONS_EMPLACEMENTS_TAB_STATE = "LocationsEmplacementsTab"
        const val LOCATIONS_TAB = "LOCATIONS"
        const val EMPLACEMENTS_TAB = "EMPLACEMENTS"

        /**
         * Puts the id under EXTRA_HOTE_ID, the key onCreate reads back, before starting this
         * activity through NavigationHelper.
         */
        fun slideStartLocationsEmplacementsActivity(context: Context, hoteId: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivity(context, LocationsEmplacementsActivity::class.java, bundle)
        }
    }

    /**
     * Set only in onCreate, and non-null whenever the UI was built.
     */
    private var hoteId: String? = null
    /**
     * Assigned only in initUI, so it stays uninitialised when onCreate redirects home; code
     * reached without the UI must not touch it.
     */
    private lateinit var binding: LocationsEmplacementsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent: Intent = intent
        // Missing extras and a missing id both lead to goToHome, and neither builds the UI.
        if (intent.extras != null) {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            if (hoteId != null) {
                initUI()
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = LocationsEmplacementsActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The bottom navigation has to have its menu and listener before selectCurrentTab sets an
        // item, or the selection would load no fragment.
        initNavBar()

        selectCurrentTab()
    }

    private fun initNavBar() {

        setSupportActionBar(binding.locationsEmplacementsActivityToolbar)

        supportActionBar?.run {
            setTitle(R.string.hebergementcontroller_button_nos_hebergements_title)
            setHomeAsUpIndicator(R.drawable.ic_internal_nav_chevron_left_white)
            setDisplayHomeAsUpEnabled(true)

            // Inflating the menu here, with its listener set, lets later setSelectedItemId calls
            // load fragments.
            binding.locationsEmplacementsBottomNav.inflateMenu(R.menu.nos_hebergements_bottom_nav)
            binding.locationsEmplacementsBottomNav.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

            binding.locationsEmplacementsBottomNav.itemTextAppearanceActive = R.style.text_navigation_active_labels
            binding.locationsEmplacementsBottomNav.itemTextAppearanceInactive = R.style.text_navigation_inactive_labels

            // Each state row pairs by index with colors: a checked item gets nav_bar_selected and
            // an unchecked one gets nav_bar_delfault.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked), // checked
                intArrayOf(-android.R.attr.state_checked) // unchecked
            )

            val colors = intArrayOf(
                ContextCompat.getColor(this@LocationsEmplacementsActivity, R.color.nav_bar_selected),
                ContextCompat.getColor(this@LocationsEmplacementsActivity, R.color.nav_bar_delfault)
            )

            binding.locationsEmplacementsBottomNav.itemTextColor = ColorStateList(states, colors)
            binding.locationsEmplacementsBottomNav.itemIconTintList = ColorStateList(states, colors)
        }
    }

    /**
     * Setting selectedItemId calls the item listener, which builds the fragment and saves the tab,
     * so this is what shows the first content.
     */
    private fun selectCurrentTab() {

        // An empty result means no tab is stored, and the default comes from the search memory
        // instead.
        var tab = PropertiesStateHelper.restoreProperty(LOCATIONS_EMPLACEMENTS_TAB_STATE, "")

        if (tab.isEmpty()) {
            tab = getDefaultTab()
        }

        when (tab) {

            EMPLACEMENTS_TAB -> {
                binding.locationsEmplacementsBottomNav.selectedItemId = R.id.navigation_mes_emplacements
            }

            LOCATIONS_TAB -> {
                binding.locationsEmplacementsBottomNav.selectedItemId = R.id.navigation_mes_locations
            }

            else -> {
                // Any stored value that matches neither key opens the pitches tab.
                binding.locationsEmplacementsBottomNav.selectedItemId = R.id.navigation_mes_emplacements
            }
        }
    }

    /**
     * Retourne dynamiquement le tab de sélection par défaut
     */
    private fun getDefaultTab(): String {

        // Only the exact value "EMPLACEMENT" picks the pitches tab; null or any other value gives
        // LOCATIONS_TAB.
        return if (HoteSearchEngineMemory.typeHebergement != null && HoteSearchEngineMemory.typeHebergement == "EMPLACEMENT") {
            EMPLACEMENTS_TAB
        } else {
            LOCATIONS_TAB
        }
    }

    /**
     * Returns true for both known items so they show as selected, and false for any other id.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->

            when (item.itemId) {
                /** Emplacements  */
                R.id.navigation_mes_emplacements -> {

                    // hoteId is a mutable property, so it cannot be smart-cast and needs the
                    // explicit !!.
                    if (hoteId != null) {
                        val fragment = EmplacementsFragment.getEmplacementsFragment(hoteId!!)
                        // Gives the fragment the content container from this activity's binding
                        // before it is shown.
                        fragment.mParentView = binding.locationsEmplacementsContent
                        // Saves the tab before the fragment is shown, so selectCurrentTab reopens
                        // this tab on a later launch while the key stays stored.
                        PropertiesStateHelper.saveProperty(LOCATIONS_EMPLACEMENTS_TAB_STATE, EMPLACEMENTS_TAB)

                        NavigationHelper.slideFragment(this, R.id.locations_emplacements_content, fragment)
                    }
                    // Returns true even when hoteId is null and nothing loads, so the item still
                    // shows as selected.
                    true
                }

                /** Locations  */
                R.id.navigation_mes_locations -> {

                    if (hoteId != null) {
                        val fragment = LocationsFragment.getLocationsFragment(hoteId!!)
                        fragment.mParentView = binding.locationsEmplacementsContent
                        PropertiesStateHelper.saveProperty(LOCATIONS_EMPLACEMENTS_TAB_STATE, LOCATIONS_TAB)

                        NavigationHelper.slideFragment(this, R.id.locations_emplacements_content, fragment)
                    }
                    true
                }
                else -> false
            }
        }

    override fun onBackPressed() {
        super.onBackPressed()

        // Sets the stored tab of the stay and promo detail screens to "Hebergement", so they show
        // that tab when they are displayed again.
        PropertiesStateHelper.saveProperty("sejourDetailTab", "Hebergement")

        /* Restore previous tab state in promo detail */
        PropertiesStateHelper.saveProperty("promoDetailTab", "Hebergement")

        /* Remove current locations_emplacements tab state */
        PropertiesStateHelper.removeProperty(LOCATIONS_EMPLACEMENTS_TAB_STATE)
    }
}
