/*
 * Shows a mutable list of Sejournant as rows with an avatar and an email inside a RecyclerView.
 * Each row exposes a foreground and two background layouts to
 * RecyclerItemTwoActionsTouchViewHolder for swipe handling. The adapter works on the caller's list
 * directly, so removeItem and restoreItem change that same list and notify only the affected
 * position. Calling them as a pair puts a removed row back at its old index. Each created row
 * looks up its views once, and each bind reuses them.
 */
package com.solvevan.coolncamp.views.detail_sejour.reservation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Sejournant
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTwoActionsTouchViewHolder

class InviterSejournantAdapter(
    val context: Context,
    val list: MutableList<Sejournant>
) : RecyclerView.Adapter<InviterSejournantAdapter.InviterSejournantAdapterHolderTwoActions>() {

    override fun getItemCount(): Int {
        return this.list.size
    }

    override fun onBindViewHolder(
        holder: InviterSejournantAdapterHolderTwoActions,
        position: Int
    ) {
        holder.display(this.context, this.list[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InviterSejournantAdapterHolderTwoActions {
        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.sejour_detail_reservation_inviter_sejournant_item,
                parent,
                false
            )
        return InviterSejournantAdapterHolderTwoActions(view)
    }

    /**
     * removeAt throws for an out-of-range position; the notify comes after the change so
     * RecyclerView reads the new size.
     */
    fun removeItem(position: Int) {
        this.list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * position may equal list.size to append; for example, after removeItem(2), restoreItem(item,
     * 2) returns the row to index 2.
     */
    fun restoreItem(item: Sejournant, position: Int) {
        this.list.add(position, item)
        notifyItemInserted(position)
    }


    class InviterSejournantAdapterHolderTwoActions constructor(item: View) :
        RecyclerView.ViewHolder(item),
        RecyclerItemTwoActionsTouchViewHolder<RelativeLayout, RelativeLayout, RelativeLayout> {

        /**
         * These three layouts are bound once from the inflated row and exposed through the
         * two-action touch interface.
         */
        override val viewBackground: RelativeLayout =
            item.findViewById(R.id.sejour_detail_reservation_inviter_sejournant_item_background_delete)
        override val viewBackgroundRight: RelativeLayout =
            item.findViewById(R.id.sejour_detail_reservation_inviter_sejournant_item_background_refresh)
        override val viewForeground: RelativeLayout =
            item.findViewById(R.id.sejour_detail_reservation_inviter_sejournant_item_foreground)

        private val avatar =
            item.findViewById<ImageView>(R.id.sejour_detail_reservation_inviter_sejournant_item_avatar)
        private val email =
            item.findViewById<TextView>(R.id.sejour_detail_reservation_inviter_sejournant_item_email)

        fun display(context: Context, sejournant: Sejournant) {
            // A null avatar skips the load and leaves the ImageView as it already is.
            if (sejournant.avatar != null) {
                ImageLoaderHelper.load(context, this.avatar, sejournant.avatar)
            }
            this.email.text = sejournant.email
        }
    }
}
