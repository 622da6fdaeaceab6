// Stand-in for Google Maps' LatLng (com.google.android.gms.maps.model, Play services, on no machine here): a point in degrees.
package com.google.android.gms.maps.model

/**
 * Unlike the library, latitude is not clamped nor longitude wrapped.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
