/*
 * Robolectric tests of a signed-in account's stay services: arrival time, check-in inventory,
 * problem reports, comfort options and luggage. Joda's clock is fixed before each test and set
 * back to system time after it. Each test opens its screen either from a OneSignal notification
 * click or from the screen's static starter, then catches it with nextStarted. It drives the
 * screen and finally reads what the test server stored for the account, under its sejours list or
 * its services map keyed by stay. row, labels and editTextIn find rows and fields by walking view
 * trees instead of relying on their ids.
 */
package com.solvevan.coolncamp

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.onesignal.OneSignal
import com.solvevan.coolncamp.views.custom.PhotoLayout
import com.solvevan.coolncamp.views.detail_sejour.BagagesActivity
import com.solvevan.coolncamp.views.detail_sejour.ConfortActivity
import com.solvevan.coolncamp.views.detail_sejour.EtatDesLieuxActivity
import com.solvevan.coolncamp.views.detail_sejour.EtatDesLieuxPbActivity
import com.solvevan.coolncamp.views.detail_sejour.EtatDesLieuxPbRecapActivity
import com.solvevan.coolncamp.views.detail_sejour.HeureArriveeActivity
import com.solvevan.coolncamp.views.detail_sejour.SignalerPbActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 10, stay services, on Camille's current stay in the Vercors. The arrival time and the
 * check-in inventory open from their push notification (through util/DeeplinkHelper). Problem reports, comfort options
 * and luggage open from their helpers: nothing the app builds now leads to them.
 */
class StayServicesTest : AppTest() {

    private val email = "camille.martin@example.com"
    private val sejourId = "sej-2026-vercors"

