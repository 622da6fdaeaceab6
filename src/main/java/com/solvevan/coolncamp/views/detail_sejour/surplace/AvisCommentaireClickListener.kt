/*
 * Toggles the comment body of the user's own review between shown and hidden and rotates the
 * adjoining indicator to match.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

import android.view.View

import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActiviteActivityBinding

/**
 * [View.OnClickListener] instance used to open and close the comment body of the
 * user's own review.
 */
internal class AvisCommentaireClickListener(private val binding: SejourDetailSurplaceActivitesActiviteActivityBinding) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any state other than VISIBLE, including INVISIBLE, counts as closed, so a tap opens it.
        when (binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaire.visibility) {
            View.VISIBLE -> {
                binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaire.visibility = View.GONE
                // A rotation of 0 means closed and 180 means open; setting it with the visibility
                // keeps the two in step.
                binding.sejourDetailSurplaceActivitesActiviteMonAvisVoirCommentaire.rotation = 0F
            }
            else -> {
                binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaire.visibility = View.VISIBLE
                binding.sejourDetailSurplaceActivitesActiviteMonAvisVoirCommentaire.rotation = 180F
            }
        }
    }
}
