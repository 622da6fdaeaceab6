package com.solvevan.coolncamp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvevan.coolncamp.views.detail_sejour.MaReservationActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.sejours.HomeAideSejourActivity
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Job 9: the stay tab, the home of the current stay; without a stay, the ways to add one. */
class StayHomeTest : AppTest() {

    /** The stays' periods are read on this day: the Vercors stay (10 to 20 December 2026) is in progress. */
    @Before
    fun today() = DateTimeUtils.setCurrentMillisFixed(LocalDate(2026, 12, 14).toDateTimeAtStartOfDay().millis)

    /**
     * Restores the system clock, so later tests do not run on the frozen day.
     */
    @After
    fun realTime() = DateTimeUtils.setCurrentMillisSystem()

    /**
     * Selecting the bottom navigation item switches to the stay tab.
     */
    private fun openStayTab(): HomeActivity =
        openHome().also { it.binding.homeBottomNavigation.selectedItemId = R.id.action_home_sejour }

    @Test
    fun theStayTabShowsTheStayInProgressWithItsCampsite() {
        signIn("camille.martin@example.com")
        val home = openStayTab()
        // The campsite's details arrive after the stay, so the wait targets them before everything
        // is checked.
        waitUntil("the stay's campsite") { texts(home).contains("04 76 95 00 00") }
        assertTrue(texts(home).containsAll(listOf("Bon séjour Camille !", "Camping du Vercors", "Chalet 2 chambres", "Ma réservation", "Voir le camping")))
        screenshot(home, "stay-home")
    }

    @Test
    fun theMenuOfTheStayOpensItsBooking() {
        signIn("camille.martin@example.com")
        tap(openStayTab(), "Ma réservation")
        val intent = nextStarted()
        assertEquals(MaReservationActivity::class.java.name, intent.component!!.className)
        // The booking screen receives the stay's id as an extra.
        assertEquals("sej-2026-vercors", intent.getStringExtra(MaReservationActivity.EXTRA_SEJOUR_ID))
    }

    @Test
    fun anAccountWithoutAStayIsOfferedToAddOne() {
        // The anonymous account the start creates has no stay; the profile then calls openAucunSejourFragment.
        openHome().openAucunSejourFragment()
        val aide = launch<HomeAideSejourActivity>(nextStarted())
        assertTrue(texts(aide).containsAll(listOf("Ajouter un séjour", "Aidez-moi")))
    }
}
