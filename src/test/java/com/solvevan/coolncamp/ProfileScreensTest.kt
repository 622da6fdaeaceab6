/*
 * Tests the profile screens against the server's account: password change, coordinates, number
 * plates, loyalty programme, newsletter, participants, account deletion and the legal and FAQ
 * links. Screens are reached either from their start helper after a real login through
 * AuthRepository, or by tapping a link on the profile tab, and each started intent is launched by
 * hand. Tests that edit the account put the changed fields back in a finally block, since other
 * tests expect the original values. Checks pair what the screen shows with what the server stored.
 */
package com.solvevan.coolncamp

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.views.home.profil.CoordonneesActivity
import com.solvevan.coolncamp.views.home.profil.ImmatriculationsActivity
import com.solvevan.coolncamp.views.home.profil.IndividusMoteurResaActivity
import com.solvevan.coolncamp.views.home.profil.UpdatePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import retrofit2.HttpException

/** Job 3, the profile: the screens its tab opens, signed in as the seed's account. */
class ProfileScreensTest : AppTest() {

    private val email = "camille.martin@example.com"
    private val password = "Camping2024!"

    /**
     * Calls the login endpoint directly and blocks; a refused login comes out of blockingGet as an
     * HttpException.
     */
    private fun logIn(pwd: String) = getKoin().get<AuthRepository>()
        .connexion(AuthService.LoginCredentials(email, pwd, CoolnCampApplication.appIssuer(), null, false))
        .blockingGet()

    /**
     * Only a 401 counts as a refused password; any other status, such as the 403 of a deleted
     * account, is rethrown.
     */
    private fun canLogIn(pwd: String) = try {
        logIn(pwd); true
    } catch (e: HttpException) {
        if (e.code() == 401) false else throw e
    }

    /** Signs in as the login screen does, then opens the password screen from its helper. */
    private fun openUpdatePassword(old: String, new: String, confirmation: String): UpdatePasswordActivity {
        // Logging in with the current password first gives the screen a session for its request.
        getKoin().get<AuthHelper>().doLogin(logIn(password))
        UpdatePasswordActivity.slideStartUpdatePasswordActivity(app)
        val screen = launch<UpdatePasswordActivity>(nextStarted())
        screen.findViewById<EditText>(R.id.update_pwd_old_password_textinput).setText(old)
        screen.findViewById<EditText>(R.id.update_pwd_password_textinput).setText(new)
        screen.findViewById<EditText>(R.id.update_pwd_password2_textinput).setText(confirmation)
        // The form is only submitted here; each caller waits for its own outcome.
        screen.findViewById<Button>(R.id.update_pwd_button).performClick()
        return screen
    }

    @Test
    fun aChangedPasswordReplacesTheOldOne() {
        // The finally block resets the stored password so the original one works again for other
        // tests.
        try {
            openUpdatePassword(password, "Nouveau2025!", "Nouveau2025!")
            waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals(app.getString(R.string.update_password_success),
                ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())

            // Both passwords are tried on the server: the new one logs in and the old one gets
            // 401.
            assertTrue(canLogIn("Nouveau2025!"))
            assertFalse(canLogIn(password))
        } finally {
            server.account(email)!!["password"] = password
        }
    }

    @Test
    fun aWrongOldPasswordIsShownOnItsFieldAndChangesNothing() {
        val screen = openUpdatePassword("PasLeBon1!", "Nouveau2025!", "Nouveau2025!")
        val old = screen.findViewById<EditText>(R.id.update_pwd_old_password_textinput)
        // The server's refusal is awaited as an error on the old password field.
        waitUntil("the error on the old password") { old.error != null }

        assertEquals(app.getString(R.string.api_message_invalid_password), old.error.toString())
        // The original password still logs in, so the refused change left the account as it was.
        assertTrue(canLogIn(password))
    }

    @Suppress("UNCHECKED_CAST")
    private fun profil() = server.account(email)!!["profil"] as MutableMap<String, Any?>

    /** Signs in, shows the profile tab and opens the screen its link starts. */
    private fun <T : Activity> fromProfile(link: Int): T {
        signIn(email)
        openProfileTab().findViewById<View>(link).performClick()
        return launch(nextStarted())
    }

