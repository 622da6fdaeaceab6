/*
 * Shows a host's booking page. When the activity-shared HoteViewModel reports a loaded host, the
 * fragment stores it and asks its own MoteurReservationViewModel to fetch the booking engine for
 * that host's id. When the engine arrives, the fragment fills in the title, the host identity
 * block, the logo, an HTML description in a WebView, and optional web and phone buttons. Both
 * observers are bound to viewLifecycleOwner, so they stop before onDestroyView clears the binding.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.MoteurReservation
import com.solvevan.coolncamp.databinding.PromoDetailReservationMoteurReservationFragmentBinding
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.detail_sejour.MoteurReservationViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HoteReservationFragment : Fragment() {

    private var _binding: PromoDetailReservationMoteurReservationFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val hoteViewModel: HoteViewModel by sharedViewModel() // shared with the host activity
    private val moteurResaViewModel: MoteurReservationViewModel by viewModel()

    /**
     * Assigned by the host observer before the engine fetch starts, and
     * handleMoteurReservationLoaded dereferences it with !!.
     */
    var hote: Hote? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PromoDetailReservationMoteurReservationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(view)

        // States other than HoteLoaded are ignored, so the page stays empty until a host is
        // loaded.
        hoteViewModel.hoteStates.observe(viewLifecycleOwner) { state ->
            if (state is HoteViewModel.HoteLoaded) {
                hote = state.hote
                // Every HoteLoaded delivery starts a fresh fetch, including the redelivery that
                // follows view recreation.
                moteurResaViewModel.retrieveMoteurReservation(state.hote.id)
            }
        }

        moteurResaViewModel.states.observe(viewLifecycleOwner) { state ->
            if (state is MoteurReservationViewModel.MoteurReservationLoaded) {
                handleMoteurReservationLoaded(state.moteur)
            }
        }
    }

    private fun initUI(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // The cast requires the host activity to be an AppCompatActivity, otherwise it throws
        // ClassCastException.
        val appCompActivity = activity as AppCompatActivity
        appCompActivity.setSupportActionBar(toolbar)
        val actionBar = appCompActivity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_internal_nav_chevron_left_white)
        toolbar.title = ""

    }

    private fun handleMoteurReservationLoaded(moteur: MoteurReservation) {
        binding.moteurReservationTitle.text = moteur.titre
        // The identity block and the logo come from the stored host, not from the engine.
        binding.promoDetailReservationHebergementIdentiteLayout.displayInfos(hote = hote!!)
        ImageLoaderHelper.load(context = context!!, view = binding.promoDetailReservationLogo, url = hote?.image)

        // Set up the WebView
        WebViewHelper.createWebViewWithExternalUrlLoading(webView = binding.moteurReservationWebview, context = context!!)
            .loadData(WebViewHelper.encodeHtmlData(moteur.description), "text/html", "base64")

        // Si URL différent de null
        moteur.url?.let {
            binding.moteurReservationActionWeb.text = it
            binding.moteurReservationActionWeb.visibility = View.VISIBLE
            binding.moteurReservationActionWeb.setOnClickListener {
                // The click handler reads moteur.url again rather than using the outer it.
                IntentHelper.openURL(context = context!!, url = moteur.url)
            }
        } ?: run {
            binding.moteurReservationActionWeb.visibility = View.GONE
        }

        moteur.tel?.let {
            binding.moteurReservationActionTelephone.text = it
            binding.moteurReservationActionTelephone.visibility = View.VISIBLE
            binding.moteurReservationActionTelephone.setOnClickListener { _ ->
                IntentHelper.dialPhoneNumber(context = context!!, phoneNumber = moteur.tel)
            }
        } ?: run {
            binding.moteurReservationActionTelephone.visibility = View.GONE
        }
    }

}
