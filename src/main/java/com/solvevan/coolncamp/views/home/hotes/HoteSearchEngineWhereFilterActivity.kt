/*
 * Lets the user pick a hote as the search's where criterion, then closes with RESULT_OK. onCreate
 * builds the binding, then the issuer-specific FiltersDelegate inside whereFiltersLayout, then its
 * UI, and finally observes HotesViewModel and requests the names. Loaded names are kept in hotes
 * and fed to the autocomplete. Picking one clears the delegate's where criteria, records id, name
 * and url in HoteSearchEngineMemory, and finishes through handleWhereCriteriaPressed.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeHotesSearchEngineWhereFilterActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.services.CoolnCampService.HoteNom
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel.HotesNamesLoaded
import com.solvevan.coolncamp.views.home.hotes.filters.FiltersDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

class HoteSearchEngineWhereFilterActivity : AbstractCoolnCampActivity() {

    private val hotesViewModel by viewModel<HotesViewModel>()
    private var delegate: FiltersDelegate? = null
    private lateinit var binding: HomeHotesSearchEngineWhereFilterActivityBinding
    /**
     * Last loaded list, used by the autocomplete click handler to map a chosen name back to its
     * HoteNom; it stays empty until HotesNamesLoaded arrives.
     */
    private var hotes: List<HoteNom> = listOf()


    /**
     * Order matters here: the delegate needs binding.whereFiltersLayout, and initUI needs the
     * delegate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize view binding
        binding = HomeHotesSearchEngineWhereFilterActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Initialize delegate
        initDelegate()

        // Initialize app bar
        initAppBar(getString(R.string.hotes_ou_titre))

        // Initialize UI
        initUI()

        // Initialize viewModel
        initViewModel()
    }

    private fun initViewModel() {
        hotesViewModel.states.observe(this) {
            when (it) {
                is HotesNamesLoaded -> {
                    // Display the loaded hotes titles
                    hotes = it.list
                    val hotesNames = hotes.map { hout -> hout.nom }.toTypedArray()
                    initAutoComplete(hotesNames)
                }
                is HttpErrorWhileLoading -> handleHttpError(it.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
                else -> {}
            }
        }

        // Starts the load whose states reach the observer registered just above.
        hotesViewModel.getHotesNames()
    }

    private fun initAutoComplete(hotesNames: Array<String>) {
        binding.whereFiltersHotesAutocomplete.setAdapter(
            CustomArrayAdapter(
                this@HoteSearchEngineWhereFilterActivity,
                android.R.layout.simple_dropdown_item_1line,
                hotesNames.toList()
            )
        )
        binding.whereFiltersHotesAutocomplete.setOnItemClickListener { _, v, _, _ ->
            val selectedHote = (v as AppCompatTextView).text
            // Matching is by name, so when two hotes share a name the first one in list order is
            // stored.
            val hote = hotes.asSequence().filter { it.nom.equals(selectedHote) }.first()
            handleStoreHoteCriteria(hote)
        }
    }

    private fun handleStoreHoteCriteria(nom: HoteNom) {
        // Clears the delegate's where criteria before the chosen hote is recorded; does nothing
        // when delegate is null.
        delegate?.resetWhereCriteria()
        HoteSearchEngineMemory.setHoteId(nom.id)
        HoteSearchEngineMemory.setHoteName(nom.nom)
        HoteSearchEngineMemory.setHoteUrl(nom.url)
        handleWhereCriteriaPressed()
    }

    private fun initUI() {
        delegate?.initWhereFiltersUI(this, hotesViewModel, handleWhereCriteriaPressed)
    }

    /**
     * Initialized at construction, before onCreate, so it is ready when initUI hands it to the
     * delegate. The result intent carries no extras, so the choice travels only through
     * HoteSearchEngineMemory.
     */
    val handleWhereCriteriaPressed: () -> Unit = {
        val intent = Intent()
        setResult(RESULT_OK, intent)
        onBackPressedDispatcher.onBackPressed()
    }

    private fun initDelegate() {
        delegate = FiltersDelegate.getFiltersDelegateByAppIssuer(
            this.getString(R.string.app_issuer),
            layoutInflater,
            binding.whereFiltersLayout,
            R.layout.home_hotes_filter_activity_filters_where
        )
    }

    companion object {
        /**
         * Opens this screen through the given launcher with an empty bundle; the launcher's
         * callback gets RESULT_OK whenever handleWhereCriteriaPressed runs.
         */
        fun slideStartHoteSearchEngineWhereFilterActivityForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            val startIntentData = Bundle()
            NavigationHelper.slideStartActivityForResult(
                activity,
                HoteSearchEngineWhereFilterActivity::class.java,
                launcher,
                startIntentData
            )
        }
    }
}
