/*
 * Contract for turning a host overview into a map marker, given a context.
 */
package com.solvevan.coolncamp.views.map

import android.content.Context
import com.solvevan.coolncamp.data.HoteOverview

interface MapMarkerBuilder {
    fun getMapMarker(context: Context, hoteOverview: HoteOverview): MapMarker
}
