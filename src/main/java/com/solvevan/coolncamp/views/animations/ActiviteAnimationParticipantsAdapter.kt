/*
 * Shows a mutable list of participants as swipeable cards that can be checked to sign each one up.
 * The adapter owns the list it was given and changes it in place. It builds holders that share the
 * activity, its profilViewModel and the rules map. On every bind, display fills in the name, the
 * birthdate and age, the gender icon and the extra-info labels, then attaches a checked-change
 * listener. That listener asks the activity whether more can be chosen, checks required info and
 * age limits through ActivitesHelper, and stores the result in participant.inscrit. It then calls
 * activity.updateButtonState.
 */
package com.solvevan.coolncamp.views.animations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.RegleItem
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTwoActionsTouchViewHolder
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel

import org.joda.time.LocalDate

class ActiviteAnimationParticipantsAdapter(val activity: ActiviteAnimationParticipantsActivity, val participants : MutableList<ParticipantDto>, private val regles: Map<String, RegleItem>?, val ageMini: Int?, val ageMaxi : Int?) :
    RecyclerView.Adapter<ActiviteAnimationParticipantsAdapter.ParticipantAdapterHolder>() {

    override fun getItemCount(): Int =
        participants.size

    override fun onBindViewHolder(holder: ParticipantAdapterHolder, position: Int) {
        // Each rebind sets up the holder's listeners again for the participant at this position,
        // together with the adapter-wide age bounds.
        return holder.display(participants[position], ageMini, ageMaxi)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantAdapterHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.sejour_detail_surplace_activites_animation_participants_item, parent, false)
        return ParticipantAdapterHolder(activity, activity.profilViewModel, view, regles)
    }

    /**
     * The position must exist, or removeAt throws. notifyDataSetChanged redraws every row instead
     * of animating just the removed one.
     */
    fun removeItem(position: Int) {
        participants.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * set replaces the element already at position, so the list size stays the same and position
     * must already exist.
     */
    fun restoreItem(item: ParticipantDto, position: Int) {
        participants.set(position, item)
        notifyItemChanged(position)
    }

    /**
     * Appends, then reports the new last index; for example, with 3 items the new one goes in at
     * index 3.
     */
    fun addItem(item: ParticipantDto) {
        participants.add(item)
        notifyItemInserted(participants.size - 1)
    }

    /**
     * Matches by id and copies only nom, prenom and dateNaissance into the existing object. A null
     * argument or an id with no match does nothing.
     */
    fun updateItem(particiant: ParticipantDto?) {
        particiant ?: return
        val itemToUpdate = participants.firstOrNull { it.id == particiant.id }
        itemToUpdate?.apply {
            nom = particiant.nom
            prenom = particiant.prenom
            dateNaissance = particiant.dateNaissance
            notifyItemChanged(participants.indexOf(itemToUpdate))
        }
    }

        /**
         * Exposes a foreground and two background layouts to the two-action swipe interface, and
         * keeps references to the card's sub-views so display does not look them up again.
         */
        class ParticipantAdapterHolder(val activity: ActiviteAnimationParticipantsActivity, val viewModel: ProfilViewModel, item: View, private val regles: Map<String, RegleItem>?) : RecyclerView.ViewHolder(item),
        RecyclerItemTwoActionsTouchViewHolder<RelativeLayout, RelativeLayout, RelativeLayout> {
        override val viewForeground: RelativeLayout
        override val viewBackground: RelativeLayout
        override val viewBackgroundRight: RelativeLayout
        private val cardView: MaterialCardView
        private val icone: ImageView
        private val check: ImageView
        private val uncheck: ImageView
        private val prenomNomView: TextView
        private val dateNaissanceView: TextView
        private val infosLayout: LinearLayout
        private val allergiesText: TextView
        private val swimText: TextView
        private val leaveText: TextView

        private var currentDateDeNaissance: LocalDate? = null

        init {
            viewBackground = item.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_item_background_delete)
            viewBackgroundRight = item.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_item_background_update)
            viewForeground = item.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_item_foreground)
            cardView = item.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_item_card_view)
            icone = item.findViewById(R.id.participant_icone)
            check = item.findViewById(R.id.check)
            uncheck = item.findViewById(R.id.uncheck)
            prenomNomView = item.findViewById(R.id.participant_nom_text)
            dateNaissanceView = item.findViewById(R.id.participant_date_naissance_age_text)
            infosLayout = item.findViewById(R.id.infos_layout)
            allergiesText = item.findViewById(R.id.allergies_text)
            swimText = item.findViewById(R.id.swim_text)
            leaveText = item.findViewById(R.id.leave_text)
        }

        fun display(participant: ParticipantDto, ageMini: Int?, ageMaxi : Int?) {
            currentDateDeNaissance = participant.dateNaissanceFormatted
            prenomNomView.text = participant.prenom + " " + participant.nom
            displayDateDeNaissance(participant)
            when (participant.sexe) {
                GenreEnum.F -> icone.setImageResource(R.drawable.ic_femme)
                GenreEnum.I -> icone.setImageResource(R.drawable.ic_neutre)
                else -> icone.setImageResource(R.drawable.ic_homme)
            }
            // Each extra-info text is set only when its flag is non-null, so a recycled holder is
            // cleared first, and its panel follows this participant's check.
            swimText.text = null
            allergiesText.text = null
            leaveText.text = null
            // The info panel starts visible only for a participant who is already signed up.
            infosLayout.visibility = if (participant.isInscrit) View.VISIBLE else View.GONE
            // When swim is null the text stays cleared; the same holds for allergies and
            // leaveAlone below.
            participant.swim?. let{ hasSwim ->
                // Affichage des infos complémentaires
                if(hasSwim) {
                    swimText.text = activity.resources.getString(R.string.label_swim)
                } else {
                    swimText.text = activity.resources.getString(R.string.label_no_swim)
                }
            }

            participant.allergies?. let{ hasAllergies ->
                // Affichage des infos complémentaires
                if(hasAllergies) {
                    allergiesText.text = activity.resources.getString(R.string.label_allergies)
                } else {
                    allergiesText.text = activity.resources.getString(R.string.label_no_allergie)
                }
            }

            participant.leaveAlone?. let{ hasLeaveAlone ->
                // Affichage des infos complémentaires
                if(hasLeaveAlone) {
                    leaveText.text = activity.resources.getString(R.string.label_leave)
                } else {
                    leaveText.text = activity.resources.getString(R.string.label_no_leave)
                }
            }

            // Gestion du check: the previous participant's listener is dropped first, so it does not fire
            cardView.setOnCheckedChangeListener(null)
            // The listener was removed just above, so restoring the saved state here runs none of
            // the sign-up logic.
            cardView.isChecked = participant.isInscrit
            if(cardView.isChecked) {
                check.visibility = View.VISIBLE
                uncheck.visibility = View.GONE
            } else {
                check.visibility = View.GONE
                uncheck.visibility = View.VISIBLE
            }

            // Refreshes the activity's button on every bind, so it matches the restored states.
            activity.updateButtonState()

            cardView.setOnCheckedChangeListener { _, isChecked ->
                // Gestion si on a atteint le nb max ou non
                if(isChecked && activity.canSelectMoreParticipants()) {
                    when(participant.hasRequiredInfos()) {
                        true -> {
                            // Affichage des infos complémentaires
                            infosLayout.visibility = View.VISIBLE

                            // Allergies
                            showHideAdditionalInfo(ActivitesHelper.isAllergieRequired(regles), allergiesText)

                            // Leave
                            showHideAdditionalInfo(ActivitesHelper.isLeaveAloneRequired(regles) && participant.isMineur, leaveText)

                            // Swim
                            showHideAdditionalInfo(ActivitesHelper.isSwimRequired(regles), swimText)
                        }
                        // Participant lacks required info. Unchecking here makes MaterialCardView
                        // call this listener again with false, which runs the else branch before
                        // the editor for this id opens.
                        false -> {
                            // Redirection vers l'activité d'édition d'un favori
                            cardView.isChecked = false

                            activity.openUpdateFavoriActivity(participant.id)
                        }
                    }

                    // The age check runs after the info branch. It can uncheck a card that passed
                    // the info check, and then it explains the age limits in a dialog.
                    if (!ActivitesHelper.isCompliantWithAgeRequirements(participant.computeAge(), ageMini, ageMaxi)) {
                        cardView.isChecked = false

                        val message = ActivitesHelper.getAgeRequirementMessage(activity, ageMini, ageMaxi)
                        NotificationHelper.displayNotificationAsDialog(activity, message)
                    }

                    // Stores the final state, after any unchecks above, as the participant's
                    // sign-up.
                    participant.inscrit = cardView.isChecked
                } else {
                    // On cache les infos complémentaires
                    infosLayout.visibility = View.GONE
                    cardView.isChecked = false
                    participant.inscrit = false
                }


                // The icons follow the final checked state, not the value this listener was called
                // with.
                if(cardView.isChecked) {
                    check.visibility = View.VISIBLE
                    uncheck.visibility = View.GONE
                } else {
                    check.visibility = View.GONE
                    uncheck.visibility = View.VISIBLE
                }

                activity.updateButtonState()
            }
            // A tap on the card toggles it, which calls the listener above, so the whole card
            // works as a checkbox.
            cardView.setOnClickListener {
                cardView.toggle()
            }
        }

        /**
         * The age is counted against today's date each time the row binds; when the info is
         * missing, a fixed missing-info label is shown instead.
         */
        private fun displayDateDeNaissance(participant: ParticipantDto) {
            if (participant.hasRequiredInfos()) {
                participant.dateNaissanceFormatted?. let{ date ->
                    dateNaissanceView.text = activity.resources.getString(
                        R.string.activite_reservations_datenaissance_age_label, ActivitesHelper.formatBirthdate(activity, date), ActivitesHelper.computeAge(date, LocalDate.now()).toString()
                    )
                }
            } else {
                dateNaissanceView.text = activity.resources.getString(R.string.favoris_info_manquantes)
            }
        }

            /**
             * Only visibility changes here; the label text was already set in display.
             */
            private fun showHideAdditionalInfo(isRequired: Boolean, textView: TextView) {
                if (isRequired) {
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }
            }
    }
}
