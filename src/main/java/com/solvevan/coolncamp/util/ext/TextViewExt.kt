package com.solvevan.coolncamp.util.ext

import android.text.Spanned
import android.view.View
import android.widget.TextView

/**
 * Display this TextView with the value provided if not null or empty
 * @param text String?
 */
fun TextView.displayIfNotNullOrEmpty(text: String?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setText(text)
    }
}

/**
 * Display this TextView with the value provided if not null or empty
 * @param spanned Spanned?
 */
fun TextView.displayIfNotNullOrEmpty(spanned: Spanned?) {
    // Empty spanned text counts as absent, just like a null value, and hides the view.
    if (spanned.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setText(spanned)
    }
}
