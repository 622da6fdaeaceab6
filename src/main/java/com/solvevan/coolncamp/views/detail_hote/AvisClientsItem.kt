/*
 * Binds one review into a recycled Groupie row. `bind` takes the issuer's formatter, then fills
 * each text row through `displayIfNotNull`, which sets the row's visibility both ways. It rebuilds
 * the theme-score rows from scratch and shows the reply cut short, with a tap to expand it. The
 * held `context` supplies strings and builds each `NoteDetailLayout`.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Commentaire
import com.solvevan.coolncamp.views.custom.NoteDetailLayout
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * One customer review of the list: author, stay, accommodation, message, score and theme scores,
 * and the campsite's reply, cut to 200 characters until tapped. Notes and dates are formatted for
 * the application's issuer.
 */
class AvisClientsItem(
    val context: Context,
    val commentaire: Commentaire
) : Item<GroupieViewHolder>() {

    /**
     * Groupie calls this each time the item is attached to a view, and the view may still carry
     * another review. Every view touched here is therefore set in both cases, shown or hidden.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        // The formatter is looked up on each bind from the issuer header. The same one formats
        // every score and date of this row.
        val formatter = DefaultFormatter.getFormatterByIssuer(CoolnCampApplication.appIssuerHeader())

        // `listOfNotNull` drops a missing first name or city, so only the present parts are joined
        // with ", ". When both are null the result is an empty string, which `displayIfNotNull`
        // hides.
        displayIfNotNull(view.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_prenom),
            listOfNotNull(commentaire.prenom, commentaire.ville).joinToString(", "))
        displayIfNotNull(view.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_dates_sejour),
            SejourBusiness.formatDates(commentaire.debut, commentaire.fin))
        // This template always contains ", ", so the string is never empty and this row is always
        // shown.
        displayIfNotNull(view.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_type_hebergement),
            "${commentaire.typeHebergement}, ${commentaire.typeSejour}")
        displayIfNotNull(view.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_avis), commentaire.message)
        // The score and its maximum are always written and their visibility is never changed here.
        view.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_item_note).text =
            formatter.formatAvisClientNoteAvis(commentaire.note)
        // The leading "/" makes the maximum read as a denominator after the score, as in "8" then
        // "/10".
        view.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_item_note_max).text =
            "/" + formatter.formatAvisClientNoteAvisMax(commentaire.noteMax)
        view.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_item_date_commentaire).text =
            context.getString(R.string.commentaire_poste_le, formatter.formatAvisClientDate(context, commentaire.dateCommentaire))

        // A null count is treated as 0. Both cases pass null to `displayIfNotNull` and hide the
        // row, so only a positive or negative count shows it.
        val nbSejours = commentaire.nbSejours ?: 0
        displayIfNotNull(view.findViewById(R.id.sejour_detail_herbergement_avis_clients_item_nb_sejours),
            if (nbSejours == 0) null else context.getString(R.string.nb_sejours, nbSejours.toString()))
        // `fidelite` is a nullable Boolean. Only `true` shows the badge; `false` and null both
        // hide it.
        view.findViewById<View>(R.id.sejour_detail_herbergement_avis_clients_item_membre_fidelite).visibility =
            if (commentaire.fidelite == true) View.VISIBLE else View.GONE

        // Views are recycled, so the detail rows of the previous review are cleared first.
        val notesDetailLayout = view.findViewById<LinearLayout>(R.id.sejour_detail_herbergement_avis_clients_item_notes_detail_layout)
        notesDetailLayout.removeAllViews()
        // A null list adds nothing and leaves the cleared layout empty. Otherwise the rows are
        // added in list order.
        commentaire.notesDetail?.forEach { noteDetail ->
            val noteDetailLayout = NoteDetailLayout(context)
            noteDetailLayout.displayInfos(
                label = noteDetail.label,
                note = noteDetail.note,
                formattedNote = formatter.formatAvisClientNoteDetail(noteDetail.note),
                formattedNoteMax = formatter.formatAvisClientNoteDetailMax(noteDetail.noteMax ?: 0f)
            )
            notesDetailLayout.addView(noteDetailLayout)
        }

        val reponseLayout = view.findViewById<View>(R.id.sejour_detail_herbergement_avis_clients_item_reponse_layout)
        val reponse = view.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_item_reponse)
        val reponseLongue = commentaire.reponse
        // A null or empty reply hides the whole reply block, label included.
        if (reponseLongue.isNullOrEmpty()) {
            reponseLayout.visibility = View.GONE
        } else {
            reponseLayout.visibility = View.VISIBLE
            // `0 until 200` takes indices 0 to 199. A 250-character reply shows its first 200
            // characters plus "...", 203 in all. A reply of exactly 200 characters is shown as is.
            val reponseCourte = if (reponseLongue.length > 200) reponseLongue.substring(0 until 200) + "..." else reponseLongue
            // The listener below is set only when a reply exists. When there is none, the block is
            // hidden and cannot be tapped.
            reponse.text = reponseCourte
            // Display full reply on click
            reponse.setOnClickListener { reponse.text = reponseLongue }
        }
    }

    /**
     * Hides the view for null or empty text and shows it again otherwise, so recycled rows never
     * keep a stale visibility.
     */
    private fun displayIfNotNull(view: TextView, value: String?) {
        // `isNullOrEmpty` treats null and "" alike, so both hide the view.
        if (value.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            // Text is written only on the visible path. A hidden view may keep old text, but it is
            // not displayed.
            view.text = value
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Groupie inflates this layout for the row and then passes the view to `createViewHolder`
     * below.
     */
    override fun getLayout() = R.layout.sejour_detail_hebergement_avis_clients_item

    override fun createViewHolder(itemView: View) = GroupieViewHolder(itemView)
}
