/*
 * Shows one photo full screen with a close button and an optional delete button. The photo and the
 * delete flag are both read through PropertiesStateHelper, not from the launching intent, so they
 * have to be stored there before either companion launcher runs. Tapping delete sets result code
 * DELETE_PREVIEW_PHOTO_RESULT_CODE before leaving, and a caller that started the activity through
 * the result launcher can act on that code.
 */
package com.solvevan.coolncamp.views.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.solvevan.coolncamp.databinding.PreviewPhotoActivityBinding
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class PreviewPhotoActivity : AbstractCoolnCampActivity() {
    private lateinit var binding: PreviewPhotoActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PreviewPhotoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing photo leaves the image view empty instead of failing.
        val photo = PropertiesStateHelper.restorePropertyOrNull(PHOTO_PREVIEW)

        if(photo != null) {
            ImageLoaderHelper.load(this, binding.previewPhotoImageView, photo)
        }

        // Only the exact string "true" shows the delete button, and "true" is also passed as the
        // fallback when nothing is stored.
        val canDeletePhoto = PropertiesStateHelper.restoreProperty(CAN_DELETE_PHOTO_PREVIEW, "true")

        binding.previewPhotoClose.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        when(canDeletePhoto){
            "true" -> {
                binding.previewPhotoDelete.visibility = View.VISIBLE

                binding.previewPhotoDelete.setOnClickListener {
                    // The result is set before the back press so that it is attached when the
                    // activity finishes.
                    setResult(DELETE_PREVIEW_PHOTO_RESULT_CODE, Intent())
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            else -> {
                binding.previewPhotoDelete.visibility = View.GONE
            }
        }
    }

    companion object {
        const val PHOTO_PREVIEW = "PhotoPreview"
        const val CAN_DELETE_PHOTO_PREVIEW = "CanDeletePhotoPreview"
        const val DELETE_PREVIEW_PHOTO_RESULT_CODE = 1000

        fun slideStartPreviewPhotoActivityForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            // The bundle stays empty, because the activity takes its inputs from
            // PropertiesStateHelper.
            val bundle = Bundle()
            NavigationHelper.slideStartActivityForResult(activity, PreviewPhotoActivity::class.java,
                launcher, bundle)
        }

        fun slideStartPreviewPhotoActivity(context: Context) {
            val bundle = Bundle()
            NavigationHelper.slideStartActivity(context, PreviewPhotoActivity::class.java,
                bundle)
        }
    }
}
