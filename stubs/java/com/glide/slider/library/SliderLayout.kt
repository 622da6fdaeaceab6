// Stand-in for GlideSlider's SliderLayout (com.glide.slider.library, not served by Maven): shows its slides one at a time, moving to the next every few seconds until stopAutoCycle.
package com.glide.slider.library

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.glide.slider.library.slidertypes.BaseSliderView
import com.glide.slider.library.tricks.ViewPagerEx

class SliderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Page transitions and indicator places: a slide is simply replaced, so both are only kept. */
    enum class Transformer { Default, DepthPage }

    enum class PresetIndicators { Center_Bottom }

    var transformer = Transformer.Default
        private set
    var indicator: PresetIndicators? = null
        private set
    private val pageListeners = mutableListOf<ViewPagerEx.OnPageChangeListener>()

    private val sliders = mutableListOf<BaseSliderView>()
    private var current = 0
    private var autoCycle = true
    private val cycle = Runnable { showSlide(current + 1); scheduleCycle() }

    fun addSlider(slider: BaseSliderView) {
        sliders += slider
        if (sliders.size == 1) showSlide(0) else scheduleCycle()
    }

    fun removeAllSliders() {
        removeCallbacks(cycle)
        sliders.clear()
        removeAllViews()
        current = 0
    }

    fun setPresetTransformer(transformer: Transformer) {
        this.transformer = transformer
    }

    fun setPresetIndicator(indicator: PresetIndicators) {
        this.indicator = indicator
    }

    fun addOnPageChangeListener(listener: ViewPagerEx.OnPageChangeListener) {
        pageListeners += listener
    }

    /** The slide shown now. */
    val currentPosition: Int get() = current

    fun stopAutoCycle() {
        autoCycle = false
        removeCallbacks(cycle)
    }

    fun setCurrentPosition(position: Int) = showSlide(position)

    fun moveNextPosition() = showSlide(current + 1)

    fun movePrevPosition() = showSlide(current - 1 + sliders.size)

    private fun showSlide(index: Int) {
        if (sliders.isEmpty()) return
        val changed = current != index % sliders.size
        current = index % sliders.size
        removeAllViews()
        addView(sliders[current].getView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Only onPageSelected is called here. The library's ViewPagerEx also reports
        // onPageScrolled and onPageScrollStateChanged while a page moves, which this stub never
        // does.
        if (changed) pageListeners.forEach { it.onPageSelected(current) }
    }

    private fun scheduleCycle() {
        removeCallbacks(cycle)
        if (autoCycle && sliders.size > 1) postDelayed(cycle, 4000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleCycle()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(cycle)
        super.onDetachedFromWindow()
    }
}
