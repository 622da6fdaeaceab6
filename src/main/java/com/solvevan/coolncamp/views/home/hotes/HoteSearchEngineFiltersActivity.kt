/*
 * Asks a factory for the filters delegate of the app's issuer and lets it build the criteria UI
 * inside filtersContainer. Nothing is written to HoteSearchEngineMemory until validate is pressed;
 * leaving by back keeps the stored criteria.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeHotesSearchEngineFiltersActivityBinding
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.filters.FiltersDelegate

/**
 * The brand filters: the brand's filter delegate shows its criteria from HoteSearchEngineMemory.
 * Validate stores the criteria picked in HoteSearchEngineMemory and returns RESULT_OK; clear
 * unselects them all, stored only on validate.
 */
class HoteSearchEngineFiltersActivity : AbstractCoolnCampActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = HomeHotesSearchEngineFiltersActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(getString(R.string.hotes_filtres_titre))

        // May return null for an issuer without a delegate; the safe calls below then do nothing,
        // and validate still returns RESULT_OK.
        val delegate = FiltersDelegate.getFiltersDelegateByAppIssuer(getString(R.string.app_issuer), layoutInflater,
            binding.filtersContainer, R.layout.home_hotes_filter_activity_filters)
        delegate?.initFiltersUI()
        binding.filtersValiderButton.setOnClickListener {
            // Stored before finishing, so the caller's refresh on RESULT_OK reads the new states.
            delegate?.storeFiltersStates()
            setResult(RESULT_OK)
            finish()
        }
        // Clears only the on-screen choices; nothing is stored here.
        binding.filtersEffacerButton.setOnClickListener { delegate?.clearFiltersUI() }
    }

    companion object {
        /** The result reaches [launcher]. */
        fun slideStartHoteSearchEngineFiltersActivityForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            NavigationHelper.slideStartActivityForResult(activity, HoteSearchEngineFiltersActivity::class.java, launcher)
        }
    }
}
