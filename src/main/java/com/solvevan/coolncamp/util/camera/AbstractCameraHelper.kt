/*
 * Base for camera helpers: subclasses launch the camera and post-process the captured file. The
 * shared code converts between files, bitmaps, JPEG bytes and Base64 strings. getEncodedPhotos
 * chains these helpers to turn a list of stored photo paths into Base64 payloads.
 */
package com.solvevan.coolncamp.util.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.solvevan.coolncamp.views.custom.PhotoLayout
import java.io.ByteArrayOutputStream
import java.io.File

abstract class AbstractCameraHelper {

    /**
     * Take a new photo with the camera app
     */
    abstract fun takePhoto(
            // Get the activity for Intent
            activity: AppCompatActivity,
            // Launcher declared for results
            launcher: ActivityResultLauncher<Uri>
    ): String?

    abstract fun handlePhotoTaken(
            activity: AppCompatActivity, photoPath: String,
            layout_view: View, loaderLayout: View,
            photoLayout: PhotoLayout
    )

    fun getEncodedPhotos(
            photos: List<String>
    ): List<String> {
        // Empty paths are skipped before encoding, and empty results are skipped after it. This
        // drops files that no longer exist, since encodeBase64 returns an empty string for them.
        return photos.filter {
            it.isNotEmpty()
        }.map {
            // Base64.DEFAULT inserts line breaks every 76 characters; stripping them yields one
            // continuous string.
            encodeBase64(it).replace("\n", "")
        }.filter {
            it.isNotEmpty()
        }
    }

    private fun encodeBase64(path: String): String {
        if (!File(path).exists())
            return ""

        val bitmap: Bitmap = BitmapFactory.decodeFile(path)!!

        // Re-encodes as JPEG at quality 100, so the Base64 is of freshly compressed bytes rather
        // than the file's own bytes.
        return bytesToStringBase64(bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG))
    }

    protected fun resizeImageRunTime(
            bitmap: Bitmap,
            width: Int, height: Int, isFilter: Boolean
    ): Bitmap {
        // isFilter turns on bilinear filtering when scaling. The output is exactly width by height
        // pixels, whatever the source aspect ratio.
        return Bitmap.createScaledBitmap(bitmap, width, height, isFilter)
    }

    protected fun resizeImageRunTime(
            byteArray: ByteArray,
            width: Int, height: Int, isFilter: Boolean
    ): Bitmap {
        return Bitmap.createScaledBitmap(
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size),
                width,
                height,
                isFilter
        )
    }

    protected fun bitmapToBytes(
            bitmap: Bitmap,
            format: Bitmap.CompressFormat
    ): ByteArray {
        val stream = ByteArrayOutputStream()
        // Quality 100 is the maximum; PNG ignores the quality value.
        bitmap.compress(format, 100, stream)
        return stream.toByteArray()
    }

    protected fun bytesToBitmap(
            byteArray: ByteArray
    ): Bitmap {
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    protected fun bytesToBitmap(
            byteArray: ByteArray,
            format: Bitmap.CompressFormat
    ): Bitmap {
        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        ByteArrayOutputStream().apply {
            bitmap.compress(format, 100, this)
        }
        return bitmap
    }

    protected fun bytesToStringBase64(byteArray: ByteArray): String {
        return StringBuilder(Base64.encodeToString(byteArray, Base64.DEFAULT)).toString()
    }

    protected fun stringBase64ToBytes(stringBase64: String): ByteArray {
        return Base64.decode(stringBase64, Base64.DEFAULT)
    }
}
