/*
 * Gson itinerary point; coordinates come from JSON keys lat and lng, nullable.
 */
package com.solvevan.coolncamp.data

import com.google.gson.annotations.SerializedName

data class ItineraireHote(
        val description: String,
        @SerializedName("lat")
        val latitude: Double?,
        @SerializedName("lng")
        val longitude: Double?
)
