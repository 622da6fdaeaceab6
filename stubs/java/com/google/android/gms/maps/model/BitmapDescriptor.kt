// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model, Play services, on no machine here): the image of a marker.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap)
