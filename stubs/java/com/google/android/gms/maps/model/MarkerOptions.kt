// Stand-in for Google Maps' MarkerOptions (com.google.android.gms.maps.model, Play services, on no machine here): what GoogleMap.addMarker places.
package com.google.android.gms.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var title: String? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }

    fun icon(descriptor: BitmapDescriptor?): MarkerOptions = apply { icon = descriptor }

    fun title(text: String?): MarkerOptions = apply { title = text }
}
