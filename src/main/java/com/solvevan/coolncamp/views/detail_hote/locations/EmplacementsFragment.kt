/*
 * Shows one host's emplacements in a RecyclerView with sticky section headers. The host key comes
 * from the fragment arguments and is read in onCreateView. In onViewCreated, a missing key sends
 * the user home; otherwise the fragment observes the view model and asks it to load. A loaded list
 * rebuilds the layout manager and adapter and switches between the list and the empty-state text.
 * Pull-to-refresh repeats the same request, and both the loaded path and the network-error path
 * stop the refresh spinner.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.EmplacementOverview
import com.solvevan.coolncamp.databinding.LocationsEmplacementsNosemplacementsFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class EmplacementsFragment : AbstractCoolnCampFragment() {

    companion object {
        val TAG: String = EmplacementsFragment::class.java.simpleName
        const val EXTRA_HOTE_ID = "hoteId"

        /**
         * Utility method to create instances of [EmplacementsFragment]
         *
         * @param hoteId La clé de l'hôte laquelle on veut afficher la liste des emplacements qui lui
         *               sont associés
         * @return Un objet [EmplacementsFragment] valide
         */
        fun getEmplacementsFragment(hoteId: String): EmplacementsFragment {
            // The key travels in the arguments bundle, which Android restores when it recreates
            // the fragment.
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            return EmplacementsFragment().apply {
                arguments = bundle
            }
        }
    }

    private val viewModel: LocationsEmplacementsViewModel by viewModel()

    private var _binding: LocationsEmplacementsNosemplacementsFragmentBinding? = null

    private var hoteId: String? = null

    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; the !!
     * throws if it is read outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Used as the anchor view for NotificationHelper in both error handlers.
     */
    var mParentView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read here so that onViewCreated can check it before any loading starts.
        hoteId = arguments?.getString(EXTRA_HOTE_ID)

        _binding = LocationsEmplacementsNosemplacementsFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance itself may live on, for example
        // on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a host key no list can be requested, so the app returns to the home screen
        // instead.
        if (hoteId == null) {
            Log.e(TAG, "Can't retrieve context... Goto home")
            CoolnCampApplication.goToHome()
        } else {
            // This plain linear manager is used only until the first result arrives, when
            // refreshEmplacements replaces it with a sticky-header manager.
            binding.homeNosemplacementsRecyclerview.layoutManager = LinearLayoutManager(activity)
            binding.homeNosemplacementsRecyclerview.itemAnimator = DefaultItemAnimator()

            initViewModel(hoteId!!)
        }
    }

    private fun initViewModel(hoteId: String) {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed and
        // the binding is null. States not listed in the when are ignored.
        viewModel.states.observe(viewLifecycleOwner, object : Observer<ViewModelState> {
            override fun onChanged(state: ViewModelState) {
                when (state) {
                    is LocationsEmplacementsViewModel.EmplacementOverviewsLoaded -> refreshEmplacements(state.list)
                    is HttpErrorWhileLoading -> handleHttpError(state.code)
                    is NetworkErrorWhileLoading -> handleNetworkError()
                }
            }
        })
        // A swipe issues the same request again; the spinner is cleared only when a result or a
        // handled error comes back.
        binding.homeNosemplacementsSwipeRefreshLayout.setOnRefreshListener {
            viewModel.nosEmplacements(hoteId)
        }

        // The first load is sent after the observer is registered.
        viewModel.nosEmplacements(hoteId)
    }

    override fun handleNetworkError() {
        // context!! requires the fragment to still be attached when the error arrives.
        NotificationHelper.displayNotification(context!!, mParentView, R.string.error_network_ko)
        binding.homeNosemplacementsSwipeRefreshLayout.isRefreshing = false
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(context!!, mParentView, R.string.general_erreur_reseau)
        binding.homeNosemplacementsSwipeRefreshLayout.isRefreshing = false
    }

    private fun refreshEmplacements(list: List<EmplacementOverview>) {
        val elevation =
                resources.getDimension(R.dimen.stick_header_elevation)
        val stickyHeadersLayoutManager = StickyHeaderLayoutManager()
        // A header is raised only while it is pinned: STICKY gets stick_header_elevation, and
        // every other position gets 0.
        stickyHeadersLayoutManager.setHeaderPositionChangedCallback { sectionIndex, header, oldPosition, newPosition ->
            val isElevated = newPosition === StickyHeaderLayoutManager.HeaderPosition.STICKY
            header.elevation = if (isElevated) elevation else 0f
        }
        // A new layout manager and adapter are built on every load.
        binding.homeNosemplacementsRecyclerview.layoutManager = stickyHeadersLayoutManager
        // A tap opens the detail screen with the host key, the literal "EMPLACEMENT" and the
        // item's id.
        binding.homeNosemplacementsRecyclerview.adapter = EmplacementsAdapter(activity as Activity, list) {
            LocationsEmplacementsDetailActivity.slideStartLocationsEmplacementsDetailActivity(
                    context!!, hoteId!!, "EMPLACEMENT", it.id)
        }

        // An empty list shows the no-emplacement text and hides the list layout; a non-empty list
        // does the reverse.
        if (list.isNotEmpty()) {
            binding.homeNosemplacementsAucunEmplacementTextview.visibility = View.GONE
            binding.homeNosemplacementsLayout.visibility = View.VISIBLE
        } else {
            binding.homeNosemplacementsAucunEmplacementTextview.visibility = View.VISIBLE
            binding.homeNosemplacementsLayout.visibility = View.GONE
        }
        binding.homeNosemplacementsSwipeRefreshLayout.isRefreshing = false
    }
}
