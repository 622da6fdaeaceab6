/*
 * Keeps the full name list in items and hands ArrayAdapter a mutable copy, which the filter clears
 * and refills with the matches. Rows are reused when they are already AppCompatTextViews, and
 * otherwise built by copying the look of the given layout.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import java.text.Normalizer

/**
 * List of names for autocomplete fields and spinners. Its rows are AppCompatTextViews (callers
 * read the picked row as one), laid out like the given row layout. Typed text matches a name
 * anywhere in it, ignoring case and accents: "roch" finds "La Rochelle".
 */
class CustomArrayAdapter(
    context: Context,
    @param:LayoutRes private val resource: Int,
    private val items: List<String>
) : ArrayAdapter<String>(context, resource, items.toMutableList()) {

    /**
     * A convertView of any other class is not reused; a new row is built instead.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        ((convertView as? AppCompatTextView) ?: newRow(parent)).apply { text = getItem(position) }

    /**
     * The spinner dropdown uses the same rows as the closed view.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getView(position, convertView, parent)

    private fun newRow(parent: ViewGroup): AppCompatTextView {
        // Inflated only as a template whose attributes are copied; the inflated view itself is
        // never displayed.
        val model = LayoutInflater.from(context).inflate(resource, parent, false) as TextView
        return AppCompatTextView(context).apply {
            layoutParams = model.layoutParams
            setPadding(model.paddingLeft, model.paddingTop, model.paddingRight, model.paddingBottom)
            minHeight = model.minHeight
            gravity = model.gravity
            setTextColor(model.textColors)
            setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, model.textSize)
            ellipsize = model.ellipsize
            // Long names stay on one line, ellipsized as the template specifies.
            maxLines = 1
        }
    }

    /**
     * NFD splits "é" into "e" plus a combining mark, and \p{M} removes the mark, so "Évian"
     * becomes "evian".
     */
    private fun plain(s: CharSequence) =
        Normalizer.normalize(s, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Matches against items, not the adapter's current contents, so shortening the typed
            // text brings removed names back. Null or empty text restores the full list.
            val found = if (constraint.isNullOrEmpty()) items else items.filter { plain(it).contains(plain(constraint)) }
            return FilterResults().apply { values = found; count = found.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Turns off notification during clear and addAll so that the list notifies once, at
            // the end.
            setNotifyOnChange(false)
            clear()
            addAll(results.values as List<String>)
            notifyDataSetChanged()
        }
    }
}
