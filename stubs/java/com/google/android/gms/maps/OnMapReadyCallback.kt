// Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps, Play services, on no machine here).
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
