/*
 * Checks the campsite activities screen in two ways: day by day from the campsite page's menu
 * without a stay, and filtered for a signed-in user's stay. Each test launches screens one after
 * another from the intents the previous screen started, waiting on the main looper until the
 * server's answers are shown. The filter test runs the filter screen for a result and hands that
 * result back to the activities screen by hand. The private texts overload reads any view, so a
 * dialog's window can be read too.
 */
package com.solvevan.coolncamp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvevan.coolncamp.views.animations.ActivitesActivity
import com.solvevan.coolncamp.views.animations.ActivitesFiltresActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 11: the on-site activities of a campsite day by day, and their filters for a stay. */
class ActivitiesTest : AppTest() {

    @Test
    fun theCampsiteActivitiesShowDayByDay() {
        // The splash screen is expected to start the home screen next, which nextStarted then
        // picks up.
        launch<SplashActivity>(SplashActivity::class.java)
        val home = launch<HomeActivity>(nextStarted())
        // The home screen's start checks must finish before another screen is opened from it.
        waitUntil("the home screen") { home.binding.includeLoaderLayout.loaderLayout.visibility == View.GONE }

        // As the campsite page's menu opens it (util/HoteMenuHelper), without a stay.
        ActivitesActivity.slideStartActivitesActivity(home, "cnc-vercors", null)
        val screen = launch<ActivitesActivity>(nextStarted())
        // At least one activity for today must be listed before the calendar is used, so the
        // screen has loaded its data.
        waitUntil("today's activities") { (screen.binding.activitesRecyclerview.adapter?.itemCount ?: 0) > 0 }

        // The next Tuesday of the calendar: the workshop, no snowshoe walk.
        val calendar = screen.binding.activitesCalendarRecyclerview
        // This picks the first Tuesday strictly after today, because Joda's dayOfWeek counts
        // Monday as 1 and Tuesday as 2. The range starts at 1, so on a Tuesday the pick is the
        // next week's. For example, on a Sunday (7), adding 2 days gives Tuesday, so index is 2.
        // The test treats calendar position i as today plus i days.
        val index = (1..7).first { LocalDate.now().plusDays(it).dayOfWeek == 2 }
        calendar.scrollToPosition(index)
        // A RecyclerView only has a holder for positions it has laid out, so the scroll has to be
        // run by the looper first. After that, the !! below cannot fail.
        waitUntil("the Tuesday of the calendar") { calendar.findViewHolderForAdapterPosition(index) != null }
        calendar.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        waitUntil("Tuesday's activities") { texts(screen).contains("Atelier bricolage") }
        assertTrue(texts(screen).contains("Soirée contes au coin du feu"))
        // The snowshoe walk is the activity that must not fall on that Tuesday.
        assertFalse(texts(screen).contains("Balade en raquettes"))
    }

    @Test
    fun aFilterLeavingNoActivityIsRefusedAndAnotherFiltersTheStayList() {
        // The stay's activities need a session, so tokens are stored before the home screen
        // starts. The splash screen is skipped.
        signIn("camille.martin@example.com")
        val home = launch<HomeActivity>(HomeActivity::class.java)
        waitUntil("the home screen") { home.binding.includeLoaderLayout.loaderLayout.visibility == View.GONE }
        // The stay id is passed here, unlike the first test, so the list is the stay's.
        ActivitesActivity.slideStartActivitesActivity(home, "cnc-vercors", "sej-2026-vercors")
        val screen = launch<ActivitesActivity>(nextStarted())
        waitUntil("the stay's activities") { texts(screen).contains("Soirée contes au coin du feu") }

        shadowOf(screen).clickMenuItem(R.id.action_filtre_activites)
        // This must be read right after the menu click. It holds the intent that the filter
        // screen's result will be matched against.
        val started = shadowOf(screen).nextStartedActivityForResult
        val filtres = launch<ActivitesFiltresActivity>(started.intent)

        // Children's activities for Léo, 11: the workshop is for 4 to 10, so nothing is left.
        tap(filtres, "Enfants")
        tap(filtres, "Léo")
        tap(filtres, "Voir les animations")
        // getLatestDialog is null until a dialog has been shown, so the safe call keeps the wait
        // from throwing.
        waitUntil("the no-result dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Aucun résultat"))
        // A filter with no result leaves the filter screen open, so the user can change it.
        assertFalse(filtres.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()

        // A second tap on the child is expected to unselect him, leaving only the children's
        // category.
        tap(filtres, "Léo")
        tap(filtres, "Voir les animations")
        waitUntil("the filters applied") { filtres.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(filtres).resultCode)
        // Robolectric does not pass results between separately built activities, so the filter
        // screen's result is delivered to the activities screen here.
        shadowOf(screen).receiveResult(started.intent, shadowOf(filtres).resultCode, shadowOf(filtres).resultIntent)
        waitUntil("the children's activities") { texts(screen).contains("Atelier bricolage") }
        assertFalse(texts(screen).contains("Soirée contes au coin du feu"))
        // The server records each request as "METHOD path". This checks that the list came from
        // the stay's endpoint.
        assertTrue(server.calls.contains("GET sejours/sej-2026-vercors/activites"))
    }

    /**
     * Unlike AppTest's texts, this takes any view, such as a dialog's decor view, and keeps blank
     * texts, which does not change contains checks.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
