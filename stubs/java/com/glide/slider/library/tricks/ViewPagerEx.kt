// Stand-in for GlideSlider's ViewPagerEx (com.glide.slider.library.tricks, not served by Maven): only its page change listener, which SliderLayout calls when it shows another slide.
package com.glide.slider.library.tricks

/**
 * An object holding only the listener interface; the library's ViewPagerEx is a view.
 */
object ViewPagerEx {

    interface OnPageChangeListener {
        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
        fun onPageSelected(position: Int)
        fun onPageScrollStateChanged(state: Int)
    }
}
