package com.solvevan.coolncamp.util.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation stretching the image to the exact size of its target, as ImageView's
 * FIT_XY does; the brands whose `image_scale_type` is "FitXY" use it for their sliders.
 */
class FitXY : BitmapTransformation() {

    /**
     * The aspect ratio is not kept: 400x200 into 100x100 comes out squashed. At the exact size the
     * input is returned and no bitmap is made.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        if (toTransform.width == outWidth && toTransform.height == outHeight) toTransform
        else Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The cache key is the constant ID alone, as the transformation has no parameters;
        // changing ID invalidates cached results.
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    /**
     * Any two instances are equal and share ID's hash, matching the disk key, so Glide reuses
     * results across instances.
     */
    override fun equals(other: Any?) = other is FitXY

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "com.solvevan.coolncamp.util.glide.FitXY"
    }
}
