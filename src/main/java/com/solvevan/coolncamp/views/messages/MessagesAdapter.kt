/*
 * Binds a mutable list of Message entries to RecyclerView rows inflated from message_item. Each
 * row shows the sender, the formatted date and the text, which stays collapsed to an extract until
 * the row is tapped. The adapter edits the caller's list in place: removeItem and restoreItem each
 * change the list and notify the RecyclerView, so a removed item can be put back at its old
 * position. The holder exposes background and foreground views for swipe handling. Its display
 * method wires the row's listeners for expanding text, previewing an attached image and opening
 * the URL behind an optional button.
 */
package com.solvevan.coolncamp.views.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity

import org.koin.standalone.KoinComponent

class MessagesAdapter(val activity: MessagesActivity, val list: MutableList<Message>) : RecyclerView.Adapter<MessagesAdapter.MessagesAdapterHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MessagesAdapter.MessagesAdapterHolder, position: Int) {
        holder.display(activity, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagesAdapter.MessagesAdapterHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.message_item, parent, false)
        return MessagesAdapterHolder(view)
    }

    /**
     * position must be inside the list bounds, or removeAt throws. notifyItemRemoved updates only
     * that row instead of rebinding the whole list.
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Reinserting at the removed index restores the original order. For example, removing index 2
     * from five items and then restoring at 2 gives the same sequence back, as long as nothing
     * else changed in between. A position equal to list.size appends the item.
     */
    fun restoreItem(item: Message, position: Int) {
        list.add(position, item)
        notifyItemInserted(position)
    }

    class MessagesAdapterHolder(item: View) : RecyclerView.ViewHolder(item), RecyclerItemTouchViewHolder<RelativeLayout, LinearLayout>, KoinComponent {

        // Delete swipe
        override val viewBackground: RelativeLayout             = item.findViewById(R.id.message_item_view_background)
        /**
         * Both views are overrides required by RecyclerItemTouchViewHolder.
         */
        override val viewForeground: LinearLayout               = item.findViewById(R.id.message_item_view_foreground)
        val layout:                  LinearLayout               = item.findViewById(R.id.message_item_view_layout)
        val emetteur:                TextView                   = item.findViewById(R.id.message_item_emetteur)
        val chevron:                 ImageView                  = item.findViewById(R.id.message_chevron)
        val date:                    TextView                   = item.findViewById(R.id.message_item_dates)
        val messageView:             TextView                   = item.findViewById(R.id.message_item_message_view)
        val messageExtractView:      TextView                   = item.findViewById(R.id.message_item_message_extract_view)
        val imageLayout:             LinearLayout               = item.findViewById(R.id.message_item_images_layout)
        val image:                   ImageView                  = item.findViewById(R.id.message_item_image)
        val button:                  Button                     = item.findViewById(R.id.message_item_button)

        fun formatDateTime(context: Context, message: Message): String =
                SejourBusiness.formatDateTime(context, message.dateFormatted)

        /**
         * Every bind resets the row to its collapsed state: extract shown, full text hidden,
         * chevron at 0. A recycled holder could otherwise keep the expanded state of another
         * message. The listeners are also reassigned on each call so they capture the current
         * message.
         */
        fun display(activity: MessagesActivity, message: Message) {
            emetteur            .text  = message.emetteur
            date                .text  = formatDateTime(activity, message)
            messageView         .text  = message.texte
            messageExtractView  .text  = message.texte
            messageExtractView  .visibility = View.VISIBLE
            messageView         .visibility = View.GONE
            chevron             .rotation = 0f
            layout              .setOnClickListener {
                // The tap toggles state by checking whether the full text is visible. Only
                // expanding logs the analytics event, and the chevron turns 180 to point the other
                // way.
                if (messageView.visibility == View.VISIBLE) {
                    messageExtractView.visibility = View.VISIBLE
                    messageView       .visibility = View.GONE
                    chevron           .rotation = 0f
                } else {
                    FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Messages", "Action_Message_detail", null, null)
                    messageExtractView.visibility = View.GONE
                    messageView       .visibility = View.VISIBLE
                    chevron           .rotation = 180f
                }
            }
            // Visibility is set explicitly in both branches, so a recycled row cannot keep showing
            // an earlier message's image area.
            if (message.image == null) {
                imageLayout.visibility = View.GONE
            } else {
                imageLayout.visibility = View.VISIBLE
                ImageLoaderHelper.load(activity, image, message.image)
                image.setOnClickListener {
                    // The preview screen gets the image through PropertiesStateHelper rather than
                    // intent extras, so both properties are saved before the activity starts.
                    // Deletion is disabled with the string "false".
                    PropertiesStateHelper.saveProperty("PhotoPreview",          message.image)
                    PropertiesStateHelper.saveProperty("CanDeletePhotoPreview", "false")
                    NavigationHelper.slideStartActivity(activity, PreviewPhotoActivity::class.java)
                }
            }
            if (message.data == null) {
                button.visibility = View.GONE
            } else {
                button.text = message.data!!.button.label
                // message.data is read when the button is tapped, not when the row is bound.
                button.setOnClickListener { IntentHelper.openURL(activity, message.data!!.button.url) }
                button.visibility = View.VISIBLE
            }
        }
    }
}
