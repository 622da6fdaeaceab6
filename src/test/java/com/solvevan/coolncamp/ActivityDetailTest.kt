/*
 * Robolectric tests that drive the campsite's activity screens against the test server from
 * AppTest, checking both what the screens show and what the server recorded (its call list, the
 * account's data, its billing requests). Every test goes through openList, which runs the splash,
 * home and activities screens. openActivity then starts an activity page from that list for a
 * result. startedBy takes the intent a screen started for a result, and launch builds the next
 * screen from it. The screens are built one by one, so the result each child finishes with is
 * handed back to its caller through receiveResult. Activity ids join an activity's name to a date
 * relative to today, so past, next-day and weekday cases hold on any run.
 */
package com.solvevan.coolncamp

import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solvevan.coolncamp.util.notification.AlarmReceiver
import com.solvevan.coolncamp.views.animations.ActiviteActivity
import com.solvevan.coolncamp.views.animations.ActivitesActivity
import com.solvevan.coolncamp.views.detail_sejour.surplace.ActiviteParticipantsActivity
import com.solvevan.coolncamp.views.detail_sejour.surplace.ActiviteParticipantsInscriptionActivity
import com.solvevan.coolncamp.views.detail_sejour.surplace.MonAvisActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.profil.FavoriCoordonneesActivity
import com.solvevan.coolncamp.views.splash.SplashActivity
import com.solvevan.coolncamp.views.stripe.CheckoutActivity
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 11: an on-site activity's page from the list, its reminder and notification, my review,
 * registering participants (places counted), a saved participant edited, and a paid activity's
 * checkout, against the stand-in.
 */
class ActivityDetailTest : AppTest() {

    @Test
    fun theListOpensTheActivityPage() {
        val list = openList()
        // A tap on the title in the list starts the page for a result, which startedBy catches for
        // launch to build.
        tap(list, "Soirée contes au coin du feu")
        val page = launch<ActiviteActivity>(startedBy<ActiviteActivity>(list))
        // "Chalet commun" only shows once the activity has loaded, so the remaining texts are
        // checked on a filled page.
        waitUntil("the activity's page") { texts(page).contains("Chalet commun") }
        assertTrue(texts(page).containsAll(listOf("Soirée contes au coin du feu", "Soirées", "20h30 - 21h30")))
    }

    @Test
    fun aReminderFiresItsNotificationWhichOpensTheActivity() {
        // Tomorrow's date in the id puts the tale evening ahead of now, so a reminder can still be
        // set for it.
        val id = "vercors-contes-${LocalDate.now().plusDays(1)}"
        val page = openActivity(id)
        tap(page, "Rappel")
        // Both the PUT and the hidden loader are waited for, so the page has handled the answer
        // before the account and the alarms are read.
        waitUntil("the reminder saved") { server.calls.contains("PUT sejours/cnc-vercors/activites/$id/rappel") && !page.isLoading() }
        // The reminder is kept on the server as the activity id inside the rappels list of the
        // last account it holds.
        assertTrue((server.accounts().last()["rappels"] as List<*>).contains(id))

        // Half an hour before the start, and at the end for a review.
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertEquals(2, alarms.scheduledAlarms.size)
        // minBy on the trigger time picks the earlier alarm, half an hour before the start,
        // whatever order the two were scheduled in.
        alarms.fireAlarm(alarms.scheduledAlarms.minBy { it.triggerAtMs })
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        // single() also checks that firing one alarm gave exactly one notification.
        val notification = notifications.allNotifications.single()
        assertEquals("L'animation « Soirée contes au coin du feu » commence dans 30 minutes", shadowOf(notification).contentText)

        // The page is built from the intent saved in the notification's PendingIntent alone, which
        // shows that this intent carries enough to load the activity.
        val opened = Robolectric.buildActivity(ActiviteActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        waitUntil("the activity from the notification") { texts(opened).contains("Chalet commun") }
    }

    @Test
    fun theListsReminderSwitchSetsThenCancelsTheReminder() {
        val id = "vercors-contes-${LocalDate.now().plusDays(1)}"
        val list = openList()
        // Tomorrow's day of the calendar, where the tale evening is still to come.
        list.binding.activitesCalendarRecyclerview.let { calendar ->
            waitUntil("tomorrow in the calendar") { calendar.findViewHolderForAdapterPosition(1) != null }
            // findViewHolderForAdapterPosition gives null until the row is laid out, hence the
            // wait before the click.
            calendar.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        }
        // switch() looks the row up again on every call, because the list reloads and rebinds its
        // rows after each change; it gives null while the tale row is not shown.
        fun switch() = list.binding.activitesRecyclerview.let { rows ->
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { find(it, "Soirée contes au coin du feu") != null }
        }?.findViewById<CompoundButton>(R.id.item_activite_info_inscription_fermee_notification_switch)
        waitUntil("tomorrow's activities") { find(list.window.decorView, "Soirée contes au coin du feu") != null }
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The list reloads after each switch change, so counting its GETs separates a fresh load
        // from the one already done.
        fun loads() = server.calls.count { it == "GET hotes/cnc-vercors/activites" }
        // Before any reminder the account may have no rappels entry; the nullable cast and the
        // elvis turn that into an empty list.
        fun rappels() = server.accounts().last()["rappels"] as List<*>? ?: emptyList<Any>()
        val loaded = loads()

        switch()!!.performClick()
        waitUntil("the reminder saved") { id in rappels() }
        // Half an hour before the start, and at the end for a review, both for that activity.
        assertEquals(listOf(id, id), alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getStringExtra(AlarmReceiver.EXTRA_ACTIVITE_ID) })
        // Exactly one more load, and the switch checked after it, shows that the reloaded data
        // (not just the tap) keeps the reminder.
        waitUntil("the list loaded again with the reminder") { loads() == loaded + 1 && switch()?.isChecked == true }

        switch()!!.performClick()
        waitUntil("the reminder removed") { id !in rappels() }
        // Cancelling removes both alarms, not just the first.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // The second change brings the second reload, two more than the baseline.
        waitUntil("the list loaded again without it") { loads() == loaded + 2 && switch()?.isChecked == false }
    }

