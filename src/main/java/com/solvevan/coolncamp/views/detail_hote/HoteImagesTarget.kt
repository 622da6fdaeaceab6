package com.solvevan.coolncamp.views.detail_hote

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.glide.slider.library.slidertypes.BaseSliderView
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.solvevan.coolncamp.databinding.FicheHoteFragmentBinding

/**
 * Target gérant l'affichage de l'image principale de la fiche et de la galerie d'images associée.
 *
 * @param binding Binding du [FicheHoteFragment]
 * @param images Liste d'images de l'hôte courant
 * @param fragment Fragment [FicheHoteFragment] contenant les images
 */
class HoteImagesTarget internal constructor(
   private val binding: FicheHoteFragmentBinding,
   private val images: List<String>,
   private val fragment: FicheHoteFragment) : CustomTarget<Drawable>()
{
   /**
    * Place l'image principale dans l'[ImageView], masque celle-ci et affiche la galerie d'images.
    * Chaque image de la galerie ouvre la photothèque à sa position.
    *
    * @param resource Drawable à partir de l'image principale
    * @param transition Effet de transition
    */
   override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?)
   {
      binding.ficheHoteImage.setImageDrawable(resource)
      // The main image stays set but hidden; only the slider is shown once loading succeeds.
      binding.ficheHoteImage.visibility = View.GONE
      binding.ficheHoteImageSlider.visibility = View.VISIBLE

      // Index matches the order of images, so openPhototheque receives the position of the clicked
      // slide.
      var index = 0
      for (url in images)
      {
         val dsl: BaseSliderView = DefaultSliderView(fragment.requireContext())
            .image(url)
            .setRequestOption(RequestOptions.bitmapTransform(CenterCrop()))
         // Copy of the counter: the click lambda captures pos, so each slide keeps its own index
         // instead of the final value of index.
         val pos = index
         dsl.setOnSliderClickListener {
            fragment.openPhototheque(images, pos)
         }
         // Slides are added in list order; an empty list leaves a visible slider with no slides.
         binding.ficheHoteImageSlider.addSlider(dsl)
         index++
      }
   }

   override fun onLoadCleared(placeholder: Drawable?)
   {
      // Glide calls this when the target is released, so the slides are removed with the resource
      // they depend on.
      binding.ficheHoteImageSlider.removeAllSliders()
   }

}
