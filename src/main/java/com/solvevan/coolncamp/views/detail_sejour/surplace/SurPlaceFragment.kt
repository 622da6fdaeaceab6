/*
 * Builds the on-site section of a stay detail screen for one host. It has a collapsing header with
 * the host image and entry rows that open activities, the interest picker or generic lists.
 * onViewCreated creates the GenericListHelper and then observes two sources: the host state from a
 * ViewModel shared with the activity, and the stay state from the activity's SejourViewModel. Once
 * a host loads, its id is kept, the header is set and displayHoteHeader shows, hides and wires
 * each row. Stay loads only store sejourId, which the click handlers read later. The host activity
 * must be an AppCompatActivity, an AbstractHoteSejourDetailActivity and an
 * AbstractCoolnCampActivity, or the casts throw.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceFragmentBinding
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractHoteSejourDetailActivity
import com.solvevan.coolncamp.views.animations.ActivitesActivity
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel
import com.solvevan.coolncamp.views.detail_sejour.SejourViewModel
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SurPlaceFragment : Fragment() {

    companion object {
        val TAG = SurPlaceFragment::class.java.simpleName
    }

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws if it is
     * used outside that window, so touch views only while the view exists.
     */
    private var _binding: SejourDetailSurplaceFragmentBinding? = null
    private val binding get() = _binding!!

    // Shared with the host activity
    private val hoteViewModel by activityViewModel<HoteViewModel>()
    /**
     * Scoped to this fragment, unlike hoteViewModel. It backs genericListHelper.
     */
    private val genericListViewModel: GenericListViewModel by viewModel()
    /**
     * Assigned in onViewCreated before initViewModel runs, so the row click listeners that call
     * retrieveList always find it set.
     */
    private lateinit var genericListHelper: GenericListHelper
    private var sejourViewModel: SejourViewModel? = null
    /**
     * Copied from the latest HoteLoaded state. Click handlers read it at tap time rather than
     * capturing the Hote.
     */
    private var hoteId: String? = null
    /**
     * Stays null until the SejourViewModel emits SejourLoaded. The click handlers pass it on as it
     * is, so it may be null.
     */
    private var sejourId: String? = null

    /** LIFECYCLE *********************************************************************************/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SejourDetailSurplaceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no view tree after its view is gone. The
        // observers stop with the same viewLifecycleOwner.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new helper is made for each view, bound to the view lifecycle rather than the
        // fragment's.
        genericListHelper = GenericListHelper(viewLifecycleOwner, genericListViewModel)
        initViewModel()
    }

    /* Methods *********************************************************************************************************/

    private fun initUI(image: String?) {
        // Installs the fragment's own toolbar as the activity's action bar, with a white back
        // chevron.
        val toolbar = binding.toolbar
        val collapsingToolbar = binding.collapsingToolbar
        val backdrop = binding.backdrop
        val appbar = binding.appbar

        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_internal_nav_chevron_left_white)
            }
        }

        // Both titles are emptied so no text is drawn over the backdrop image.
        toolbar.title = ""
        collapsingToolbar.title = ""
        ImageLoaderHelper.load(toolbar.context, backdrop, image)
        // The app bar is shown only here, that is, once a host has loaded.
        appbar.visibility = View.VISIBLE
    }

    private fun initViewModel() {
        // Only HoteLoaded is handled; other states leave the screen as it is. Each new HoteLoaded
        // runs initUI and displayHoteHeader again, replacing the row listeners.
        hoteViewModel.hoteStates.observe(viewLifecycleOwner, Observer { hoteState ->
            if (hoteState is HoteViewModel.HoteLoaded) {
                hoteId = hoteState.hote.id
                initUI(hoteState.hote.image)
                displayHoteHeader(hoteState.hote)
            }
        })
        // Taken from the activity rather than injected, so this fragment and the activity observe
        // the same stay state.
        sejourViewModel = (activity as AbstractHoteSejourDetailActivity).getSejourViewModelInstance()
        sejourViewModel?.sejourStates?.observe(viewLifecycleOwner, Observer { sejourState ->
            if (sejourState is SejourViewModel.SejourLoaded) {
                sejourId = sejourState.sejour.id
            }
        })
    }

    /* helpers *********************************************************************************************************/

    private fun displayHoteHeader(hote: Hote) {
        //lieux
        binding.sejourDetailSurplaceIdentiteLayout.displayInfos(hote)
        //activité
        binding.sejourDetailSurplaceActivites.setOnClickListener {
            // The event is logged even when hoteId is null. Navigation below is skipped in that
            // case.
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics = (activity as AbstractCoolnCampActivity).mFirebaseAnalytics,
                                             event = AnalyticsEvent.CLICK_EVENT,
                                             category = "Activités",
                                             action = "Btn_Activites",
                                             id = hoteId,
                                             bookingStatus = FirebaseAnalyticsHelper.isBooked)
            // Passes sejourId, which is null if the stay has not loaded yet.
            hoteId?.let { hId -> ActivitesActivity.slideStartActivitesActivity(activity as Activity, hId, sejourId)}
        }
        //service
        if (hote.needToDisplayServices()) {
            // Each optional row follows the same pattern: the matching needToDisplay check on the
            // Hote decides whether it is visible and gets a listener.
            binding.sejourDetailSurplaceServices.visibility = View.VISIBLE
            binding.sejourDetailSurplaceServices.setOnClickListener {
                // The list-type constant picks which list the helper fetches. Network errors are
                // sent to the activity's handleNetworkError.
                hoteId?.let { hId -> genericListHelper.retrieveList(activity as Activity, GenericListHelper.SERVICES_LIST, hId, sejourId, handleError = (activity as AbstractCoolnCampActivity)::handleNetworkError)}
            }
        }
        else {
            binding.sejourDetailSurplaceServices.visibility = View.GONE
        }
        //infos
        if (hote.needToDisplayInfos()) {
            binding.sejourDetailSurplaceInfos.visibility = View.VISIBLE
            binding.sejourDetailSurplaceInfos.setOnClickListener {
                hoteId?.let { hId -> genericListHelper.retrieveList(activity as Activity, GenericListHelper.INFOS_LIST, hId, sejourId, handleError = (activity as AbstractCoolnCampActivity)::handleNetworkError)}
            }
        }
        else {
            binding.sejourDetailSurplaceInfos.visibility = View.GONE
        }
        //restauration
        if (hote.needToDisplayRestauration()) {
            binding.sejourDetailSurplaceRestauration.visibility = View.VISIBLE
            binding.sejourDetailSurplaceRestauration.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics = (activity as AbstractCoolnCampActivity).mFirebaseAnalytics,
                                                 event = AnalyticsEvent.CLICK_EVENT,
                                                 category = "Restauration",
                                                 action = "Btn_Restauration",
                                                 id = hoteId,
                                                 bookingStatus = FirebaseAnalyticsHelper.isBooked)
                // Same flow as the services row, but with an analytics event logged before the
                // fetch.
                hoteId?.let { hId -> genericListHelper.retrieveList(activity as Activity, GenericListHelper.RESTAURATION_LIST, hId, sejourId, handleError = (activity as AbstractCoolnCampActivity)::handleNetworkError)}
            }
        }
        else {
            binding.sejourDetailSurplaceRestauration.visibility = View.GONE
        }
        //OFFRES
        if (hote.needToDisplayOffres()) {
            binding.sejourDetailSurplaceOffres.visibility = View.VISIBLE
            binding.sejourDetailSurplaceOffres.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics = (activity as AbstractCoolnCampActivity).mFirebaseAnalytics,
                                                 event = AnalyticsEvent.CLICK_EVENT,
                                                 category = "Offres",
                                                 action = "Btn_Offres",
                                                 id = hoteId,
                                                 bookingStatus = FirebaseAnalyticsHelper.isBooked)
                // Uses the OFFRES_LIST constant and the same host and stay ids as the other list
                // rows.
                hoteId?.let { hId -> genericListHelper.retrieveList(activity as Activity, GenericListHelper.OFFRES_LIST, hId, sejourId, handleError = (activity as AbstractCoolnCampActivity)::handleNetworkError)}
            }
        }
        else {
            binding.sejourDetailSurplaceOffres.visibility = View.GONE
        }
        //TOURISME
        if (hote.needToDisplayTourisme()) {
            binding.sejourDetailSurplaceTourisme.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics = (activity as AbstractCoolnCampActivity).mFirebaseAnalytics,
                                                 event = AnalyticsEvent.CLICK_EVENT,
                                                 category = "Tourisme",
                                                 action = "Btn_Tourisme",
                                                 id = hoteId,
                                                 bookingStatus = FirebaseAnalyticsHelper.isBooked)
                // The click handler is set only when needToDisplayTourisme is true. Otherwise the
                // row is hidden.
                hoteId?.let { hId -> genericListHelper.retrieveList(activity as Activity, GenericListHelper.TOURISME_LIST, hId, sejourId, handleError = (activity as AbstractCoolnCampActivity)::handleNetworkError)}
            }
        }
        else {
            binding.sejourDetailSurplaceTourisme.visibility = View.GONE
        }
        //tenez-moi informé
        binding.sejourDetailSurplaceTenezMoiInformeSur.setOnClickListener {
            // This row has no needToDisplay check, so it is always wired.
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics = (activity as AbstractCoolnCampActivity).mFirebaseAnalytics,
                                             event = AnalyticsEvent.CLICK_EVENT,
                                             category = "Gouts",
                                             action = "Btn_Gouts",
                                             id = hoteId,
                                             bookingStatus = FirebaseAnalyticsHelper.isBooked)
            // Only the host id is passed; the stay id is not used here.
            hoteId?.let { hId -> InformezMoiSurActivity.slideStartInformezMoiSurActivity(activity as Activity, hId)}
        }
    }
}