    @Test
    fun myReviewNeedsANoteThenShowsOnThePage() {
        // Yesterday's evening is over, so it can be reviewed.
        val id = "vercors-contes-${LocalDate.now().minusDays(1)}"
        val page = openActivity(id)
        tap(page, "Donner mon avis")
        // The intent is kept so that the review's result can be handed back to the page at the
        // end.
        val started = startedBy<MonAvisActivity>(page)
        val avis = launch<MonAvisActivity>(started)

        // No star: the screen's own error, nothing sent.
        tap(avis, "Envoyer mon avis")
        waitUntil("the missing note") { texts(avis).contains("Veuillez attribuer une note") }
        // No call path ends in /avis, so the missing note was caught on the screen.
        assertFalse(server.calls.any { it.endsWith("/avis") })

        avis.requireViewById<View>(R.id.sejour_detail_surplace_activites_activite_mon_avis_note3).performClick()
        avis.requireViewById<EditText>(R.id.sejour_detail_surplace_activites_activite_mon_avis_commentaire_edittext).setText("Les enfants ont adoré")
        tap(avis, "Envoyer mon avis")
        // The review screen closes once its send has succeeded.
        waitUntil("the review sent") { avis.isFinishing }
        // The page gets the review screen's result code and intent as the framework would pass
        // them, and then shows the review.
        shadowOf(page).receiveResult(started, shadowOf(avis).resultCode, shadowOf(avis).resultIntent)
        waitUntil("my review on the page") { texts(page).contains("Les enfants ont adoré") }
        assertTrue(texts(page).contains("Merci, votre avis a bien été envoyé !"))
    }

    @Test
    fun myNoteWithoutACommentStillShowsItsStars() {
        val page = openActivity("vercors-contes-${LocalDate.now().minusDays(1)}")
        tap(page, "Donner mon avis")
        val started = startedBy<MonAvisActivity>(page)
        val avis = launch<MonAvisActivity>(started)
        avis.requireViewById<View>(R.id.sejour_detail_surplace_activites_activite_mon_avis_note3).performClick()
        tap(avis, "Envoyer mon avis")
        waitUntil("the review sent") { avis.isFinishing }
        shadowOf(page).receiveResult(started, shadowOf(avis).resultCode, shadowOf(avis).resultIntent)
        val stars = page.requireViewById<ViewGroup>(R.id.sejour_detail_surplace_activites_activite_mon_avis_note)
        // isShown needs the view and all its parents visible; a child count above zero means star
        // views were added even without a comment.
        waitUntil("my stars on the page") { stars.isShown && stars.childCount > 0 }
    }

