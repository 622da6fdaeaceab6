package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.GsonHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds two photo slots, index 0 and 1. Their paths are saved as JSON under the property name from
 * XML, so they survive a recreation of the view.
 */
class PhotoLayout(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), KoinComponent {

    /**
     * Always holds two entries, and an empty string marks an empty slot.
     */
    private lateinit var photos: Array<String>

    private lateinit var name: String

    var listener: PhotoUpdateListener? = null

    val imageView1: ImageView
        get() =
            findViewById(R.id.image1)

    val imageView2: ImageView
        get() =
            findViewById(R.id.image2)

    private val cameraHelper: AbstractCameraHelper by inject()

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        inflate(context, R.layout.custom_photo_layout, this)

        context.theme.obtainStyledAttributes(attrs, R.styleable.PhotoLayout, 0, 0).let { ta ->
            name = ta.getString(R.styleable.PhotoLayout_property) ?: ""
            // First try to find the list saved in PropertiesState
            photos = PropertiesStateHelper.restoreProperty(name, DEFAULT_EMPTY_PHOTO_PATHS)
                .let {
                    // The stored JSON is expected to hold exactly two entries. A shorter array
                    // makes the index access in refreshLayout throw.
                    GsonHelper.fromJson(it, Array<String>::class.java) ?: arrayOf("", "")
                }
            refreshLayout()
        }
    }

    /**
     * Call to check if one photo is already stored.
     *
     * @param photoNumber id of photo, 0 for the first photo, 1 for the second photo
     * @return true if the photo has been stored
     */
    fun isPhotoTaken(photoNumber: Int): Boolean {
        when (photoNumber) {
            0, 1 -> Unit
            else -> throw IllegalArgumentException()
        }
        return photos[photoNumber].isNotEmpty()
    }

    /**
     * Call to get the path of one photo stored.
     *
     * @param photoNumber id of photo, 0 for the first photo, 1 for the second photo
     * @return the path of the photo stored, or empty string if no photo
     */
    fun getPhotoPath(photoNumber: Int): String {
        when (photoNumber) {
            0, 1 -> Unit
            else -> throw IllegalArgumentException()
        }

        return photos[photoNumber]
    }

    /**
     * Call to delete one photo stored.
     *
     * @param photoNumber id of photo, 0 for the first photo, 1 for the second photo
     */
    fun deletePhotoPath(photoNumber: Int) {
        when (photoNumber) {
            0, 1 -> Unit
            else -> throw IllegalArgumentException()
        }
        updatePhoto(photoNumber, "")
    }

    val allPhotosPath: List<String> get() {
        // Empty slots are dropped, so positions in the result do not match the slot indices. For
        // example, if only slot 1 is filled, the result is a one-item list.
        return photos.filter { it.isNotEmpty() }
    }

    /**
     * Method to store the path of the photo, should be called after activity return.
     * @param path Full path of the stored photo
     */
    fun storePhotoPath(path: String) {
        // The target slot is read from saved state rather than passed in, because it must survive
        // while another activity takes the photo. If nothing was saved, it defaults to slot 0.
        val photoNumber = PropertiesStateHelper.restoreProperty(CURRENT_PHOTO_NUMBER_STATE, "0")
            .toInt()
        when (photoNumber) {
            0, 1 -> Unit
            else -> throw IllegalArgumentException()
        }
        updatePhoto(photoNumber, path)
        // The slot number is removed after use, so a later call without a new saved number goes to
        // slot 0.
        PropertiesStateHelper.removeProperty(CURRENT_PHOTO_NUMBER_STATE)
        // The listener is only told about new photos here. Deletes through deletePhotoPath do not
        // notify it.
        listener?.apply { onPhotoUpdated(path, photoNumber) }
    }

    /**
     * Call to delete all photo stored.
     */
    fun clearAllPhotos() {
        (0..MAX_PHOTO_INDEX).forEach { deletePhotoPath(it) }
    }

    fun getEncodedPhotos(): List<String> {
        // Both slots are passed, empty entries included, so the encoder sees the slot positions.
        return cameraHelper.getEncodedPhotos(photos.asList())
    }

    /**
     * The in-memory array, the saved state and the display are updated together, so they stay in
     * sync.
     */
    private fun updatePhoto(photoNumber: Int, path: String) {
        photos[photoNumber] = path
        PropertiesStateHelper.saveProperty(name, JsonHelper.toJson(photos))
        refreshLayout()
    }

    private fun refreshLayout() {
        // Only the first two slots are drawn, which matches the two image views.
        repeat(2) {
            if (photos[it].isEmpty()) {
                displayAddPhotoDrawable(it)
            } else {
                displayPhoto(it)
            }
        }
    }

    private fun displayPhoto(photoNumber: Int) {
        when (photoNumber) {
            0, 1 -> Unit
            else -> throw IllegalArgumentException()
        }
        (if (photoNumber == 0) imageView1 else imageView2).apply {
            alpha = 1F
            background = null
            ImageLoaderHelper.load(
                context,
                this,
                photos[photoNumber]
            )
        }
    }

    private fun displayAddPhotoDrawable(photoNumber: Int) {
        (if (photoNumber == 0) imageView1 else imageView2).apply {
            // Empty slots show a faded add-photo icon with a border. displayPhoto resets both the
            // alpha and the border.
            alpha = 0.5F
            background = ContextCompat.getDrawable(
                context,
                R.drawable.image_border
            )
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_add_a_photo
                )
            )
        }
    }

    companion object {
        const val CURRENT_PHOTO_NUMBER_STATE = "CurrentPhotoNumber"

        private const val MAX_PHOTO_INDEX = 1

        // This does not represent the real schema serialized by GSON
        private const val DEFAULT_EMPTY_PHOTO_PATHS = "['','']"
    }
}
