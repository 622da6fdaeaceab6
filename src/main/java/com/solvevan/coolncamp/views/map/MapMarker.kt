/*
 * Holds one map marker: where it sits and which icon shows when it is unselected or selected.
 */
package com.solvevan.coolncamp.views.map

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng

data class MapMarker(
    val point: LatLng,
    val bitmapDescr: BitmapDescriptor,
    val selectedBitmapDescr: BitmapDescriptor,
)
