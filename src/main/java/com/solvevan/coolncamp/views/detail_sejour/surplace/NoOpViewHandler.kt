package com.solvevan.coolncamp.views.detail_sejour.surplace

import android.view.View

/**
 * No-op [View] click handler.
 */
internal object NoOpViewHandler : (View) -> Unit {

    /**
     * Lets callers that require a view handler pass one without any effect.
     */
    override fun invoke(view: View) {
        // Not used here
    }
}
