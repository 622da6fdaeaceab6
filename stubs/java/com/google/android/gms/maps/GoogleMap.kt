// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps, Play services, on no machine here): keeps the map type, the markers and the camera moves; a tap is made with tapMarker/tapMap.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor() {

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    var mapType: Int = MAP_TYPE_NORMAL

    /** Which gestures a person may make on the map. */
    val uiSettings = UiSettings()

    /** The markers on the map, in the order they were added. */
    val markers = mutableListOf<Marker>()

    /** Every camera move, the last one being where the map looks. */
    val cameraMoves = mutableListOf<CameraUpdate>()

    private var markerClickListener: OnMarkerClickListener? = null
    private var mapClickListener: OnMapClickListener? = null

    fun addMarker(options: MarkerOptions): Marker =
        Marker(requireNotNull(options.position) { "a marker needs a position" }, options.icon, options.title).also { markers += it }

    fun clear() = markers.clear()

    fun moveCamera(update: CameraUpdate) {
        cameraMoves += update
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    /** A person's tap on [marker]; unhandled, the map centres on it as the library does. */
    fun tapMarker(marker: Marker) {
        check(marker in markers) { "marker not on the map" }
        // The library also opens the marker's info window here; this stub only records the camera
        // move.
        if (markerClickListener?.onMarkerClick(marker) != true) moveCamera(CameraUpdate(marker.position, null, null, 0))
    }

    /** A person's tap on the map outside any marker. */
    fun tapMap(point: LatLng) {
        mapClickListener?.onMapClick(point)
    }
}
