/*
 * Loads an image URL with Glide into an ImageView or a Drawable target; a null URL skips the load.
 */
package com.solvevan.coolncamp.util.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

object ImageLoaderHelper {
    fun load(context: Context, view: ImageView, url: String?) {
        // Only null is skipped; an empty string still reaches Glide.
        url?.let {
            Glide.with(context).load(it).into(view)
        }
    }

    fun load(context: Context, view: Target<Drawable>, url: String?) {
        url?.let {
            Glide.with(context).load(it).into(view)
        }
    }
}
