/*
 * Shows a host's itinerary screen with three parts: a fixed map centred on the host's coordinates,
 * an HTML description in a web view, and a button that passes the coordinates and name to
 * IntentHelper.openMap. The companion launcher puts the host id, the name and the itinerary
 * serialised to JSON into the extras. onCreate reads these back, rebuilds the Itineraire with
 * Moshi and only then calls initUI. initUI requests the map asynchronously, so onMapReady runs
 * later and reads the itinerary already stored in the field.
 */
package com.solvevan.coolncamp.views.detail_hote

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
import com.solvevan.coolncamp.data.Itineraire
import com.solvevan.coolncamp.databinding.SejourDetailHebergementItineraireActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.map.GoogleMapsHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class ItineraireActivity: AbstractCoolnCampActivity(), OnMapReadyCallback {

    /**
     * These are filled from the intent extras in onCreate. By the time initUI runs, hoteId and nom
     * are non-null.
     */
    private var hoteId: String? = null
    private var nom: String? = null
    private var itineraire: Itineraire? = null
    private lateinit var binding: SejourDetailHebergementItineraireActivityBinding

    /**
     * Stays null until onMapReady delivers the map.
     */
    private var mMap: GoogleMap? = null

    companion object {
        val TAG: String = ItineraireActivity::class.java.simpleName
        /**
         * The launcher below and onCreate share these keys, so renaming a key on one side breaks
         * the hand-off.
         */
        const val EXTRA_HOTE_ID          = "hoteId"
        const val EXTRA_NOM              = "nom"
        const val EXTRA_ITINERAIRE_JSON  = "itineraireJson"

        /**
         * The itinerary travels as a JSON string rather than as an object. The context must be an
         * Activity, or the cast throws ClassCastException.
         */
        fun slideStartItineraireActivity(context: Context, hoteId: String, nom: String, itineraire: Itineraire) {
            val extras = Bundle()
            extras.putString(EXTRA_HOTE_ID, hoteId)
            extras.putString(EXTRA_NOM, nom)
            extras.putString(EXTRA_ITINERAIRE_JSON, JsonHelper.toJson(itineraire))
            NavigationHelper.slideStartActivity(context as Activity, ItineraireActivity::class.java, extras)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        if (extras != null) {
            hoteId = extras.getString(EXTRA_HOTE_ID)
            nom = extras.getString(EXTRA_NOM)
            val itineraireJson = extras.getString(EXTRA_ITINERAIRE_JSON)
            // All three extras are required. If any one is missing, goToHome is called and initUI
            // is skipped, so the binding is never inflated.
            if (hoteId == null || nom == null || itineraireJson == null) {
                CoolnCampApplication.goToHome()
            } else {
                // The JSON is read back with the Moshi adapter for Itineraire, and a JSON null
                // makes !! throw. Parsing has to happen before initUI because both the web view
                // and the map callback read this field.
                itineraire = JsonHelper.moshi.adapter(Itineraire::class.java).fromJson(itineraireJson)!!
                initUI()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = SejourDetailHebergementItineraireActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.hebergementcontroller_button_itineraire_title))

        // Configure map
        val mapFragment = supportFragmentManager.findFragmentById(R.id.sejour_detail_hebergement_itineraire_map) as SupportMapFragment
        // The callback arrives after initUI returns and is handled in onMapReady.
        mapFragment.getMapAsync(this)

        // Configure webview
        val webviewItineraire = WebViewHelper.createWebViewWithExternalUrlLoading(binding.sejourDetailHebergementItineraireWebview, this) {}
        // A null description loads an empty page. With the "base64" encoding, loadData expects the
        // helper to return base64-encoded HTML.
        webviewItineraire.loadData(WebViewHelper.encodeHtmlData(itineraire?.description ?: ""), "text/html", "base64")

        // Register buttons onClick listener
        binding.sejourDetailHebergementItineraireButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Itinéraire", "Btn_Comment_venir", hoteId, false)
            itineraire?.let {
                val latitude = it.latitude
                val longitude = it.longitude
                // If either coordinate is missing, the click only logs the analytics event.
                if (latitude != null && longitude != null) {
                    // nom!! cannot fail here because initUI only runs after onCreate has checked
                    // nom for null.
                    IntentHelper.openMap(this, latitude, longitude, nom!!)
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // If Itineraire has coordinate, then display marker on hebergement localisation
        itineraire?.let {
            val latitude = it.latitude
            val longitude = it.longitude
            // If either coordinate is missing, the map keeps its default camera and shows no
            // marker.
            if (latitude != null && longitude != null) {
                val location = LatLng(latitude, longitude)

                mMap?.let { map ->
                    // Create marker options
                    val markerOptions = MarkerOptions().apply {
                        position(location)
                        title(nom)
                        icon(GoogleMapsHelper.getBitmapFromVector(this@ItineraireActivity, R.drawable.ic_map_marker_camping, 25, 37))
                    }
                    map.addMarker(markerOptions)

                    // Zoom to marker
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 7f))

                    // Set map configuration
                    map.uiSettings.let {
                        // With every gesture turned off, the map stays fixed on the marker and
                        // acts as a static preview.
                        it.isScrollGesturesEnabled = false
                        it.isZoomGesturesEnabled = false
                        it.isTiltGesturesEnabled = false
                        it.isRotateGesturesEnabled = false
                        it.isScrollGesturesEnabledDuringRotateOrZoom = false
                    }
                }
            }
        }
    }
}
