/*
 * Covers the stay screens around the list, each reached by a static start helper or a tap, with
 * the started intent launched by hand. Stays are added by name and folder number, or through a
 * campsite link that also asks for dates and a tour operator. Other tests send a help request,
 * decode the QR screen's image, show the booking, and invite then revoke a co-traveller. Checks
 * read the server's account data after each action, so a pass shows the change was stored, not
 * only displayed.
 */
package com.solvevan.coolncamp

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.datamatrix.DataMatrixReader
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.views.detail_sejour.InviterSejournantActivity
import com.solvevan.coolncamp.views.detail_sejour.MaReservationActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.sejours.AddSejourActivity
import com.solvevan.coolncamp.views.home.sejours.AideSejourActivity
import com.solvevan.coolncamp.views.home.sejours.HomeAideSejourActivity
import com.solvevan.coolncamp.views.home.sejours.QrCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 9, my stays (the list itself: MesSejoursTest): add a stay by its code or from a sejour_to
 * link, ask for help, the QR code, my booking and the people a stay is shared with. The help
 * screen, the QR code and my booking are opened from their helpers: their callers, the current-stay
 * home and the campsite menu (util/HoteMenuHelper), are not built yet.
 */
class MyStaysTest : AppTest() {

    private val email = "camille.martin@example.com"

    /**
     * Rereads the account's stays from the server on each call; the cast is unchecked, so a wrong
     * shape fails only when an entry is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun stays() = server.account(email)!!["sejours"] as List<Map<String, Any?>>

    /**
     * Throws when no stay has this id; otherwise returns each sharer's email in stored order.
     */
    private fun emailsOn(sejourId: String) = (stays().first { it["id"] == sejourId }["sejournants"] as List<*>).map { (it as Map<*, *>)["email"] }

    private fun openHelpScreen(): HomeAideSejourActivity {
        signIn(email)
        // The helper starts the screen from the application context, and the intent it records is
        // then launched.
        HomeAideSejourActivity.slideStartHomeAideSejourActivity(app)
        return launch(nextStarted())
    }

    private fun openBooking(sejourId: String): MaReservationActivity {
        signIn(email)
        // The stay as the campsite menu holds it.
        val sejour = getKoin().get<CoolnCampRepository>().sejour(sejourId).blockingGet()
        MaReservationActivity.slideStartMaReservationActivity(app, sejour)
        // The wait uses that stay's campsite name, so it passes only once the booking content is
        // drawn.
        return launch<MaReservationActivity>(nextStarted()).also { screen ->
            waitUntil("the booking") { texts(screen).contains(sejour.hote.nom) }
        }
    }

    private fun pickDate(screen: AddSejourActivity, id: Int, year: Int, month: Int, day: Int) {
        screen.findViewById<View>(id).performClick()
        // The click must open a DatePickerDialog; any other latest dialog fails the cast.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so callers pass calendar months: a 2 becomes 1 here,
        // February.
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the date callback before the next field is set or the form
        // is sent.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aStayIsAddedByItsNameAndBookingNumberAndAWrongNumberSaysSo() {
        openHelpScreen().findViewById<View>(R.id.home_messejours_home_aide_sejour_add_button).performClick()
        val screen = launch<AddSejourActivity>(nextStarted())
        // The same name is kept for both attempts, so only the folder number decides the outcome.
        screen.findViewById<EditText>(R.id.home_messejours_add_sejour_nom_textinput).setText("martin")
        val dossier = screen.findViewById<EditText>(R.id.home_messejours_add_sejour_dossier_textinput)
        dossier.setText("R-2027-9999")
        screen.findViewById<View>(R.id.home_messejours_add_sejour_add_button).performClick()
        // An unknown folder number shows the add error and leaves the account without that stay.
        waitUntil("the wrong code message") { texts(screen).contains(app.getString(R.string.api_message_sejour_ajoutererreur)) }
        assertFalse(stays().any { it["id"] == "sej-2027-ardeche" })

        dossier.setText("R-2027-0312")
        screen.findViewById<View>(R.id.home_messejours_add_sejour_add_button).performClick()
        // A known number goes back to home, and the stay is already on the account with no wait.
        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(stays().any { it["id"] == "sej-2027-ardeche" })
    }

