// Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms.maps.model, Play services, on no machine here).
package com.google.android.gms.maps.model

import android.graphics.Bitmap

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(image)
}
