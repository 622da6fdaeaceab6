/*
 * Binds a list of item overviews into RecyclerView rows, each showing a title, an optional
 * subtitle and either a single thumbnail or an image slider. onCreateViewHolder inflates the row
 * layout. onBindViewHolder passes the item at that position and the shared click callback to the
 * holder's display, which sets every view for that item. The holder keeps the Glide target of its
 * last slider load, so a recycled row can cancel that load before it is bound again.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

/**
 * The list is indexed directly by position and is not observed here, so callers must rebuild or
 * notify the adapter themselves after changing it.
 */
class GenericListAdapter(
    val context: Context,
    val list: List<GenericItemOverview>,
    val clickListener: (GenericItemOverview) -> Unit
) :
    RecyclerView.Adapter<GenericListAdapter.GenericListAdapterHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: GenericListAdapterHolder, position: Int) {
        holder.display(context, list[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericListAdapterHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.generic_list_item, parent, false)
        return GenericListAdapterHolder(view)
    }


    class GenericListAdapterHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val layout: ConstraintLayout = item.findViewById(R.id.generic_list_item_view_foreground)
        private val titre: TextView = item.findViewById(R.id.generic_list_item_titre)
        private val soustitre: TextView = item.findViewById(R.id.generic_list_item_soustitre)
        private val thumbnail: ImageView = item.findViewById(R.id.generic_list_item_thumbnail)
        private val carroussel: SliderLayout = item.findViewById(R.id.generic_list_item_thumbnail_carroussel)
        /**
         * Glide target of the slider load for the item currently bound, or null when the row did
         * not start one.
         */
        private var carrousselTarget: CustomTarget<Drawable>? = null

        fun display(
            context: Context,
            item: GenericItemOverview,
            clickListener: (GenericItemOverview) -> Unit
        ) {
            titre.text = item.titre

            // Gestion du soustitre.
            when {
                (item.soustitre == null || item.soustitre!!.isEmpty()) -> {
                    soustitre.visibility = View.GONE
                }
                else -> {
                    soustitre.text = item.soustitre
                    soustitre.visibility = View.VISIBLE
                }
            }

            // Gestion de la thumbnail / du carroussel des images.
            carrousselTarget?.let { Glide.with(context).clear(it) }
            carrousselTarget = null
            // Without an images list, the single image stands in. For example, images = [] and
            // image = "a" gives ["a"], which takes the thumbnail branch.
            val images = if (item.images.isNullOrEmpty()) {
                listOf(item.image)
            } else {
                item.images
            }
            when {
                images.size == 1 -> {
                    thumbnail.visibility = View.VISIBLE
                    carroussel.visibility = View.GONE
                    ImageLoaderHelper.load(context, thumbnail, images[0])
                    // A tap on the thumbnail opens the item just like a tap on the row.
                    thumbnail.setOnClickListener {
                        clickListener(item)
                    }
                }
                images.size > 1 -> {
                    // The first image is loaded into a custom target. When it arrives, the
                    // thumbnail receives it but is hidden, and the slider gets one slide per
                    // image. For example, three images give three slides, each opening the same
                    // item.
                    ImageLoaderHelper.load(context, object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            thumbnail.setImageDrawable(resource)
                            thumbnail.visibility = View.GONE
                            carroussel.visibility = View.VISIBLE
                            carroussel.stopAutoCycle()
                            images.forEach {
                                val baseView = DefaultSliderView(context)
                                    .image(it)
                                    .setRequestOption(RequestOptions.bitmapTransform(CenterCrop()))
                                baseView.setOnSliderClickListener {
                                    clickListener(item)
                                }
                                carroussel.addSlider(baseView)
                            }
                        }

                        // Called when the target is cleared, including on rebind, so the slider is
                        // emptied before another item's slides are added.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            carroussel.removeAllSliders()
                        }
                    }.also { carrousselTarget = it }, images[0])
                }
                else -> {
                    thumbnail.visibility = View.GONE
                    carroussel.visibility = View.GONE
                }
            }

            // Gestion du clic sur l'item.
            layout.setOnClickListener { clickListener(item) }
        }

    }

}
