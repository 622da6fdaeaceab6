/*
 * Checks the campsite page that opens from the campsites list. It covers its texts and links, its
 * menu entries, its photo and video libraries, its map itinerary, and its booking engine with the
 * click that engine records on the server. Search dates live in HoteSearchEngineMemory for the
 * whole process, so a @Before resets them. One test sets dates to get a priced stay. Screens
 * started from the page are either launched from the intent they started or only checked through
 * that intent. A campsite id the server does not know must show the network error and no booking
 * bar.
 */
package com.solvevan.coolncamp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.glide.slider.library.SliderLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.solvevan.coolncamp.views.animations.ActivitesActivity
import com.solvevan.coolncamp.views.detail_hote.AvisClientsActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequeVideosActivity
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.detail_hote.ItineraireActivity
import com.solvevan.coolncamp.views.detail_sejour.MoteurReservationActivity
import com.solvevan.coolncamp.views.generic_list.GenericListActivity
import com.solvevan.coolncamp.views.generic_list.GenericListCategoryActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Job 5: the campsite page from the campsites list, its menu, photo and video libraries, itinerary and booking engine. */
class CampsitePageTest : AppTest() {

    /**
     * This name is both the text tapped in the list and the title expected on the page.
     */
    private val oleron = "Camping Les Pins d'Oléron"

    /** The search criteria live as long as the app; each test starts with none. */
    @Before
    fun noCriteria() {
        HoteSearchEngineMemory.dateDebut = null
        HoteSearchEngineMemory.dateFin = null
        // With no filter states, no brand criterion is applied to the search.
        HoteSearchEngineMemory.filtersStates = mutableMapOf()
    }

    @Test
    fun aCampsiteOfTheListShowsItsPageAndItsInsertOpensItsList() {
        val page = openCampsitePage(oleron)
        // These are the texts the page must show for this campsite: name, place, slogan, a
        // service, phone and email.
        assertTrue(texts(page).containsAll(listOf(oleron, "Saint-Georges-d'Oléron, Charente-Maritime, France", "Les pieds dans le sable, la tête sous les pins",
            "Piscine chauffée à 28 °C", "05 46 76 00 00", "accueil@pins-oleron.example.com")))
        // One child per social network link, so three links are expected.
        assertEquals(3, page.findViewById<ViewGroup>(R.id.fiche_hote_reseaux_sociaux_flowlayout).childCount)
        screenshot(page, "campsite-page")
        // Scrolling 1200 px down puts the lower part of the page in the second screenshot. Both
        // are written under target/screenshots.
        page.findViewById<View>(R.id.fiche_hote_scrollView).scrollBy(0, 1200)
        screenshot(page, "campsite-page-bottom")

        // The services insert opens a generic list, which must load its entries from the server.
        tap(page, "Horaires des services")
        val services = launch<GenericListActivity>(nextStarted())
        waitUntil("the services") { texts(services).containsAll(listOf("Laverie", "Wi-Fi")) }
    }

    @Test
    fun eachMenuEntryOpensItsScreen() {
        val page = openCampsitePage(oleron)
        assertTrue(texts(page).containsAll(listOf("Nos services", "Bons plans", "Avis clients", "Animations")))
        tap(page, "Bons plans")
        val offres = launch<GenericListCategoryActivity>(nextStarted())
        waitUntil("the offers' categories") { texts(offres).containsAll(listOf("Restaurants partenaires", "Loisirs")) }

        // The page stays alive after another screen is launched, so it can be tapped again. Only
        // the started intent and its hoteId extra are checked for these two entries.
        tap(page, "Avis clients")
        nextStarted().let { assertEquals(AvisClientsActivity::class.java.name, it.component!!.className); assertEquals("cnc-oleron", it.getStringExtra("hoteId")) }
        tap(page, "Animations")
        nextStarted().let { assertEquals(ActivitesActivity::class.java.name, it.component!!.className); assertEquals("cnc-oleron", it.getStringExtra("hoteId")) }
    }

