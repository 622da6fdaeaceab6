/*
 * Shows a dialog asking how many places to pre-reserve, prefilled with 1, and on OK passes the
 * parsed count with the ActiviteActivity's hoteId and activiteId to its view model's
 * preReserverPlacesActivite.
 */
package com.solvevan.coolncamp.views.animations

import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.solvevan.coolncamp.R

/**
 * [View.OnClickListener] instance used to handle register button taps on a [Activite].
 */
internal class RegisterButtonClickListener(private val activity: ActiviteActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.reservation_input_number, null)
        val numberOfPeopleInput = dialogView.findViewById<EditText>(R.id.edittext)
        numberOfPeopleInput.setText("1")
        val dialog = AlertDialog.Builder(activity)
                .setView(dialogView)
                .setNegativeButton(R.string.general_annuler) { _, _ -> }
                .setPositiveButton(R.string.general_ok) { _, _ ->
                    val numberOfReservedPlaces = numberOfPeopleInput.text.toString().toIntOrNull() ?: return@setPositiveButton
                    activity.viewModel.preReserverPlacesActivite(activity.hoteId!!, activity.activiteId!!, numberOfReservedPlaces)
                }

        if (!activity.isFinishing) {
            dialog.show()
        }
    }
}
