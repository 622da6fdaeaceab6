/*
 * Binds one SejourOverview into a Groupie card row. bind reads the app_issuer string and uses it
 * to pick one of two identity layouts, to decide whether the place text and icon are tinted, and
 * to decide whether the hebergement row may appear. Dates, numeroDossier and badges are filled the
 * same way for every issuer. A tap on the card passes the bound overview to clickListener.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.databinding.HomeMessejoursItemBinding
import com.solvevan.coolncamp.util.BadgeHelper
import com.solvevan.coolncamp.util.DefaultResourceHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.xwray.groupie.viewbinding.BindableItem

class MesSejoursItem(val context: Context, val sejourOverview: SejourOverview, val clickListener: (SejourOverview) -> Unit) : BindableItem<HomeMessejoursItemBinding>() {

    override fun bind(binding: HomeMessejoursItemBinding, position: Int) {
        val issuer = context.getString(R.string.app_issuer)
        // Only the Sandaya and Maeva issuers apply the ambiance colours further down.
        val isCustomViewEnabled = (issuer == "Sandaya" || issuer == "Maeva")
        ImageLoaderHelper.load(context, binding.homeMessejoursItemThumbnail, sejourOverview.hote.image)

        // Both colours come from the issuer's helper and are keyed by hote.ambiance. They are
        // computed for every issuer but used only when isCustomViewEnabled.
        val resourceHelper = DefaultResourceHelper.getResourceHelperByAppIssuer(issuer)
        val lieuTextColor = resourceHelper.getLieuTextColorByAmbiance(context, sejourOverview.hote.ambiance)
        val lieuIconColor = resourceHelper.getLieuIconColorByAmbiance(context, sejourOverview.hote.ambiance)

        val hote = sejourOverview.hote
        // Sunelia gets the full layout, filled by displayInfos(hote). Every other issuer gets the
        // simplified one, with the name and stars set here. Both visibilities are set on each bind
        // because a recycled view may still hold the other state.
        if(issuer == "Sunelia") {
            binding.homeMessejoursIdentiteLayout.visibility = View.VISIBLE
            binding.homeMessejoursIdentiteLayoutSimplifie.visibility = View.GONE
            binding.homeMessejoursIdentiteLayout.displayInfos(hote)
        }
        else {
            binding.homeMessejoursIdentiteLayout.visibility = View.GONE
            binding.homeMessejoursIdentiteLayoutSimplifie.visibility = View.VISIBLE

            binding.homeMessejoursItemHoteNom.text = hote.nom
            // A null, zero or negative etoiles hides the stars. For example, etoiles = 3 turns
            // 1..3 into "★ ★ ★".
            if(hote.etoiles != null && hote.etoiles!! > 0) {
                val etoileString = (1..hote.etoiles!!).joinToString(" ") { "\u2605" }
                binding.homeMessejoursItemHoteEtoiles.text = etoileString
                binding.homeMessejoursItemHoteEtoiles.setTextColor(ContextCompat.getColor(context, R.color.etoile_color))
                binding.homeMessejoursItemHoteEtoiles.visibility = View.VISIBLE
            }
            else binding.homeMessejoursItemHoteEtoiles.visibility = View.GONE


        }

        with(binding.homeMessejoursItemHoteLieu) {
            // The formatter is chosen by appIssuerHeader(), not by the issuer string read above.
            text = DefaultFormatter.getFormatterByIssuer(CoolnCampApplication.appIssuerHeader()).formatLieu(hote.ville, hote.departement, hote.pays)
            if (isCustomViewEnabled) {
                setTextColor(lieuTextColor)
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(lieuIconColor))
            }
        }

        // A null hebergement makes both checks false. The flexbox also stays hidden for Sunelia.
        val isHebergementVisible = sejourOverview.hebergement?.nom.isNullOrEmpty().not() || sejourOverview.hebergement?.qualiteLogo.isNullOrEmpty().not()
        binding.homeMessejoursItemHebergementFlexbox.showHide(issuer != "Sunelia" && isHebergementVisible)
        binding.homeMessejoursItemHebergementNom.displayIfNotNullOrEmpty(sejourOverview.hebergement?.nom)
        binding.homeMessejoursItemHebergementQualiteLogo.displayIfNotNullOrEmpty(context, sejourOverview.hebergement?.qualiteLogo)

        // A null numeroDossier stays null; otherwise the number is inserted into the format
        // string.
        val numeroDossier : String? = sejourOverview.numeroDossier
            ?.let { context.resources.getString(R.string.mes_sejours_numero_dossier, it) }

        binding.homeMessejoursItemNumeroDossier.displayIfNotNullOrEmpty(numeroDossier)
        // Both formats show debut without its year and fin with its year; only the second adds
        // nbPersonnes.
        binding.homeMessejoursItemDates.text =
            if (sejourOverview.nbPersonnes == null) {
                context.resources.getString(
                    R.string.mes_sejours_infos_sejour_date,
                    SejourBusiness.formatDateWithoutYear(sejourOverview.debut),
                    SejourBusiness.formatDate(sejourOverview.fin))
            } else {
                context.resources.getString(
                    R.string.mes_sejours_infos_sejour_date_personnes,
                    SejourBusiness.formatDateWithoutYear(sejourOverview.debut),
                    SejourBusiness.formatDate(sejourOverview.fin),
                    sejourOverview.nbPersonnes)
            }
        binding.homeMessejoursItemCardView.setOnClickListener { clickListener(sejourOverview) }
        BadgeHelper.addBadgesToFlowlayout(context, binding.homeMessejoursItemBadgeLayout, sejourOverview.badges)
    }

    override fun getLayout(): Int = R.layout.home_messejours_item
    override fun initializeViewBinding(view: View): HomeMessejoursItemBinding = HomeMessejoursItemBinding.bind(view)
}
