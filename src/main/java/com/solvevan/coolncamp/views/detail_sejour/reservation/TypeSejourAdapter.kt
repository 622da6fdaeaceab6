/*
 * Binds each stay type to a checkbox row and keeps a single choice in the companion field
 * `selected`, which TypeSejourActivity also seeds and reads. Tapping a row stores its id and
 * rebinds every row, and each row then colours itself by whether its id matches.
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
import com.solvevan.coolncamp.data.TypeSejour

class TypeSejourAdapter(
        val context: Context,
        val list: List<TypeSejour>) :
    RecyclerView.Adapter<TypeSejourAdapter.TypeSejourAdapterHolder>() {

    companion object {
        /**
         * Shared by every adapter instance. It holds the id of the chosen type, and null means
         * nothing is chosen yet.
         */
        var selected: String? = null
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TypeSejourAdapterHolder, position: Int) {
        holder.display(context, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeSejourAdapterHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_checkbox_item, parent, false)
        return TypeSejourAdapterHolder(v)
    }

    inner class TypeSejourAdapterHolder(item: View): RecyclerView.ViewHolder(item) {
        private val layout = item.findViewById<ConstraintLayout>(R.id.checkbox_layout)
        private val label = item.findViewById<TextView>(R.id.label)
        private val cb = item.findViewById<CheckBox>(R.id.checkbox)
        private val check = item.findViewById<ImageView>(R.id.check)

        fun display(context: Context, typeSejour: TypeSejour) {
            label.text = typeSejour.label
            // Example: with selected "x" and rows "x" and "y", only the "x" row's box is checked.
            cb.isChecked = (typeSejour.id == selected)
            // colorLayout reads cb.isChecked, so it must come after the line that sets it.
            colorLayout(context)
            layout.setOnClickListener {
                // The holder is an inner class so that it can call the adapter's
                // notifyDataSetChanged. Rebinding every row unchecks the row chosen before, which
                // keeps a single selection.
                selected = typeSejour.id
                notifyDataSetChanged()
            }
        }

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
