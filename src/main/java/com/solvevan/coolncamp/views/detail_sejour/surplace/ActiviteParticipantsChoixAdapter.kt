/*
 * Lists FavoriInscription entries in a RecyclerView using the same row layout as
 * ActiviteParticipantsAdapter. Each row shows only sex, name and language, and the status area is
 * hidden. A tap on any row starts ActiviteParticipantsInscriptionActivity for the inscriptionIdx
 * fixed at construction. It passes the tapped entry and the shared Regles, with null for the
 * inscription argument. Unlike the slot adapter, removeItem and restoreItem change the list
 * length, so rows really disappear and reappear and later positions shift.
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
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.Regles
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder
import com.solvevan.coolncamp.views.util.FlowLayout

/**
 * inscriptionIdx is the same for every row, and list is the caller's mutable list, changed
 * directly by removeItem and restoreItem.
 */
class ActiviteParticipantsChoixAdapter(val activity: Activity, private val inscriptionIdx: Int, val list: MutableList<FavoriInscription>, val regles: Regles?) : RecyclerView.Adapter<ActiviteParticipantsChoixAdapter.ParticipantChoixAdapterHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ParticipantChoixAdapterHolder, position: Int) {
        // list[position] is non-null by type, so the holder's null branch is never reached from
        // here.
        holder.display(activity, list[position], inscriptionIdx, regles)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantChoixAdapterHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sejour_detail_surplace_activites_activite_participants_item, parent, false)
        // The holder keeps no Regles; display receives them on each bind instead.
        return ParticipantChoixAdapterHolder(view)
    }

    fun removeItem(position: Int) {
        // removeAt shifts later entries down by one, and notifyItemRemoved keeps RecyclerView's
        // positions in step; an out-of-range position throws IndexOutOfBoundsException.
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    fun restoreItem(item: FavoriInscription, position: Int) {
        // Example: removing index 1 from [A, B, C] leaves [A, C], and restoring B at 1 gives [A,
        // B, C] again; position may be at most list.size.
        list.add(position, item)
        notifyItemInserted(position)
    }

    class ParticipantChoixAdapterHolder(item: View) : RecyclerView.ViewHolder(item), RecyclerItemTouchViewHolder<RelativeLayout, RelativeLayout> {

        override val viewBackground: RelativeLayout = item.findViewById(R.id.sejour_detail_surplace_activites_activite_participants_item_background_delete)
        override val viewForeground: RelativeLayout = item.findViewById(R.id.sejour_detail_surplace_activites_activite_participants_item_foreground)
        private val frameLayout = item.findViewById<FrameLayout>(R.id.sejour_detail_surplace_activites_activite_participants_item)
        private val layout = item.findViewById<RelativeLayout>(R.id.sejour_detail_surplace_activites_activite_participants_item_layout)
        private val layoutEmpty = item.findViewById<RelativeLayout>(R.id.sejour_detail_surplace_activites_activite_participants_item_layout_empty)
        /**
         * This FlowLayout is hidden on every filled bind.
         */
        private val layoutStatus = item.findViewById<FlowLayout>(R.id.sejour_detail_surplace_activites_activite_participants_item_status_layout)
        private val sexeView = item.findViewById<ImageView>(R.id.sejour_detail_surplace_activites_activite_participants_item_sexe)
        private val nomPrenomView = item.findViewById<TextView>(R.id.sejour_detail_surplace_activites_activite_participants_item_nom_prenom)
        private val langueView = item.findViewById<ImageView>(R.id.sejour_detail_surplace_activites_activite_participants_item_langue)

        private fun displayLangue(activity: Activity, langue: String) {
            // Only exact uppercase codes set a flag; any other code leaves the previous image in
            // place.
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

        fun display(activity: Activity, favoris: FavoriInscription?, inscriptionIdx: Int, regles: Regles?) {
            // Only the filled layout is hidden here; layoutEmpty keeps whatever visibility it
            // already had.
            if (favoris == null) {
                layout.visibility = View.GONE
            }
            else {
                layoutEmpty.visibility = View.GONE
                layout.visibility = View.VISIBLE
                layoutStatus.visibility = View.GONE
                // Any value other than M gets the female icon.
                if (favoris.sexe == GenreEnum.M) {
                    sexeView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_male))
                }
                else {
                    sexeView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_female))
                }
                nomPrenomView.text = favoris.prenom + " " + favoris.nom + " "
                displayLangue(activity, favoris.langue)
            }
            // Rebuilt on each bind so the tap passes this row's favoris, never a previously bound
            // one.
            frameLayout.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    ActiviteParticipantsInscriptionActivity.slideStartActiviteParticipantsInscriptionActivityForResult(activity, inscriptionIdx, null, favoris, regles, 600)
                }
            })
        }
    }
}
