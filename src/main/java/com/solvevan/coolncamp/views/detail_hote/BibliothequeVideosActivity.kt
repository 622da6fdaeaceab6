/*
 * Shows a full-screen gallery of Video items. The companion starter serializes the list to JSON
 * under one extra, and fromExtras decodes it with Moshi. One video shows its thumbnail, and a tap
 * opens its url. Several videos fill a slider with a depth-page transition and a bottom-centre
 * indicator; each slide opens its own url. As the slider's page listener, the activity keeps the
 * title text in step with the selected page by indexing the stored videos field. That field must
 * therefore hold the same list, in the same order, that the slider was built from.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.glide.slider.library.tricks.ViewPagerEx
import com.solvevan.coolncamp.data.Video
import com.solvevan.coolncamp.databinding.SejourDetailHebergementBibliothequeVideosActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

class BibliothequeVideosActivity : AbstractCoolnCampActivity(), ViewPagerEx.OnPageChangeListener {
    /**
     * Shared between onCreate and onPageSelected; it stays empty when there are no extras.
     */
    private var videos: List<Video> = emptyList()
    private lateinit var binding: SejourDetailHebergementBibliothequeVideosActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SejourDetailHebergementBibliothequeVideosActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowBarHelper.setFullScreen(this.window)

        if (intent.extras != null) {
            videos = fromExtras(intent.extras!!)

            // An empty decoded list hides the image view, the slider and the title.
            if (videos.size == 1) displayImage(videos[0])
            else if (videos.size > 1) displayCarousel(videos)
            else {
                binding.sejourDetailHebergementBibliothequeVideo.visibility = View.GONE
                binding.sejourDetailHebergementBibliothequeVideoSlider.visibility = View.GONE
                binding.sejourDetailHebergementBibliothequeVideoTitre.visibility = View.GONE
            }

            // Like the other views, the close listener is set only when extras exist.
            binding.sejourDetailHebergementBibliothequeClose.setOnClickListener {onBackPressedDispatcher.onBackPressed()}
        }
    }

    /**
     * Sets the title and thumbnail of the only video and makes the whole image view open its url.
     */
    private fun displayImage(video: Video) {
        binding.sejourDetailHebergementBibliothequeVideoSlider.visibility = View.GONE
        binding.sejourDetailHebergementBibliothequeVideoTitre.text = video.titre
        binding.sejourDetailHebergementBibliothequeVideo.apply {
            visibility = View.VISIBLE
            ImageLoaderHelper.load(this@BibliothequeVideosActivity, binding.sejourDetailHebergementBibliothequeVideo, video.thumbnailImage)
            setOnClickListener { IntentHelper.openURL(this@BibliothequeVideosActivity, video.url) }
        }
    }

    private fun displayCarousel(videos: List<Video>) {
        binding.sejourDetailHebergementBibliothequeVideo.visibility = View.GONE
        // The title starts on the first video, which matches the slider's first page before any
        // page change.
        binding.sejourDetailHebergementBibliothequeVideoTitre.text = videos[0].titre
        binding.sejourDetailHebergementBibliothequeVideoSlider.apply {
            visibility = View.VISIBLE
            setPresetTransformer(SliderLayout.Transformer.DepthPage)
            setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
            // Registering the activity here makes onPageSelected drive the title text.
            addOnPageChangeListener(this@BibliothequeVideosActivity)
            videos.forEach { video ->
                addSlider(
                    DefaultSliderView(this@BibliothequeVideosActivity)
                        .image(video.thumbnailImage)
                        .setRequestOption(RequestOptions.bitmapTransform(FitCenter()))
                        .setOnSliderClickListener { IntentHelper.openURL(this@BibliothequeVideosActivity, video.url) }
                )
            }
        }
    }

    /**
     * Scroll progress is not used; only the final selection matters.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Swiping to the second slide gives position 1, which shows videos[1].titre.
     */
    override fun onPageSelected(position: Int) {
        binding.sejourDetailHebergementBibliothequeVideoTitre.text = videos[position].titre
    }

    /**
     * Scroll state changes are ignored.
     */
    override fun onPageScrollStateChanged(state: Int) {}

    companion object {
        private const val VIDEOS = "Videos"

        /**
         * The list travels as one JSON string under VIDEOS, which fromExtras reads back with the
         * same key.
         */
        fun slideStartBibliothequeVideosActivity(context: Context, videos: List<Video>) {
            val bundle = Bundle().apply {
                putString(VIDEOS, JsonHelper.toJson(videos))
            }
            NavigationHelper.slideStartActivity(context,
                BibliothequeVideosActivity::class.java, bundle)
        }

        val TAG = BibliothequeVideosActivity::class.java.simpleName

        /**
         * A missing VIDEOS key, or a fromJson result of null, yields an empty list through the
         * elvis operator. Malformed JSON is not caught here, so Moshi's exception propagates to
         * onCreate.
         */
        fun fromExtras(extras: Bundle): List<Video> {
            val bundleString = extras.getString(VIDEOS)
            return bundleString?.let {
                val adapter: JsonAdapter<List<Video>> =
                    JsonHelper.moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java))
                adapter.fromJson(it)
            } ?: emptyList()
        }
    }
}
