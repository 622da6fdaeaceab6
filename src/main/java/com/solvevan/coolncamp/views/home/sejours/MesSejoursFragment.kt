/*
 * Shows the user's stays in a sticky-header list fed by the states LiveData of SejoursViewModel.
 * The view is inflated in onCreateView, and onViewCreated subscribes to the states and requests
 * the stays before it installs the layout manager. Each SejoursLoaded state rebuilds the adapter,
 * switches between the list and an empty-state image chosen by account type, and scrolls to the
 * stay for today. A swipe refresh, reloadSejours and the initial load all call mesSejours, and the
 * error handlers show a notification and stop the refresh spinner. The binding is only usable
 * between onCreateView and onDestroyView.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.databinding.HomeMessejoursFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.detail_sejour.SejourDetailActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.SejoursViewModel
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class MesSejoursFragment : AbstractCoolnCampFragment() {
    private val sejoursViewModel: SejoursViewModel by viewModel()
    /**
     * Copy of the last loaded list, replaced on every SejoursLoaded state and read by
     * scrollToToday.
     */
    private var mList: MutableList<SejourOverview> = mutableListOf()

    private var _binding: HomeMessejoursFragmentBinding? = null
    /**
     * Throws NullPointerException if it is read before onCreateView or after onDestroyView.
     */
    private val binding: HomeMessejoursFragmentBinding get() = _binding!!

    /**
     * Parent view handed to NotificationHelper by both error handlers; it is public, may be null
     * and is not assigned in this class.
     */
    var mParentView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HomeMessejoursFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any read of binding throws, so callbacks must not touch views once the view
        // is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered and the first load is requested before the layout manager and
        // animator are set.
        initViewModel()
        initRecycler()
    }

    private fun initRecycler() {
        val elevation = resources.getDimension(R.dimen.stick_header_elevation)

        val layoutManager = StickyHeaderLayoutManager()
        // Raises a header only while it is stuck at the top, and resets it to 0 when it scrolls
        // back into the list.
        layoutManager.setHeaderPositionChangedCallback { _, view, _, headerPosition ->
            view.elevation = if ((headerPosition === StickyHeaderLayoutManager.HeaderPosition.STICKY)) elevation else 0f
        }

        binding.homeMessejoursRecyclerview.layoutManager = layoutManager
        binding.homeMessejoursRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    private fun initViewModel() {
        // Tied to viewLifecycleOwner so states stop arriving once onDestroyView has cleared the
        // binding, and the host is cast to HomeActivity, which throws if the fragment sits in
        // another activity.
        sejoursViewModel.states.observe(viewLifecycleOwner, Observer { viewModelState: ViewModelState? ->
            val activity = activity as HomeActivity

            // The when has no else, so any other state is ignored. The two error branches only
            // hide the loader and leave the swipe spinner as it is.
            when (viewModelState) {
                is Loading -> activity.showLoading(true)
                is SejoursViewModel.SejoursLoaded -> {
                    activity.showLoading(false)
                    refreshSejours(viewModelState.sejours)
                }
                is HttpErrorWhileLoading -> activity.showLoading(false)
                is NetworkErrorWhileLoading -> activity.showLoading(false)
            }
        })
        binding.homeMessejoursSwipeRefreshLayout.setOnRefreshListener {
            sejoursViewModel.mesSejours()
        }
        // Initial load each time the view is created.
        sejoursViewModel.mesSejours()
    }

    /**
     * Lets the host activity trigger a new load without a swipe.
     */
    fun reloadSejours() {
        sejoursViewModel.mesSejours()
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(context!!, mParentView, R.string.error_network_ko)
        binding.homeMessejoursSwipeRefreshLayout.isRefreshing = false
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(context!!, mParentView, R.string.general_erreur_reseau)
        binding.homeMessejoursSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Builds a new adapter on every load, and its click handler logs an analytics event and then
     * opens the detail screen with the host id and the stay id.
     */
    private fun refreshSejours(list: List<SejourOverview>) {
        mList = list.toMutableList()

        // Alimente le recycler view

        val adapter = MesSejoursAdapter(activity as Activity, mList) { sejour: SejourOverview ->
            FirebaseAnalyticsHelper.logEvent((activity as AbstractCoolnCampActivity).mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "DetResa", "Carte_Detail", sejour.hote.id, true)
            SejourDetailActivity.slideStartSejourDetailActivity(context!!, sejour.hote.id, sejour.id)
        }
        binding.homeMessejoursRecyclerview.adapter = adapter

        binding.homeMessejoursAucunSejourAnonymousImageview.setImageResource(R.drawable.no_sejour_anonymous)
        binding.homeMessejoursAucunSejourImageview.setImageResource(R.drawable.no_sejour_auth)

        // With stays, only the list is shown. With none, the anonymous or the signed-in empty
        // image is shown according to PreferencesHelper.
        if (mList.size > 0) {
            binding.homeMessejoursAucunSejourAnonymousImageview.visibility = View.GONE
            binding.homeMessejoursAucunSejourImageview.visibility = View.GONE
            binding.homeMessejoursLayout.visibility = View.VISIBLE
            scrollToToday()
        } else {
            if (PreferencesHelper.isAnonymousAccount()) {
                binding.homeMessejoursAucunSejourAnonymousImageview.visibility = View.VISIBLE
                binding.homeMessejoursAucunSejourImageview.visibility = View.GONE
            } else {
                binding.homeMessejoursAucunSejourAnonymousImageview.visibility = View.GONE
                binding.homeMessejoursAucunSejourImageview.visibility = View.VISIBLE
            }
            binding.homeMessejoursLayout.visibility = View.GONE
        }

        // Stops the spinner after every successful load, whether the list is empty or not.
        binding.homeMessejoursSwipeRefreshLayout.isRefreshing = false
    }

    private fun scrollToToday() {
        // Scroll to the stay matching today
        if (mList.isNotEmpty()) {
            val sejourBusiness = SejourBusiness
            // SejourBusiness picks the stay to scroll to from today's date, and a null result
            // means the list keeps its position.
            val sejour = sejourBusiness.findSejourOverviewToScrollTo(LocalDate.now(), mList)
            if (sejour != null) {
                val position = findScrollPosition(sejour)
                binding.homeMessejoursRecyclerview.scrollToPosition(position)
            }
        }
    }

    private fun findScrollPosition(sejour: SejourOverview): Int {
        // Falls back to position 0 when no adapter is set.
        val adapter = binding.homeMessejoursRecyclerview.adapter as MesSejoursAdapter?
        return adapter?.getAdapterPositionForSectionHeader(sejour) ?: 0
    }
}
