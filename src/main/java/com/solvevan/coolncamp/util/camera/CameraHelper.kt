/*
 * Captures a photo through the system camera app and turns it into a small, upright JPEG saved in
 * the app's pictures storage. takePhoto creates the target file and returns its path. Once the
 * launcher reports a capture, the caller passes that path to handlePhotoTaken. On a background
 * task, handlePhotoTaken rotates the image per EXIF, scales it to a fixed size, recompresses it
 * and saves a timestamped copy. It then deletes the capture file and hands the new path to the
 * PhotoLayout.
 */
package com.solvevan.coolncamp.util.camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.CoroutinesAsyncTask
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.views.custom.PhotoLayout
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

class CameraHelper: AbstractCameraHelper() {

    val TAG: String = CameraHelper::class.java.simpleName

    /**
     * Take a new photo with the camera app
     */
    override fun takePhoto(
        // Get the activity for Intent
        activity: AppCompatActivity,
        // Launcher declared for results
        launcher: ActivityResultLauncher<Uri>
    ): String? {
        // A failure to create the file is logged and yields null; the camera is then not launched
        // and null is returned.
        val photoFile: File? = try {
            createTempImageFile(activity)
        } catch (ex: IOException) {
            Log.e(TAG, ex.message, ex)
            // Error occurred while creating the File
            null
        }

        // Get the URI and launch the camera
        photoFile?.also {
            // The camera app writes into a content URI from FileProvider. getUriForFile throws
            // IllegalArgumentException when the authority built here matches no registered
            // provider.
            launcher.launch(
                FileProvider.getUriForFile(activity, "${activity.applicationContext.packageName
                }.com.solvevan.coolncamp", it)
            )
        }
        return photoFile?.absolutePath
    }

    /**
     * Create a temporary file to store the high resolution photo
     */
    @Throws(IOException::class)
    private fun createTempImageFile(activity: AppCompatActivity): File =
        File(
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "${activity.getString(R.string.app_issuer)}.jpg"
        ).apply {
            // The file name is fixed, so every capture reuses the same file; createNewFile returns
            // false rather than failing when the file already exists.
            createNewFile()
            Log.i(TAG, "Creates temporary file : ${absolutePath}")
        }

    /**
     * Correct rotation and scaling
     */
    override fun handlePhotoTaken(
        activity: AppCompatActivity, photoPath: String,
        layout_view: View, loaderLayout: View,
        photoLayout: PhotoLayout
    ) {

        /**
         * Rotation and scaling in background
         */

        object : CoroutinesAsyncTask<Void, Void, String>("handlePhotoTakenAsyncTask") {

            override fun onPreExecute() {
                // Shows the loader on the calling thread before background work starts;
                // onPostExecute hides it again.
                activity.showLoader(
                    true,
                    layout_view,
                    loaderLayout
                )
            }

            override fun doInBackground(vararg params: Void?): String {

                var realImage: Bitmap = BitmapFactory.decodeFile(photoPath)
                val exif = ExifInterface(photoPath)
                val orientation: Int = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                // EXIF values 3, 6 and 8 mean the stored image must be turned 180, 90 and 270
                // degrees; any other value leaves the bitmap as decoded.
                when (orientation) {
                    3 -> realImage = rotateImage(realImage, 180.toFloat())
                    6 -> realImage = rotateImage(realImage, 90.toFloat())
                    8 -> realImage = rotateImage(realImage, 270.toFloat())
                }
                val resizeHorizontal = 640
                val resizeVertical = 480
                // Targets 640×480, swapped for quarter turns. For example, orientation 6 gives
                // width 480 and height 640.
                val imageWidth = if (orientation == 6 || orientation == 8)
                    resizeVertical
                else
                    resizeHorizontal
                val imageHeight = if (orientation == 6 || orientation == 8)
                    resizeHorizontal
                else
                    resizeVertical
                val scaledImage = resizeImageRunTime(
                    realImage,
                    imageWidth, imageHeight, false
                )
                // To reduce Bitmap before save in gallery
                val stream = ByteArrayOutputStream()
                // Compressing at quality 50 and decoding the result again bakes the lossy
                // reduction into the bitmap, which is then saved at quality 100.
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                val bitmapTemp =
                    BitmapFactory.decodeStream(ByteArrayInputStream(stream.toByteArray()))
                // A null from saving becomes an empty string, which onPostExecute treats as
                // failure.
                return savePhotoInMemoryDevice(
                    bitmapTemp,
                    activity.getString(R.string.app_issuer),
                    activity.getString(R.string.app_issuer),
                    Bitmap.CompressFormat.JPEG,
                    true,
                    activity
                ) ?: ""
            }

            override fun onPostExecute(result: String?) {
                // On success the capture file is deleted and only the processed copy's path is
                // stored. On failure the capture file stays and nothing is stored. The loader is
                // hidden either way.
                if (!result.isNullOrEmpty()) {
                    File(photoPath).let {
                        if (it.exists()) it.delete()
                    }
                    photoLayout.storePhotoPath(result)
                }
                activity.showLoader(false, layout_view, loaderLayout)
            }

        }.execute()

    }

    /**
     * Rotation function
     */
    internal fun rotateImage(
        source: Bitmap,
        angle: Float
    ): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // filter = true smooths the rotated pixels; 90 and 270 degree turns swap the output's
        // width and height.
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    // Save photo in device memory
    internal fun savePhotoInMemoryDevice(
        imageBitmap: Bitmap?,
        photoNameOrigin: String,
        directoryName: String,
        format: Bitmap.CompressFormat,
        autoIncrementNameByDate: Boolean,
        activity: Activity
    ): String? {

        if (imageBitmap == null)
            return null

        val stream = ByteArrayOutputStream()
        imageBitmap.compress(format, 100, stream)
        // The timestamp has second resolution. For example, name "a" with auto-increment and JPEG
        // becomes "a_" plus 14 digits plus ".jpeg".
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
        // PNG maps to .png, JPEG to .jpeg, and every other format to .webp.
        val photoName = when (format) {
            Bitmap.CompressFormat.PNG -> "${if (autoIncrementNameByDate) "${photoNameOrigin}_${timeStamp}" else photoNameOrigin}.png"
            Bitmap.CompressFormat.JPEG -> "${if (autoIncrementNameByDate) "${photoNameOrigin}_${timeStamp}" else photoNameOrigin}.jpeg"
            else -> "${if (autoIncrementNameByDate) "${photoNameOrigin}_${timeStamp}" else photoNameOrigin}.webp"
        }

        // Falls back through Pictures/directoryName, Pictures, the data directory and the root
        // directory, but only when a call throws. A null return ends the chain, and the method
        // returns null.
        val mediaDirectory = try {
            activity.applicationContext.getExternalFilesDir("${Environment.DIRECTORY_PICTURES}/${directoryName}/")
        } catch (e: Exception) {
            try {
                activity.applicationContext.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
                )
            } catch (e: Exception) {
                try {
                    Environment.getDataDirectory()
                } catch (e: Exception) {
                    Environment.getRootDirectory()
                }
            }
        }

        mediaDirectory?.let {

            // mkdirs also creates any missing parent directories.
            if (!it.exists()) {
                it.exists().also { isCreated ->
                    it.mkdirs()
                }

            }

            val photo = File(it, photoName)

            // Any exception while creating or writing the file is swallowed, and the method
            // returns null.
            try {
                photo.createNewFile()
                FileOutputStream(photo).apply {
                    write(stream.toByteArray())
                    close()
                }
                return photo.absolutePath
            } catch (e: Exception) {
            }
        }

        return null
    }
}
