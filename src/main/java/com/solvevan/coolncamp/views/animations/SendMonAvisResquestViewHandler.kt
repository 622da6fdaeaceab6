/*
 * Receives a View and runs an empty body, so calling it only returns Unit.
 */
package com.solvevan.coolncamp.views.animations

import android.view.View

internal object SendMonAvisResquestViewHandler : Function1<View, Unit> {
    override fun invoke(it: View) {
    }
}
