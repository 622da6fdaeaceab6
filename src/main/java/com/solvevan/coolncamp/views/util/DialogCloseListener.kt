/*
 * Callback a dialog invokes to tell its owner it closed.
 */
package com.solvevan.coolncamp.views.util

interface DialogCloseListener {
    fun handleDialogClose()
}
