/*
 * Turns a drawable resource into a Google Maps marker icon: the requested dp size is converted to
 * pixels, the drawable is drawn into a bitmap of that size, and the bitmap is wrapped as a
 * BitmapDescriptor.
 */
package com.solvevan.coolncamp.util.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object GoogleMapsHelper {

    /**
     * Draws the drawable [id] into a marker image of [width] x [height] dp.
     */
    fun getBitmapFromVector(context: Context, @DrawableRes id: Int, width: Int, height: Int): BitmapDescriptor {
        val density = context.resources.displayMetrics.density
        // Fractions are truncated, e.g. 24 dp at density 2.625 gives 63 px; a result of 0 px makes
        // createBitmap throw.
        val w = (width * density).toInt()
        val h = (height * density).toInt()
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // If the drawable cannot be loaded, the marker stays a fully transparent bitmap of the
        // requested size.
        ContextCompat.getDrawable(context, id)?.apply {
            setBounds(0, 0, w, h)
            draw(Canvas(bitmap))
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
