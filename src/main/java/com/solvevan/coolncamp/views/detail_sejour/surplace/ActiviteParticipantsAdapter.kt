/*
 * Shows an activity's participant slots in a RecyclerView, one row per array entry, where a null
 * entry is an empty slot rather than a missing row. The adapter hands each holder the shared
 * Activity, the slot index, the hasFavoris flag and participantIds. The holder switches between
 * the filled and empty layouts and sets the sex, name, swim, leave-alone and language views. The
 * swim and leave-alone icons depend both on the participant's value and on the optional Regles
 * that every holder receives. Tapping a row opens either a choice screen or the inscription screen
 * for that slot. removeItem and restoreItem write into the same array the adapter reads, so they
 * change a slot in place and never the row count.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.Inscription
import com.solvevan.coolncamp.data.Regles
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder

/**
 * array is written in place by removeItem and restoreItem, and its length never changes, so
 * getItemCount stays at the size it had at construction.
 */
class ActiviteParticipantsAdapter(val activity: Activity, val array: Array<Inscription?>, private val hasFavoris: Boolean, private val participantIds: List<String>, val regles: Regles?) : RecyclerView.Adapter<ActiviteParticipantsAdapter.ParticipantAdapterHolder>() {

    override fun getItemCount(): Int {
        return array.size
    }

    override fun onBindViewHolder(holder: ParticipantAdapterHolder, position: Int) {
        // position is both the array index and the slot index that the holder forwards to the
        // screens it launches.
        holder.display(activity, array[position], position, hasFavoris, participantIds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantAdapterHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sejour_detail_surplace_activites_activite_participants_item, parent, false)
        // Each holder gets the same regles, so its rule checks and the screens it opens work from
        // one set of rules.
        return ParticipantAdapterHolder(view, regles)
    }

    // The slot stays in place and is displayed as an empty entry
    fun removeItem(position: Int) {
        // Uses notifyItemChanged rather than notifyItemRemoved because getItemCount still reports
        // array.size, so the row is only rebound.
        array[position] = null
        notifyItemChanged(position)
    }

    fun restoreItem(item: Inscription, position: Int) {
        // Overwrites whatever the slot holds; a position outside the array throws
        // ArrayIndexOutOfBoundsException.
        array[position] = item
        notifyItemChanged(position)
    }

    class ParticipantAdapterHolder(item: View, val regles: Regles?) : RecyclerView.ViewHolder(item), RecyclerItemTouchViewHolder<RelativeLayout, RelativeLayout> {

        override val viewBackground: RelativeLayout = item.findViewById(R.id.sejour_detail_surplace_activites_activite_participants_item_background_delete)
        override val viewForeground: RelativeLayout = item.findViewById(R.id.sejour_detail_surplace_activites_activite_participants_item_foreground)
        private val frameLayout = item.findViewById<FrameLayout>(R.id.sejour_detail_surplace_activites_activite_participants_item)
        private val layout = item.findViewById<RelativeLayout>(R.id.sejour_detail_surplace_activites_activite_participants_item_layout)
        private val layoutEmpty = item.findViewById<RelativeLayout>(R.id.sejour_detail_surplace_activites_activite_participants_item_layout_empty)
        private val sexeView = item.findViewById<ImageView>(R.id.sejour_detail_surplace_activites_activite_participants_item_sexe)
        private val nomPrenomView = item.findViewById<TextView>(R.id.sejour_detail_surplace_activites_activite_participants_item_nom_prenom)
        private val swimView = item.findViewById<ImageView>(R.id.sejour_detail_surplace_activites_activite_participants_item_swim)
        private val leaveView = item.findViewById<ImageView>(R.id.sejour_detail_surplace_activites_activite_participants_item_leave)
        private val langueView = item.findViewById<ImageView>(R.id.sejour_detail_surplace_activites_activite_participants_item_langue)

        private fun isLeaveAloneRequired(): Boolean {
            // Yields true when regles is null, when the lookup gives null, or when display is
            // null, so only an explicit false hides the icon.
            return regles?.get("leave_alone")?.run { display } ?: true
        }

        private fun isSwimRequired(): Boolean {
            // Same defaulting for the "swim" rule: the icon is allowed unless the rule says false.
            return regles?.get("swim")?.run{ display } ?: true
        }

        private fun displayLangue(activity: Activity, langue: String) {
            // Matches exact uppercase codes only; any other code, such as "en", gives null and
            // leaves the current image as it was.
            when (langue) {
                "EN" -> ContextCompat.getDrawable(activity, R.drawable.ic_flag_en)
                "FR" -> ContextCompat.getDrawable(activity, R.drawable.ic_flag_fr)
                "DE" -> ContextCompat.getDrawable(activity, R.drawable.ic_flag_de)
                "IT" -> ContextCompat.getDrawable(activity, R.drawable.ic_flag_it)
                "ES" -> ContextCompat.getDrawable(activity, R.drawable.ic_flag_es)
                "CAT" -> ContextCompat.getDrawable(activity, R.drawable.ic_flag_cat)
                "NL" -> ContextCompat.getDrawable(activity, R.drawable.ic_flag_nl)
                "PT" -> ContextCompat.getDrawable(activity, R.drawable.ic_flag_pt)
                else -> null
            }?.also {
                langueView.setImageDrawable(it)
            }
        }

        fun display(activity: Activity, inscription: Inscription?, position: Int, hasFavoris: Boolean, participantIds: List<String>) {
            // The filled layout is hidden, so its icons and text are not reset for an empty slot.
            if (inscription == null) {
                layoutEmpty.visibility = View.VISIBLE
                layout.visibility = View.GONE
            }
            else {
                layoutEmpty.visibility = View.GONE
                layout.visibility = View.VISIBLE
                // Any value other than M, female included, gets the female icon.
                if (inscription.sexe == GenreEnum.M) {
                    sexeView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_male))
                }
                else {
                    sexeView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_female))
                }
                // For prenom "Jean" and nom "Dupont" this gives "Jean Dupont " with a trailing
                // space.
                nomPrenomView.text = inscription.prenom + " " + inscription.nom + " "
                // Example: swim = false with no regles shows ic_no_swim, while swim = null hides
                // the icon whatever the rules say.
                if (inscription.swim != null && isSwimRequired()) {
                    swimView.visibility = View.VISIBLE
                    if (inscription.swim == true) {
                        swimView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_swim))
                    } else {
                        swimView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_no_swim))
                    }
                }
                else {
                    swimView.visibility = View.GONE
                }
                // Same three-way rule as swim: null or a disallowing rule hides the icon,
                // otherwise true and false pick the walk or no-walk icon.
                if (inscription.leaveAlone != null && isLeaveAloneRequired()) {
                    leaveView.visibility = View.VISIBLE
                    if (inscription.leaveAlone == true) {
                        leaveView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_walk))
                    } else {
                        leaveView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_no_walk))
                    }
                }
                else {
                    leaveView.visibility = View.GONE
                }
                displayLangue(activity, inscription.langue)
            }
            // The listener is replaced on every bind, so a recycled holder opens the current
            // slot's data and not a previous one.
            frameLayout.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    // An empty slot with hasFavoris false falls to the else branch, which opens
                    // the inscription screen with a null inscription.
                    if (inscription == null && hasFavoris) {
                        ActiviteParticipantsChoixActivity.slideStartActiviteParticipantsChoixActivityForResult(activity, position, participantIds, regles, 600)
                    }
                    else {
                        ActiviteParticipantsInscriptionActivity.slideStartActiviteParticipantsInscriptionActivityForResult(activity, position, inscription, null, regles, 600)
                    }
                }
            })
        }
    }
}
