/*
 * Lists booking participants, showing each one's full name and birth date with age, and offers a
 * separate swipe background on each side of the row. The adapter takes the screen activity so each
 * holder gets its profilViewModel and its resources. Rows are changed through removeItem,
 * restoreItem, addItem and updateItem, and each call edits the shared list before notifying the
 * RecyclerView.
 */
package com.solvevan.coolncamp.views.home.profil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.util.view.RecyclerItemTwoActionsTouchViewHolder
import com.solvevan.coolncamp.views.animations.ActivitesHelper
import org.joda.time.LocalDate

class IndividusMoteurResaAdapter (
    val activity: IndividusMoteurResaActivity,
    val individus: MutableList<IndividuMoteurResa>
    ) : RecyclerView.Adapter<IndividusMoteurResaAdapter.IndividuAdapterHolder>() {

    override fun getItemCount(): Int {
        return individus.size
    }

    override fun onBindViewHolder(holder: IndividuAdapterHolder, position: Int) {
        holder.display(individus[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndividuAdapterHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.individu_moteur_resa_item, parent, false)
        // The holder uses the activity to resolve strings and receives the activity's
        // profilViewModel.
        return IndividuAdapterHolder(activity as AppCompatActivity, activity.profilViewModel, view)
    }

    fun removeItem(position: Int) {
        individus.removeAt(position)
        // Rebinds the whole list instead of animating a single removal.
        notifyDataSetChanged()
    }

    fun restoreItem(item: IndividuMoteurResa, position: Int) {
        // Overwrites the element at position rather than inserting, so the list size stays the
        // same; position must be below size.
        individus[position] = item
        // notify item changed by position
        notifyItemChanged(position)
    }

    fun addItem(item: IndividuMoteurResa) {
        individus.add(item)
        notifyItemInserted(individus.size - 1)
    }

    fun updateItem(particiant: IndividuMoteurResa?) {
        particiant?.let {
            // Finds the first entry with the same id; if there is none, or participant is null,
            // nothing changes.
            val resa = individus.find{ resa -> resa.id == particiant.id }
            resa?.let {
                resa.nom = particiant.nom
                resa.prenom = particiant.prenom
                resa.dateNaissance = particiant.dateNaissance
                // Edits the existing object in place, then uses indexOf to look up its row so only
                // that row rebinds.
                notifyItemChanged(individus.indexOf(resa))
            }
        }
    }

    class IndividuAdapterHolder(val activity: AppCompatActivity, val viewModel: ProfilViewModel, item: View) : RecyclerView.ViewHolder(item),
        RecyclerItemTwoActionsTouchViewHolder<RelativeLayout, RelativeLayout, RelativeLayout> {

        override val viewBackground: RelativeLayout = item.findViewById(R.id.individu_moteur_resa_item_background_delete)
        override val viewBackgroundRight: RelativeLayout = item.findViewById(R.id.individu_moteur_resa_item_background_update)
        override val viewForeground: RelativeLayout = item.findViewById(R.id.individu_moteur_resa_item_foreground)

        private val prenomNomView: TextView = item.findViewById(R.id.individu_moteur_resa_nom_text)
        private val dateNaissanceView: TextView = item.findViewById(R.id.individu_moteur_resa_date_naissance_age_text)

        fun display(individu: IndividuMoteurResa){
            // Shows prenom and nom joined by one space.
            prenomNomView.text = individu.prenom + " " + individu.nom
            displayDateDeNaissance(individu.getDateNaissanceFormatted())
        }

        private fun displayDateDeNaissance(dateNaissanceFormatted: LocalDate?){
            // A null birth date shows the missing-date label instead.
            dateNaissanceFormatted?.let{
                dateNaissanceView.text = activity.resources.getString(
                    R.string.activite_reservations_datenaissance_age_label,
                    ActivitesHelper.formatBirthdate(activity, dateNaissanceFormatted),
                    ActivitesHelper.computeAge(dateNaissanceFormatted, LocalDate.now()).toString()
                )
            }?: run{
                dateNaissanceView.text = activity.resources.getString(R.string.activite_reservations_datenaissance_manquante)
            }
        }
    }
}
