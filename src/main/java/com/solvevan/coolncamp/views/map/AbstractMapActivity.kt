package com.solvevan.coolncamp.views.map

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

/**
 * Base of the map screens: a map of markers, one of which may be selected, and a card showing the
 * selected item. Subclasses build the layout, choose the map type, fill the map and display the
 * card; tapping a marker selects it and shows its card, tapping the map elsewhere hides the card.
 */
abstract class AbstractMapActivity : AbstractCoolnCampActivity(), OnMapReadyCallback {

    /**
     * ZOOM_ONE_MARKER is a map zoom level. BOUNDS_PADDING_DP is in dp and turned into pixels: at
     * density 3.0, 48 dp gives 144 px.
     */
    companion object {
        private const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"
        private const val ZOOM_ONE_MARKER = 15f
        private const val BOUNDS_PADDING_DP = 48
    }

    /**
     * Null until onMapReady; before then setMapType and fillMap do nothing.
     */
    protected var googleMap: GoogleMap? = null

    /**
     * mapMarkers[i] and markers[i] stand for item i. selectedIdx is an index into both, or -1 for
     * none.
     */
    private var mapMarkers: List<MapMarker> = emptyList()
    private var markers: List<Marker> = emptyList()
    private var selectedIdx = -1

    /** Inflates the layout and sets it as content. */
    abstract fun initUI()

    /** Chooses the map type, through [setMapType]. */
    abstract fun initMapType()

    /** Puts the items on the map, through [fillMap] then [refreshLayout]. */
    abstract fun fillMapWithItems()

    abstract fun getMapView(): MapView

    /** The card area, shown while a marker is selected. */
    abstract fun getCardView(): RecyclerView

    /** Shows the card of the item of the marker at [selectedIdx], through [showCard]. */
    abstract fun displayCard(selectedIdx: Int)

    /** The filter button, hidden while a card covers its place; null when the screen has none. */
    abstract fun getFilterButton(): TextView?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        // Hidden from the start: nothing is selected yet.
        getCardView().visibility = View.GONE
        // The map view gets only its own sub-bundle, the one onSaveInstanceState stores under
        // MAP_VIEW_BUNDLE_KEY.
        getMapView().onCreate(savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY))
        getMapView().getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setOnMarkerClickListener { marker ->
            // The campsite marker has no index and is not selectable.
            (marker.tag as? Int)?.let { selectMarker(it) }
            // Returning true consumes the click, so the map's default marker behaviour (camera
            // move, info window) does not run.
            true
        }
        googleMap.setOnMapClickListener { selectMarker(-1) }
        // The map type is set before the items are placed.
        initMapType()
        fillMapWithItems()
    }

    fun setMapType(mapType: Int) {
        googleMap?.mapType = mapType
    }

    /**
     * Replaces the markers of the map by [markers], the marker at index i standing for item i, plus
     * the optional [campingMarker], then frames them all: one point is zoomed on, several fit the
     * screen. The selection is cleared.
     */
    fun fillMap(markers: List<MapMarker>, campingMarker: MapMarker?) {
        val map = googleMap ?: return
        // clear also removes the campsite marker. Old indexes no longer match any marker, so the
        // selection goes too.
        map.clear()
        selectedIdx = -1
        mapMarkers = markers
        this.markers = markers.mapIndexed { idx, mapMarker ->
            map.addMarker(MarkerOptions().position(mapMarker.point).icon(mapMarker.bitmapDescr)).apply { tag = idx }
        }
        // No tag, so the marker click listener ignores this marker.
        campingMarker?.let { map.addMarker(MarkerOptions().position(it.point).icon(it.bitmapDescr)) }

        // With no points at all, the camera is left where it was.
        val points = markers.map { it.point } + listOfNotNull(campingMarker?.point)
        when {
            points.size == 1 -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(points[0], ZOOM_ONE_MARKER))
            points.size > 1 -> {
                val bounds = LatLngBounds.Builder().apply { points.forEach { include(it) } }.build()
                val padding = (BOUNDS_PADDING_DP * resources.displayMetrics.density).toInt()
                val mapView = getMapView()
                // newLatLngBounds with a padding needs a map view that has been laid out; called
                // on a zero-sized view, the Maps library throws.
                if (mapView.width > 0 && mapView.height > 0) {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
                } else {
                    mapView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // Waits for a real size. Removing the listener first means the framing
                            // happens only once.
                            if (v.width == 0 || v.height == 0) return
                            v.removeOnLayoutChangeListener(this)
                            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
                        }
                    })
                }
            }
        }
    }

    /**
     * Shows the card area only while a marker is selected, and the filter button otherwise.
     */
    fun refreshLayout() {
        // -1 is the only "no selection" value.
        val hasSelection = selectedIdx != -1
        getCardView().visibility = if (hasSelection) View.VISIBLE else View.GONE
        getFilterButton()?.visibility = if (hasSelection) View.GONE else View.VISIBLE
    }

    /**
     * Shows the card without touching selectedIdx; meant for displayCard implementations.
     */
    fun showCard() {
        getCardView().visibility = View.VISIBLE
        getFilterButton()?.visibility = View.GONE
    }

    /**
     * Selects the marker at [idx] (-1: none): the old one gets its normal icon back, the new one
     * its selected icon and its card.
     */
    private fun selectMarker(idx: Int) {
        // The old marker gets its normal icon back before selectedIdx changes. idx must be -1 or
        // within markers.
        if (selectedIdx != -1) markers[selectedIdx].setIcon(mapMarkers[selectedIdx].bitmapDescr)
        selectedIdx = idx
        if (idx != -1) {
            markers[idx].setIcon(mapMarkers[idx].selectedBitmapDescr)
            // The card is filled before refreshLayout makes it visible.
            displayCard(idx)
        }
        refreshLayout()
    }

    override fun onStart() {
        super.onStart()
        getMapView().onStart()
    }

    override fun onResume() {
        super.onResume()
        getMapView().onResume()
    }

    override fun onPause() {
        // The map view is paused and stopped before super, the reverse of start and resume.
        getMapView().onPause()
        super.onPause()
    }

    override fun onStop() {
        getMapView().onStop()
        super.onStop()
    }

    override fun onDestroy() {
        getMapView().onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        getMapView().onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the bundle already under the key, or creates one and attaches it first, so what the
        // map view writes into it is saved.
        val mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY) ?: Bundle().also { outState.putBundle(MAP_VIEW_BUNDLE_KEY, it) }
        getMapView().onSaveInstanceState(mapViewBundle)
    }

    /**
     * Errors are shown anchored to the map view.
     */
    override fun handleNetworkError() = NotificationHelper.displayNotification(this, getMapView(), R.string.error_network_ko)

    override fun handleServerError() = NotificationHelper.displayNotification(this, getMapView(), R.string.general_erreur_reseau)
}
