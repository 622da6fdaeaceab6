/*
 * Singleton listener for dialog buttons whose only job is to close the dialog, which AlertDialog
 * does after a button click.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

import android.content.DialogInterface

/**
 * No-op [DialogInterface.OnClickListener] instance.
 */
internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // do nothing
    }
}
