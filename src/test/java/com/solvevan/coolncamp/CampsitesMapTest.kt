package com.solvevan.coolncamp

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.util.JsonHelper.fromJsonList
import com.solvevan.coolncamp.views.map.HotesMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 4: the map of campsites, as the campsites tab opens it with the campsites of a search. */
class CampsitesMapTest : AppTest() {

    @Test
    fun eachPlacedCampsiteHasAMarkerWhoseTapShowsItsCard() {
        // As hotes/recherche answers: the third campsite has no coordinates and gets no marker.
        val hotes = fromJsonList<HoteOverview>(
            """[
            {"id": "cnc-oleron", "nom": "Les Pins d'Oléron", "image": "", "etoiles": 4, "ville": "Saint-Trojan", "pays": "France", "lat": 45.9352, "lng": -1.3108},
            {"id": "cnc-landes", "nom": "Le Lac des Landes", "image": "", "etoiles": 3, "ville": "Biscarrosse", "pays": "France", "lat": 44.3941, "lng": -1.1635},
            {"id": "cnc-ailleurs", "nom": "Camping sans adresse", "image": ""}
            ]"""
        )!!
        HotesMapActivity.slideStartHotesMapActivity(app, hotes)
        val map = launch<HotesMapActivity>(nextStarted())
        var googleMap: GoogleMap? = null
        map.getMapView().getMapAsync { googleMap = it }
        waitUntil("the map") { googleMap != null }

        val markers = googleMap!!.markers
        assertEquals(listOf(LatLng(45.9352, -1.3108), LatLng(44.3941, -1.1635)), markers.map { it.position })
        assertFalse(map.getCardView().isShown)
        assertTrue(map.getFilterButton().isShown)

        googleMap!!.tapMarker(markers[1])
        waitUntil("the campsite's card") { texts(map).contains("Le Lac des Landes") }
        assertTrue(texts(map).contains("Biscarrosse, France"))
        assertFalse(texts(map).contains("Les Pins d'Oléron"))
        assertEquals(View.GONE, map.getFilterButton().visibility)

        googleMap!!.tapMap(LatLng(45.0, -1.0))
        assertFalse(map.getCardView().isShown)
        assertTrue(map.getFilterButton().isShown)
    }
}
