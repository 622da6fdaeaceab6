/*
 * Binds a list of hôte overviews to RecyclerView rows built from one item layout, with a click
 * callback for each hôte. The adapter only forwards each list entry to its holder, which looks up
 * all child views once and fills them on each bind. The holder hides or shows views on every bind,
 * because recycled rows keep the state of the hôte they showed before. Text and colours depend on
 * the app issuer string resource, which selects the formatter and resource helper. Multi-image
 * hôtes load their first image through a Glide target that the holder remembers, so callbacks for
 * an earlier bind are dropped.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.business.PropositionBusiness
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.data.Proposition
import com.solvevan.coolncamp.data.Tarif
import com.solvevan.coolncamp.util.BadgeHelper
import com.solvevan.coolncamp.util.DefaultResourceHelper
import com.solvevan.coolncamp.util.TextHtmlHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout
import com.solvevan.coolncamp.views.util.FlowLayout

/**
 * Adapter pour la liste des hôtes
 */

class HotesAdapter(val activity: Activity, var list: List<HoteOverview>,
                   val clickListener: (HoteOverview) -> Unit) : RecyclerView.Adapter<HotesAdapter.MesPromosAdapterHolder>() {

    /**
     * The count comes straight from the mutable list, so after assigning a new list the
     * RecyclerView must be told through a notify call before rows match it.
     */
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MesPromosAdapterHolder, position: Int) {
        // Each bind passes the activity and listener along because the holder keeps neither of
        // them as fields.
        holder.display(activity, list[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MesPromosAdapterHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the layout params
        // still come from the parent.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_mespromos_item, parent, false)
        return MesPromosAdapterHolder(view)
    }

    /**
     * Looks up every child view once per inflated row; fields read by tag are nullable so layouts
     * without those views still bind, and each access is null-guarded.
     */
    class MesPromosAdapterHolder(item: View) : RecyclerView.ViewHolder(item),
            RecyclerItemTouchViewHolder<RelativeLayout, RelativeLayout> {

        /**
         * These two views are the ones the RecyclerItemTouchViewHolder interface asks for; layout
         * below points at the same foreground view and takes the row click.
         */
        override val viewBackground: RelativeLayout = item.findViewById(R.id.home_mespromos_item_view_background)
        override val viewForeground: RelativeLayout = item.findViewById(R.id.home_mespromos_item_view_foreground)
        private val layout: RelativeLayout = item.findViewById(R.id.home_mespromos_item_view_foreground)
        private val nouveau: TextView? = item.findViewWithTag("home_mespromos_item_nouveau")
        private val homeMespromosIdentiteLayout: HebergementIdentiteLayout? = item.findViewById(R.id.home_mespromos_identite_layout)
        internal val thumbnail: ImageView = item.findViewById(R.id.home_mespromos_item_thumbnail)
        internal val carroussel: SliderLayout = item.findViewById(R.id.home_mespromos_item_thumbnail_carroussel)
        private val pictoCarte: ImageView? = item.findViewWithTag("picto_carte")
        private val lieu: TextView? = item.findViewById(R.id.home_mespromos_item_lieu)
        private val ouverture: TextView? = item.findViewWithTag("item_ouverture")
        private val hebergementIdentiteEtoiles: TextView? = item.findViewById(R.id.hebergement_identite_etoiles)
        private val homeMespromosPropositionLayout: LinearLayout? = item.findViewWithTag("home_mespromos_proposition_layout")
        private val homeMespromosPropositionNbNuitsTextview: TextView? = item.findViewWithTag("home_mespromos_proposition_nb_nuits_textview")
        private val homeMespromosPropositionTarifLayout: LinearLayout = item.findViewWithTag("home_mespromos_proposition_tarif_layout")
        private val homeMespromosPropositionTarifTextview: TextView? = item.findViewWithTag("home_mespromos_proposition_tarif_textview")
        private val homeMespromosPropositionTarifBarreTextview: TextView? = item.findViewWithTag("home_mespromos_proposition_tarif_barre_textview")
        private val homeMespromosPropositionTarifReductionTextview: TextView? = item.findViewWithTag("home_mespromos_proposition_tarif_reduction_textview")
        private val homeMespromosPropositionTarifComplementTextview: TextView? = item.findViewWithTag("home_mespromos_proposition_tarif_complement_textview")
        private val homeMespromosPropositionDisponibiliteTextview: TextView? = item.findViewWithTag("home_mespromos_proposition_disponibilite_textview")
        private val itemAvantagesFidYellohLayout: LinearLayout? = item.findViewWithTag("home_mespromos_proposition_avantages_fid_yelloh_layout")
        private val itemAvantagesFidYellohTextview: TextView? = item.findViewWithTag("home_mespromos_proposition_avantages_fid_yelloh_textview")
        private val locationsEmplacementsIdentiteNom: TextView? = item.findViewWithTag("locations_emplacements_identite_nom")
        private val locationsEmplacementsIdentiteQualiteLogo: ImageView? = item.findViewWithTag("locations_emplacements_identite_qualite_logo")
        private val sandayaBarreGauche: FrameLayout? = item.findViewWithTag("sandaya_barre_gauche")
        private val sandayaBarreHorizontale: FrameLayout? = item.findViewWithTag("sandaya_barre_horizontale")
        private val offreCommercialeLayout: LinearLayout? = item.findViewWithTag("home_mespromos_offre_commerciale_layout")
        private val offreCommercialeImage: ImageView? = item.findViewWithTag("home_mespromos_offre_commerciale_image")
        private val badgesLayout: FlowLayout? = item.findViewWithTag("home_mespromos_badges_layout")
        /**
         * Holds the Glide target of the current carousel load; it is reset on each bind and its
         * identity is checked in onResourceReady to drop results from earlier binds.
         */
        private var carrousselTarget: CustomTarget<Drawable>? = null

        /**
         * Sets each part of the row from the hôte in turn; the parts do not depend on each other,
         * but each must set visibility in both cases so a reused row does not show stale data.
         */
        fun display(activity: Activity, hote: HoteOverview, clickListener: (HoteOverview) -> Unit) {
            // Comparing with true treats a null flag as not new.
            nouveau?.visibility = if (hote.nouveau == true) View.VISIBLE else View.GONE
            homeMespromosIdentiteLayout?.displayInfos(hote)
            // The stars view is made visible on every bind, whatever the hôte.
            hebergementIdentiteEtoiles?.visibility = View.VISIBLE
            displayProposition(activity, hote.proposition)

            // The commercial offer block hides when the hôte has none; otherwise it loads the logo
            // and opens a dialog on click.
            offreCommercialeLayout?.also {
                val offreCommercialeOverview = hote.offreCommerciale
                if (offreCommercialeOverview == null) {
                    it.visibility = View.GONE
                } else {
                    val imageView: ImageView = offreCommercialeImage!!
                    ImageLoaderHelper.load(activity, imageView, offreCommercialeOverview.logoUrl)
                    it.setOnClickListener {
                        // The dialog view is inflated again on each click, so every dialog gets
                        // fresh views with the tooltip rendered from HTML.
                        activity.layoutInflater.inflate(R.layout.info_dialog_layout, null).also { layout ->
                            val info = layout.findViewById<TextView>(R.id.info)
                            val buttonClose = layout.findViewById<ImageButton>(R.id.button_close)
                            info.setText(TextHtmlHelper.getHtmlRendered(offreCommercialeOverview.tooltip), TextView.BufferType.SPANNABLE)
                            val dialog = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog)
                                    .setView(layout)
                                    .create()
                            buttonClose.setOnClickListener {
                                dialog.dismiss()
                            }
                            // The dialog is only shown while the activity is not finishing, as a
                            // window cannot be added for an activity that is going away.
                            if (!activity.isFinishing)
                                dialog.show()
                        }
                    }
                    it.visibility = View.VISIBLE
                }
            }

            // Badges are added only when the row has a badge flow layout.
            badgesLayout?.let { BadgeHelper.addBadgesToFlowlayout(activity, it, hote.badges) }
            pictoCarte?.displayIfNotNullOrEmpty(activity, hote.urlPictoCarte)

            // The issuer string is read from resources on each bind and selects both the place
            // formatter and the theme resource helper.
            val issuer = activity.getString(R.string.app_issuer)
            val formatter = DefaultFormatter.getFormatterByIssuer(issuer)
            val themeResourceHelper = DefaultResourceHelper.getResourceHelperByAppIssuer(issuer)

            // Exact string match: only these two issuer values get ambiance colours on the place
            // text, its icon and the two bars.
            val isSandayaOrMaeva = issuer == "Sandaya" || issuer == "Maeva"

            val textColor = themeResourceHelper.getLieuTextColorByAmbiance(activity, hote.ambiance)
            val iconColor = themeResourceHelper.getLieuIconColorByAmbiance(activity, hote.ambiance)

            lieu?.also {
                it.text = formatter.formatLieu(hote.ville, hote.departement, hote.pays)
                if (isSandayaOrMaeva) {
                    it.setTextColor(textColor)
                    val iconColorStateList = ColorStateList.valueOf(iconColor)
                    // The compound drawable tint colours the icon beside the place text,
                    // separately from the text colour.
                    TextViewCompat.setCompoundDrawableTintList(it, iconColorStateList)
                }
            }

            if (isSandayaOrMaeva) {
                sandayaBarreGauche?.setBackgroundColor(textColor)
                sandayaBarreHorizontale?.setBackgroundColor(textColor)
            }

            // A null result means there are no opening dates to show, and the view is then hidden.
            val strDateOuvertures = SejourBusiness.formatDateOuvertures(activity, hote.ouverture_annuelle,
                    hote.date_ouverture1, hote.date_fermeture1, hote.date_ouverture2, hote.date_fermeture2)
            if (strDateOuvertures != null) {
                ouverture?.text = strDateOuvertures
                ouverture?.visibility = View.VISIBLE
            } else {
                ouverture?.visibility = View.GONE
            }

            // Images come from media when it has a non-empty image list, otherwise from the single
            // hôte image; e.g. media images [a, b, c] gives three entries and a carousel, while
            // null media or an empty list gives [image] and a plain thumbnail.
            val list: List<String> = hote.media?.let { media -> media.images?.takeIf { it.isNotEmpty() } ?: listOf(hote.image) }
                    ?: listOf(hote.image)

            // Clearing the target first means a carousel load still running from a previous bind
            // no longer matches and its result is ignored.
            carrousselTarget = null
            if (list.size == 1) {
                thumbnail.visibility = View.VISIBLE
                carroussel.visibility = View.GONE
                ImageLoaderHelper.load(activity, thumbnail, list[0])
                thumbnail.setOnClickListener { clickListener(hote) }
            } else if (list.size > 1) {
                // Only the first URL is loaded here; when it is ready the carousel is built with
                // every URL, the first one included.
                ImageLoaderHelper.load(activity, object : CustomTarget<Drawable>() {
                    // When Glide clears this target the sliders it added are removed too.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        carroussel.removeAllSliders()
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Identity check: a holder rebound to another hôte has a new target or
                        // null, so the old callback does nothing.
                        if (carrousselTarget !== this) return
                        thumbnail.setImageDrawable(resource)
                        thumbnail.visibility = View.GONE
                        carroussel.visibility = View.VISIBLE
                        // Auto cycling is stopped and old sliders removed before adding, so
                        // sliders from a previous bind are not kept alongside the new ones.
                        carroussel.stopAutoCycle()
                        carroussel.removeAllSliders()
                        list.forEach { url ->
                            DefaultSliderView(activity).image(url).apply {
                                // Each slide is centre-cropped and forwards its click to the hôte
                                // callback, like the single thumbnail does.
                                setRequestOption(RequestOptions.bitmapTransform(CenterCrop()))
                                setOnSliderClickListener { clickListener(hote) }
                            }.also { carroussel.addSlider(it) }
                        }
                    }
                }.also { carrousselTarget = it }, list[0])
            } else {
                thumbnail.visibility = View.GONE
                carroussel.visibility = View.GONE
            }
            // The whole foreground also opens the hôte, in addition to the image clicks.
            layout.setOnClickListener { clickListener(hote) }
        }

        /**
         * Fills the offer part from the proposition; a null proposition hides the whole block,
         * otherwise only the first tarif is displayed and the availability label is always set.
         */
        private fun displayProposition(activity: Activity, proposition: Proposition?) {
            if (proposition == null) {
                homeMespromosPropositionLayout?.visibility = View.GONE
            } else {
                homeMespromosPropositionLayout?.visibility = View.VISIBLE
                // A null tarif list is handled the same as an empty one.
                val tarifs = proposition.tarifs ?: listOf()
                if (tarifs.isNotEmpty()) {
                    val tarif = tarifs[0]
                    homeMespromosPropositionTarifLayout.visibility = View.VISIBLE

                    homeMespromosPropositionNbNuitsTextview?.also {
                        it.visibility = View.VISIBLE
                        it.text = PropositionBusiness.getPropositionNuitsLabel(tarif)
                    }
                    homeMespromosPropositionTarifTextview?.also {
                        it.visibility = View.VISIBLE
                        it.text = PropositionBusiness.getPropositionTarifLabel(tarif)
                    }
                    // The reduced style needs both values; e.g. a struck price of "120 €" and a
                    // reduction of "-20%" give the reduced price colour, the struck text and "
                    // -20% " padded with spaces, while an empty or null value in either gives the
                    // normal colour and hides both views.
                    val tarifBarre: CharSequence? = tarif.tarifBarre
                    val tarifReduction: CharSequence? = tarif.tarifReduction
                    if (tarifBarre.isNullOrEmpty() || tarifReduction.isNullOrEmpty()) {
                        homeMespromosPropositionTarifTextview?.setTextColor(ContextCompat.getColor(activity,
                                R.color.tarif_normal))
                        homeMespromosPropositionTarifBarreTextview?.visibility = View.GONE
                        homeMespromosPropositionTarifReductionTextview?.visibility = View.GONE
                    } else {
                        homeMespromosPropositionTarifTextview?.setTextColor(ContextCompat.getColor(activity,
                                R.color.tarif_reduit))
                        homeMespromosPropositionTarifBarreTextview?.also { tarifBarreTextView ->
                            tarifBarreTextView.visibility = View.VISIBLE
                            tarifBarreTextView.text = tarifBarre
                            // The strike flag is added to the existing paint flags with or, so
                            // other flags on the view are kept.
                            tarifBarreTextView.paintFlags = tarifBarreTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                        homeMespromosPropositionTarifReductionTextview?.also { tarifReductionTextView ->
                            tarifReductionTextView.visibility = View.VISIBLE
                            tarifReductionTextView.text = " ${tarif.tarifReduction} "
                        }
                    }

                    homeMespromosPropositionTarifComplementTextview?.displayIfNotNullOrEmpty(tarif.tarifComplement)

                    locationsEmplacementsIdentiteNom?.also {
                        it.visibility = View.VISIBLE
                        it.text = tarif.nom
                    }
                    locationsEmplacementsIdentiteQualiteLogo?.also { qualiteLogoImageView ->
                        qualiteLogoImageView.visibility = View.VISIBLE
                        // The drawable is cleared first, so with no qualité the logo shows nothing
                        // rather than a previous hôte's logo.
                        qualiteLogoImageView.setImageDrawable(null)
                        tarif.qualite?.let { qualiteStr ->
                            // Le logo qualité est résolu selon l'émetteur de l'application
                            val qualiteDrawable: Int?
                            with(qualiteLogoImageView.context.getString(R.string.app_issuer)) {
                                // An unknown qualité gives null, and the logo then stays
                                // empty.
                                qualiteDrawable = DefaultResourceHelper.getDrawableById(this, qualiteStr)
                            }
                            // The helper returns a drawable resource id, which is resolved against
                            // the activity.
                            qualiteDrawable?.let {
                                qualiteLogoImageView.setImageDrawable(ContextCompat.getDrawable(activity, qualiteDrawable))
                            }
                        }
                    }
                    // Loyalty display depends on the tarif, so it is done only in this branch; the
                    // other branch hides it directly.
                    displayAvantagesFid(tarif)
                } else {
                    // Without tarifs the price and loyalty views are hidden, but the crossed-out
                    // price and reduction views keep their state from the last bind.
                    itemAvantagesFidYellohLayout?.visibility = View.GONE
                    homeMespromosPropositionTarifLayout.visibility = View.GONE
                    homeMespromosPropositionNbNuitsTextview?.visibility = View.GONE
                    homeMespromosPropositionTarifTextview?.visibility = View.GONE
                    homeMespromosPropositionTarifComplementTextview?.visibility = View.GONE
                    locationsEmplacementsIdentiteNom?.visibility = View.GONE
                    locationsEmplacementsIdentiteQualiteLogo?.visibility = View.GONE
                }

                // The availability colour is a colour resource id and the label text comes from
                // the proposition, whether or not it has tarifs.
                val disponibiliteLabelColor = PropositionBusiness.getPropositionLabelColor(proposition)
                homeMespromosPropositionDisponibiliteTextview?.setTextColor(ContextCompat.getColor(activity, disponibiliteLabelColor))
                homeMespromosPropositionDisponibiliteTextview?.text = PropositionBusiness.getPropositionDisponibiliteLabel(proposition)
            }
        }

        /**
         * Shows the loyalty block only when the tarif's advantages map has a non-null value for
         * the one key looked up, using that value as text; a missing map or entry hides the block.
         */
        private fun displayAvantagesFid(tarif: Tarif) {
            tarif.avantagesFid?.let { avantagesFid ->
                if (avantagesFid["NUIT_YELLOH"] != null) {
                    itemAvantagesFidYellohLayout?.visibility = View.VISIBLE
                    itemAvantagesFidYellohTextview?.text = avantagesFid["NUIT_YELLOH"]
                } else {
                    itemAvantagesFidYellohLayout?.visibility = View.GONE
                }

            } ?: run {
                itemAvantagesFidYellohLayout?.visibility = View.GONE
            }
        }
    }
}
