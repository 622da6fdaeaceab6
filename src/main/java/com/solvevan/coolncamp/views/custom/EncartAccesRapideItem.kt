/*
 * Groupie item that binds one EncartAccesRapide into the encart_acces_rapide_item layout through
 * view binding. bind colours the container and the title from the encart's style and shows or
 * hides four optional images. It also configures an optional button whose icon loads
 * asynchronously, and rebuilds a row of EncartAccesRapideBlocView children from the blocs.
 * Clicking the button passes its AccesRapide to clickListener.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.AccesRapide
import com.solvevan.coolncamp.data.EncartAccesRapide
import com.solvevan.coolncamp.databinding.EncartAccesRapideItemBinding
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.xwray.groupie.viewbinding.BindableItem

class EncartAccesRapideItem(
    val context: Context,
    val encartAccesRapide: EncartAccesRapide,
    val clickListener: (AccesRapide) -> Unit
) :
    BindableItem<EncartAccesRapideItemBinding>() {

    override fun initializeViewBinding(view: View) = EncartAccesRapideItemBinding.bind(view)

    override fun bind(binding: EncartAccesRapideItemBinding, position: Int) {
        with(encartAccesRapide) {
            // Main Layout
            binding.apply {
                // Every colour string in the styles must be one that Color.parseColor accepts,
                // such as "#RRGGBB"; otherwise bind throws IllegalArgumentException.
                encartAccesRapideLayout.backgroundTintList =
                    ColorStateList.valueOf(
                        Color.parseColor(
                            encartAccesRapide.style.backgroundColor
                        )
                    )
            }

            // Title
            binding.encartAccesRapideTitreLabel.apply {
                text = titre
                setTextColor(Color.parseColor(encartAccesRapide.style.textColor))
            }

            // Images
            displayImageIfNotNull(
                imageUrl = imageTop,
                imageView = binding.encartAccesRapideImageTop
            )
            displayImageIfNotNull(
                imageUrl = imageBottom,
                imageView = binding.encartAccesRapideImageBottom
            )
            displayImageIfNotNull(
                imageUrl = imageLeft,
                imageView = binding.encartAccesRapideImageLeft
            )
            displayImageIfNotNull(
                imageUrl = imageRight,
                imageView = binding.encartAccesRapideImageRight
            )

            //Bouton
            if (bouton == null) {
                // The button is hidden explicitly because the bound view may be recycled from an
                // item that had a button; the else branch sets it back to VISIBLE.
                binding.encartAccesRapideBouton.visibility = View.GONE
            } else {
                with(binding.encartAccesRapideBouton) {
                    // Texte
                    text = bouton.texte
                    setTextColor(Color.parseColor(bouton.style.textColor))
                    // Couleur de Fond
                    backgroundTintList = ColorStateList
                        .valueOf(Color.parseColor(bouton.style.backgroundColor))
                    // Picto
                    if (bouton.picto != null) {
                        // Glide delivers the drawable to this target later rather than into an
                        // ImageView. The tint reuses the button's text colour so the icon matches
                        // the label.
                        val imageTarget = object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                setIcon(resource)
                                iconTint = ColorStateList.valueOf(
                                    Color.parseColor(bouton.style.textColor)
                                )
                            }

                            // Called when Glide clears the request, so the button stops
                            // referencing a drawable that Glide may reuse.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                icon = null
                            }
                        }
                        ImageLoaderHelper.load(
                            this.context,
                            imageTarget,
                            url = bouton.picto
                        )
                    }
                    // onClickListener
                    setOnClickListener {
                        // bouton is captured from this bind, so the listener reports the
                        // AccesRapide of the item bound most recently.
                        clickListener.invoke(bouton.accesRapide)
                    }
                    // Affichage
                    visibility = View.VISIBLE
                }
            }

            // Blocs
            if (blocs.isNullOrEmpty()) {
                binding.encartAccesRapideTitreBlocsLayout.visibility = View.GONE
            } else {
                // Removes the blocks from the previous binding so that a recycled view does not
                // accumulate children.
                binding.encartAccesRapideTitreBlocsLayout.removeAllViews()
                blocs.forEach {
                    // label is set before textColor, so the text first takes the block's default
                    // colour and is then recoloured by the textColor setter. With no attributes
                    // the block starts with its picture hidden, so a null image keeps the picture
                    // hidden.
                    val encartAccesRapideBloc = EncartAccesRapideBlocView(context).apply {
                        label = it.texte
                        textColor = Color.parseColor(encartAccesRapide.style.textColor)
                        it.image?.let { imageUrl = it }
                    }
                    binding.encartAccesRapideTitreBlocsLayout.addView(
                        encartAccesRapideBloc,
                    )
                }
                binding.encartAccesRapideTitreBlocsLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null or empty URL hides the view; otherwise ImageLoaderHelper loads the URL and the view
     * is shown. Because of this, each of the four image positions is reset on every bind.
     */
    private fun displayImageIfNotNull(imageUrl: String?, imageView: ImageView) {
        if (imageUrl.isNullOrEmpty()) {
            imageView.visibility = View.GONE
        } else {
            ImageLoaderHelper.load(context, imageView, imageUrl)
            imageView.visibility = View.VISIBLE
        }
    }

    /**
     * Groupie inflates this layout and hands its root to initializeViewBinding.
     */
    override fun getLayout() = R.layout.encart_acces_rapide_item
}
