/*
 * Shows the directions to a host. The launch intent carries a host id, a name and a JSON
 * itinerary, and the screen shows the itinerary's HTML description in a web view, pins its
 * coordinates on a map and offers a button that logs an analytics event and opens an external map.
 * The companion starter writes the extras under the same keys that onCreate reads, so those keys
 * must stay in sync. If any extra is missing, the user is sent home and the UI is never built.
 */
package com.solvevan.coolncamp.views.detail_sejour.hebergement

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.ItineraireHote
import com.solvevan.coolncamp.databinding.SejourDetailHebergementItineraireActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class ItineraireActivity : AbstractCoolnCampActivity(), OnMapReadyCallback {

    private lateinit var binding: SejourDetailHebergementItineraireActivityBinding
    /**
     * Stays null until the asynchronous map callback delivers the map.
     */
    private var mMap: GoogleMap? = null
    private var hoteId: String? = null
    private var nom: String? = null
    /**
     * Set in onCreate before initUI runs, because both initUI and onMapReady read it.
     */
    private var itineraire: ItineraireHote? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.extras != null) {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            nom = intent.extras?.getString(EXTRA_NOM)
            val itineraireJson = intent.extras?.getString(EXTRA_ITINERAIRE_JSON)
            // All three strings are required. If any is missing, initUI is skipped and binding is
            // never initialized, so nothing on that path may touch binding.
            if (hoteId != null && nom != null && itineraireJson != null) {
                itineraire = JsonHelper.fromJson(itineraireJson, ItineraireHote::class.java)
                initUI()
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = SejourDetailHebergementItineraireActivityBinding.inflate(layoutInflater)
        // The content view must be set before initNavBar uses the toolbar and before the map
        // fragment is looked up in the inflated layout.
        setContentView(binding.root)
        initNavBar()
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.sejour_detail_hebergement_itineraire_map) as SupportMapFragment
        // onMapReady is called later. By then itineraire is already set, because onCreate parses
        // it before calling initUI.
        mapFragment.getMapAsync(this)

        val wvb = WebViewHelper
            .createWebViewWithExternalUrlLoading(
                binding.sejourDetailHebergementItineraireWebview,
                this
            )
        // A missing itinerary or description gives an empty page instead of an error.
        val html = itineraire?.description ?: ""
        // The data is declared as base64, so it goes through encodeHtmlData first rather than
        // being passed as raw HTML.
        wvb.loadData(
            WebViewHelper.encodeHtmlData(html),
            "text/html",
            "base64"
        )
        binding.sejourDetailHebergementItineraireButton.setOnClickListener {
            // TAG_GA : Log Event
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Itinéraire",
                "Btn_Comment_venir",
                hoteId,
                FirebaseAnalyticsHelper.isBooked()
            )
            // Without both coordinates, a tap only logs the event. nom is non-null here because
            // initUI only runs after onCreate has checked it.
            itineraire?.let { i ->
                if (i.latitude != null && i.longitude != null) {
                    IntentHelper.openMap(
                        this,
                        i.latitude!!,
                        i.longitude!!,
                        nom!!
                    )
                }
            }
        }

    }

    private fun initNavBar() {
        binding.sejourDetailHebergementItineraireToolbar.title =
            resources.getString(R.string.hebergementcontroller_button_itineraire_title)
        this.setSupportActionBar(binding.sejourDetailHebergementItineraireToolbar)
        supportActionBar?.apply {
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeButtonEnabled(true)
            // The up indicator uses a close icon, so the back arrow looks like a dismiss button.
            this.setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Without coordinates, the map keeps its default camera and has no marker.
        itineraire?.let { i ->
            if (i.latitude != null && i.longitude != null) {
                val hotel = LatLng(i.latitude!!, i.longitude!!)
                mMap?.addMarker(MarkerOptions().position(hotel).title(nom))
                // The camera jumps to zoom level 15, centred on the host's position.
                mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(hotel, 15f))
            }
        }
    }

    companion object {
        val TAG: String = ItineraireActivity::class.java.simpleName
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_NOM = "nom"
        const val EXTRA_ITINERAIRE_JSON = "itineraireJson"

        /**
         * context is cast to Activity, so passing any other kind of Context fails with a
         * ClassCastException.
         */
        fun slideStartItineraireActivity(
            context: Context,
            hoteId: String,
            nom: String,
            itineraire: ItineraireHote
        ) {
            val extras = Bundle().apply {
                putString(EXTRA_HOTE_ID, hoteId)
                putString(EXTRA_NOM, nom)
                // The itinerary travels as a JSON string, and onCreate turns it back into an
                // object with JsonHelper.fromJson.
                putString(EXTRA_ITINERAIRE_JSON, JsonHelper.toJson(itineraire))
            }

            NavigationHelper.slideStartActivity(
                context as Activity,
                ItineraireActivity::class.java,
                extras
            )
        }
    }
}
