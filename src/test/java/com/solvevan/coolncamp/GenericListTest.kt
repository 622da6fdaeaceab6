package com.solvevan.coolncamp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailActivity
import com.solvevan.coolncamp.views.generic_list.GenericListActivity
import com.solvevan.coolncamp.views.generic_list.GenericListCategoryActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 8: generic lists, from a list request to the detail of one of its items. */
class GenericListTest : AppTest() {

    @Test
    fun theBrandListGoesThroughItsCategoriesToAnItemFromTheServer() {
        // The profile tab's brand link (home/profil/ProfilFragment).
        openProfileTab().findViewById<View>(R.id.profil_univers_marque_link).performClick()

        // Two category titles: the categories come first, then the chosen one's items.
        val categories = launch<GenericListCategoryActivity>(nextStarted())
        tap(categories, "Nos engagements")
        assertTrue(texts(categories).contains("Nos partenaires"))
        val list = launch<GenericListActivity>(nextStarted())
        tap(list, "L'accueil des familles")
        assertTrue(texts(list).contains("Un camping éco-responsable"))
        assertFalse(texts(list).contains("Location de vélos"))

        val detail = launch<GenericItemDetailActivity>(nextStarted())
        waitUntil("the item's detail") { texts(detail).contains("Des clubs enfants dans tous nos campings") }
        assertTrue(texts(detail).contains("L'accueil des familles"))
        assertTrue(server.calls.contains("GET listes/marques/marque-engagement-familles"))
    }

    /** Waits for the text to show, then taps the nearest clickable view holding it. */
    private fun tap(activity: Activity, text: String) {
        var view: View? = null
        waitUntil("\"$text\" on screen") { find(activity.window.decorView, text)?.also { view = it } != null }
        while (view != null && !view!!.hasOnClickListeners()) view = view!!.parent as? View
        view!!.performClick()
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
