/*
 * Shows a mutable list of registration strings in a RecyclerView, with swipe-to-delete and undo.
 * The adapter keeps the caller's list itself rather than a copy, so addItem, removeItem and
 * restoreItem change that list and then send the matching positional notification. Each holder
 * exposes foreground and background layouts for the swipe handling.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder

class ImmatriculationAdapter (
    val context: Context,
    val list: MutableList<String>
) : RecyclerView.Adapter<ImmatriculationAdapter.ImmatriculationAdapterHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ImmatriculationAdapterHolder, position: Int) {
        holder.display(list[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImmatriculationAdapterHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.profil_immatriculation_item, parent, false)
        return ImmatriculationAdapterHolder(view)
    }

    fun addItem(item: String) {
        list.add(item)
        // The new item sits at the end; with three items, it goes in at index 2.
        notifyItemInserted(list.size - 1)
    }

    fun removeItem(position: Int) {
        // Throws if position is out of range; the same index is then animated out.
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    fun restoreItem(item: String, position: Int) {
        // Puts the item back at its old index and shifts later items down; position must be
        // between 0 and size.
        list.add(position, item)
        // notify item added by position
        notifyItemInserted(position)
    }

    class ImmatriculationAdapterHolder(item: View) : RecyclerView.ViewHolder(item), RecyclerItemTouchViewHolder<RelativeLayout, RelativeLayout> {

        val immat: TextView = item.findViewById(R.id.profil_immatriculation_item_immat)

        override val viewForeground: RelativeLayout = item.findViewById(R.id.profil_immatriculation_item_foreground)
        override val viewBackground: RelativeLayout = item.findViewById(R.id.profil_immatriculation_item_background_delete)

        fun display(immatriculation: String){
            immat.text = immatriculation
        }

    }
}
