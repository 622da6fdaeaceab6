/*
 * Fills one list row from an ActiviteUIModel whenever Groupie binds it. bind reads the model's
 * overview, shows or hides each optional field, and paints the category pill, bar and time text in
 * the category color. ActivitesHelper.displayActivityInfo fills the registration details, and the
 * visibility it leaves on the info layout decides the separator line. Card taps, button taps and
 * reminder switch changes are not handled here; each passes this item's model to the matching
 * lambda given at construction.
 */
package com.solvevan.coolncamp.views.animations

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.widget.TextViewCompat
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesItemBinding
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Locale

/**
 * bind may run again on a recycled view, so every branch below sets visibility in both directions.
 */
class ActiviteSejourItem(
    val context: Context,
    val activiteOverview: ActivitesViewModel.ActiviteUIModel,
    val cardClickListener: (ActivitesViewModel.ActiviteUIModel) -> Unit,
    val inscriptionButtonClickListener: (ActivitesViewModel.ActiviteUIModel) -> Unit,
    val annulerButtonClickListener: (ActivitesViewModel.ActiviteUIModel) -> Unit,
    val notificationOnCheckedChangeListener: (ActivitesViewModel.ActiviteUIModel, isChecked: Boolean) -> Unit,
) : BindableItem<SejourDetailSurplaceActivitesItemBinding>() {

    override fun bind(viewBinding: SejourDetailSurplaceActivitesItemBinding, position: Int) {
        val overview = activiteOverview.overview

        // A null image collapses the thumbnail with GONE; a reused view may arrive hidden, hence
        // the explicit VISIBLE.
        overview.image.let {
            if (it == null) {
                viewBinding.itemActiviteThumbnail.visibility = View.GONE
            } else {
                viewBinding.itemActiviteThumbnail.visibility = View.VISIBLE
                ImageLoaderHelper.load(context, viewBinding.itemActiviteThumbnail, overview.image)
            }
        }

        // parseColor throws IllegalArgumentException on a string it cannot parse, so a bad
        // categorieColor fails the whole bind.
        val categorieColor = Color.parseColor(overview.categorieColor)

        viewBinding.itemActiviteCategorieTextview.text = overview.categorie
        TextViewCompat.setCompoundDrawableTintList(
            viewBinding.itemActiviteCategorieTextview,
            ColorStateList.valueOf(categorieColor)
        )

        // mutate gives this view its own drawable state, so setStroke does not recolor other rows
        // that share the background resource. The stroke is one dp truncated to whole pixels:
        // density 2.75 gives 2 px.
        val drawable = viewBinding.itemActiviteCategorieLayout.background as GradientDrawable
        drawable.mutate()
        drawable.setStroke(context.resources.displayMetrics.density.toInt(), categorieColor)

        viewBinding.itemActiviteBarreCategorie.setBackgroundColor(categorieColor)

        // Unless masquerDuree is set, the duration between the formatted start and end dates is
        // appended in parentheses after heureDebut.
        val heureText = if (!overview.masquerDuree) {
            val duree = ActivitesHelper.formatActiviteDuration(activiteOverview.getDateDebutFormatted(), activiteOverview.getDateFinFormatted())
            "${overview.heureDebut} ($duree)"
        } else {
            overview.heureDebut
        }
        viewBinding.itemActiviteHeureTexview.text = heureText
        viewBinding.itemActiviteHeureTexview.setTextColor(categorieColor)

        // Only the first character is title-cased, with the device locale: "kayak" becomes
        // "Kayak".
        val titrename = overview.titre.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        viewBinding.itemActiviteTitreTextview.text = titrename

        if (overview.lieu.isNullOrEmpty()) {
            viewBinding.itemActiviteLieuTextview.visibility = View.GONE
        } else {
            viewBinding.itemActiviteLieuTextview.text = overview.lieu
            viewBinding.itemActiviteLieuTextview.visibility = View.VISIBLE
        }

        // Hidden only when both bounds are null; 6 and 12 use the min-max string, 6 alone the min
        // string, 12 alone the max string.
        if (overview.ageMini == null && overview.ageMaxi == null) {
            viewBinding.itemActiviteAgeTextview.visibility = View.GONE
        } else {
            viewBinding.itemActiviteAgeTextview.visibility = View.VISIBLE
            viewBinding.itemActiviteAgeTextview.text = if (overview.ageMini != null && overview.ageMaxi != null) {
                context.getString(R.string.activite_age_min_max, overview.ageMini, overview.ageMaxi)
            } else if (overview.ageMini != null) {
                context.getString(R.string.activite_age_min, overview.ageMini)
            } else {
                context.getString(R.string.activite_age_max, overview.ageMaxi)
            }
        }

        // payant is nullable, and null is treated like false.
        if (overview.payant == true) {
            viewBinding.itemActivitePayantTextview.visibility = View.VISIBLE
            viewBinding.itemActivitePayantTextview.text = context.getString(R.string.activite_payant)

        } else viewBinding.itemActivitePayantTextview.visibility = View.GONE

        ActivitesHelper.displayActivityInfo(
            context,
            activiteOverview,
            viewBinding.itemActiviteInfoLayout
        )

        // Reads the visibility that displayActivityInfo has just set, so this must stay after that
        // call; INVISIBLE keeps the line's space.
        viewBinding.itemActiviteLine.visibility =
            if (viewBinding.itemActiviteInfoLayout.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE

        // Set on every bind so that a reused view reports this item's model.
        viewBinding.itemActiviteLayout.setOnClickListener {
            cardClickListener(activiteOverview)
        }
        viewBinding.itemActiviteInfoInscriptionOuverteInscriptionButton.setOnClickListener {
            inscriptionButtonClickListener(activiteOverview)
        }
        viewBinding.itemActiviteInfoInscriptionDoneAnnulerInscriptionButton.setOnClickListener {
            annulerButtonClickListener(activiteOverview)
        }

        viewBinding.itemActiviteInfoInscriptionFermeeNotificationSwitch.let {
            // Neutral listener so that restoring the checked state does not notify the callback
            it.setOnCheckedChangeListener { _, _ -> }
            it.isChecked = overview.rappel
            it.setOnCheckedChangeListener { _, checked ->
                notificationOnCheckedChangeListener(activiteOverview, checked)
            }

        }
    }

    override fun initializeViewBinding(view: View) = SejourDetailSurplaceActivitesItemBinding.bind(view)

    override fun getLayout() = R.layout.sejour_detail_surplace_activites_item
}
