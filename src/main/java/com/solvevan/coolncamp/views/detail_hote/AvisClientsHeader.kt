/*
 * A Groupie list item that fills a card with one NoteDetailLayout per host rating detail, each
 * showing a label, the raw note and formatted note and maximum values. The number format comes
 * from a formatter picked by the application's issuer header.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.view.View
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.data.NoteDetail
import com.solvevan.coolncamp.databinding.SejourDetailHebergementAvisClientsHeaderBinding
import com.solvevan.coolncamp.views.custom.NoteDetailLayout
import com.xwray.groupie.viewbinding.BindableItem

class AvisClientsHeader(
    val context: Context,
    val notesHote: List<NoteDetail>?
) : BindableItem<SejourDetailHebergementAvisClientsHeaderBinding>() {

    override fun bind(binding: SejourDetailHebergementAvisClientsHeaderBinding, position: Int) {
        // Bound items can be recycled or bound again, so the old rows are cleared first; without
        // this each bind would add duplicate rows.
        binding.sejourDetailHerbergementAvisClientsHeaderCardView.removeAllViews()
        // A null list leaves the card empty.
        notesHote?.forEach { noteDetailHote ->
            val noteDetailLayout = NoteDetailLayout(context)
            // The formatter is fetched again for every note inside the loop.
            val formatterByIssuer = DefaultFormatter.getFormatterByIssuer(CoolnCampApplication.appIssuerHeader())
            // A missing noteMax is formatted as 0f, and the row text is fixed at size 14.
            noteDetailLayout.displayInfos(
                label = noteDetailHote.label,
                note = noteDetailHote.note,
                formattedNote = formatterByIssuer.formatAvisClientNoteDetailHote(noteDetailHote.note),
                formattedNoteMax = formatterByIssuer.formatAvisClientNoteDetailHoteMax(noteDetailHote.noteMax?:0f),
                textSize = 14f
            )
            binding.sejourDetailHerbergementAvisClientsHeaderCardView.addView(noteDetailLayout)
        }
    }

    override fun getLayout() = R.layout.sejour_detail_hebergement_avis_clients_header

    override fun initializeViewBinding(view: View): SejourDetailHebergementAvisClientsHeaderBinding {
        return SejourDetailHebergementAvisClientsHeaderBinding.bind(view)
    }
}
