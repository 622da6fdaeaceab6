/*
 * Shows a full-screen photo viewer for a list of image strings passed in the intent extras. The
 * companion starter writes the list and a start index under the PHOTOS and INDEX keys, and
 * onCreate reads them back under the same keys. onCreate then picks a layout: one photo goes into
 * the single image view, several go into a slider moved by left/right arrows and opened at the
 * index, and an empty list hides every photo view. The close button hands off to the back-press
 * dispatcher.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.solvevan.coolncamp.databinding.SejourDetailHebergementBibliothequePhotosActivityBinding
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class BibliothequePhotosActivity : AbstractCoolnCampActivity() {
    private lateinit var binding: SejourDetailHebergementBibliothequePhotosActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SejourDetailHebergementBibliothequePhotosActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowBarHelper.setFullScreen(this.window)

        // With no extras at all, nothing is shown and the close button gets no click listener.
        if (intent.extras != null) {
            val photos = intent.extras?.getStringArrayList(PHOTOS)
            // Bundle.getInt already returns 0 when INDEX is absent, so the elvis fallback only
            // matters if the extras are null.
            val index = intent.extras?.getInt(INDEX) ?: 0
            if (photos != null) {
                // For example, three photos with index 2 open the carousel on the third photo. A
                // null list, meaning the PHOTOS key is missing, leaves the inflated layout
                // untouched.
                if (photos.size == 1) displayImage(photos[0])
                else if (photos.size > 1) displayCarousel(photos, index)
                else {
                    binding.sejourDetailHebergementBibliothequePhoto.visibility = View.GONE
                    binding.sejourDetailHebergementBibliothequePhotoSlider.visibility = View.GONE
                    binding.sejourDetailHebergementBibliothequePhotoNavLeft.visibility = View.GONE
                    binding.sejourDetailHebergementBibliothequePhotoNavRight.visibility = View.GONE
                }
            }

            binding.sejourDetailHebergementBibliothequeClose.setOnClickListener {onBackPressedDispatcher.onBackPressed()}
        }
    }

    /**
     * Hides the slider and both arrows so that only the single image view is visible, then loads
     * the string into it through ImageLoaderHelper.
     */
    private fun displayImage(image: String) {
        binding.apply {
            sejourDetailHebergementBibliothequePhotoSlider.visibility = View.GONE
            sejourDetailHebergementBibliothequePhotoNavLeft.visibility = View.GONE
            sejourDetailHebergementBibliothequePhotoNavRight.visibility = View.GONE

            sejourDetailHebergementBibliothequePhoto.apply {
                visibility = View.VISIBLE
                ImageLoaderHelper.load(this@BibliothequePhotosActivity, sejourDetailHebergementBibliothequePhoto, image)
            }
        }
    }

    /**
     * Hides the single image view and shows the arrows, then fills the slider with one slide per
     * image in list order.
     */
    private fun displayCarousel(images: List<String>, startIndex: Int) {
        binding.apply {
            sejourDetailHebergementBibliothequePhoto.visibility = View.GONE
            sejourDetailHebergementBibliothequePhotoNavLeft.visibility = View.VISIBLE
            sejourDetailHebergementBibliothequePhotoNavRight.visibility = View.VISIBLE

            sejourDetailHebergementBibliothequePhotoSlider.apply {
                visibility = View.VISIBLE
                // Auto-cycling is stopped so that slides change only through the arrow buttons.
                stopAutoCycle()
                sejourDetailHebergementBibliothequePhotoNavLeft.setOnClickListener { movePrevPosition() }
                sejourDetailHebergementBibliothequePhotoNavRight.setOnClickListener { moveNextPosition() }
                images.forEach { image ->
                    addSlider(
                        DefaultSliderView(this@BibliothequePhotosActivity)
                            .image(image)
                            .setRequestOption(RequestOptions.bitmapTransform(FitCenter()))
                    )
                }
                // This runs only after every slide has been added, so startIndex refers to a
                // position in the full list; it is not range-checked here.
                setCurrentPosition(startIndex)
            }
        }
    }

    companion object {
        const val PHOTOS = "Photos"
        const val INDEX = "Index"

        /**
         * The list is copied into an ArrayList because Bundle.putStringArrayList takes that type;
         * the bundle then goes to NavigationHelper.slideStartActivity.
         */
        fun slideStartBibliothequePhotosActivity(context: Context, images: List<String>, index: Int) {
            val bundle = Bundle().apply {
                putStringArrayList(PHOTOS, ArrayList(images))
                putInt(INDEX, index)
            }
            NavigationHelper.slideStartActivity(context, BibliothequePhotosActivity::class.java, bundle)
        }

        val TAG = BibliothequePhotosActivity::class.java.simpleName
    }
}
