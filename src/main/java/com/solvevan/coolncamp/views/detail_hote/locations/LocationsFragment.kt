/*
 * Shows a host's locations in a sticky-header list, loaded through a Koin-injected view model when
 * the view is created and again on swipe-to-refresh. The factory stores the host id in the
 * arguments, and onCreateView reads it back and inflates the binding. onViewCreated then either
 * sends the user home if the id is missing, or subscribes to view-model states and requests the
 * list. A loaded list rebuilds the adapter and switches between the list and the empty text, while
 * network errors show a notification. The binding is usable only between onCreateView and
 * onDestroyView.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.databinding.LocationsEmplacementsNoslocationsFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class LocationsFragment : AbstractCoolnCampFragment() {
    companion object {
        val TAG: String = LocationsFragment::class.java.simpleName

        const val EXTRA_HOTE_ID = "hoteId"

        /**
         * The argument set here is the only place hoteId is read from, in onCreateView, so
         * instances created without this factory end up sent home.
         */
        fun getLocationsFragment(hoteId: String): LocationsFragment {
            val args = Bundle()
            args.putString(EXTRA_HOTE_ID, hoteId)
            val fragment = LocationsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: LocationsEmplacementsViewModel
        by viewModel()

    private var _binding: LocationsEmplacementsNoslocationsFragmentBinding? = null
    /**
     * Throws before onCreateView or after onDestroyView, because _binding is null outside that
     * window.
     */
    private val binding get() = _binding!!

    var mParentView: View? = null
    private var hoteId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hoteId = arguments?.getString(EXTRA_HOTE_ID)

        _binding = LocationsEmplacementsNoslocationsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the old view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No request can be made without a host id, so the app navigates home instead.
        if (hoteId == null) {
            Log.e(TAG, "Can't retrieve context... Goto home")
            CoolnCampApplication.goToHome()

        } else {
            initViewModel(hoteId!!)
        }
    }

    private fun initViewModel(hoteId: String) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers; states other than the three handled
        // are ignored.
        viewModel.states.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is LocationsEmplacementsViewModel.LocationOverviewsLoaded -> {
                    refreshLocations(list = state.list)
                }

                is HttpErrorWhileLoading -> {
                    handleHttpError(state.code)
                }

                is NetworkErrorWhileLoading -> {
                    handleNetworkError()
                }
            }
        })
        binding.homeNoslocationsSwipeRefreshLayout.setOnRefreshListener {
            viewModel.nosLocations(hoteId)
        }
        // This is the initial load, and the swipe listener repeats it with the same id; both
        // results arrive through the states observer above.
        viewModel.nosLocations(hoteId)
    }

    override fun handleNetworkError() {
        // Clearing the spinner lets the user retry with another swipe after the notification.
        NotificationHelper.displayNotification(context!!, mParentView, R.string.error_network_ko)
        binding.homeNoslocationsSwipeRefreshLayout.isRefreshing = false
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(context!!, mParentView, R.string.general_erreur_reseau)
        binding.homeNoslocationsSwipeRefreshLayout.isRefreshing = false
    }

    private fun refreshLocations(list: List<LocationOverview>) {
        // Each reload rebuilds the layout manager and adapter.
        val elevation = resources.getDimension(R.dimen.stick_header_elevation)
        val layoutManager = StickyHeaderLayoutManager()
        // Headers are elevated only while stuck at the top of the list
        layoutManager.setHeaderPositionChangedCallback { sectionIndex, header, oldPosition, newPosition ->
            val becameSticky = newPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY
            // Any position other than STICKY resets the elevation to 0f, so a header that scrolls
            // back into the list loses its shadow.
            header.elevation = if (becameSticky) elevation else 0f
        }
        binding.homeNoslocationsRecyclerview.layoutManager = layoutManager

        // A tap on an item opens the detail screen with the host id, the fixed "LOCATION" type and
        // the tapped item's id.
        binding.homeNoslocationsRecyclerview.adapter = LocationsAdapter(
            activity as Activity,
            list, {
                LocationsEmplacementsDetailActivity.slideStartLocationsEmplacementsDetailActivity(
                    context!!,
                    hoteId!!,
                    "LOCATION",
                    it.id
                )
            })

        binding.homeNoslocationsRecyclerview.hasFixedSize()

        // A list with zero items shows the no-location text and hides the list layout, and any
        // non-empty list does the reverse.
        if (list.isNotEmpty()) {
            binding.homeNoslocationsAucuneLocationTextview.visibility = View.GONE
            binding.homeNoslocationsLayout.visibility = View.VISIBLE
        } else {
            binding.homeNoslocationsAucuneLocationTextview.visibility = View.VISIBLE
            binding.homeNoslocationsLayout.visibility = View.GONE
        }
        // Cleared after every load, so the spinner stops both for the first load and for swipe
        // refreshes.
        binding.homeNoslocationsSwipeRefreshLayout.isRefreshing = false
    }
}
