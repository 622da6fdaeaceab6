/*
 * Shows arrival-time slots as checkbox rows and tracks one chosen slot. The choice lives in
 * companion-object fields, so every instance of the adapter shares it. Each bind compares a slot's
 * debut with that shared value to decide whether the row looks checked. A tap writes the shared
 * fields and then refreshes the whole list, so every visible row rebinds against the new choice.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.HeureArrivee
import com.solvevan.coolncamp.util.ext.showHide

class HeureArriveeAdapter(
    val context: Context,
    val list: List<HeureArrivee>
) : RecyclerView.Adapter<HeureArriveeAdapter.HeureArriveeAdapterHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HeureArriveeAdapterHolder, position: Int) {
        holder.display(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeureArriveeAdapterHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_checkbox_item, parent, false)
        return HeureArriveeAdapterHolder(view)
    }

    inner class HeureArriveeAdapterHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val layout: ConstraintLayout = item.findViewById(R.id.checkbox_layout)
        private val label: TextView          = item.findViewById(R.id.label)
        private val cb: CheckBox             = item.findViewById(R.id.checkbox)
        private val check: ImageView         = item.findViewById(R.id.check)
        private val uncheck: ImageView       = item.findViewById(R.id.uncheck)

        fun display(creneau: HeureArrivee) {
            label.text = creneau.label
            // A row's checked state is not stored per row. It is derived on each bind from the
            // shared selected value. While selected is null, a row is checked only if its slot's
            // debut is also null.
            cb.isChecked = creneau.debut == selected
            if (cb.isChecked) {
                TextViewCompat.setTextAppearance(label, R.style.RowItemCheckboxSelectedTexte)
            } else {
                TextViewCompat.setTextAppearance(label, R.style.RowItemCheckboxTexte)
            }
            check.showHide(cb.isChecked)
            uncheck.showHide(!cb.isChecked)

            // The listener is set again on every bind, so it always captures the slot currently
            // shown in this recycled holder.
            layout.setOnClickListener {
                selected = creneau.debut
                selectedLabel = creneau.label
                // These calls still read cb.isChecked from the previous bind. The rebind triggered
                // just below runs display again, which sets both the checkbox and the icons from
                // the new selection.
                check.showHide(cb.isChecked)
                uncheck.showHide(!cb.isChecked)
                // A full refresh is needed because only the tapped row's listener runs. The rebind
                // is what unchecks the row that was selected before.
                notifyDataSetChanged()
            }
        }
    }

    companion object {

        /**
         * Companion fields last as long as the class stays loaded. A selection therefore survives
         * the adapter being recreated until something assigns it again.
         */
        var selected: String? = null

        var selectedLabel: String? = null

    }

}
