package com.solvevan.coolncamp.views.custom

/**
 * Interface used to be notified when a photo is stored.
 */
interface PhotoUpdateListener {
    /**
     * Call when the photo has been updated.
     *
     * @param path Full path of the stored photo, empty string if photo has been deleted
     * @param index id of photo, 0 for the first photo, 1 for the second photo
     */
    fun onPhotoUpdated(path: String, index: Int)
}
