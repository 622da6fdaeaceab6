/*
 * Lists the campsites matching the criteria in HoteSearchEngineMemory, which is shared with the
 * where, when and filters screens. The launchers are registered as properties, before the fragment
 * starts, and each calls refresh on RESULT_OK. refresh rewrites the criteria bar's labels from the
 * delegate or the memory and asks the view model to search. handleState then replaces the list
 * adapter and remembers the campsites for the map.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.databinding.HomeHotesBandeauCriteriaRecapBinding
import com.solvevan.coolncamp.databinding.HomeHotesFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.HotesViewModelInitializer
import com.solvevan.coolncamp.views.home.hotes.filters.FiltersDelegate
import com.solvevan.coolncamp.views.map.HotesMapActivity

/**
 * The campsites tab of the home screen: the criteria bar (where, when), the campsites found with
 * those criteria and the brand's filters, an empty state when none matches, and the way to add a
 * campsite by promo code. The map button (home_hotes_map_button) shows the campsites found on a map.
 * The brand filters, picked from the criteria bar or from the map, search again on their return.
 */
class HotesFragment : AbstractCoolnCampFragment() {

    /** Held by the activity, so the home screen and this tab share one search. */
    private val hotesViewModel: HotesViewModel by lazy { HotesViewModelInitializer(requireActivity(), null, null, null).invoke() }

    /**
     * Nulled in onDestroyView; binding throws if it is read outside the view's lifetime.
     */
    private var _binding: HomeHotesFragmentBinding? = null
    private val binding: HomeHotesFragmentBinding get() = _binding!!

    /**
     * Null when the issuer has no filters delegate; the default criteria bar is used then.
     */
    private var delegate: FiltersDelegate? = null
    /**
     * Null until initRecap adds the bar; refresh skips the labels while it is null.
     */
    private var recap: View? = null

    /** The campsites shown now, for the map. */
    var hotes: List<HoteOverview> = listOf()
        /**
         * Written only from search results, so the map always gets the list currently shown.
         */
        private set

