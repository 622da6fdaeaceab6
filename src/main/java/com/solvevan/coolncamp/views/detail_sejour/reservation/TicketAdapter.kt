/*
 * Binds a fixed list of tickets to RecyclerView rows, each showing the sender, a labelled date,
 * the absence authorisation text, a collapsible message and up to two photo thumbnails. The
 * adapter only passes each position's Ticket and its own context to the holder's display method.
 * display then sets the row's texts, click listeners and photo visibility on every bind. Each
 * holder listens to its EllipsisTextView so the chevron shows only when the extract is cut off.
 * Tapping a thumbnail stores its URL in PropertiesStateHelper before opening PreviewPhotoActivity.
 */
package com.solvevan.coolncamp.views.detail_sejour.reservation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Ticket
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.view.EllipsisTextView
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity

import org.koin.standalone.KoinComponent

class TicketAdapter(val context: Context, val list: List<Ticket>) : RecyclerView.Adapter<TicketAdapter.TicketAdapterHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TicketAdapterHolder, position: Int) {
        holder.display(context, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketAdapterHolder {
        return TicketAdapterHolder(LayoutInflater.from(parent.context).inflate(R.layout.sejour_detail_reservation_signaler_pb_item, parent, false))
    }

    class TicketAdapterHolder(item: View) : RecyclerView.ViewHolder(item), EllipsisTextView.EllipsisListener, KoinComponent {

        private val layout = item.findViewById<LinearLayout>(R.id.ticket_item_layout)
        private val chevron = item.findViewById<ImageView>(R.id.chevron)
        private val emetteur = item.findViewById<TextView>(R.id.emetteur)
        private val description = item.findViewById<TextView>(R.id.description)
        private val descriptionExtract = item.findViewById<EllipsisTextView>(R.id.description_extract)
        private val absence = item.findViewById<TextView>(R.id.absence_textview)
        private val date = item.findViewById<TextView>(R.id.date)
        private val photosLayout = item.findViewById<LinearLayout>(R.id.photos_layout)
        private val image1 = item.findViewById<ImageView>(R.id.image1)
        private val image2 = item.findViewById<ImageView>(R.id.image2)

        /**
         * The EllipsisTextView calls this with whether its text is currently truncated, so the
         * chevron appears only when there is hidden text to expand.
         */
        override fun ellipsisStateChanged(ellipses: Boolean) {
            if(ellipses) chevron.visibility = View.VISIBLE else chevron.visibility = View.GONE
        }

        fun display(context: Context, ticket: Ticket) {

            emetteur?.text = ticket.emetteur
            description?.text = ticket.message
            // Both text views get the same message, and which one is visible is left to the click
            // toggle below rather than being reset on each bind.
            descriptionExtract?.text = ticket.message
            descriptionExtract?.addEllipsesListener(this)

            // The ticket's dateFormatted is reformatted by SejourBusiness, then prefixed with the
            // label string and a single space.
            val formattedDate = SejourBusiness.formatDateTime(context, ticket.dateFormatted)

            date?.text = context.getString(R.string.ticketcontroller_cell_label_date_text) + " " + formattedDate

            // The boolean absence flag picks between two string resources, so the row always shows
            // one of the two texts and is never blank.
            absence?.text = if (ticket.absence) context.getString(R.string.autorisationAbsenceOk) else context.getString(R.string.autorisationAbsenceKo)

            // Toggles between the full message and its ellipsized extract
            layout?.setOnClickListener {
                // The full description's visibility acts as the toggle state. When it is visible,
                // a tap collapses to the extract and returns the chevron to 0 degrees; otherwise
                // the tap expands the text and turns the chevron to 180 degrees.
                if (description?.visibility == View.VISIBLE) {
                    description.visibility = View.GONE
                    descriptionExtract?.visibility = View.VISIBLE
                    chevron.rotation = 0F
                } else {
                    description?.visibility = View.VISIBLE
                    descriptionExtract?.visibility = View.GONE
                    chevron?.rotation = 180F
                }
            }

            // A null image list is treated as empty, which hides the whole photo strip.
            val images = ticket.images ?: emptyList()
            if (images.isEmpty()) {
                photosLayout?.visibility = View.GONE
            } else {
                photosLayout?.visibility = View.VISIBLE
                ImageLoaderHelper.load(context, image1, images[0])
                image1?.setOnClickListener { handlePhotoClickListener(context, images[0]) }
                // At most two URLs are shown. With three images, images[2] is never loaded; with
                // exactly one, image2 is hidden.
                if (images.size >= 2) {
                    image2?.visibility = View.VISIBLE
                    ImageLoaderHelper.load(context, image2, images[1])
                    image2?.setOnClickListener { handlePhotoClickListener(context, images[1]) }
                } else {
                    image2?.visibility = View.GONE
                }
            }
        }

        private fun handlePhotoClickListener(context: Context, url: String) {
            // The preview URL and a no-delete flag travel through PropertiesStateHelper under
            // fixed keys, because slideStartActivity receives only the activity class.
            PropertiesStateHelper.saveProperty("PhotoPreview", url)
            PropertiesStateHelper.saveProperty("CanDeletePhotoPreview", "false")
            NavigationHelper.slideStartActivity(context, PreviewPhotoActivity::class.java)
        }
    }
}
