/*
 * Groupie list row for one review-language filter, showing a check state, an optional flag and a
 * label with the review count. Groupie inflates the getLayout resource, wraps it with
 * initializeViewBinding and calls bind, and rows can be reused for other items. For that reason
 * every bind resets the text style, the check images and the flag visibility.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.view.View
import androidx.core.widget.TextViewCompat
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.AvisLangueFilter
import com.solvevan.coolncamp.databinding.SejourDetailHebergementAvisClientsFilterLangueItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class AvisClientsFilterLangueItem(
    val context : Context,
    private val langueFilter : AvisLangueFilter,
    private val listener : View.OnClickListener
): BindableItem<SejourDetailHebergementAvisClientsFilterLangueItemBinding>() {

    override fun bind(viewBinding: SejourDetailHebergementAvisClientsFilterLangueItemBinding, position: Int) {
        val item = langueFilter
        // The externally supplied listener covers the whole card and receives the card view as its
        // argument.
        viewBinding.filtresLangueItemCardView.setOnClickListener(listener)

        // Both branches set the text style and both check images, so a reused row never keeps the
        // previous item's state.
        if (item.actif) {
            TextViewCompat.setTextAppearance(viewBinding.langueLabel, R.style.RowItemCheckboxSelectedTexte)
            viewBinding.checkedImage.visibility = View.VISIBLE
            viewBinding.uncheckedImage.visibility = View.GONE
        } else {
            TextViewCompat.setTextAppearance(viewBinding.langueLabel, R.style.RowItemCheckboxTexte)
            viewBinding.checkedImage.visibility = View.GONE
            viewBinding.uncheckedImage.visibility = View.VISIBLE
        }

        // Each case formats the review count into a per-language string and picks a flag. Flag
        // visibility is set in every branch because the all-languages case hides it and the view
        // may be reused.
        when (item.codeLangue) {
            "FR" -> {
                viewBinding.langueLabel.text = context.getString(R.string.avis_langue_fr, item.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_fr)
            }
            "ES" -> {
                viewBinding.langueLabel.text = context.getString(R.string.avis_langue_es, item.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_es)
            }
            "IT" -> {
                viewBinding.langueLabel.text = context.getString(R.string.avis_langue_it, item.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_it)
            }
            "DE" -> {
                viewBinding.langueLabel.text = context.getString(R.string.avis_langue_de, item.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_de)
            }
            "PT" -> {
                viewBinding.langueLabel.text = context.getString(R.string.avis_langue_pt, item.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_pt)
            }
            "NL" -> {
                viewBinding.langueLabel.text = context.getString(R.string.avis_langue_nl, item.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_nl)
            }
            "CA" -> {
                viewBinding.langueLabel.text = context.getString(R.string.avis_langue_ca, item.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_cat)
            }
            "" -> {
                viewBinding.langueLabel.text = "   " + context.getString(R.string.avis_langue_toutes, item.nombreAvis)
                viewBinding.flagImage.visibility = View.GONE
            }
            else -> {
                viewBinding.langueLabel.text = context.getString(R.string.avis_langue_en, item.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_en)
            }
        }
    }

    /**
     * Wraps the already inflated row view in its generated binding class, without inflating
     * anything.
     */
    override fun initializeViewBinding(view: View): SejourDetailHebergementAvisClientsFilterLangueItemBinding {
        return SejourDetailHebergementAvisClientsFilterLangueItemBinding.bind(view)
    }

    /**
     * Layout resource Groupie inflates for this row, which by default also serves as its view type
     * for reuse.
     */
    override fun getLayout(): Int {
        return R.layout.sejour_detail_hebergement_avis_clients_filter_langue_item
    }
}
