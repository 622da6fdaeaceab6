package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.AvisClientHelper

/**
 * Contains note detail info.
 * label + note
 * Note can be empty
 *
 * @property context from current activity
 * @property view from xml representation
 */
class NoteDetailLayout(context: Context) : LinearLayout(context) {
    /**
     * Inflated when the object is created, so displayInfos can be called straight after
     * construction.
     */
    val view: View = inflate(context, R.layout.custom_note_detail_layout, this)

    /**
     * Display the note information.
     *
     * @param label label to display
     * @param note note value
     * @param formattedNote note as text
     * @param formattedNoteMax maximum note as text
     * @param textSize text size of the label
     */
    fun displayInfos(
        label: String,
        note: Float,
        formattedNote: String,
        formattedNoteMax: String,
        textSize: Float = 14f
    ) {
        // init view's components
        val noteEmptyRelativeLayout = view.findViewById<RelativeLayout>(
            R.id.custom_note_detail_layout
        )
        val noteLabelTextView = view.findViewById<TextView>(R.id.custom_note_detail_label)?.apply {
            this.textSize = textSize
        }
        val noteTextView = view.findViewById<TextView?>(R.id.custom_note_detail_note)
        val noteTextSansOpinionView = view.findViewById<TextView?>(R.id.custom_note_detail_sans_opinion)
        val noteImageView = view.findViewById<ImageView?>(R.id.custom_note_detail_indic)

        noteLabelTextView?.text = label

        // The note text is always set, but it is hidden later if the note counts as no opinion.
        noteTextView?.text = formattedNote + "/" + formattedNoteMax

        // A no-opinion note is either hidden entirely or shown with the no-opinion text, depending
        // on a resource flag.
        if (AvisClientHelper.isNoteSansOpinion(note)) {
            if (resources.getBoolean(R.bool.flagMasquerAvisClientNonRenseigne)) {
                // Si la note est sans opinion, on fait une petite verif sur un flag pour
                // savoir si on affiche ou pas les avis client non significatif
                maskEmptyNote(noteEmptyRelativeLayout)
            } else {
                displayEmptyNote(
                    noteEmptyRelativeLayout,
                    noteLabelTextView,
                    noteImageView,
                    noteTextSansOpinionView,
                    noteTextView
                )

            }
        } else {
            // Only the label, the no-opinion text and the image are updated here. The note text
            // and the container keep the visibility from an earlier call, so a view first used for
            // an empty note and then reused keeps them as they were.
            noteLabelTextView?.visibility = View.VISIBLE
            noteTextSansOpinionView?.visibility = View.GONE
            noteImageView?.visibility = View.VISIBLE
            noteImageView?.setImageResource(
                AvisClientHelper.getIndicDrawableByNote(note)
            )
        }
    }

    /**
     * Swaps the score and its indicator for the no-opinion text, while keeping the label and the
     * container visible.
     */
    private fun displayEmptyNote(
        layout: RelativeLayout?,
        labelTextView: TextView?,
        noteImageView: ImageView?,
        sansOpinionTextView: TextView?,
        noteTextView: TextView?
    ) {
        layout?.visibility = View.VISIBLE
        labelTextView?.visibility = View.VISIBLE
        noteImageView?.visibility = View.GONE
        sansOpinionTextView?.visibility = View.VISIBLE
        noteTextView?.visibility = View.GONE

    }

    /**
     * This hides the whole row, label included.
     */
    private fun maskEmptyNote(layout: RelativeLayout?) {
        layout?.visibility = View.GONE
    }
}
