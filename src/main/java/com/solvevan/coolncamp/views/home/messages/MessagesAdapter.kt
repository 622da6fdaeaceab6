/*
 * Backs a RecyclerView of messages with a mutable list the caller passes in and the adapter edits
 * in place. Each row shows sender, formatted date and text, and a tap opens MessageDetailActivity
 * with that Message. removeItem and restoreItem change the list and notify only the affected row.
 * Passing a removed Message back with its old position restores the previous order. The holder
 * exposes its background and foreground views through RecyclerItemTouchViewHolder.
 */
package com.solvevan.coolncamp.views.home.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder
import org.koin.core.component.KoinComponent

/**
 * The list is held by reference, so any change made to it outside removeItem and restoreItem also
 * needs a matching notify call on this adapter.
 */
class MessagesAdapter(val context: Context, val list: MutableList<Message>) : RecyclerView.Adapter<MessagesAdapter.MessagesAdapterHolder>() {

    class MessagesAdapterHolder(item: View) : RecyclerView.ViewHolder(item), RecyclerItemTouchViewHolder<RelativeLayout, LinearLayout>, KoinComponent {
        private val layout: ConstraintLayout = item.findViewById(R.id.message_item_view_layout)
        private val emetteur: TextView = item.findViewById(R.id.message_item_emetteur)
        private val date: TextView = item.findViewById(R.id.message_item_date)
        private val texte: TextView = item.findViewById(R.id.message_item_texte)
        override val viewBackground: RelativeLayout = item.findViewById(R.id.message_item_view_background)
        override val viewForeground: LinearLayout = item.findViewById(R.id.message_item_view_foreground)

        /**
         * The click listener is set again on every bind, so a recycled holder opens the message it
         * now shows, not an earlier one.
         */
        fun display(context: Context, message: Message) {
            emetteur.text = message.emetteur
            date.text = DateHelper.formatDateTime(context, message.dateFormatted)
            texte.text = message.texte
            layout.setOnClickListener {
                MessageDetailActivity.slideStartMessageDetailActivity(context, message)
            }
        }
    }

    override fun onBindViewHolder(holder: MessagesAdapterHolder, position: Int) {
        holder.display(context, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagesAdapterHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.message_item, parent, false)
        return MessagesAdapterHolder(v)
    }

    override fun getItemCount(): Int = list.size

    /**
     * removeAt throws IndexOutOfBoundsException unless 0 <= position < size. notifyItemRemoved
     * updates just that row instead of rebinding the whole list.
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * position may range from 0 to size inclusive. For example, removing position 2 from five
     * items and then restoring at 2 gives back the original order.
     */
    fun restoreItem(item: Message, position: Int) {
        list.add(position, item)
        notifyItemInserted(position)
    }
}
