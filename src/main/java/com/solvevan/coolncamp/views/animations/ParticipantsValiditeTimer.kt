/*
 * Counts down a reservation hold in one-second ticks and drives the validity banner of
 * ActiviteAnimationParticipantsActivity. Each tick marks the activity's token valid and shows the
 * minutes and seconds left. On finish it clears stored pre-reservation data, marks the token
 * invalid, shows the expiry text and disables the registration and checkout buttons.
 */
package com.solvevan.coolncamp.views.animations

import android.os.CountDownTimer
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.PreferencesHelper

class ParticipantsValiditeTimer(time: Long, val activity: ActiviteAnimationParticipantsActivity) : CountDownTimer(time, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Example: 125400 ms gives 125 whole seconds, so 2 minutes and 5 seconds; integer division
        // drops the sub-second part.
        var totalSeconds = millisUntilFinished / 1000
        val minutes = totalSeconds / 60
        val seconds: Long = totalSeconds - (minutes * 60)
        // Set on every tick, so the flag stays true for the whole countdown until onFinish clears
        // it.
        activity.isTokenValid = true
        val txtNombrePlacesGarantiesStatus =
            activity.binding.sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus
        txtNombrePlacesGarantiesStatus.text = activity.getString(
            R.string.activite_reservations_places_garanties_title_pluriel,
            minutes.toString(), seconds.toString()
        )

        txtNombrePlacesGarantiesStatus.setBackgroundColor(
            activity.getColor(R.color.places_garanties_background_color)
        )
        txtNombrePlacesGarantiesStatus.setTextColor(
            activity.getColor(R.color.places_garanties_color)
        )
    }

    override fun onFinish() {
        // Stored pre-reservation data is removed before the banner and buttons switch to the
        // expired state.
        PreferencesHelper.removePreReservationInfos()
        activity.isTokenValid = false
        val txtNombrePlacesGarantiesStatus =
            activity.binding.sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus
        txtNombrePlacesGarantiesStatus.text =
            activity.getString(R.string.activite_reservations_places_expire_title)
        txtNombrePlacesGarantiesStatus.setBackgroundColor(
            activity.getColor(
                R.color.places_non_garanties_background_color
            )
        )
        txtNombrePlacesGarantiesStatus.setTextColor(
            activity.getColor(
                R.color.places_non_garanties_color
            )
        )
        activity.binding.sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton.isEnabled =
            false
        activity.binding.sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton.isEnabled =
            false
    }
}
