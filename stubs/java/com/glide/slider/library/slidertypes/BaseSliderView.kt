// Stand-in for GlideSlider's BaseSliderView (com.glide.slider.library.slidertypes, not served by Maven): one slide, an image loaded with Glide, with a click listener.
package com.glide.slider.library.slidertypes

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

abstract class BaseSliderView(protected val context: Context) {

    fun interface OnSliderClickListener {
        fun onSliderClick(slider: BaseSliderView)
    }

    var url: String? = null
        private set
    private var requestOptions = RequestOptions()
    private var clickListener: OnSliderClickListener? = null

    fun image(url: String): BaseSliderView = apply { this.url = url }

    fun setRequestOption(options: RequestOptions): BaseSliderView = apply { requestOptions = options }

    fun setOnSliderClickListener(listener: OnSliderClickListener?): BaseSliderView = apply { clickListener = listener }

    /** The view SliderLayout shows for this slide. */
    abstract fun getView(): View

    /** Loads the image into [target] and makes [view] report clicks. */
    protected fun bindEventAndShow(view: View, target: ImageView) {
        view.setOnClickListener { clickListener?.onSliderClick(this) }
        url?.let { Glide.with(context).load(it).apply(requestOptions).into(target) }
    }
}