    private val whereLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only refreshes; the where label is then read from the delegate or
        // HoteSearchEngineMemory.
        if (it.resultCode == android.app.Activity.RESULT_OK) refresh()
    }

    /** Both dates or none, as LocationsEmplacementsDetailActivity keeps them. */
    private val whenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val dateDebut = result.data?.getStringExtra(HoteSearchEngineWhenFilterActivity.DATE_DEBUT)?.let { DateHelper.parseLocalDate(it) }
            val dateFin = result.data?.getStringExtra(HoteSearchEngineWhenFilterActivity.DATE_FIN)?.let { DateHelper.parseLocalDate(it) }
            // A date is kept only if its partner is present. With both extras, both are stored;
            // with one missing, or after a clear, both become null.
            HoteSearchEngineMemory.dateDebut = if (dateFin != null) dateDebut else null
            HoteSearchEngineMemory.dateFin = if (dateDebut != null) dateFin else null
            refresh()
        }
    }

    /** The brand filters picked, on the filters screen or through the map, are searched. */
    private val filtersLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The map screen returns its result to this launcher as well.
        if (it.resultCode == android.app.Activity.RESULT_OK) refresh()
    }

    /** A campsite added by promo code shows in the next search. */
    private val addLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only refreshes on success; a cancelled add changes nothing.
        if (it.resultCode == android.app.Activity.RESULT_OK) refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HomeHotesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecap()
        binding.homeHotesAddButton.setOnClickListener {
            // The host must be an AbstractCoolnCampActivity for this cast to succeed.
            FirebaseAnalyticsHelper.logEvent((activity as AbstractCoolnCampActivity).mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Découvre", "Btn_Ajouter_Code", null, null)
            addLauncher.launch(Intent(requireContext(), AddHoteActivity::class.java))
        }
        // The campsites shown, on a map.
        binding.homeHotesMapButton.setOnClickListener {
            // The map gets the campsites last loaded, and its result goes to filtersLauncher.
            HotesMapActivity.slideStartHotesMapActivityForResult(requireActivity(), filtersLauncher, hotes)
        }
        hotesViewModel.states.observe(viewLifecycleOwner) { handleState(it) }
        // Searches again on every view creation, with the criteria currently held.
        refresh()
    }

    /** The brand's own criteria bar if its delegate gives one, else the default bar. */
    private fun initRecap() {
        delegate = FiltersDelegate.getFiltersDelegateByAppIssuer(getString(R.string.app_issuer), layoutInflater,
            binding.homeHotesRecapLayout, R.layout.home_hotes_filter_activity_filters_where)
        // Click listeners are wired only on the default bar; a bar returned by the delegate gets
        // none here.
        recap = (delegate?.initRecapCriteriaUI() ?: HomeHotesBandeauCriteriaRecapBinding.inflate(layoutInflater).root.also { bar ->
            bar.findViewWithTag<View>("recap_where").setOnClickListener {
                HoteSearchEngineWhereFilterActivity.slideStartHoteSearchEngineWhereFilterActivityForResult(requireActivity(), whereLauncher)
            }
            bar.findViewWithTag<View>("recap_when").setOnClickListener {
                HoteSearchEngineWhenFilterActivity.slideStartHoteSearchEngineWhenFilterActivityForResult(requireActivity(), whenLauncher,
                    HoteSearchEngineMemory.dateDebut, HoteSearchEngineMemory.dateFin)
            }
            bar.findViewWithTag<View>("recap_filters").setOnClickListener {
                HoteSearchEngineFiltersActivity.slideStartHoteSearchEngineFiltersActivityForResult(requireActivity(), filtersLauncher)
            }
        }).also { binding.homeHotesRecapLayout.addView(it) }
    }

    /** Shows the criteria held now and searches with them. */
    fun refresh() {
        recap?.let { bar ->
            delegate?.updateRecapCriteriaUI(bar)
            // Safe calls, since a delegate's bar may lack these tags. The delegate's label takes
            // precedence over the stored campsite name.
            bar.findViewWithTag<TextView?>("recap_where")?.text = delegate?.getWhereCriteriaLabel() ?: HoteSearchEngineMemory.getHoteName()
            // With no dates, or only one, the when label is cleared to null.
            bar.findViewWithTag<TextView?>("recap_when")?.text =
                if (HoteSearchEngineMemory.hasWhenCriteriaDefined()) HoteSearchEngineMemory.getWhenCriteriaLabel(requireContext()) else null
        }
        // The result arrives through the states observer set in onViewCreated.
        hotesViewModel.searchHotes()
    }

    private fun handleState(state: ViewModelState) {
        // Every outcome hides the loader before handling its own result.
        when (state) {
            is Loading -> showLoading(true)
            is HotesViewModel.HotesLoaded -> {
                showLoading(false)
                hotes = state.list
                // A new adapter for each result replaces the previous list.
                binding.homeHotesRecyclerview.adapter = HotesAdapter(requireActivity(), hotes) { hote ->
                    FirebaseAnalyticsHelper.logEvent((activity as AbstractCoolnCampActivity).mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Découvre", "Carte_Hote", hote.id, null)
                    FicheHoteActivity.slideStartFicheHoteActivity(requireActivity(), hote.id)
                }
                // The empty state shows only on a successful search with no results, not on
                // errors.
                binding.homeHotesAucunResultat.visibility = if (hotes.isEmpty()) View.VISIBLE else View.GONE
            }
            is HttpErrorWhileLoading -> {
                showLoading(false)
                handleHttpError(state.code)
            }
            is NetworkErrorWhileLoading -> {
                showLoading(false)
                handleNetworkError()
            }
        }
    }

    private fun showLoading(show: Boolean) {
        // Swaps the list and the loader layout.
        showLoader(show, binding.homeHotesRecyclerview, binding.includeLoaderLayout.loaderLayout)
    }

    override fun handleNetworkError() {
        // Uses binding, so it must run only while the view exists.
        NotificationHelper.displayNotification(requireContext(), binding.root, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(requireContext(), binding.root, R.string.general_erreur_reseau)
    }
}
