package com.solvevan.coolncamp.views.home

import androidx.activity.OnBackPressedCallback

/**
 * Registered enabled, so system back never reaches earlier callbacks or finishes the activity
 * while this one is attached.
 */
class HomeBackPressedCallback: OnBackPressedCallback(
    true  // default to enabled
) {
    override fun handleOnBackPressed() {
        // Back presses are consumed and ignored
    }
}