    @Test
    fun aHelpRequestGoesToTheCampsitePicked() {
        openHelpScreen().findViewById<View>(R.id.home_messejours_home_aide_sejour_aidezmoi_button).performClick()
        val screen = launch<AideSejourActivity>(nextStarted())
        val camping = screen.findViewById<AutoCompleteTextView>(R.id.home_messejours_aide_sejour_camping_autocomplete)
        // Typing is held until the field has its adapter of campsite names.
        waitUntil("the campsites' names") { camping.adapter != null }
        camping.setText("Camping des Gorges")
        screen.findViewById<EditText>(R.id.home_messejours_aide_sejour_nom_textinput).setText("Martin")
        screen.findViewById<EditText>(R.id.home_messejours_aide_sejour_message_textinput).setText("Je n'ai pas reçu mon numéro de dossier.")
        screen.findViewById<View>(R.id.home_messejours_aide_sejour_envoyer_button).performClick()

        waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The stored request names the picked campsite by its id, with a null folder number since
        // none was typed.
        assertEquals(listOf(mapOf("email" to email, "hote_id" to "cnc-ardeche", "nom" to "Martin", "dossier" to null,
            "message" to "Je n'ai pas reçu mon numéro de dossier.")), server.list("demandes_aide"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the screen closed") { screen.isFinishing }
    }

    @Test
    fun aSejourToLinkAddsTheTourOperatorsBookingAtItsCampsite() {
        signIn(email)
        // The link helper starts home, and home in turn starts the add screen for that campsite,
        // so both intents are launched in that order.
        HomeActivity.openAddSejourTo(app, "cnc-vercors")
        launch<HomeActivity>(nextStarted())
        val screen = launch<AddSejourActivity>(nextStarted())
        screen.findViewById<EditText>(R.id.home_messejours_add_sejour_nom_textinput).setText("Martin")
        screen.findViewById<EditText>(R.id.home_messejours_add_sejour_dossier_textinput).setText("TO-88412")
        pickDate(screen, R.id.home_messejours_add_sejour_date_debut, 2027, 2, 14)
        pickDate(screen, R.id.home_messejours_add_sejour_date_fin, 2027, 2, 21)
        screen.findViewById<EditText>(R.id.home_messejours_add_sejour_tour_operateur_textinput).setText("Voyages Alpins")
        screen.findViewById<View>(R.id.home_messejours_add_sejour_add_button).performClick()

        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
        // The stay is found by its tour-operator folder number; its campsite comes from the link,
        // not from anything typed.
        val stay = stays().first { it["numero_dossier"] == "TO-88412" }
        // Dates are stored as year-month-day strings, with the months picked as 2 stored as 02.
        assertEquals(listOf("Camping du Vercors", "2027-02-14", "2027-02-21", "Voyages Alpins"),
            listOf((stay["hote"] as Map<*, *>)["nom"], stay["date_debut"], stay["date_fin"], stay["tour_operateur"]))
    }

    @Test
    fun theQrCodeShowsTheStayAndEncodesItsCode() {
        signIn(email)
        val home = launch<HomeActivity>(HomeActivity::class.java)
        // The screen takes the campsite name, the folder number and the text to encode as separate
        // arguments.
        QrCodeActivity.slideStartQrCodeActivity(home, "Camping du Vercors", "R-2026-1203", "QR-R-2026-1203")
        val screen = launch<QrCodeActivity>(nextStarted())
        assertTrue(texts(screen).containsAll(listOf("Camping du Vercors", "R-2026-1203")))

        val bitmap = (screen.findViewById<ImageView>(R.id.qrcode_qr_image).drawable as BitmapDrawable).bitmap
        // getPixels copies the whole bitmap row by row as ARGB ints, the form RGBLuminanceSource
        // takes.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // What the code leaves unpainted is transparent, on the image's white background.
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels.map { if (it ushr 24 == 0) Color.WHITE else it }.toIntArray())
        // The image is decoded as Data Matrix, and PURE_BARCODE tells ZXing the bitmap holds only
        // the code.
        val read = DataMatrixReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.PURE_BARCODE to true))
        assertEquals("QR-R-2026-1203", read.text)
    }

    @Test
    fun myBookingShowsTheStayItsSupplementsAndWhoItIsSharedWith() {
        val screen = openBooking("sej-2026-vercors")
        // The texts span the lodging, folder number, the supplements section with two items, and
        // the sharing section with one shared email.
        assertTrue(texts(screen).containsAll(listOf("Ma réservation", "Chalet 2 chambres", "Dossier n° R-2026-1203",
            "Suppléments", "Location de draps", "Animal de compagnie", "Mes compagnons de séjour", "lea.martin@example.com")))
    }

    @Test
    fun aCoTravellerIsInvitedFromMyBookingAndRevokedByASwipe() {
        // The invite starts from the booking of a stay whose stored list ends up holding only the
        // new email, so that stay has no earlier sharers.
        openBooking("sej-2025-oleron").findViewById<View>(R.id.ma_reservation_inviter_button).performClick()
        val screen = launch<InviterSejournantActivity>(nextStarted())
        screen.findViewById<EditText>(R.id.inviter_sejournant_email_textinput).setText("hugo.martin@example.com")
        screen.findViewById<View>(R.id.inviter_sejournant_inviter_button).performClick()
        waitUntil("the invited person in the list") { texts(screen).contains("hugo.martin@example.com") }
        assertEquals(listOf("hugo.martin@example.com"), emailsOn("sej-2025-oleron"))

        val list = screen.findViewById<RecyclerView>(R.id.inviter_sejournant_recyclerview)
        // onSwiped is called on the screen directly, as ItemTouchHelper would after a left swipe
        // of the first row; no touch events are sent.
        screen.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT, 0)
        // Revocation is checked on the server's list first, then on the screen.
        waitUntil("the revocation") { emailsOn("sej-2025-oleron").isEmpty() }
        assertFalse(texts(screen).contains("hugo.martin@example.com"))
    }
}
