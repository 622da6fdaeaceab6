/*
 * Shows each Canal in a list as a checkable row, and a tap flips that Canal's etat flag in place.
 * The adapter inflates one row_checkbox_item per holder. On each bind it passes the context and
 * the Canal to display, which writes the label and checkbox and then restyles the row. Because the
 * Canal object itself is changed, anyone holding the same list sees the new etat with no callback.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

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
import com.solvevan.coolncamp.data.Canal

class InformezMoiSurAdapter(val context: Context, val list: List<Canal>) : RecyclerView.Adapter<InformezMoiSurAdapter.InformezMoiSurAdapterHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: InformezMoiSurAdapterHolder, position: Int) {
        holder.display(context, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformezMoiSurAdapterHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.row_checkbox_item, parent, false)
        return InformezMoiSurAdapterHolder(itemView)
    }

    class InformezMoiSurAdapterHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val layout = item.findViewById<ConstraintLayout>(R.id.checkbox_layout)
        private val label = item.findViewById<TextView>(R.id.label)
        private val cb = item.findViewById<CheckBox>(R.id.checkbox)
        private val check = item.findViewById<ImageView>(R.id.check)

        fun display(context: Context, canal: Canal) {
            label.text = canal.label
            cb.isChecked = canal.etat
            colorLayout(context)

            // The listener is replaced on every bind, so a recycled row toggles only the Canal
            // bound last. It writes etat first and then copies it into the checkbox before
            // restyling, because colorLayout reads the checkbox, not the Canal.
            layout.setOnClickListener {
                // UPDATE DATA
                canal.etat = !canal.etat
                cb.isChecked = canal.etat
                colorLayout(context)
            }
        }

        /**
         * Styles the row from cb.isChecked, so it must run after the checkbox is set. Checked
         * gives an accent_dark background, a white label and a visible check mark. Unchecked gives
         * a white background, a primary_text label and a check mark set to GONE.
         */
        private fun colorLayout(context: Context) {
            if (cb.isChecked) {
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.accent_dark))
                label.setTextColor(ContextCompat.getColor(context, R.color.t_white))
                check.visibility = View.VISIBLE
            } else {
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.t_white))
                label.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                check.visibility = View.GONE
            }
        }

    }

}
