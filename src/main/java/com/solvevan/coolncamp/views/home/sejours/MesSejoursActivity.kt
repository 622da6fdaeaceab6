package com.solvevan.coolncamp.views.home.sejours

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.databinding.HomeMessejoursFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.SejoursViewModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's stays, one section a year of arrival. Picking a stay returns its id as the result
 * ([EXTRA_SEJOUR_ID], RESULT_OK) and closes the screen.
 */
class MesSejoursActivity : AbstractCoolnCampActivity() {

    private val sejoursViewModel: SejoursViewModel by viewModel()

    private lateinit var binding: HomeMessejoursFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout of the former stays tab: the list with pull-to-refresh, the empty states and
        // the loader.
        binding = HomeMessejoursFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(getString(R.string.messejourscontroller_navbar_title))
        // A pull reloads through the same call as the first load, and its result comes back on
        // states.
        binding.homeMessejoursSwipeRefreshLayout.setOnRefreshListener { sejoursViewModel.mesSejours() }

        sejoursViewModel.states.observe(this) { state ->
            // A pull-to-refresh keeps its own spinner instead of the loader.
            val refreshing = binding.homeMessejoursSwipeRefreshLayout.isRefreshing
            showLoader(state is Loading && !refreshing, binding.homeMessejoursSwipeRefreshLayout, binding.includeLoaderLayout.loaderLayout)
            // The refresh spinner stops on any outcome, errors included, so a failed refresh does
            // not leave it spinning.
            if (state !is Loading) binding.homeMessejoursSwipeRefreshLayout.isRefreshing = false
            when (state) {
                is SejoursViewModel.SejoursLoaded -> showSejours(state.sejours)
                is HttpErrorWhileLoading -> handleHttpError(state.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        }
        // On the first load no refresh is running, so the full loader shows.
        sejoursViewModel.mesSejours()
    }

    private fun showSejours(sejours: List<SejourOverview>) {
        // A new adapter each time replaces the whole list instead of merging into the old one.
        val adapter = GroupieAdapter()
        // Grouped by the year the stay starts, in the order the server gives them.
        sejours.groupBy { it.debut.year }.forEach { (annee, sejoursAnnee) ->
            val section = Section()
            // The header is the year as plain text, with one section per distinct year.
            section.setHeader(MesSejoursHeader("$annee"))
            section.addAll(sejoursAnnee.map { MesSejoursItem(this, it, ::selectSejour) })
            adapter.add(section)
        }
        binding.homeMessejoursRecyclerview.adapter = adapter
        // At most one empty-state image shows: one for an anonymous account, the other for a real
        // account, and none when there is a stay.
        binding.homeMessejoursAucunSejourAnonymousImageview.showHide(sejours.isEmpty() && PreferencesHelper.isAnonymousAccount())
        binding.homeMessejoursAucunSejourImageview.showHide(sejours.isEmpty() && !PreferencesHelper.isAnonymousAccount())
    }

    private fun selectSejour(sejour: SejourOverview) {
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "DetResa", "Carte_Detail", sejour.hote.id, true)
        // The caller gets the stay's id; the analytics event above logs the campsite's id.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SEJOUR_ID, sejour.id))
        finish()
    }

    companion object {
        /** The result's extra: the id of the stay picked. */
        const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * Ouvre la liste des séjours de l'utilisateur; le séjour choisi revient à [launcher]
         */
        fun slideStartActivitesActivityForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            NavigationHelper.slideStartActivityForResult(activity, MesSejoursActivity::class.java, launcher)
        }
    }
}
