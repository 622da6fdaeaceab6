package com.solvevan.coolncamp.util.view

import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * System bar handling for screens drawn edge to edge (splash, login, photo and video libraries).
 */
object WindowBarHelper {

    /**
     * Hides the status bar; a swipe from the edge shows it again for a moment. Call after
     * setContentView, as it uses the window's decor view.
     */
    fun setFullScreen(window: Window) {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // Set before hiding, so a swipe brings the bar back only briefly.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.statusBars())
        }
    }
}
