/*
 * Shows a host's videos full-screen. With one video it shows a single clickable thumbnail, with
 * several a swipeable slider, and with none it hides all three views. The list travels as JSON in
 * the launching Bundle: slideStartBibliothequeVideosActivity writes it and fromExtras reads it
 * back in onCreate. The stored videos field is what onPageSelected indexes to keep the title in
 * step with the slider, and tapping a thumbnail or slide opens that video's url.
 */
package com.solvevan.coolncamp.views.detail_sejour.hebergement

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.glide.slider.library.tricks.ViewPagerEx
import com.solvevan.coolncamp.data.VideoHote
import com.solvevan.coolncamp.databinding.SejourDetailHebergementBibliothequeVideosActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class BibliothequeVideosActivity : AbstractCoolnCampActivity(), ViewPagerEx.OnPageChangeListener {

    companion object {
        val TAG = BibliothequeVideosActivity::class.java.simpleName

        private const val VIDEOS = "Videos"

        /**
         * Serialises the list to JSON under the VIDEOS key, because the Bundle carries it as a
         * string; fromExtras must read that same key.
         */
        fun slideStartBibliothequeVideosActivity(context: Context, videos: List<VideoHote>) {
            val bundle = Bundle()
            bundle.putString(VIDEOS, JsonHelper.toJson(videos))
            NavigationHelper.slideStartActivity(context, BibliothequeVideosActivity::class.java, bundle)
        }

        fun fromExtras(extras: Bundle): List<VideoHote> {
            val videos = extras.getString(VIDEOS)
            // A missing key gives an empty list rather than null, which onCreate treats as the
            // case that hides everything.
            return if(videos != null) JsonHelper.fromJson(videos, Array<VideoHote>::class.java).toList() else emptyList()
        }
    }

    /**
     * Holds the list that onPageSelected indexes; onCreate assigns it before displayCarousel
     * registers the page listener.
     */
    private var videos = emptyList<VideoHote>()

    private lateinit var binding : SejourDetailHebergementBibliothequeVideosActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SejourDetailHebergementBibliothequeVideosActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowBarHelper.setFullScreen(window)

        val intent = intent
        // Without extras nothing is displayed or wired, not even the close button.
        if (intent.extras != null) {

            videos = fromExtras(intent.extras!!)

            // For example, a size of 1 shows the single thumbnail, 3 builds a three-slide
            // carousel, and 0 falls to the branch that hides the views.
            if (videos.size == 1)
                displayImage(videos[0])
            else if (videos.size > 1) {
                displayCarousel(videos)
            } else {
                binding.sejourDetailHebergementBibliothequeVideo.visibility = View.GONE
                binding.sejourDetailHebergementBibliothequeVideoSlider.visibility = View.GONE
                binding.sejourDetailHebergementBibliothequeVideoTitre.visibility = View.GONE
            }

            binding.sejourDetailHebergementBibliothequeClose.setOnClickListener { onBackPressed() }
        }
    }

    // PRIVATE METHODS

    private fun displayImage(video: VideoHote) {
        binding.sejourDetailHebergementBibliothequeVideoSlider.visibility = View.GONE
        binding.sejourDetailHebergementBibliothequeVideoTitre.text = video.titre
        binding.sejourDetailHebergementBibliothequeVideo.visibility = View.VISIBLE

        ImageLoaderHelper.load(this, binding.sejourDetailHebergementBibliothequeVideo, video.thumbnailImage)

        binding.sejourDetailHebergementBibliothequeVideo.setOnClickListener{ IntentHelper.openURL(this, video.url) }
    }

    private fun displayCarousel(videos: List<VideoHote>) {
        binding.sejourDetailHebergementBibliothequeVideo.visibility = View.GONE

        // The slider opens on its first page, so the title starts from videos[0]; onPageSelected
        // takes over once the user swipes.
        binding.sejourDetailHebergementBibliothequeVideoTitre.text = videos[0].titre
        binding.sejourDetailHebergementBibliothequeVideoSlider.visibility = View.VISIBLE

        // SLIDER CONFIGURATION
        binding.sejourDetailHebergementBibliothequeVideoSlider.setPresetTransformer(SliderLayout.Transformer.DepthPage)
        binding.sejourDetailHebergementBibliothequeVideoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        // Pages are added in list order, so each page position matches an index in the videos
        // field read by onPageSelected.
        binding.sejourDetailHebergementBibliothequeVideoSlider.addOnPageChangeListener(this)

        // Each slide's click lambda captures its own video, so tapping a slide opens that slide's
        // url.
        videos.forEach { hote: VideoHote ->
            binding.sejourDetailHebergementBibliothequeVideoSlider
                .addSlider(
                    DefaultSliderView(this)
                        .image(hote.thumbnailImage)
                        .setRequestOption(RequestOptions.bitmapTransform(FitCenter()))
                        .setOnSliderClickListener { IntentHelper.openURL(this, hote.url) })
        }
    }

    // OVERRIDE OnPageChangeListener
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Not needed
    }

    override fun onPageSelected(position: Int) {
        // Uses the page position as a list index, so swiping to the third slide gives position 2
        // and shows videos[2].titre.
        binding.sejourDetailHebergementBibliothequeVideoTitre.text = videos[position].titre
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Not needed
    }
}
