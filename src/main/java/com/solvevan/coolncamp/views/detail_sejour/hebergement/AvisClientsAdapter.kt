/*
 * Shows customer reviews in a RecyclerView, one inflated row per Commentaire, and the adapter
 * passes each row its review and the shared maximum score. Each holder looks up its views once. On
 * each bind it fills them, hides text fields whose value is null or empty, and hides the reply
 * block when there is no reply. Replies longer than 200 characters are shortened with an ellipsis
 * and expand on tap. The per-criterion scores are rebuilt as NoteDetailLayout children on every
 * bind.
 */
package com.solvevan.coolncamp.views.detail_sejour.hebergement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Commentaire
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.views.custom.NoteDetailLayout

class AvisClientsAdapter(
    val context: Context,
    var list: List<Commentaire>,
    private val noteMax: Int
) :
    RecyclerView.Adapter<AvisClientsAdapter.AvisClientsAdapterHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: AvisClientsAdapterHolder, position: Int) {
        holder.display(context, list[position], noteMax)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvisClientsAdapterHolder {
        return AvisClientsAdapterHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.sejour_detail_hebergement_avis_clients_item,
                parent, false
            )
        )
    }

    /**
     * Only the list reference is replaced here and no notify method is called, so rows that are
     * already bound keep their content until they are bound again.
     */
    fun updateList(commentaires: List<Commentaire>) {
        this.list = commentaires
    }

    class AvisClientsAdapterHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val prenom: TextView =
            item.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_prenom)

        private val datesSejour: TextView =
            item.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_dates_sejour)

        private val typeHebergement: TextView =
            item.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_type_hebergement)

        private val nbSejour: TextView =
            item.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_nb_sejours)

        private val fidelite: TextView =
            item.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_membre_fidelite)

        private val avis: TextView =
            item.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_avis)

        private val dateCommentaire: TextView =
            item.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_date_commentaire)

        private val note: TextView =
            item.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_note)

        private val noteMaxTextView: TextView =
            item.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_note_max)

        private val noteDetailsLayout: LinearLayout =
            item.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_notes_detail_layout)

        private val reponseLayout: LinearLayout =
            item.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_reponse_layout)

        /**
         * Unlike the other views, this one is nullable, so each use goes through a safe call and
         * is skipped when the inflated layout has no view with this id.
         */
        private val reponse: TextView? =
            item.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_reponse)

        fun display(
            context: Context,
            commentaire: Commentaire,
            noteMax: Int
        ) {
            // A null reply becomes an empty string. A reply of more than 200 characters keeps its
            // first 200 and gains "...", so 250 characters become 203.
            val reponseLong: String = commentaire.reponse ?: ""
            val reponseCourte =
                if (reponseLong.length > 200) reponseLong.substring(0 until 200) + "..." else reponseLong

            // The template always contains ", ", so displayIfNotNull never hides this field.
            displayIfNotNull(prenom, "${commentaire.prenom}, ${commentaire.ville}")
            displayIfNotNull(
                datesSejour,
                SejourBusiness.formatDates(
                    commentaire.debut,
                    commentaire.fin
                )
            )
            displayIfNotNull(
                typeHebergement,
                "${commentaire.typeHebergement}, ${commentaire.typeSejour}"
            )
            displayIfNotNull(avis, commentaire.message)
            // Replies
            if (commentaire.reponse.isNullOrEmpty()) {
                reponseLayout.visibility = View.GONE
            } else {
                reponseLayout.visibility = View.VISIBLE
                reponse?.text = reponseCourte
                // Display full reply on click
                reponse?.setOnClickListener {
                    if (reponse.text == reponseCourte)
                        reponse.text = reponseLong
                }

            }
            note.text = commentaire.note.toString()
            noteMaxTextView.text = "/$noteMax"
            val date = DateHelper.parseLocalDate(commentaire.dateCommentaire)
            dateCommentaire.text =
                context.getString(R.string.commentaire_poste_le, SejourBusiness.formatDate(date)) +
                        " "
            val nbSejours = commentaire.nbSejours ?: 0
            // A missing count is treated as 0, and 0 hides the field.
            if (nbSejours == 0) nbSejour.visibility = View.GONE
            else {
                nbSejour.text = context.getString(R.string.nb_sejours, nbSejours.toString())
                nbSejour.visibility = View.VISIBLE
            }
            // fidelite is a nullable Boolean, so null and false both hide the badge.
            if (commentaire.fidelite == true) fidelite.visibility = View.VISIBLE
            else fidelite.visibility = View.GONE
            // Clearing first stops a recycled row from piling up detail views left by earlier
            // binds.
            noteDetailsLayout.removeAllViews()
            val formatter = DefaultFormatter.getFormatterByIssuer(CoolnCampApplication.appIssuerHeader())
            commentaire.notesDetail?.forEach { noteDetail ->
                val view = NoteDetailLayout(context)
                view.displayInfos(noteDetail.label, noteDetail.note,
                    formatter.formatAvisClientNoteDetail(noteDetail.note), formatter.formatAvisClientNoteDetailMax(noteDetail.noteMax ?: 0f))
                noteDetailsLayout.addView(view)
            }
        }

        /**
         * Null or empty hides the view. Any other value is shown and the view is made visible
         * again, which restores a recycled row that an earlier bind hid.
         */
        private fun displayIfNotNull(view: TextView, value: String?) {
            if (value.isNullOrEmpty()) view.visibility = View.GONE
            else {
                view.text = value
                view.visibility = View.VISIBLE
            }
        }
    }
}
