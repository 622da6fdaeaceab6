package com.solvevan.coolncamp.util.ext

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

/**
 * Loads a String url of an image in this ImageView.
 * If the value is null or empty, hide the ImageView
 */
fun ImageView.displayIfNotNullOrEmpty(context: Context, url: String?) {
    // Null and empty are treated the same, and the view is hidden so it takes no space.
    if (url.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        ImageLoaderHelper.load(context, this, url)
    }
}
