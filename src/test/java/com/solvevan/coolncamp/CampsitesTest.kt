/*
 * Checks the campsites tab of the home screen. It covers the list, the where, when and brand
 * filters, a deep link that presets a filter, the empty state, adding a campsite by promo code,
 * and the campsites map. Each filter screen is started for a result from the tab's recap bar.
 * forResult runs that screen, requires it to finish, and delivers its result back to the tab,
 * which then searches again. shown reads the campsite names from the list's adapter, so tests wait
 * on it after each change. Criteria are kept in HoteSearchEngineMemory across tests and are reset
 * before each one.
 */
package com.solvevan.coolncamp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.views.home.DeepLinkAiguillageActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.custom.IFilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.AddHoteActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineFiltersActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineWhenFilterActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineWhereFilterActivity
import com.solvevan.coolncamp.views.home.hotes.HotesAdapter
import com.solvevan.coolncamp.views.map.HotesMapActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 4: the campsites tab, its where, when and brand filters, and adding a campsite by promo code. */
class CampsitesTest : AppTest() {

    /**
     * These are the four campsites listed with no criteria, in list order. The promo-code campsite
     * is not among them until its code is added.
     */
    private val public = listOf("Camping Les Pins d'Oléron", "Camping du Vercors", "Camping Lac et Océan", "Camping des Gorges")

    /** The criteria live as long as the app; each test starts with none. */
    @Before
    fun noCriteria() {
        // The where filter stores a campsite id and name, so both are cleared along with the dates
        // and brand filters.
        HoteSearchEngineMemory.setHoteId(null)
        HoteSearchEngineMemory.setHoteName(null)
        HoteSearchEngineMemory.dateDebut = null
        HoteSearchEngineMemory.dateFin = null
        HoteSearchEngineMemory.filtersStates = mutableMapOf()
    }

    private fun openCampsitesTab(): HomeActivity {
        val home = launch<HomeActivity>(HomeActivity::class.java)
        waitUntil("the home tabs") { home.binding.includeLoaderLayout.loaderLayout.visibility == View.GONE && home.binding.homeContent.isShown }
        // The campsites tab is the one the home screen shows at the start.
        waitUntil("the campsites") { shown(home).isNotEmpty() }
        return home
    }

    /** The campsites the list shows, once the search has answered. */
    private fun shown(home: HomeActivity): List<String> {
        // The list is null before the tab's layout exists, which gives an empty result and keeps
        // the test waiting.
        val list = home.findViewById<RecyclerView>(R.id.home_hotes_recyclerview) ?: return emptyList()
        // A hidden list, as in the empty state, counts as showing nothing, even if the adapter
        // still holds items.
        return if (list.isShown) (list.adapter as HotesAdapter?)?.list.orEmpty().map { it.nom } else emptyList()
    }