    @Before
    fun duringTheStay() {
        signIn(email)
        // Fixing Joda's clock makes every use of now in the app see the same moment on each run.
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 12, 14, 10, 0).millis)
    }

    /**
     * The clock is reset after every test, so tests run later see real time.
     */
    @After
    fun realTime() = DateTimeUtils.setCurrentMillisSystem()

    @Suppress("UNCHECKED_CAST")
    private fun stay() = (server.account(email)!!["sejours"] as List<Map<String, Any?>>).first { it["id"] == sejourId }

    @Suppress("UNCHECKED_CAST")
    private fun services(key: String) = ((server.account(email)!!["services"] as Map<String, Any?>)[sejourId] as Map<String, Any?>)[key]

    /** The row of a list that shows [label], once the list shows it. */
    private fun row(list: RecyclerView, label: String): View {
        var found: View? = null
        // Only rows attached to the RecyclerView are searched, and a row matches when one of its
        // texts equals the label exactly.
        waitUntil("the row $label") { found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { label in labels(it) }; found != null }
        return found!!
    }

    /**
     * Texts are collected depth-first; EditTexts and buttons are TextViews, so their texts count
     * too.
     */
    private fun labels(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { labels(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first EditText found depth-first, or null if the tree has none.
     */
    private fun editTextIn(view: View): EditText? =
        view as? EditText ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editTextIn(group.getChildAt(it)) } }

    private fun latestAlert() = ShadowDialog.getLatestDialog()

    @Test
    fun theArrivalTimeIsDeclaredFromItsPushAndOfferedAgainNextTime() {
        // The click carries the notification's JSON payload; the app's handling of it starts the
        // arrival-time screen.
        OneSignal.Notifications.click(JSONObject(mapOf("type" to "heure_arrivee", "sejourId" to sejourId)))
        val screen = launch<HeureArriveeActivity>(nextStarted())
        val list = screen.requireViewById<RecyclerView>(R.id.sejour_detail_reservation_heure_arrivee_recyclerview)
        row(list, "Entre 16 h et 18 h").performClick()
        screen.findViewById<View>(R.id.sejour_detail_reservation_heure_arrivee_envoyer_button).performClick()
        waitUntil("the screen closed") { screen.isFinishing }
        // The chosen slot is stored on the stay as its start time plus its label.
        assertEquals(mapOf("debut" to "16:00", "label" to "Entre 16 h et 18 h"), stay()["eta"])

        // Another stay, with no declared time, has none checked: "Envoyer" asks for one.
        OneSignal.Notifications.click(JSONObject(mapOf("type" to "heure_arrivee", "sejourId" to "sej-2027-biscarrosse")))
        val other = launch<HeureArriveeActivity>(nextStarted())
        val envoyer = other.findViewById<View>(R.id.sejour_detail_reservation_heure_arrivee_envoyer_button)
        // The send button gets its click listener once the slots have loaded, which is what the
        // test waits for.
        waitUntil("its slots loaded") { envoyer.hasOnClickListeners() }
        envoyer.performClick()
        waitUntil("a time asked for") { texts(other).contains(app.getString(R.string.horairearriveecontroller_message_horairemanquant)) }
        // Nothing is sent for the other stay while no slot is checked.
        assertFalse(server.calls.contains("PUT sejours/sej-2027-biscarrosse/eta"))

        // Next time, the declared slot is the one checked.
        OneSignal.Notifications.click(JSONObject(mapOf("type" to "heure_arrivee", "sejourId" to sejourId)))
        val again = launch<HeureArriveeActivity>(nextStarted())
        val checked = row(again.requireViewById(R.id.sejour_detail_reservation_heure_arrivee_recyclerview), "Entre 16 h et 18 h")
        // The check mark of the slot declared earlier is shown.
        assertTrue(checked.findViewById<View>(R.id.check).isShown)
    }

    @Test
    fun theInventoryIsSentFromItsPushWithADescribedProblemAndItsPhoto() {
        // The permissions are granted up front, so the camera flow runs without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        OneSignal.Notifications.click(JSONObject(mapOf("type" to "etat_des_lieux", "hoteId" to "cnc-vercors", "sejourId" to sejourId)))
        val home = launch<EtatDesLieuxActivity>(nextStarted())
        waitUntil("the choice") { home.findViewById<View>(R.id.etat_des_lieux_choix_layout).isShown }
        // The incident choice, then the description button, lead to the problem screen.
        home.findViewById<View>(R.id.etat_des_lieux_choix_incident_radio).performClick()
        home.findViewById<View>(R.id.etat_des_lieux_choix_description_button).performClick()
        val pb = launch<EtatDesLieuxPbActivity>(nextStarted())

        // A problem ticked but not described cannot be declared.
        pb.findViewById<View>(R.id.etat_lieux_pb_incident_checkbox).performClick()
        val declarer = pb.findViewById<View>(R.id.etat_lieux_pb_declarer_button)
        assertFalse(declarer.isEnabled)
        // Tapping the description opens an AlertDialog; its EditText is found by walking the
        // dialog window's views.
        pb.findViewById<View>(R.id.etat_lieux_pb_incident_description).performClick()
        (latestAlert() as AlertDialog).let {
            editTextIn(it.window!!.decorView)!!.setText("Une chaise de la terrasse est cassée.")
            it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitUntil("the problem described") { declarer.isEnabled }

        // The camera app writes the photo where the app asked, and answers OK.
        val photos = pb.findViewById<PhotoLayout>(R.id.etat_lieux_pb_incident_photo_layout)
        // A tap on the first photo slot starts the camera intent.
        photos.imageView1.performClick()
        val camera = nextStarted()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // getParcelableExtra with only a key is deprecated on newer APIs, hence the suppression.
        @Suppress("DEPRECATION")
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The test writes an 800 by 600 JPEG at quality 90 to the uri the app passed in
        // EXTRA_OUTPUT, as a camera app would.
        app.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF8D6E63.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // With EXTRA_OUTPUT the photo is already in place, so an empty intent with RESULT_OK is
        // enough.
        shadowOf(pb).receiveResult(camera, Activity.RESULT_OK, Intent())
        // isPhotoTaken(0) checks the first slot, the one tapped.
        waitUntil("the photo kept") { photos.isPhotoTaken(0) }

        declarer.performClick()
        val recap = launch<EtatDesLieuxPbRecapActivity>(nextStarted())
        assertTrue(texts(recap).contains("Une chaise de la terrasse est cassée."))
        recap.findViewById<View>(R.id.pb_recap_etat_des_lieux_valider_button).performClick()
        val confirmation = latestAlert() as AlertDialog
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A dialog other than the confirmation means the campsite's answer has arrived.
        waitUntil("the campsite's answer") { latestAlert() !== confirmation }

        @Suppress("UNCHECKED_CAST")
        val sent = services("etat_des_lieux") as Map<String, Any?>
        val incident = sent["incident"] as Map<String, Any?>
        assertEquals("Une chaise de la terrasse est cassée.", incident["message"])
        // The photo is sent inline as a base64 JPEG data URI, and it is the only image.
        assertTrue((incident["images"] as List<String>).single().startsWith("data:image/jpeg;base64,"))
        assertEquals(false, (sent["proprete"] as Map<*, *>)["etat"])

        // Back on the inventory, it shows as sent with its problem.
        (latestAlert() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val after = launch<EtatDesLieuxActivity>(nextStarted())
        waitUntil("the inventory sent") { after.findViewById<View>(R.id.recap_etat_des_lieux_layout).isShown }
        assertTrue(texts(after).contains("Une chaise de la terrasse est cassée."))
    }

    @Test
    fun aProblemIsReportedOnceDescribedAndThenListed() {
        // The screen is opened directly with the stay id and the stay's two bounds.
        SignalerPbActivity.slideStartSignalerPbActivity(app, sejourId, "2026-12-10", "2026-12-20")
        val screen = launch<SignalerPbActivity>(nextStarted())
        // With no ticket yet, the empty-state text is shown.
        waitUntil("no report yet") { texts(screen).contains(app.getString(R.string.ticketcontroller_label_pasdeprobleme_text)) }

        val envoyer = screen.findViewById<View>(R.id.sejour_detail_reservation_signaler_pb_envoyer_button)
        envoyer.performClick()
        // Sending with no description shows the screen's message, and no POST of a ticket is made.
        waitUntil("the missing description") { texts(screen).contains(app.getString(R.string.ticketcontroller_message_problememanquant)) }
        assertFalse(server.calls.contains("POST sejours/$sejourId/tickets"))

        screen.findViewById<EditText>(R.id.sejour_detail_reservation_signaler_pb_message_textArea).setText("La lampe de la terrasse ne s'allume plus.")
        // Tapping the absence row sets the flag that the stored ticket carries as absence true.
        screen.findViewById<View>(R.id.sejour_detail_reservation_signaler_pb_absence_layout).performClick()
        envoyer.performClick()
        // row() waits until the new ticket appears in the list.
        row(screen.requireViewById(R.id.sejour_detail_reservation_signaler_pb_recyclerview), "La lampe de la terrasse ne s'allume plus.")
        @Suppress("UNCHECKED_CAST")
        val ticket = ((services("tickets") as Map<String, Any?>)["tickets"] as List<Map<String, Any?>>).single()
        // The ticket's sender is the account holder's full name.
        assertEquals(listOf("Camille Martin", true), listOf(ticket["emetteur"], ticket["absence"]))
    }

    @Test
    fun comfortOptionsAreAskedForWithAComment() {
        // Home is launched first so that the comfort screen can be started for a result from it.
        val home = launch<HomeActivity>(HomeActivity::class.java)
        ConfortActivity.slideStartConfortActivityForResult(home, sejourId, 30)
        val screen = launch<ConfortActivity>(nextStarted())
        val list = screen.requireViewById<RecyclerView>(R.id.sejour_detail_reservation_confort_recyclerview)
        row(list, "Kit bébé").performClick()
        row(list, "Panier de bois").performClick()
        // send() taps the send button, then fills the comment in the framework AlertDialog it
        // opens (android.app, not appcompat) and confirms it.
        fun send() {
            screen.findViewById<View>(R.id.sejour_detail_reservation_confort_envoyer_button).performClick()
            val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
            dialog.findViewById<EditText>(R.id.edittext).setText("Pour le 15 au soir")
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The second option fails first: the screen stays, and the resend orders only that one.
        server.faults["POST sejours/$sejourId/conforts/conf-bois"] = 503
        send()
        waitUntil("the error") { texts(screen).contains(screen.getString(R.string.error_network_ko)) }
        assertFalse(screen.isFinishing)
        // Once the faults are cleared, the resend goes through and closes the screen.
        server.faults.clear()
        send()
        waitUntil("the screen closed") { screen.isFinishing }

        @Suppress("UNCHECKED_CAST")
        val asked = (services("conforts") as List<Map<String, Any?>>).filter { it["demandes"] != null }
        assertEquals(listOf("conf-bebe", "conf-bois"), asked.map { it["id"] })
        // A single demande per option shows that the resend did not order the first option again;
        // each demande's date equals that option's date_derniere_demande.
        assertTrue(asked.all { (it["demandes"] as List<*>).single() == mapOf("commentaire" to "Pour le 15 au soir", "date" to it["date_derniere_demande"]) })
    }

    @Test
    fun luggageTicksAreKept() {
        BagagesActivity.slideStartBagagesActivity(app, "cnc-vercors", sejourId)
        val screen = launch<BagagesActivity>(nextStarted())
        val list = screen.requireViewById<RecyclerView>(R.id.sejour_detail_bagages_recyclerview)
        // The categories come folded: a tap on one opens it.
        row(list, "Montagne").performClick()
        // Only Luges is tapped, yet bag-papiers is expected too, so it is already ticked in the
        // account's data.
        row(list, "Luges").performClick()
        screen.findViewById<View>(R.id.sejour_detail_bagages_envoyer_button).performClick()
        // The screen closes once the ticks are sent.
        waitUntil("the screen closed") { screen.isFinishing }

        @Suppress("UNCHECKED_CAST")
        val ticked = (services("bagages") as List<Map<String, Any?>>).flatMap { it["bagages"] as List<Map<String, Any?>> }
            .filter { it["etat"] == true }.map { it["id"] }
        assertEquals(listOf("bag-papiers", "bag-luges"), ticked)
    }
}
