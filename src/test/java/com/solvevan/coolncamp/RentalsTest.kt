/*
 * Walks from the home screen to the Oléron campsite's rentals and pitches, then to one rental's
 * detail, its photo library and its priced dates. Each screen is launched from the intent the
 * previous tap started, and waitUntil covers what loads from the fake server. The search dates in
 * HoteSearchEngineMemory and the saved tab outlive a test, so they are reset before each one. A
 * test can also set them on purpose before a detail opens.
 */
package com.solvevan.coolncamp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsActivity
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsDetailActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineWhenFilterActivity
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 7: a campsite's rentals and pitches from its page, their detail and prices, and the dates asked there. */
class RentalsTest : AppTest() {

    /** The search criteria and the tab shown last live as long as the app; each test starts with none. */
    @Before
    fun noCriteria() {
        HoteSearchEngineMemory.dateDebut = null
        HoteSearchEngineMemory.dateFin = null
        // Without the tab saved by an earlier test, the screen opens on rentals, which the first
        // test expects before it switches to pitches.
        PropertiesStateHelper.removeProperty(LocationsEmplacementsActivity.LOCATIONS_EMPLACEMENTS_TAB_STATE)
    }

    /** Home, the campsites tab, the Oléron campsite's page, then its rentals. */
    private fun openRentals(): LocationsEmplacementsActivity {
        val home = launch<HomeActivity>(HomeActivity::class.java)
        tap(home, "Camping Les Pins d'Oléron")
        val page = launch<FicheHoteActivity>(nextStarted())
        tap(page, "85 locations")
        val rentals = launch<LocationsEmplacementsActivity>(nextStarted())
        // The list fills from the server after launch, so both rental names are awaited before it
        // is returned.
        waitUntil("the rentals") { texts(rentals).containsAll(listOf("Mobil-home Confort", "Chalet Duo")) }
        return rentals
    }

    /**
     * Taking an already open rentals screen lets a test change the search dates between opening
     * the list and opening the detail.
     */
    private fun openDetail(nom: String, rentals: LocationsEmplacementsActivity = openRentals()): LocationsEmplacementsDetailActivity {
        tap(rentals, nom)
        val detail = launch<LocationsEmplacementsDetailActivity>(nextStarted())
        // The title equals nom only once the detail has loaded that rental.
        waitUntil("the detail of $nom") { detail.supportActionBar?.title == nom }
        return detail
    }

    @Test
    fun thePagesRentalsAndPitchesShowInTheirTabs() {
        val rentals = openRentals()
        assertTrue(texts(rentals).containsAll(listOf("Nos hébergements", "3 chambres", "32 m²", "6", "personnes")))
        screenshot(rentals, "rentals")

        // Setting selectedItemId switches tabs as a tap on the bottom bar would.
        rentals.findViewById<BottomNavigationView>(R.id.locations_emplacements_bottom_nav).selectedItemId = R.id.navigation_mes_emplacements
        waitUntil("the pitches") { texts(rentals).containsAll(listOf("Emplacement Confort", "électricité 10 A", "100 m²")) }
        // The pitches replace the rentals rather than being added to them.
        assertFalse(texts(rentals).contains("Chalet Duo"))
    }

    @Test
    fun aRentalShowsItsDetailAndItsPhoto() {
        val detail = openDetail("Chalet Duo")
        val shown = texts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Nouveau en 2027", "Chalets", "Chalet Duo 1 chambre", "20 m²",
            "Un chalet pour deux, à 200 m de l'espace aquatique.", "Chambre", "• 1 lit double", "Accessible PMR")))
        // This notice is absent for this rental's photo.
        assertFalse(shown.contains(app.getString(R.string.locations_emplacements_photos_non_contractuelles)))
        screenshot(detail, "rental-detail")

        detail.findViewById<View>(R.id.locations_emplacements_detail_image).performClick()
        val photos = nextStarted()
        assertEquals(BibliothequePhotosActivity::class.java.name, photos.component!!.className)
        // Launching the photo screen checks that its intent is enough to start it.
        launch<BibliothequePhotosActivity>(photos)
    }

    @Test
    fun theDatesAskedOnTheDetailPriceTheRental() {
        val detail = openDetail("Mobil-home Confort")
        detail.findViewById<View>(R.id.locations_emplacements_detail_search_engine_filters_when_edittext).performClick()
        // The detail waits for a result, and Robolectric does not deliver one by itself. Hence
        // this intent is kept and later handed back with receiveResult.
        val started = shadowOf(detail).nextStartedActivityForResult
        val dates = launch<HoteSearchEngineWhenFilterActivity>(started.intent)
        // DatePicker months count from 0, so (2027, 6, 10) is 10 July 2027. The Joda check below
        // therefore uses month 7.
        dates.findViewById<DatePicker>(R.id.when_filters_date_debut).updateDate(2027, 6, 10)
        // 10 to 17 July makes the "7 nuits" awaited below.
        dates.findViewById<DatePicker>(R.id.when_filters_date_fin).updateDate(2027, 6, 17)
        dates.findViewById<View>(R.id.when_filters_valider_button).performClick()
        shadowOf(detail).receiveResult(started.intent, shadowOf(dates).resultCode, shadowOf(dates).resultIntent)

        waitUntil("the price of the stay") { texts(detail).containsAll(listOf("7 nuits", "623 €", "Disponible à vos dates")) }
        assertEquals(LocalDate(2027, 7, 10), HoteSearchEngineMemory.dateDebut)
        // Shows that the price was fetched for this rental from the server, not computed on the
        // phone.
        assertTrue("GET hotes/cnc-oleron/locations/mh-confort-3ch" in server.calls)
        screenshot(detail, "rental-prices")
    }

    @Test
    fun aStayWhenTheCampsiteIsClosedHasNoPrice() {
        val rentals = openRentals()
        // Set after the list opens but before the detail, so the detail reads 9 to 16 January 2027
        // when it opens.
        HoteSearchEngineMemory.dateDebut = LocalDate(2027, 1, 9)
        HoteSearchEngineMemory.dateFin = LocalDate(2027, 1, 16)
        val detail = openDetail("Mobil-home Confort", rentals)
        waitUntil("the status") { texts(detail).contains("Fermé à ces dates") }
        // A closed campsite gives no price rows at all.
        assertEquals(0, detail.findViewById<ViewGroup>(R.id.locations_emplacements_detail_tarifs_layout).childCount)
    }
}