    @Test
    fun registeringTakesPlacesAndAFullActivityRefuses() {
        // nextDay(7) is the next Sunday after today. The 13-place request and the "1/12" line show
        // that this outing has 12 places.
        val id = "vercors-raquettes-${nextDay(7)}"
        val page = openActivity(id)

        // 13 places of 12: refused.
        askPlaces(page, "13")
        waitUntil("the refusal") { texts(page).contains("Il ne reste plus assez de places pour cette animation") }

        askPlaces(page, "1")
        val started = startedBy<ActiviteParticipantsActivity>(page)
        val participants = launch<ActiviteParticipantsActivity>(started)
        // The participants screen shows its hold message once a place is held for the request.
        waitUntil("the place held") { texts(participants).any { it.startsWith("Place garantie pendant") } }
        addParticipant(participants)
        tap(participants, "Valider")
        waitUntil("the registration sent") { participants.isFinishing }
        shadowOf(page).receiveResult(started, shadowOf(participants).resultCode, shadowOf(participants).resultIntent)
        // After the result the page reloads, and the registration button turns into "Modifier mon
        // inscription".
        waitUntil("the page reloaded") { texts(page).contains("Modifier mon inscription") }
        // One place is taken out of the 12.
        assertTrue(texts(page).contains("1/12 inscrit(s)"))
    }

    @Test
    fun aParticipantOneDayShortOfEighteenNeedsALegalReferent() {
        val page = openActivity("vercors-raquettes-${nextDay(7)}")
        askPlaces(page, "1")
        val participants = launch<ActiviteParticipantsActivity>(startedBy<ActiviteParticipantsActivity>(page))
        val referent = participants.requireViewById<View>(R.id.sejour_detail_surplace_activites_activite_participants_referent_layout)
        waitUntil("the place held") { texts(participants).any { it.startsWith("Place garantie pendant") } }
        // With no participant chosen yet, the referent section is hidden.
        assertFalse(referent.isShown)
        // Born 18 years ago tomorrow, the participant is still one day short of eighteen, so a
        // legal referent is asked for.
        addParticipant(participants, LocalDate.now().minusYears(18).plusDays(1))
        assertTrue(referent.isShown)
    }

    @Test
    fun aSavedParticipantIsEdited() {
        // The signed-in account owns the saved participant whose id the form is opened with.
        signIn("camille.martin@example.com")
        val intent = Intent(app, FavoriCoordonneesActivity::class.java).putExtra(FavoriCoordonneesActivity.EXTRA_FAVORI_ID, "fav-camille-leo")
        val form = launch<FavoriCoordonneesActivity>(intent)
        val prenom = form.requireViewById<EditText>(R.id.profil_favori_prenom)
        // The first name comes from the server, so the test waits for it before editing.
        waitUntil("Léo's details") { prenom.text.toString() == "Léo" }
        prenom.setText("Léon")
        // The save button is found by its string resource rather than by a literal label.
        tap(form, form.getString(R.string.profil_coordonnees_enregistrer))
        waitUntil("the participant saved") { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        val favori = (server.account("camille.martin@example.com")!!["favoris"] as List<*>).single() as Map<*, *>
        assertEquals("Léon", favori["prenom"])
        // The birth date was not touched, so the edit sends back the one it loaded unchanged.
        assertEquals("2015-04-02", favori["date_naissance"])
    }

    @Test
    fun aPaidActivityIsRegisteredOnlyOncePaid() {
        // nextDay(6) is the next Saturday, the day of the paid fondue at 15,00 € a place.
        val id = "vercors-fondue-${nextDay(6)}"
        val page = openActivity(id)
        askPlaces(page, "1")
        val participants = launch<ActiviteParticipantsActivity>(startedBy<ActiviteParticipantsActivity>(page))
        waitUntil("the place held") { texts(participants).any { it.startsWith("Place garantie pendant") } }
        addParticipant(participants)
        tap(participants, "Valider")
        val checkout = launch<CheckoutActivity>(startedBy<CheckoutActivity>(participants))
        waitUntil("the order") { texts(checkout).contains("15,00 €") }
        assertTrue(texts(checkout).contains("1 x 15,00 €"))
        val payer = checkout.requireViewById<View>(R.id.checkout_payer_button)
        // The pay button stays disabled until the terms checkbox is ticked.
        assertFalse(payer.isEnabled)
        checkout.requireViewById<View>(R.id.cgv_checkbox).performClick()
        assertTrue(payer.isEnabled)

        // The billing stand-in answers unpaid: not registered.
        payer.performClick()
        waitUntil("the payment refused") { texts(checkout).contains("Le paiement n'a pas été effectué : votre inscription n'est pas confirmée") }
        // demandes maps each payment request to its amount in cents: 1500 is the 15,00 € for one
        // place, and single() shows one request was made.
        assertEquals(1500L, server.facturation.demandes.values.single())
        // The nullable cast covers an account with no inscriptions entry at all.
        assertTrue((server.accounts().last()["inscriptions"] as List<*>?).isNullOrEmpty())

        // Paid by the test's own call: registered.
        server.facturation.payer(server.facturation.demandes.keys.single())
        payer.performClick()
        waitUntil("the payment taken") { checkout.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).resultCode)
        // The registration is stored with the one place asked for.
        assertEquals(1, (((server.accounts().last()["inscriptions"] as List<*>).single() as Map<*, *>)["places"] as Number).toInt())
    }

