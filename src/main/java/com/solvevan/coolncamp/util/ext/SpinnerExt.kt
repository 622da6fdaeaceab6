package com.solvevan.coolncamp.util.ext

import android.graphics.Color
import android.widget.Spinner
import android.widget.TextView

/**
 * Display an error for the adapter
 * @param error String
 */
fun Spinner.setError(error: String){
    // Only a selected view that is a TextView can show the error; otherwise the call silently does
    // nothing.
    if (this.selectedView != null && this.selectedView is TextView) {
        val selectedTextView = this.selectedView as TextView
        selectedTextView.setTextColor(Color.RED)
        selectedTextView.text = error
    }
}
