package com.solvevan.coolncamp.util.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar

/**
 * Call to show a snackbar.
 *
 * @param message is the text you want to display.
 * @param duration is how long you want the snackbar to appear
 * */
fun View.showSnackBar(message: String, duration: Int) {
    Snackbar.make(this, message, duration).show()
}

fun View.showBlockingSnackBar(message: String, duration: Int, actionMessage: Int, action: (view: View)->Unit){
    Snackbar.make(this, message, duration).setAction(actionMessage ){
        action(it)
    }
            .show()
}

fun View.closeSoftwareKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Works only while this view is attached to a window, since it needs that window's token.
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

/** The same, for callers that pass the view as argument. */
@JvmName("closeSoftwareKeyboardOf")
fun closeSoftwareKeyboard(view: View) = view.closeSoftwareKeyboard()

/**
 * When hidden, GONE frees the layout space, while INVISIBLE keeps it so neighbouring views do not
 * move.
 */
fun View.showHide(mustShow: Boolean, useGone: Boolean = true) {
    visibility = when {
        mustShow -> View.VISIBLE
        useGone -> View.GONE
        else -> View.INVISIBLE
    }
}
