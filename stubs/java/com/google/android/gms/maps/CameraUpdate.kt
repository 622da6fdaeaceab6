// Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps, Play services, on no machine here): where a camera move goes, kept readable.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class CameraUpdate internal constructor(
    val target: LatLng?,
    val zoom: Float?,
    val bounds: LatLngBounds?,
    val padding: Int
)
