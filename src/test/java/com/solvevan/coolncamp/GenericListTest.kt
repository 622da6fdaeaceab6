/*
 * Checks generic lists. One path goes from the profile tab's brand link through categories and
 * items to an item's detail fetched from the server. The other goes from a campsite page's
 * services list to its map, where only items with a place get a marker, followed by the campsite's
 * own marker. Each step launches the intent the previous screen started.
 */
package com.solvevan.coolncamp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailActivity
import com.solvevan.coolncamp.views.generic_list.GenericListActivity
import com.solvevan.coolncamp.views.generic_list.GenericListCategoryActivity
import com.solvevan.coolncamp.views.map.GenericListMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 8: generic lists, from a list request to the detail of one of its items. */
class GenericListTest : AppTest() {

    @Test
    fun theBrandListGoesThroughItsCategoriesToAnItemFromTheServer() {
        // The profile tab's brand link (home/profil/ProfilFragment).
        openProfileTab().findViewById<View>(R.id.profil_univers_marque_link).performClick()

        // Two category titles: the categories come first, then the chosen one's items.
        val categories = launch<GenericListCategoryActivity>(nextStarted())
        // The action bar title is the list's title given by the link.
        assertEquals("Univers de la marque", categories.supportActionBar!!.title)
        tap(categories, "Nos engagements")
        // The other categories stay listed after one is tapped.
        assertTrue(texts(categories).contains("Nos partenaires"))
        val list = launch<GenericListActivity>(nextStarted())
        tap(list, "L'accueil des familles")
        // The items shown belong to the chosen category only, so an item of another category is
        // absent.
        assertTrue(texts(list).contains("Un camping éco-responsable"))
        assertFalse(texts(list).contains("Location de vélos"))

        val detail = launch<GenericItemDetailActivity>(nextStarted())
        waitUntil("the item's detail") { texts(detail).contains("Des clubs enfants dans tous nos campings") }
        assertTrue(texts(detail).contains("L'accueil des familles"))
        // The detail is loaded by its own request, which the server records with the item's id.
        assertTrue(server.calls.contains("GET listes/marques/marque-engagement-familles"))
    }

    @Test
    fun aCampsiteListFromThePageMenuShowsItsPlacedItemsOnAMap() {
        val page = openCampsitePage("Camping Les Pins d'Oléron")
        tap(page, "Nos services")
        val list = launch<GenericListActivity>(nextStarted())
        waitUntil("the services") { texts(list).containsAll(listOf("Piscine chauffée", "Laverie", "Wi-Fi")) }

        // The map action sits in the list's menu, so it is clicked through the shadow.
        shadowOf(list).clickMenuItem(R.id.action_map)
        val map = launch<GenericListMapActivity>(nextStarted())
        var googleMap: GoogleMap? = null
        map.getMapView().getMapAsync { googleMap = it }
        waitUntil("the map") { googleMap != null }
        // The Wi-Fi has no place: the pool and the laundry are on the map, then the campsite.
        assertEquals(listOf(45.9358, 45.9349), googleMap!!.markers.map { it.position.latitude }.take(2))
        // Two placed items plus the campsite's marker make three.
        assertEquals(3, googleMap!!.markers.size)

        // Marker 1 is the laundry, so only its card shows, without the pool's.
        googleMap!!.tapMarker(googleMap!!.markers[1])
        waitUntil("the laundry's card") { texts(map).contains("Laverie") }
        assertFalse(texts(map).contains("Piscine chauffée"))
    }
}
