// Stand-in for Google Maps' Marker (com.google.android.gms.maps.model, Play services, on no machine here): a marker placed on a GoogleMap.
package com.google.android.gms.maps.model

class Marker internal constructor(var position: LatLng, icon: BitmapDescriptor?, val title: String? = null) {

    /** Free data the app attaches to the marker. */
    var tag: Any? = null

    /** The image shown now (the library only lets it be set). */
    var shownIcon: BitmapDescriptor? = icon
        private set

    fun setIcon(descriptor: BitmapDescriptor?) {
        shownIcon = descriptor
    }
}