    /**
     * Runs the pending main-looper tasks so posted UI work finishes before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun coordinatesRefuseAnEmptyRequiredFieldThenSaveTheProfile() {
        val screen = fromProfile<CoordonneesActivity>(R.id.profil_coordonnees_link)
        val nom = screen.findViewById<EditText>(R.id.profil_coordonnees_nom)
        val save = screen.findViewById<Button>(R.id.profil_coordonnees_modifier_button)
        // Editing starts only once the loaded profile fills the fields.
        waitUntil("the profile's fields") { nom.text.toString() == "Martin" }
        try {
            nom.setText("")
            save.performClick()
            // The empty surname is refused on the screen at once, with no wait.
            assertEquals(app.getString(R.string.error_champ_obligatoire), nom.error.toString())
            // The stored surname is unchanged, so the refused save stored nothing.
            assertEquals("Martin", profil()["nom"])

            nom.setText("Martin-Durand")
            screen.findViewById<EditText>(R.id.profil_coordonnees_ville).setText("Rochefort")
            save.performClick()
            waitUntil("the confirmation") { texts(screen).contains(app.getString(R.string.profilUpdated)) }
            assertEquals("Rochefort", profil()["ville"])
            // The birth date was not edited yet is still stored after the save, so the update
            // keeps untouched fields.
            assertEquals("1985-06-14", profil()["date_naissance"])
        } finally {
            // Both edited fields are put back to the values the other tests wait for.
            profil()["nom"] = "Martin"; profil()["ville"] = "La Rochelle"
        }
    }

    @Test
    fun aSwipedPlateComesBackOnUndoAndIsDeletedWhenTheMessageTimesOut() {
        val screen = fromProfile<ImmatriculationsActivity>(R.id.profil_immatriculation_link)
        try {
            screen.findViewById<EditText>(R.id.profil_new_immatriculation).setText("EF-456-GH")
            screen.findViewById<Button>(R.id.profil_immatriculations_ajouter_button).performClick()
            // The wait covers both the stored list, with the new plate appended last, and its
            // display.
            waitUntil("the new plate") { profil()["immatriculations"] == listOf("AB-123-CD", "EF-456-GH") && texts(screen).contains("EF-456-GH") }
            val list = screen.findViewById<RecyclerView>(R.id.profil_immatriculations_recyclerview)

            // Swiping position 0, the existing plate, hides it at once while its snackbar is up.
            screen.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT, 0)
            idle()
            assertFalse(texts(screen).contains("AB-123-CD"))
            // The snackbar's action is the undo.
            screen.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
            // Four seconds of looper time lets the snackbar run out after the undo; the plate is
            // back on screen and still stored.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            assertTrue(texts(screen).contains("AB-123-CD"))
            assertEquals(listOf("AB-123-CD", "EF-456-GH"), profil()["immatriculations"])

            screen.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT, 0)
            // Without undo, the same four seconds end the snackbar and the deletion then reaches
            // the server.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            waitUntil("the deletion") { profil()["immatriculations"] == listOf("EF-456-GH") }
        } finally {
            // Resets to a mutable list holding the one plate the test starts from.
            profil()["immatriculations"] = mutableListOf("AB-123-CD")
        }
    }

    @Test
    fun joiningTheLoyaltyProgrammeGoesThroughTheCoordinatesAndShowsTheCard() {
        val screen = fromProfile<Activity>(R.id.profil_programme_fidelite_link)
        val join = screen.findViewById<Button>(R.id.profil_fidelite_adherer_button)
        waitUntil("the join button") { join.isShown }
        try {
            join.performClick()
            // The join button starts the coordinates screen for a result, and the shadow records
            // that request.
            val asked = shadowOf(screen).nextStartedActivityForResult
            val coordinates = launch<CoordonneesActivity>(asked.intent)
            waitUntil("the profile's fields") { coordinates.findViewById<EditText>(R.id.profil_coordonnees_nom).text.toString() == "Martin" }
            // Saving the unchanged coordinates closes that screen.
            coordinates.findViewById<Button>(R.id.profil_coordonnees_modifier_button).performClick()
            waitUntil("the coordinates to close") { coordinates.isFinishing }
            // Handing its result back by hand lets the loyalty screen go on to show the card.
            shadowOf(screen).receiveResult(asked.intent, shadowOf(coordinates).resultCode, shadowOf(coordinates).resultIntent)

            waitUntil("the card") { screen.findViewById<View>(R.id.profil_fidelite_abonne_layout).isShown }
            assertTrue(texts(screen).contains("CNC0000001"))
            // The server now holds the membership as true.
            assertEquals(true, profil()["abonnement_fidelite"])
        } finally {
            profil()["abonnement_fidelite"] = false
        }
    }

    @Test
    fun theNewsletterSwitchUnsubscribes() {
        val screen = fromProfile<Activity>(R.id.profil_preference_communication_link)
        val newsletter = screen.findViewById<SwitchMaterial>(R.id.profil_preference_communication_newsletter_switch)
        waitUntil("the switch") { newsletter.isShown }
        try {
            // The account starts subscribed, and one click turns the switch off.
            assertTrue(newsletter.isChecked)
            newsletter.performClick()
            waitUntil("the confirmation") { texts(screen).contains(app.getString(R.string.newsletterUnsubscribed)) }
            assertEquals(false, profil()["abonnement_newsletter"])
        } finally {
            profil()["abonnement_newsletter"] = true
        }
    }

    @Test
    fun participantsNeedABirthDateAndAreAddedChangedAndRemoved() {
        val screen = fromProfile<IndividusMoteurResaActivity>(R.id.profil_participant_link)
        // A lambda, so each call rereads the server's participant list.
        @Suppress("UNCHECKED_CAST") val stored = { server.account(email)!!["individus"] as List<Map<String, Any?>> }
        val prenom = screen.findViewById<EditText>(R.id.profil_individus_moteur_resa_prenom)
        val valider = screen.findViewById<View>(R.id.profil_individus_moteur_resa_valider_button)
        val loader = screen.findViewById<View>(R.id.loader_text)
        waitUntil("the participants") { texts(screen).contains("Léo Martin") }

        prenom.setText("Jade")
        screen.findViewById<EditText>(R.id.profil_individus_moteur_resa_nom).setText("Martin")
        valider.performClick()
        // Validating without a birth date puts an error on the date field.
        assertNotNull(screen.findViewById<TextView>(R.id.profil_individus_moteur_resa_date_naissance).error)
        screen.findViewById<View>(R.id.profil_individus_moteur_resa_date_naissance_button).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2018, 6, 20) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        valider.performClick()
        // The loader must also hide, so the next step does not start while the save is running.
        waitUntil("the new participant") { texts(screen).contains("Jade Martin") && !loader.isShown }
        // Index 1 because the new participant follows the existing one.
        assertEquals("2018-07-20", stored()[1]["date_naissance"])

        val list = screen.findViewById<RecyclerView>(R.id.profil_individus_moteur_resa_recyclerview)
        // Measuring and laying out gives the list bounds, so view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(0, 0); list.layout(0, 0, 360, 600)
        // A right swipe loads the row into the form for editing, as the first name check shows; a
        // left swipe below asks to remove it.
        screen.onSwiped(list.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.RIGHT, 1)
        assertEquals("Jade", prenom.text.toString())
        prenom.setText("Jeanne")
        valider.performClick()
        waitUntil("the change") { texts(screen).contains("Jeanne Martin") && !loader.isShown }
        assertEquals("Jeanne", stored()[1]["prenom"])

        screen.onSwiped(list.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.LEFT, 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the removal") { stored().size == 1 && !texts(screen).contains("Jeanne Martin") }
    }

    @Test
    fun aDeletedAccountCanNoLongerLogIn() {
        val screen = fromProfile<Activity>(R.id.profil_suppression_compte_link)
        try {
            screen.findViewById<EditText>(R.id.profil_suppression_compte_motif).setText("Je ne campe plus")
            screen.findViewById<View>(R.id.profil_suppression_compte_button).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil("the confirmation") {
                ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.profil_suppression_compte_success)
            }
            assertEquals("Je ne campe plus", server.account(email)!!["motif_suppression"])
            // After the deletion the login endpoint answers 403, which logIn throws as an
            // HttpException.
            assertEquals(403, runCatching { logIn(password) }.exceptionOrNull().let { (it as HttpException).code() })
        } finally {
            // Removes the suppression_demandee entry from the stored account.
            server.account(email)!!.remove("suppression_demandee")
        }
    }

    @Test
    fun thePrivacyTermsAndFaqLinksOpenTheirPagesAndTheConsentEntryStaysHidden() {
        signIn(email)
        val home = openProfileTab()
        // Clicks a link, asserts the started intent is a VIEW, and returns its URL.
        val opened = { link: View -> link.performClick(); nextStarted().let { assertEquals(Intent.ACTION_VIEW, it.action); it.dataString } }

        assertEquals("https://www.example.com/politique", opened(home.findViewById(R.id.profil_politique_link)))
        assertEquals("https://www.example.com/conditions", opened(home.findViewById(R.id.profil_conditions_link)))
        // The FAQ link is found by tag on the window's views, and its URL comes from a string
        // resource.
        assertEquals(app.getString(R.string.profil_faq_url), opened(home.window.decorView.findViewWithTag("profil_faq_link")))
        // The consent entry is in the layout but not shown; a missing view would throw here.
        assertFalse(home.window.decorView.findViewWithTag<View>("profil_didomi_link").isShown)
        // Nothing is left queued, so each click started exactly one activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
