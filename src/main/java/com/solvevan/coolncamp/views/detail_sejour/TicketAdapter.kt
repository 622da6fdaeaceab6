/*
 * Shows a fixed list of tickets in a RecyclerView, one card per ticket, with the sender, a date
 * label, the absence permission text and up to two photos. Each card has a short extract and a
 * full description, and tapping the card swaps between them. The chevron is shown only while the
 * extract reports that it is ellipsized, and it is rotated to show the open or closed state.
 * Tapping a photo stores its URL as a shared property, then opens the preview screen, which reads
 * that property.
 */
package com.solvevan.coolncamp.views.detail_sejour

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
import com.solvevan.coolncamp.util.view.EllipsisTextView
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity

import org.koin.core.component.KoinComponent

/**
 * The list is read by index and never changed here, so the item count stays fixed for the
 * adapter's lifetime.
 */
class TicketAdapter(val context: Context, val list: List<Ticket>) : RecyclerView.Adapter<TicketAdapter.TicketAdapterHolder>() {
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: TicketAdapterHolder, position: Int) = holder.display(context, list[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketAdapterHolder = TicketAdapterHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.sejour_detail_reservation_signaler_pb_item, parent, false))

    class TicketAdapterHolder(item: View) : RecyclerView.ViewHolder(item), KoinComponent, EllipsisTextView.EllipsisListener {
        // The extract calls this when its text becomes cut or fits, so the chevron appears only
        // when there is more text to expand.
        override fun ellipsisStateChanged(ellipses: Boolean) {
            if (ellipses) {
                chevron.visibility = View.VISIBLE
            } else {
                chevron.visibility = View.GONE
            }
        }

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

        // Holders are reused, so every binding must set each view that varies from ticket to
        // ticket.
        fun display(context: Context, ticket: Ticket) {
            emetteur?.text = ticket.emetteur
            description?.text = ticket.message
            descriptionExtract?.text = ticket.message
            descriptionExtract?.addEllipsesListener(this)
            val date = SejourBusiness.formatDateTime(context, ticket.dateFormatted)
            // The localized label comes first, then the formatted date with one space between
            // them.
            this.date?.text = "${context.getString(R.string.ticketcontroller_cell_label_date_text)} $date"
            this.absence?.text = if (ticket.absence) context.getString(R.string.autorisationAbsenceOk) else context.getString(R.string.autorisationAbsenceKo)
            // The full description's visibility decides the direction. If it is shown, the card
            // collapses to the extract and the chevron goes to 0 degrees. Otherwise the card
            // expands and the chevron goes to 180 degrees.
            layout?.setOnClickListener {

                if (description?.visibility == View.VISIBLE) {
                    description.visibility = View.GONE
                    descriptionExtract?.visibility = View.VISIBLE
                    chevron.rotation = 0f
                } else {
                    description?.visibility = View.VISIBLE
                    descriptionExtract?.visibility = View.GONE
                    chevron?.rotation = 180f
                }
            }
            // A null image list is treated as empty, so a ticket without photos hides the whole
            // photo row.
            val photos = ticket.images ?: listOf()
            if (photos.isEmpty()) {
                photosLayout?.visibility = View.GONE
            } else {
                photosLayout?.visibility = View.VISIBLE
                ImageLoaderHelper.load(context, image1, photos[0])
                image1?.setOnClickListener {
                    handlePhotoClickListener(context, photos[0])
                }
                // With one photo, only image1 is filled. With three or more photos, only the first
                // two are shown.
                if (photos.size >= 2) {
                    image2?.visibility = View.VISIBLE
                    ImageLoaderHelper.load(context, image2, photos[1])
                    image2?.setOnClickListener {
                        handlePhotoClickListener(context, photos[1])
                    }

                } else {
                    // This must be hidden explicitly, because a reused holder may still show the
                    // second photo of an earlier ticket.
                    image2?.visibility = View.GONE
                }
            }
        }

        private fun handlePhotoClickListener(context: Context, url: String) {
            // Both properties must be saved before the activity starts, because the preview reads
            // the URL and the delete flag from them. The string "false" blocks deletion from this
            // screen.
            PropertiesStateHelper.saveProperty("PhotoPreview", url)
            PropertiesStateHelper.saveProperty("CanDeletePhotoPreview", "false")
            PreviewPhotoActivity.slideStartPreviewPhotoActivity(context)
        }
    }
}
