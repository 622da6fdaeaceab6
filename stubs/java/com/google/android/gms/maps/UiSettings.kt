// Stand-in for Google Maps' UiSettings (com.google.android.gms.maps, Play services, on no machine here): the gestures a map allows, kept readable.
package com.google.android.gms.maps

class UiSettings internal constructor() {
    var isScrollGesturesEnabled = true
    var isZoomGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isRotateGesturesEnabled = true
    var isScrollGesturesEnabledDuringRotateOrZoom = true
}
