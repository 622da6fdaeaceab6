package com.solvevan.coolncamp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import java.io.File

/**
 * Runs the app as Robolectric hosts it (its Application and Koin modules) against the backend
 * stand-in, started on a free port for each test class.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {

    companion object {
        lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // server.url carries the port picked at start. It is set once per class, before any
            // test creates the app, so every test of the class talks to this server.
            server = BackendServer().start()
            System.setProperty(CoolnCampApplication.SERVER_URL_PROPERTY, server.url)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() {
        // The server lives for the whole class, so a failure one test sets up must not reach the
        // next test.
        server.faults.clear()
        // Each test's Application starts Koin again, and starting a global Koin that is already
        // running throws.
        stopKoin()
    }

    val app: CoolnCampApplication get() = ApplicationProvider.getApplicationContext()

    /** Signs in as an account of the stand-in, storing the session as AuthHelper.doLogin does. */
    fun signIn(email: String) {
        // Throws if the email is not an account of the seed.
        val tokens = server.tokens(server.account(email)!!)
        PreferencesHelper.saveEmail(email)
        PreferencesHelper.saveTokens(tokens["id"] as String, tokens["refresh"] as String)
    }

    /** Starts the home screen and waits for the start's checks and its first tab. */
    fun openHome(): HomeActivity {
        val home = launch<HomeActivity>(HomeActivity::class.java)
        waitUntil("the home tabs") { home.binding.includeLoaderLayout.loaderLayout.visibility == View.GONE && home.binding.homeContent.isShown }
        return home
    }

    /** Taps the campsite's card in the campsites tab and waits for its page. */
    fun openCampsitePage(nom: String): FicheHoteActivity {
        tap(openHome(), nom)
        val page = launch<FicheHoteActivity>(nextStarted())
        // Laid out, not only filled: its description then has a height.
        waitUntil("the page of $nom") { page.findViewById<View>(R.id.fiche_hote_description_haut_layout)?.let { it.isShown && it.height > 0 } == true }
        return page
    }

    /** Starts the home screen and shows its profile tab, once the start's checks are done. */
    fun openProfileTab(): HomeActivity {
        val home = openHome()
        home.binding.homeBottomNavigation.selectedItemId = R.id.action_home_profil
        waitUntil("the profile") { home.findViewById<View>(R.id.profil_version)?.isShown == true }
        return home
    }

    /** Runs the main looper until the condition holds, letting the Rx threads answer meanwhile. */
    fun waitUntil(what: String, seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Runs what is queued on the main thread. The sleep lets background threads post their
            // results before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The next screen the app started, waited for. */
    fun nextStarted(seconds: Int = 10): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept here, and a later call
        // gives the following screen.
        waitUntil("a screen to start", seconds) { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Creates, starts and resumes the screen an intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        // The intent must name its component; an implicit one throws here.
        val type = Class.forName(intent.component!!.className) as Class<T>
        // setup() runs create, start, postCreate and resume, and makes the screen visible.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun <T : Activity> launch(type: Class<T>): T = launch(Intent(app, type))

    /** Waits for the text to show, then taps the nearest clickable view holding it. */
    fun tap(activity: Activity, text: String) {
        var view: View? = null
        waitUntil("\"$text\" on screen") { find(activity.window.decorView, text)?.also { view = it } != null }
        // Labels inside a card usually have no listener, so this climbs to the first parent that
        // has one. If none has one, the next line throws.
        while (view != null && !view!!.hasOnClickListeners()) view = view!!.parent as? View
        view!!.performClick()
    }

    fun find(view: View, text: String): View? = when {
        // isShown is false when any ancestor is hidden, so hidden branches are skipped whole.
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The texts a person sees on the screen, top to bottom. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /** Draws the screen into target/screenshots/NAME.png. */
    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        // createBitmap throws on a zero size, as happens before layout, so the size is at least 1
        // by 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return File("target/screenshots/$name.png").apply {
            // The path is relative to the working directory of the test run.
            parentFile.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
