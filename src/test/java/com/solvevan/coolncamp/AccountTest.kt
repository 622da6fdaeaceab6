/*
 * Drives the login screens against AppTest's server and reads the outcomes from three places: the
 * next started activity, the dialogs and texts on screen, and the server's record of calls and
 * issued tokens. Each test bends the server's behaviour through idTokenSeconds, faults (a forced
 * HTTP status per "METHOD path") or state; the incident test puts state back in a finally block.
 * Tokens are checked by asking the server to verify what PreferencesHelper stored.
 */
package com.solvevan.coolncamp

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.login.AccueilLoginActivity
import com.solvevan.coolncamp.views.login.CreateAccountActivity
import com.solvevan.coolncamp.views.login.ForgotPasswordActivity
import com.solvevan.coolncamp.views.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 2: the account (log in, create an account, forgotten password) and the id token's refresh. */
class AccountTest : AppTest() {

    private val email = "camille.martin@example.com"

    /**
     * The welcome screen is reached through the app's own navigation, and the activity that
     * navigation started is then launched.
     */
    private fun openAccueilLogin(): AccueilLoginActivity {
        CoolnCampApplication.goToAccueilLogin()
        return launch(nextStarted())
    }

    /**
     * These helpers throw a NullPointerException when the id is not in the activity's layout.
     */
    private fun Activity.type(id: Int, text: String) { findViewById<TextView>(id)!!.text = text }
    private fun Activity.textOf(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()
    private fun Activity.visibilityOf(id: Int) = findViewById<View>(id)!!.visibility

    /** Stores the account's session as a later start finds it: its id token expired, its refresh token good. */
    private fun storeAnExpiredIdToken(): Map<String, Any?> {
        // A negative lifetime makes the issued id token already a minute past expiry, while its
        // refresh token stays usable.
        server.idTokenSeconds = -60
        val expired = server.tokens(server.account(email)!!)
        // Set back to 15 minutes so the tokens issued by the refresh are valid.
        server.idTokenSeconds = 15 * 60L
        PreferencesHelper.saveTokens(expired["id"] as String, expired["refresh"] as String)
        PreferencesHelper.saveEmail(email)
        // Cleared so the asserted calls are only those made by the launch that follows.
        server.calls.clear()
        return expired
    }

    private fun waitForText(activity: Activity, text: String) = waitUntil("\"$text\"") { texts(activity).any { it.contains(text) } }

    @Test
    fun logInFromTheLoginWelcomeLeadsHome() {
        val accueil = openAccueilLogin()
        // The test waits for the buttons, which are shown only once the service status says it is
        // open.
        waitUntil("the login buttons, once the service says it is open") { accueil.visibilityOf(R.id.accueil_login_control_layout) == View.VISIBLE }

        accueil.click(R.id.accueil_login_connexion_button)
        val login = launch<LoginActivity>(nextStarted())
        login.type(R.id.login_identifier_textinput, email)
        login.type(R.id.login_password_textinput, "Camping2024!")
        login.click(R.id.login_connexion_button)

        // Both reaching home and an id token naming the account show that the login succeeded.
        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(email, server.verify(PreferencesHelper.idToken, "id")["email"])
    }

    @Test
    fun anIncidentHidesTheLoginButtonsAndSaysWhy() {
        // Sets a closed status with a message; the finally block restores the open status even
        // when an assertion fails.
        server.state["statut_connexion"] = mutableMapOf("status" to false, "message_incident" to "Maintenance en cours")
        try {
            val accueil = openAccueilLogin()
            waitUntil("the incident dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals("Maintenance en cours", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
            assertEquals(View.INVISIBLE, accueil.visibilityOf(R.id.accueil_login_control_layout))
        } finally {
            server.state["statut_connexion"] = mutableMapOf("status" to true, "message_incident" to null)
        }
    }

    @Test
    fun aProfileThatFailsToLoadAfterTheLoginFreesTheForm() {
        // The profile call fails with 500 after the credentials are accepted; the test passes once
        // the loader is gone.
        server.faults["GET moi"] = 500
        val login = launch(LoginActivity::class.java)
        login.type(R.id.login_identifier_textinput, email)
        login.type(R.id.login_password_textinput, "Camping2024!")
        login.click(R.id.login_connexion_button)

        waitUntil("the profile asked") { "GET moi" in server.calls }
        waitUntil("the loader hidden") { login.visibilityOf(R.id.include_loader_layout) != View.VISIBLE }
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val login = launch(LoginActivity::class.java)
        login.type(R.id.login_identifier_textinput, email)
        login.type(R.id.login_password_textinput, "Mauvais2024")
        login.click(R.id.login_connexion_button)

        waitForText(login, app.getString(R.string.api_message_login_invalidemailpassword))
        // A refused login stores no id token.
        assertEquals("", PreferencesHelper.idToken)
    }

    @Test
    fun createAnAccountPrefilledByTheDeepLinkValues() {
        // Opens the form as a deep link would, with the email, last name and first name.
        HomeActivity.openCreateAccount(app, "jeanne.dupont@example.com", "Dupont", "Jeanne")
        val form = launch<CreateAccountActivity>(nextStarted())
        assertEquals("Jeanne", form.textOf(R.id.create_account_prenom_textinput))
        // A too-short password first shows the format error; the valid pair then creates the
        // account.
        form.type(R.id.create_account_password_textinput, "court")
        form.type(R.id.create_account_password2_textinput, "court")
        form.click(R.id.create_account_button)
        waitForText(form, app.getString(R.string.error_format_mot_de_passe_invalide))

        form.type(R.id.create_account_password_textinput, "Vacances2025")
        form.type(R.id.create_account_password2_textinput, "Vacances2025")
        form.click(R.id.create_account_button)

        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
        val account = server.verify(PreferencesHelper.idToken, "id")
        assertEquals("jeanne.dupont@example.com", account["email"])
        // The new account is a full one, not anonymous.
        assertEquals(false, account["anonyme"])
    }

    @Test
    fun forgottenPasswordForAKnownThenAnUnknownEmail() {
        val login = launch(LoginActivity::class.java)
        login.type(R.id.login_identifier_textinput, email)
        login.click(R.id.login_forgot_password_button)
        val forgot = launch<ForgotPasswordActivity>(nextStarted())

        // Sending without typing uses the email carried over from the login form, as the message
        // check shows.
        forgot.click(R.id.login_forgot_password_envoyer_button)
        waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.api_message_lostpassword_demandeenvoyee, email),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The server records that a reset was requested for that account.
        assertEquals(true, server.account(email)!!["reinitialisation_demandee"])

        ShadowDialog.getLatestDialog().dismiss()
        // An address the server does not know yields the unknown-email message.
        forgot.type(R.id.login_forgot_pwd_email_textinput, "personne@example.com")
        forgot.click(R.id.login_forgot_password_envoyer_button)
        waitForText(forgot, app.getString(R.string.api_message_pertemotdepasse_inconnu))
    }

    @Test
    fun anExpiredIdTokenIsRefreshedBeforeTheCallGoesOut() {
        val expired = storeAnExpiredIdToken()
        val home = launch<HomeActivity>(HomeActivity::class.java)
        waitUntil("the home tabs") { home.binding.homeContent.isShown }

        // Exactly one refresh call is made, and the profile is still fetched.
        assertEquals(1, server.calls.count { it == "POST auth/refresh" })
        assertTrue("GET moi" in server.calls)
        assertEquals(email, server.verify(PreferencesHelper.idToken, "id")["email"])
        // The old refresh token no longer verifies, so the refresh replaced it.
        assertTrue(runCatching { server.verify(expired["refresh"] as String, "refresh") }.isFailure)
    }

    @Test
    fun aFailedRefreshKeepsTheStoredTokens() {
        val expired = storeAnExpiredIdToken()
        // Forces the refresh to fail with 503.
        server.faults["POST auth/refresh"] = 503

        launch<HomeActivity>(HomeActivity::class.java)
        waitUntil("the profile asked after the refresh") { "POST auth/refresh" in server.calls && "GET moi" in server.calls }
        // Both stored tokens stay as they were, and the profile call is still made.
        assertEquals(expired["refresh"], PreferencesHelper.refreshToken)
        assertEquals(expired["id"], PreferencesHelper.idToken)
    }
}
