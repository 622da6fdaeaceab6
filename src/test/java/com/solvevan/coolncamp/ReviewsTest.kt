package com.solvevan.coolncamp

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.views.detail_hote.AvisClientFiltersMemory
import com.solvevan.coolncamp.views.detail_hote.AvisClientsActivity
import com.solvevan.coolncamp.views.detail_hote.AvisClientsFiltersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 6: the customer reviews of a campsite, opened by their slideStart helper (the campsite page's
 * menu opens them there), and their language and accommodation filters. The phone speaks French.
 */
@Config(qualifiers = "fr-rFR-w360dp-h640dp-xhdpi")
class ReviewsTest : AppTest() {

    /** The filters live as long as the app; each test starts from the default accommodation types. */
    @Before
    fun defaultFilters() {
        // The filters live in a process-wide object, so a previous test's choice would narrow this
        // list.
        AvisClientFiltersMemory.typesHebergement = AvisClientFiltersMemory.DEFAULT_TYPES_HEBERGEMENT_FILTERS
    }

    private fun openReviews(hoteId: String): AvisClientsActivity {
        signIn("camille.martin@example.com")
        AvisClientsActivity.slideStartAvisClientsActivity(app, hoteId)
        val avis = launch<AvisClientsActivity>(nextStarted())
        // Waits until at least one row is laid out.
        waitUntil("the reviews") { list(avis).childCount > 0 }
        return avis
    }

    private fun list(avis: AvisClientsActivity) = avis.findViewById<RecyclerView>(R.id.sejour_detail_herbergement_avis_clients_recyclerview)

    /** Taps the language row whose label starts with [label], once the list shows it. */
    private fun tapLangue(filters: AvisClientsFiltersActivity, label: String) {
        val langues = filters.findViewById<RecyclerView>(R.id.sejour_detail_herbergement_avis_clients_filtre_langue_recyclerview)
        var row: View? = null
        waitUntil("the row $label") {
            // Only attached children are searched, so the row must be on screen to be found.
            row = (0 until langues.childCount).map { langues.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.langue_label).text.startsWith(label) }
            row != null
        }
        row!!.performClick()
    }

    private fun tapType(filters: AvisClientsFiltersActivity, id: Int) =
        filters.findViewById<View>(id).findViewById<View>(R.id.custom_picto_layout).performClick()

    @Test
    fun theReviewsInThePhonesLanguageShowWithTheCampsiteScores() {
        val avis = openReviews("cnc-oleron")

        // The header of the list and the four French reviews, the newest first.
        assertEquals(5, list(avis).adapter!!.itemCount)
        val shown = texts(avis)
        assertTrue(shown.toString(), shown.containsAll(listOf("8", "/10", "Note globale sur 128 avis", "Propreté", "9/10",
            "Sophie, Nantes", "Mobil-home impeccable et piscine chauffée, les enfants ont adoré le club.")))
        // The English reviews are left out by default.
        assertTrue(shown.none { it.startsWith("Large pitch") })
        screenshot(avis, "reviews")
    }

    @Test
    fun theNextPageIsAskedWhenTheListIsScrolledToItsEnd() {
        // Fifteen more French reviews at Biscarrosse: 16 in all, a page of 10 then one of 6.
        val avisClients = server.list("avis_clients")
        val modele = avisClients.first { it["hote_id"] == "cnc-biscarrosse" && it["langue"] == "FR" }
        // Each copy is a new mutable map with its own message, so the server counts it as a
        // separate review.
        repeat(15) { avisClients.add((modele + mapOf("message" to "Avis numéro $it")).toMutableMap()) }
        val avis = openReviews("cnc-biscarrosse")
        // One header plus a first page of 10 rows makes 11.
        assertEquals(11, list(avis).adapter!!.itemCount)

        list(avis).scrollBy(0, 100000)
        // 11 plus the 6 reviews of the second page makes 17.
        waitUntil("the second page") { list(avis).adapter!!.itemCount == 17 }
        list(avis).scrollBy(0, 100000)
        // A third request, which comes back empty, is the only sign that the list asked again. The
        // count stays 17.
        waitUntil("the third page, empty") { server.calls.count { it == "GET hotes/cnc-biscarrosse/avis" } == 3 }
        assertEquals(17, list(avis).adapter!!.itemCount)
    }

    @Test
    fun aFilterWithoutReviewCannotBeSearchedAndAnotherNarrowsTheList() {
        val avis = openReviews("cnc-oleron")
        shadowOf(avis).clickMenuItem(R.id.action_filtre_avis)
        val started = shadowOf(avis).nextStartedActivityForResult
        val filters = launch<AvisClientsFiltersActivity>(started.intent)
        val rechercher = filters.findViewById<Button>(R.id.sejour_detail_herbergement_avis_clients_filtre_rechercher_button)

        // English instead of French, then rentals only: the English reviews are all about pitches.
        tapLangue(filters, "Anglais (2)")
        // A second tap unticks French, which is ticked by default.
        tapLangue(filters, "Français (4)")
        tapType(filters, R.id.sejour_detail_herbergement_avis_clients_filtre_emplacement)
        waitUntil("no review left") { rechercher.text == "Voir les 0 avis" }
        // A search with no result cannot be launched.
        assertFalse(rechercher.isEnabled)

        // Pitches only: the two English reviews.
        tapType(filters, R.id.sejour_detail_herbergement_avis_clients_filtre_emplacement)
        tapType(filters, R.id.sejour_detail_herbergement_avis_clients_filtre_location)
        waitUntil("the English reviews of pitches") { rechercher.text == "Voir les 2 avis" && rechercher.isEnabled }
        rechercher.performClick()
        // The search closes the filters with their result.
        assertTrue(filters.isFinishing)
        shadowOf(avis).receiveResult(started.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)

        // 3 is the header plus two reviews. childCount is checked too, so that texts() sees them
        // laid out.
        waitUntil("the filtered reviews") { list(avis).adapter!!.itemCount == 3 && list(avis).childCount == 3 }
        assertTrue(texts(avis).containsAll(listOf("Large pitch close to the beach, friendly staff at the reception.",
            "Great pool and bike rental, the kids loved it.")))
        assertTrue(texts(avis).none { it.startsWith("Mobil-home impeccable") })
    }
}
