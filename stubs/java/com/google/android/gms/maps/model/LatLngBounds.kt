// Stand-in for Google Maps' LatLngBounds (com.google.android.gms.maps.model, Play services, on no machine here): the smallest box holding the included points.
package com.google.android.gms.maps.model

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng): Builder = apply { points += point }

        /** Throws when no point was included, as the library does. */
        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            // No box here crosses longitude 180, as the library's may.
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }
}
