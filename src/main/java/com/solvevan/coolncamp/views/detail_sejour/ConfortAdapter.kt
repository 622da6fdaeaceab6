/*
 * Shows a list of comfort options in a RecyclerView and tracks which ones the user picks. The
 * adapter inflates one options_item row per ConfortSelectable and hands that item to its holder,
 * which fills in the title, price, description and last-request date. Tapping a selectable row
 * flips that item's etat flag in place, so the shared list itself holds the selection and
 * getSelectedIds reads it back. The chevron expands the full description, and the EllipsisTextView
 * callback decides whether the chevron is shown at all.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Confort
import com.solvevan.coolncamp.util.view.EllipsisTextView

import org.joda.time.DateTime

/**
 * The list reference is stored as given, and holders change its items' etat directly, so
 * selections survive scrolling and rebinding.
 */
class ConfortAdapter(val context: Context, val list: List<ConfortSelectable>) : RecyclerView.Adapter<ConfortAdapter.ConfortAdapterHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfortAdapterHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.options_item, parent, false)
        return ConfortAdapterHolder(v)
    }

    override fun onBindViewHolder(holder: ConfortAdapterHolder, position: Int) {
        // Binds with the adapter's context, which display uses for strings and the date format and
        // colorLayout uses to resolve colors.
        holder.display(context, list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps list order; for example ids a (etat true), b (false) and c (true) give [a, c], and an
     * empty list or no selection gives an empty list.
     */
    fun getSelectedIds(): List<String> {
        return list.filter { it.etat }
                .map { it.id }
    }

    // region Viewholder
    class ConfortAdapterHolder(item : View) : RecyclerView.ViewHolder(item), EllipsisTextView.EllipsisListener {

        private val layout : LinearLayout = item.findViewById(R.id.options_item_layout)
        private val chevron = item.findViewById<ImageView>(R.id.chevron)
        private val titre = item.findViewById<TextView>(R.id.titre)
        private val prix = item.findViewById<TextView>(R.id.prix)
        private val description = item.findViewById<TextView>(R.id.description)
        private val descriptionExtract = item.findViewById<EllipsisTextView>(R.id.description_extract)
        private val dateLast = item.findViewById<TextView>(R.id.date_last)

        fun display(context: Context, confort: ConfortSelectable) {
            titre.text = confort.titre
            prix.text = confort.prix
            description.text = confort.description
            descriptionExtract.text = confort.description
            descriptionExtract.addEllipsesListener(this)

            // Every branch below sets visibility explicitly because holders are recycled and would
            // otherwise keep the previous row's state. The label is the localized prefix, a space,
            // then the date in the device's medium date format.
            if(confort.dateDerniereDemande != null) {
                val dateDemandeLabel = StringBuilder()
                dateDemandeLabel.append(context.getString(R.string.confortscontroller_label_datedemande))
                dateDemandeLabel.append(" ")
                val mediumDateFormat = DateFormat.getMediumDateFormat(context)
                dateDemandeLabel.append(mediumDateFormat.format(confort.dateDerniereDemande.toDate()))

                dateLast.text = dateDemandeLabel
                dateLast.visibility = View.VISIBLE
            }
            else {
                dateLast.visibility = View.GONE
            }

            // A null price and an empty price both hide the price view.
            if(confort.prix.isNullOrEmpty()) {
                prix.visibility = View.GONE
            }
            else {
                prix.visibility = View.VISIBLE
            }

            // Without a description the chevron is hidden; with one, ellipsisStateChanged may
            // still hide it later if the extract fits without truncation.
            if(confort.description.isEmpty()) {
                chevron.visibility = View.GONE
            }
            else {
                chevron.visibility = View.VISIBLE

                chevron.setOnClickListener {
                    // The full description and the extract are shown one at a time; a rotation of
                    // 180 turns the chevron while expanded, and 0 restores it when collapsed.
                    if (description.visibility == View.VISIBLE) {
                        description.visibility = View.GONE
                        descriptionExtract.visibility = View.VISIBLE
                        chevron.rotation = 0.0f
                    } else {
                        description.visibility = View.VISIBLE
                        descriptionExtract.visibility = View.GONE
                        chevron.rotation = 180.0f
                    }
                }
            }

            // Clearing the listener for non-selectable rows stops a recycled holder from keeping a
            // toggle listener from an earlier selectable item.
            if (confort.selectable) {
                layout.setOnClickListener {
                    // Toggling changes the shared item, so getSelectedIds sees it; only this row
                    // is recolored, with no adapter notify.
                    confort.etat = !confort.etat
                    colorLayout(context, confort)
                }
            }
            else {
                layout.setOnClickListener(null)
            }

            // Runs last so the colors match etat once everything else is set.
            colorLayout(context, confort)
        }

        /**
         * Selected rows get the dark accent background with all text white. Unselected rows use
         * the light accent when a previous request date exists and white otherwise, with primary
         * text, plus the secondary color for the extract and date.
         */
        private fun colorLayout(context: Context, confort: ConfortSelectable) {
            val white = ContextCompat.getColor(context, R.color.t_white)
            val textColor = ContextCompat.getColor(context, R.color.primary_text)
            val secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text)
            val accentColorDark = ContextCompat.getColor(context, R.color.accent_dark)
            val accentColorLight = ContextCompat.getColor(context, R.color.accent_light)

            if (confort.etat) {
                layout.setBackgroundColor(accentColorDark)

                titre.setTextColor(white)
                prix.setTextColor(white)
                description.setTextColor(white)
                descriptionExtract.setTextColor(white)
                dateLast.setTextColor(white)
            }
            else {
                if(confort.dateDerniereDemande != null)
                    layout.setBackgroundColor(accentColorLight)
                else
                    layout.setBackgroundColor(white)

                titre.setTextColor(textColor)
                prix.setTextColor(textColor)
                description.setTextColor(textColor)
                descriptionExtract.setTextColor(secondaryTextColor)
                dateLast.setTextColor(secondaryTextColor)
            }
        }

        /**
         * Shows the chevron only while the extract is truncated, overriding the visibility display
         * set for a non-empty description.
         */
        override fun ellipsisStateChanged(ellipses: Boolean) {
            if (ellipses)
                chevron.visibility = View.VISIBLE
            else
                chevron.visibility = View.GONE
        }
    }
    // endregion

    data class ConfortSelectable(val id: String, val titre: String, val description: String, val prix: String?, val dateDerniereDemande: DateTime?, val selectable: Boolean, var etat: Boolean) {
        /**
         * Wraps a Confort with etat starting false, so no item is selected until tapped.
         */
        constructor(confort: Confort, selectable: Boolean) : this(confort.id, confort.titre, confort.description, confort.prix, confort.dateDerniereDemande, selectable, false)
    }
}