    // --- the app's way there: from the start to the campsite's activities ---

    /** The campsite's activities, as its page's menu opens them, for a new (anonymous) user. */
    private fun openList(): ActivitesActivity {
        launch<SplashActivity>(SplashActivity::class.java)
        // The splash screen's next start is the home screen.
        val home = launch<HomeActivity>(nextStarted())
        waitUntil("the home screen") { home.binding.includeLoaderLayout.loaderLayout.visibility == View.GONE }
        // The list is started from home with the campsite's id, as the menu starts it.
        ActivitesActivity.slideStartActivitesActivity(home, "cnc-vercors", null)
        val list = launch<ActivitesActivity>(nextStarted())
        waitUntil("the activities") { (list.binding.activitesRecyclerview.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** An activity's page, opened from the list as its cards open it. */
    private fun openActivity(id: String): ActiviteActivity {
        val list = openList()
        ActiviteActivity.slideStartActiviteActivityForResult(list, "cnc-vercors", id, 20)
        val page = launch<ActiviteActivity>(startedBy<ActiviteActivity>(list))
        // Loaded means the loader is hidden and the title has its text.
        waitUntil("the activity's page") { !page.isLoading() && page.requireViewById<TextView>(R.id.sejour_detail_surplace_activites_activite_titre_text).text.isNotEmpty() }
        return page
    }

    /**
     * The page counts as loading while its loader layout is visible.
     */
    private fun ActiviteActivity.isLoading() = requireViewById<View>(R.id.include_loader_layout).visibility == View.VISIBLE

    /** The screen of that type the activity started for a result, waited for. */
    private inline fun <reified T : Activity> startedBy(activity: Activity): Intent {
        var intent: Intent? = null
        waitUntil("${T::class.java.simpleName} to start") {
            // Robolectric's nextStartedActivityForResult removes the start it returns, so a start
            // of another class is dropped and a later check looks at the next one; also keeps the
            // matching intent.
            shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == T::class.java.name }?.also { intent = it } != null
        }
        return intent!!
    }

    /** Registers: the number of places asked, then confirmed. */
    private fun askPlaces(page: ActiviteActivity, places: String) {
        tap(page, "S'inscrire")
        waitUntil("the number of places") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The places dialog takes the number in its EditText and confirms with its positive
        // button.
        dialog.findViewById<EditText>(R.id.edittext)!!.setText(places)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Fills the empty place with a new participant, an adult unless another birth date is given. */
    private fun addParticipant(participants: ActiviteParticipantsActivity, naissance: LocalDate = LocalDate(1990, 5, 12)) {
        tap(participants, "Place libre : choisir un participant")
        val started = startedBy<ActiviteParticipantsInscriptionActivity>(participants)
        val form = launch<ActiviteParticipantsInscriptionActivity>(started)
        form.requireViewById<EditText>(R.id.sejour_detail_surplace_activites_inscription_prenom).setText("Claire")
        form.requireViewById<EditText>(R.id.sejour_detail_surplace_activites_inscription_nom).setText("Dubois")
        val date = form.requireViewById<EditText>(R.id.sejour_detail_surplace_activites_inscription_date_de_naissance)
        // Clicking the date field opens a DatePickerDialog.
        date.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Android months count from 0 and Joda months from 1, so May (5) goes in as 4.
            updateDate(naissance.year, naissance.monthOfYear - 1, naissance.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitUntil("the birth date") { date.text.isNotEmpty() }
        val langue = form.requireViewById<Spinner>(R.id.sejour_detail_surplace_activites_inscription_langue_spinner)
        // The language is chosen by the index of its label; first() throws if the spinner has no
        // "Français".
        langue.setSelection((0 until langue.count).first { langue.getItemAtPosition(it) == "Français" })
        tap(form, "OK")
        // OK closes the form at once, so this is asserted without waiting.
        assertTrue(form.isFinishing)
        shadowOf(participants).receiveResult(started, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // The participant's row text ends with a space, which the exact match includes.
        waitUntil("the participant in the place") { texts(participants).contains("Claire Dubois ") }
    }

    /** The next such weekday (1 = Monday), tomorrow at the earliest. */
    private fun nextDay(dayOfWeek: Int): LocalDate = (1..7).map { LocalDate.now().plusDays(it) }.first { it.dayOfWeek == dayOfWeek }
}