    @Test
    fun thePhotoAndVideoLibrariesShowTheCampsitesMedia() {
        val page = openCampsitePage(oleron)
        // A tap on the header image opens the photo library.
        page.findViewById<View>(R.id.fiche_hote_image).performClick()
        val photos = launch<BibliothequePhotosActivity>(nextStarted())
        val slider = photos.findViewById<SliderLayout>(R.id.sejour_detail_hebergement_bibliotheque_photo_slider)
        assertTrue(slider.isShown)
        photos.findViewById<View>(R.id.sejour_detail_hebergement_bibliotheque_photo_nav_right).performClick()
        // The slider starts at position 0, so one tap on the right arrow moves it to 1.
        assertEquals(1, slider.currentPosition)

        tap(page, "Vidéos")
        val videos = launch<BibliothequeVideosActivity>(nextStarted())
        assertTrue(texts(videos).contains("Le camping vu du ciel"))
        videos.findViewById<SliderLayout>(R.id.sejour_detail_hebergement_bibliotheque_video_slider).moveNextPosition()
        // Moving the slider by one shows the second video's title.
        assertTrue(texts(videos).contains("L'espace aquatique"))
    }

    @Test
    fun theItineraryShowsTheCampsiteOnTheMapAndHandsItToAMapsApp() {
        val page = openCampsitePage("Camping du Vercors")
        page.findViewById<View>(R.id.fiche_hote_navigation_image_button).performClick()
        val itineraire = launch<ItineraireActivity>(nextStarted())
        var map: GoogleMap? = null
        (itineraire.supportFragmentManager.findFragmentById(R.id.sejour_detail_hebergement_itineraire_map) as SupportMapFragment)
            .getMapAsync { map = it }
        waitUntil("the campsite's marker") { map?.markers?.size == 1 }
        // LatLng compares by value, so these exact coordinates must match the campsite's.
        assertEquals(LatLng(45.0711, 5.5528), map!!.markers[0].position)
        assertEquals("Camping du Vercors", map!!.markers[0].title)

        itineraire.findViewById<View>(R.id.sejour_detail_hebergement_itineraire_button).performClick()
        // The itinerary is handed to another app as a geo: URI rather than opened inside the app.
        assertEquals("geo", nextStarted().data!!.scheme)
    }

    @Test
    fun theBookingButtonPricesTheStaySearchedAndTheEngineCountsTheClick() {
        // These dates run from 10 to 17 July 2027, which is 7 nights. The page then shows that
        // length and the stay's price.
        HoteSearchEngineMemory.dateDebut = LocalDate(2027, 7, 10)
        HoteSearchEngineMemory.dateFin = LocalDate(2027, 7, 17)
        val page = openCampsitePage(oleron)
        assertTrue(texts(page).containsAll(listOf("7 nuits", "623 €")))

        page.findViewById<View>(R.id.sticky_button_hebergement).performClick()
        val engine = launch<MoteurReservationActivity>(nextStarted())
        waitUntil("the booking engine") { texts(engine).contains("Réserver au $oleron") }
        engine.findViewById<View>(R.id.moteur_reservation_button_reservation).performClick()
        // The booking button opens the campsite's booking URL from the engine.
        assertEquals("https://www.example.com/reserver/cnc-oleron", nextStarted().data.toString())
        // The click is counted in a separate request, so the test waits until the server has
        // stored a CLIC_RESERVER stat for this campsite.
        waitUntil("the click counted") {
            server.list("stats").any { it["type"] == "CLIC_RESERVER" && (it["data"] as Map<*, *>)["HOST_ID"] == "cnc-oleron" }
        }
    }

    @Test
    fun aCampsiteThatDoesNotExistSaysSo() {
        // openHoteById goes through a new home screen first, which then starts the campsite page.
        // That is why two screens are launched in turn.
        HomeActivity.openHoteById(openHome(), "cnc-inconnu")
        launch<HomeActivity>(nextStarted())
        val page = launch<FicheHoteActivity>(nextStarted())
        waitUntil("the error") { texts(page).contains(app.getString(R.string.error_network_ko)) }
        assertTrue("GET hotes/cnc-inconnu" in server.calls)
        // With no campsite loaded, the booking bar stays hidden.
        assertFalse(page.findViewById<View>(R.id.sticky_button_layout).isShown)
    }
}
