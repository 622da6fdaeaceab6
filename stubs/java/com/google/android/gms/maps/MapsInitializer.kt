// Stand-in for Google Maps' MapsInitializer (com.google.android.gms.maps, Play services, on no machine here): nothing to load, so it always succeeds.
package com.google.android.gms.maps

import android.content.Context

object MapsInitializer {
    /** 0, the library's success code. */
    @JvmStatic
    fun initialize(context: Context): Int = 0
}
