// Stand-in for Google Maps' MapView (com.google.android.gms.maps, Play services, on no machine here): a plain view holding one GoogleMap, handed over asynchronously on the main thread like the library.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val map = GoogleMap()
    private var created = false

    fun onCreate(savedInstanceState: Bundle?) {
        created = true
    }

    /**
     * Empty here; the library forwards these to the map it draws.
     */
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: Bundle) {}

    fun onDestroy() {
        created = false
    }

    /** Calls [callback] back with the map once the main thread is free; onCreate must come first. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        check(created) { "MapView.onCreate was not called" }
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}
