/*
 * Lists invited guests by email and lets rows be removed and put back. The adapter changes the
 * same MutableList it was given, so the caller's list changes with it. Each holder implements
 * RecyclerItemTouchViewHolder, exposing a foreground layer and a delete-background layer.
 * removeItem and restoreItem form a pair: an item taken out at a position can be put back at that
 * same position.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Sejournant
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder

class InviterSejournantAdapter(
    val context: Context,
    val list: MutableList<Sejournant>
) : RecyclerView.Adapter<InviterSejournantAdapter.InviterSejournantAdapterHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: InviterSejournantAdapterHolder, position: Int) {
        holder.display(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviterSejournantAdapterHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sejour_detail_reservation_inviter_sejournant_item, parent, false)
        return InviterSejournantAdapterHolder(view)
    }

    /**
     * position must be in 0 until list.size, otherwise removeAt throws IndexOutOfBoundsException.
     * Notifying a single removal lets only that row animate out.
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * For example, restoreItem(item, 2) after removeItem(2) puts the guest back where it was.
     * position may equal list.size to append at the end, but any larger value makes add throw.
     */
    fun restoreItem(item: Sejournant, position: Int) {
        list.add(position, item)
        notifyItemInserted(position)
    }

    class InviterSejournantAdapterHolder(item: View) : RecyclerView.ViewHolder(item), RecyclerItemTouchViewHolder<RelativeLayout, RelativeLayout> {

        /**
         * Both layers are exposed through the interface; this holder itself only sets the email
         * text.
         */
        override val viewBackground: RelativeLayout = item.findViewById(R.id.sejour_detail_reservation_inviter_sejournant_item_background_delete)

        override val viewForeground: RelativeLayout = item.findViewById(R.id.sejour_detail_reservation_inviter_sejournant_item_foreground)

        private val email: TextView = item.findViewById(R.id.sejour_detail_reservation_inviter_sejournant_item_email)

        fun display(sejournant: Sejournant) {
            email.text = sejournant.email
        }

    }
}
