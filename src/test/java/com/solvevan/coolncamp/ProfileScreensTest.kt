package com.solvevan.coolncamp

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.views.home.profil.UpdatePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException

/** Job 3, the profile: the screens its tab opens, signed in as the seed's account. */
class ProfileScreensTest : AppTest() {

    private val email = "camille.martin@example.com"
    private val password = "Camping2024!"

    private fun logIn(pwd: String) = getKoin().get<AuthRepository>()
        .connexion(AuthService.LoginCredentials(email, pwd, CoolnCampApplication.appIssuer(), null, false))
        .blockingGet()

    private fun canLogIn(pwd: String) = try {
        logIn(pwd); true
    } catch (e: HttpException) {
        if (e.code() == 401) false else throw e
    }

    /** Signs in as the login screen does, then opens the password screen from its helper. */
    private fun openUpdatePassword(old: String, new: String, confirmation: String): UpdatePasswordActivity {
        getKoin().get<AuthHelper>().doLogin(logIn(password))
        UpdatePasswordActivity.slideStartUpdatePasswordActivity(app)
        val screen = launch<UpdatePasswordActivity>(nextStarted())
        screen.findViewById<EditText>(R.id.update_pwd_old_password_textinput).setText(old)
        screen.findViewById<EditText>(R.id.update_pwd_password_textinput).setText(new)
        screen.findViewById<EditText>(R.id.update_pwd_password2_textinput).setText(confirmation)
        screen.findViewById<Button>(R.id.update_pwd_button).performClick()
        return screen
    }

    @Test
    fun aChangedPasswordReplacesTheOldOne() {
        try {
            openUpdatePassword(password, "Nouveau2025!", "Nouveau2025!")
            waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals(app.getString(R.string.update_password_success),
                ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())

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
        waitUntil("the error on the old password") { old.error != null }

        assertEquals(app.getString(R.string.api_message_invalid_password), old.error.toString())
        assertTrue(canLogIn(password))
    }
}
