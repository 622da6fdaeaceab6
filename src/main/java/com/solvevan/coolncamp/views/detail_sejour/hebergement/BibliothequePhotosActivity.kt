/*
 * Shows the photos passed in through the intent in full screen, in one of two modes. The companion
 * starter copies the photos into a bundle under PHOTOS and opens the activity through
 * NavigationHelper. onCreate reads that list back and picks a mode by its size. displayImage shows
 * a single photo, displayCarousel shows a slider with arrows, and each one sets all four photo
 * views' visibility so only one mode is visible.
 */
package com.solvevan.coolncamp.views.detail_sejour.hebergement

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

class BibliothequePhotosActivity: AbstractCoolnCampActivity() {

    /**
     * Assigned in onCreate before either display method runs; reading it any earlier would throw
     * because it is lateinit.
     */
    private lateinit var binding : SejourDetailHebergementBibliothequePhotosActivityBinding

    companion object {
        val TAG = BibliothequePhotosActivity::class.java.simpleName
        /**
         * Bundle key written by the starter and read back in onCreate, so both sides must use this
         * same constant.
         */
        const val PHOTOS = "Photos"

        fun slideStartBibliothequePhotosActivity(context: Context, images : List<String>) {
            val bundle = Bundle()
            // putStringArrayList takes an ArrayList, so the list is copied into one; for example,
            // a list of three URLs becomes an ArrayList of three.
            bundle.putStringArrayList(PHOTOS, ArrayList(images))
            NavigationHelper.slideStartActivity(context, BibliothequePhotosActivity::class.java, bundle)
        }
    }


    // Cycle de vie de l'activité
    // -------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and set as content first, because every later step reads views
        // through binding.
        this.binding = SejourDetailHebergementBibliothequePhotosActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialisation des vues
        val binding = this.binding
        val window = this.window

        // Initialisation de la status bar
        WindowBarHelper.setFullScreen(window)

        // Récupération des données éventuelles
        if (intent.extras != null) {
            // Recherche si des données ont été transmises
            val images = intent.extras?.getStringArrayList(PHOTOS)
            // A missing key gives null here, so no visibility is changed and the layout's default
            // visibility stays as it is.
            if (images != null) {
                // The size picks the mode: 1 shows the plain image, 4 fills the carousel with four
                // slides, and 0 hides all photo views and arrows.
                when {
                    images.size == 1 -> this.displayImage(images[0])
                    images.size > 1 -> this.displayCarousel(images)
                    else -> {
                        binding.sejourDetailHebergementBibliothequePhoto.visibility = View.GONE
                        binding.sejourDetailHebergementBibliothequePhotoSlider.visibility = View.GONE
                        binding.sejourDetailHebergementBibliothequePhotoNavLeft.visibility = View.GONE
                        binding.sejourDetailHebergementBibliothequePhotoNavRight.visibility = View.GONE
                    }
                }
            }

            // Bouton de fermeture de la popup
            binding.sejourDetailHebergementBibliothequeClose.setOnClickListener { onBackPressed() }
        }
    }


    // Initialisation des vues
    // --------------------------------------------------------------

    private fun displayImage(image : String) {
        // Initialisation du binding
        val binding = this.binding

        // Cacher les contrôles du slider
        binding.sejourDetailHebergementBibliothequePhotoSlider.visibility = View.GONE
        // The arrows are hidden as well, since there is no other photo to move to.
        binding.sejourDetailHebergementBibliothequePhotoNavLeft.visibility = View.GONE
        binding.sejourDetailHebergementBibliothequePhotoNavRight.visibility = View.GONE

        // Afficher l'image simple
        binding.sejourDetailHebergementBibliothequePhoto.visibility = View.VISIBLE
        ImageLoaderHelper.load(this, binding.sejourDetailHebergementBibliothequePhoto, image)
    }

    /**
     * Turns the photos into a slider whose position is moved by the two arrow buttons.
     */
    private fun displayCarousel(images: List<String>) {
        // Initialisation du binding
        val binding = this.binding

        // Cacher l'image simple
        binding.sejourDetailHebergementBibliothequePhoto.visibility = View.GONE

        // Afficher les contrôles du slider
        binding.sejourDetailHebergementBibliothequePhotoNavLeft.visibility = View.VISIBLE
        binding.sejourDetailHebergementBibliothequePhotoNavRight.visibility = View.VISIBLE
        binding.sejourDetailHebergementBibliothequePhotoSlider.visibility = View.VISIBLE

        // Events concernant les contrôles
        binding.sejourDetailHebergementBibliothequePhotoNavLeft.setOnClickListener {
            // The arrows only delegate to the slider, which moves its own current position.
            binding.sejourDetailHebergementBibliothequePhotoSlider.movePrevPosition()
        }

        binding.sejourDetailHebergementBibliothequePhotoNavRight.setOnClickListener {
            binding.sejourDetailHebergementBibliothequePhotoSlider.moveNextPosition()
        }

        // Ajouter les différentes photos
        images.forEach {
            // One slide is added per photo, in list order; FitCenter scales each image to fit
            // inside the slide without cropping it.
            binding.sejourDetailHebergementBibliothequePhotoSlider
                .addSlider(
                    DefaultSliderView(this)
                        .image(it)
                        .setRequestOption(RequestOptions
                            .bitmapTransform(FitCenter())))
        }
    }
}
