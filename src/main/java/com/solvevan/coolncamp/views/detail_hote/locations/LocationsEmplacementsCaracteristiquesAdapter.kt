/*
 * Shows a flat list of host characteristics in which each entry is a module heading, a section
 * line or a value line. Every row inflates the same layout that holds all three sub-layouts.
 * display shows the one that matches the entry's subtype and hides the other two. The sealed-like
 * CaractUI family is the only input, given as a list at construction.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import org.zakariya.stickyheaders.SectioningAdapter

class LocationsEmplacementsCaracteristiquesAdapter(val ctx: Context, val list: List<LocationsEmplacementsCaracteristiquesAdapter.CaractUI>) : RecyclerView.Adapter<LocationsEmplacementsCaracteristiquesAdapter.CaractAdapterHolder>() {

    //Adapter Methods
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * One view type serves every entry, so a recycled row can come from any kind and display must
     * reset it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaractAdapterHolder {
        val inflater = LayoutInflater.from(ctx)
        val view = inflater.inflate(R.layout.locations_emplacements_caracteristiques_item, parent, false)
        return CaractAdapterHolder(view)
    }

    override fun onBindViewHolder(holder: CaractAdapterHolder, position: Int) {
        holder.display(list[position])
    }

    /**
     * Looks up all sub-views once for each row, so binding does not search the view tree again.
     */
    class CaractAdapterHolder(item: View): SectioningAdapter.ItemViewHolder(item) {

        private val layoutModule: LinearLayout = item.findViewById(R.id.locations_emplacements_caract_module_layout)
        private val moduleLbl: TextView = item.findViewById(R.id.locations_emplacements_caract_module_label)
        private val layoutSection: LinearLayout = item.findViewById(R.id.locations_emplacements_caract_section_layout)
        private val sectionIcon: ImageView = item.findViewById(R.id.locations_emplacements_caract_section_icone)
        private val sectionLbl: TextView = item.findViewById(R.id.locations_emplacements_caract_section_label)
        private val layoutValeur: LinearLayout = item.findViewById(R.id.locations_emplacements_caract_valeur_layout)
        private val valeurLbl: TextView = item.findViewById(R.id.locations_emplacements_caract_valeur_label)

        fun display(caract: CaractUI) {

            // Each branch sets all three visibilities because the row may have shown another kind
            // before it was recycled. A plain CaractUI instance matches no branch and leaves the
            // row as it was last bound.
            when (caract) {

                is ModuleCaractUI -> {

                    layoutModule.visibility = View.VISIBLE
                    layoutSection.visibility = View.GONE
                    layoutValeur.visibility = View.GONE

                    moduleLbl.text = caract.nom
                }

                is SectionCaractUI -> {

                    layoutModule.visibility = View.GONE
                    layoutSection.visibility = View.VISIBLE
                    layoutValeur.visibility = View.GONE

                    // A null icon hides the image, which also clears an icon left by an earlier
                    // binding.
                    if (caract.icone != null) {
                        sectionIcon.visibility = View.VISIBLE
                        sectionIcon.setImageResource(caract.icone)
                    } else {
                        sectionIcon.visibility = View.GONE
                    }

                    sectionLbl.text = caract.nom
                }

                is ValeurCaractUI -> {

                    layoutModule.visibility = View.GONE
                    layoutSection.visibility = View.GONE
                    layoutValeur.visibility = View.VISIBLE

                    valeurLbl.text = caract.nom
                }
            }
        }
    }

    /**
     * Open rather than sealed, so the when in display does not have to be exhaustive.
     */
    open class CaractUI
    data class ModuleCaractUI(val nom: String) : CaractUI()
    /**
     * icone is a drawable resource id or null; for example, null shows only the section label.
     */
    data class SectionCaractUI(@DrawableRes val icone: Int?, val nom: String) : CaractUI()
    data class ValeurCaractUI(val nom: String) : CaractUI()
}