    /** Runs the screen the tab started for a result, then hands its result back to the tab. */
    private fun <T : Activity> forResult(home: HomeActivity, action: (T) -> Unit) {
        // This must be read right after the click that started the screen. Reading it consumes
        // that start.
        val started = shadowOf(home).nextStartedActivityForResult
        val screen = launch<T>(started.intent)
        action(screen)
        // A screen that is not finishing has set no result, so the test fails here instead of
        // handing back a wrong one.
        assertTrue(screen.isFinishing)
        // Robolectric does not deliver results on its own, so the tab's result handler is called
        // with the screen's result.
        shadowOf(home).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    private fun pickWhere(home: HomeActivity, nom: String) {
        // The recap entries are found by tag: recap_where, recap_when and recap_filters.
        home.findViewById<View>(R.id.home_hotes_recap_layout).findViewWithTag<View>("recap_where").performClick()
        forResult<HoteSearchEngineWhereFilterActivity>(home) { where ->
            val field = where.findViewById<android.widget.AutoCompleteTextView>(R.id.where_filters_hotes_autocomplete)
            // The adapter is set only once the campsite names have arrived.
            waitUntil("the campsite names") { field.adapter != null }
            // first throws if the name is not offered, which fails the test.
            val index = (0 until field.adapter.count).first { field.adapter.getItem(it) == nom }
            // The dropdown is never shown, so the listener is called directly with a null parent
            // and a new text view holding the name.
            field.onItemClickListener.onItemClick(null, AppCompatTextView(where).apply { text = nom }, index, index.toLong())
        }
    }

    private fun pickWhen(home: HomeActivity, month: Int, firstDay: Int, lastDay: Int) {
        home.findViewById<View>(R.id.home_hotes_recap_layout).findViewWithTag<View>("recap_when").performClick()
        forResult<HoteSearchEngineWhenFilterActivity>(home) { screen ->
            screen.findViewById<android.widget.DatePicker>(R.id.when_filters_date_debut).updateDate(2027, month - 1, firstDay)
            screen.findViewById<android.widget.DatePicker>(R.id.when_filters_date_fin).updateDate(2027, month - 1, lastDay)
            screen.findViewById<View>(R.id.when_filters_valider_button).performClick()
        }
    }

    @Test
    fun theTabListsTheCampsitesAndTheWhereFilterNarrowsThem() {
        val home = openCampsitesTab()
        assertEquals(public, shown(home))
        assertTrue(texts(home).containsAll(listOf("Camping Les Pins d'Oléron", "Saint-Georges-d'Oléron, Charente-Maritime, France")))
        screenshot(home, "campsites-tab")

        pickWhere(home, "Camping du Vercors")
        waitUntil("the campsite picked") { shown(home) == listOf("Camping du Vercors") }
        assertTrue(texts(home).contains("Camping du Vercors"))
    }

    @Test
    fun theWhenFilterKeepsTheCampsitesOpenAndPricesTheStay() {
        val home = openCampsitesTab()
        // 10 to 17 July keeps all four campsites open and prices 7 nights, which the test expects
        // at 455 € for a listed campsite.
        pickWhen(home, 7, 10, 17)
        waitUntil("the summer campsites") { shown(home) == public }
        assertTrue(texts(home).containsAll(listOf("7 nuits", "455 €")))

        // A stay from 9 to 16 January leaves only the Vercors campsite open.
        pickWhen(home, 1, 9, 16)
        waitUntil("the campsites open in winter") { shown(home) == listOf("Camping du Vercors") }
        // For this stay the card shows a text starting with "Du " rather than the nights and price
        // checked in summer.
        assertTrue(texts(home).any { it.startsWith("Du ") })
    }

    @Test
    fun theBrandFiltersKeepTheCampsitesWithTheCriterionAndClearEmptiesThem() {
        val home = openCampsitesTab()
        home.findViewById<View>(R.id.home_hotes_recap_layout).findViewWithTag<View>("recap_filters").performClick()
        forResult<HoteSearchEngineFiltersActivity>(home) { screen ->
            screen.findViewById<View>(R.id.filters_container).findViewWithTag<View>("filtre_destination_montagne").findViewById<View>(R.id.custom_picto_layout).performClick()
            screen.findViewById<View>(R.id.filters_valider_button).performClick()
        }
        waitUntil("the mountain campsites") { shown(home) == listOf("Camping du Vercors") }

        home.findViewById<View>(R.id.home_hotes_recap_layout).findViewWithTag<View>("recap_filters").performClick()
        forResult<HoteSearchEngineFiltersActivity>(home) { screen ->
            val montagne = screen.findViewById<View>(R.id.filters_container).findViewWithTag<View>("filtre_destination_montagne") as IFilterCriteriaView
            // The filter screen reopens with the criterion chosen before, read back from the
            // stored filter states.
            assertTrue(montagne.isActive())
            // The clear button turns the criterion off before validating, so the search then
            // covers every campsite.
            screen.findViewById<View>(R.id.filters_effacer_button).performClick()
            assertFalse(montagne.isActive())
            screen.findViewById<View>(R.id.filters_valider_button).performClick()
        }
        waitUntil("every campsite") { shown(home) == public }
    }

    @Test
    fun aFilterHotesLinkOpensTheTabSearchedWithItsFilter() {
        // The deep link asks for campsites with the PISCINE tag of the SERVICE category. setClass
        // skips intent resolution, which DeepLinksTest checks separately.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("coolncamp://app?action=filter_hotes&category=SERVICE&tag=PISCINE"))
        launch<DeepLinkAiguillageActivity>(link.setClass(app, DeepLinkAiguillageActivity::class.java))
        val home = launch<HomeActivity>(nextStarted())
        waitUntil("the campsites with a pool") { shown(home) == listOf("Camping Les Pins d'Oléron", "Camping Lac et Océan", "Camping des Gorges") }
    }

    @Test
    fun aSearchThatMatchesNothingShowsTheEmptyState() {
        val home = openCampsitesTab()
        pickWhere(home, "Camping Lac et Océan")
        // Lac et Océan in January leaves nothing. Both filters add up rather than replace each
        // other.
        pickWhen(home, 1, 9, 16)
        waitUntil("the empty state") { texts(home).contains(app.getString(R.string.hotes_aucun_resultat)) }
        // shown would be empty anyway once the list is hidden, so the adapter is read directly to
        // check that it holds no campsite.
        assertEquals(emptyList<String>(), (home.findViewById<RecyclerView>(R.id.home_hotes_recyclerview).adapter as HotesAdapter).list.map { it.nom })
    }

    @Test
    fun aPromoCodeAddsItsCampsiteAndAWrongOneIsRefused() {
        val home = openCampsitesTab()
        assertFalse(shown(home).contains("Domaine de la Pinède"))

        home.findViewById<View>(R.id.home_hotes_add_button).performClick()
        forResult<AddHoteActivity>(home) { screen ->
            val code = screen.findViewById<EditText>(R.id.home_mespromos_add_promo_code_textinput)
            code.setText("FAUXCODE")
            screen.findViewById<View>(R.id.home_mespromos_add_promo_add_button).performClick()
            waitUntil("the wrong code message") { texts(screen).contains(app.getString(R.string.api_message_promo_ajoutererreur)) }
            // A wrong code keeps the screen open with its error message.
            assertFalse(screen.isFinishing)

            // The same field is reused, and the right code finishes the screen with the result
            // that adds the campsite.
            code.setText("pinede2027")
            screen.findViewById<View>(R.id.home_mespromos_add_promo_add_button).performClick()
            waitUntil("the campsite added") { screen.isFinishing }
        }
        waitUntil("the campsite in the list") { shown(home).contains("Domaine de la Pinède") }
    }

    @Test
    fun theMapShowsTheCampsitesAndATapOnOneShowsItsCard() {
        val home = openCampsitesTab()
        home.findViewById<View>(R.id.home_hotes_map_button).performClick()
        val map = launch<HotesMapActivity>(nextStarted())
        var googleMap: GoogleMap? = null
        map.getMapView().getMapAsync { googleMap = it }
        waitUntil("the map") { googleMap != null }

        val markers = googleMap!!.markers
        // One marker per campsite listed without criteria.
        assertEquals(public.size, markers.size)
        // No campsite card shows until a marker is tapped.
        assertFalse(map.getCardView().isShown)

        // Marker 1 is expected to be the Vercors campsite, whose card then shows alone.
        googleMap!!.tapMarker(markers[1])
        waitUntil("the campsite's card") { texts(map).contains("Camping du Vercors") }
        assertFalse(texts(map).contains("Camping Les Pins d'Oléron"))
        // A tap on the map away from the markers hides the card again.
        googleMap!!.tapMap(LatLng(45.0, -1.0))
        assertFalse(map.getCardView().isShown)
    }
}
