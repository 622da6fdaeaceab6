// Stand-in for Google Maps' SupportMapFragment (com.google.android.gms.maps, Play services, on no machine here): a fragment showing the MapView stand-in, whose map it hands over asynchronously.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {

    private var mapView: MapView? = null
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context).also {
            it.onCreate(savedInstanceState)
            mapView = it
            pending.forEach(it::getMapAsync)
            pending.clear()
        }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    /** Calls [callback] back with the map once its view exists and the main thread is free. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        mapView?.getMapAsync(callback) ?: pending.add(callback)
    }
}
