/*
 * Backs a single-choice list of arrival slots, one checkbox row per HeureArrivee. The chosen slot
 * is kept as its debut string in the companion field selected, which every instance shares and the
 * activity reads when sending. Each row is checked when its debut equals selected. Tapping a row
 * stores its debut and rebinds the whole list, so the previously checked row is cleared and the
 * row colours follow.
 */
package com.solvevan.coolncamp.views.detail_sejour.reservation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.HeureArrivee

class HeureArriveeAdapter(val context: Context, val list: List<HeureArrivee>) :
    RecyclerView.Adapter<HeureArriveeAdapter.HeureArriveeAdapterHolder>() {

    companion object {
        /**
         * Set to null, no row is checked. Because it lives in the companion, it outlives both the
         * adapter and the screen until someone assigns it again. If two slots share a debut, both
         * show as checked.
         */
        var selected: String? = null
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HeureArriveeAdapterHolder, position: Int) {
        holder.display(context, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeureArriveeAdapterHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_checkbox_item, parent, false)
        return HeureArriveeAdapterHolder(view)
    }

    inner class HeureArriveeAdapterHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val layout: ConstraintLayout = item.findViewById(R.id.checkbox_layout)
        private val label: TextView = item.findViewById(R.id.label)
        private val cb: CheckBox = item.findViewById(R.id.checkbox)
        private val check: ImageView = item.findViewById(R.id.check)

        fun display(context: Context, creneau: HeureArrivee) {
            label.text = creneau.label
            // For example, with slots A, B and C where selected equals B's debut, only B's
            // checkbox is set on bind.
            cb.isChecked = creneau.debut == selected
            colorLayout(context)
            // The listener is set again on each bind, so it captures the slot that this recycled
            // holder currently shows.
            layout.setOnClickListener {
                selected = creneau.debut
                // A full refresh is needed, because the row that was checked before must be
                // rebound to clear its checkbox and colours. Tapping A after B sets selected to
                // A's debut, and after the rebind only A is checked.
                notifyDataSetChanged()
            }
        }

        /**
         * The colours depend on cb.isChecked, so they must be applied after the checked state is
         * set in display.
         */
        private fun colorLayout(context: Context) {
            if (cb.isChecked) {
                layout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.accent_dark
                    )
                )
                label.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.t_white
                    )
                )
                check.visibility = View.VISIBLE
            } else {
                // The unchecked look is set explicitly, because a recycled holder may still show
                // the colours of a checked row.
                layout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.t_white
                    )
                )
                label.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_text
                    )
                )
                check.visibility = View.GONE
            }
        }
    }


}
