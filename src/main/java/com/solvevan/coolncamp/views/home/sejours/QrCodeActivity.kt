/*
 * Shows a reservation's code as a Data Matrix image together with the accommodation name and the
 * file number. slideStartQrCodeActivity packs three strings into extras. onCreate reads them back
 * and goes home when the name or the code id is missing, and otherwise initUI fills the texts,
 * draws the code and wires the close button. drawQrCode encodes the id with ZXing into a BitMatrix
 * and scales each module up by a whole-number factor into a 300×300 pixel array, which becomes the
 * bitmap.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.datamatrix.DataMatrixWriter
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.databinding.QrCodeActivityBinding
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class QrCodeActivity : AbstractCoolnCampActivity() {
    companion object {
        const val EXTRA_NOM = "nom"
        const val EXTRA_QR_CODE_ID = "qrCodeId"
        const val EXTRA_DOSSIER = "dossier"

        /**
         * context must be an Activity or the cast throws, and dossier may be null.
         */
        fun slideStartQrCodeActivity(context: Context, nom: String, dossier: String?, qrCodeId: String) {
            val extras = Bundle()
            extras.putString(EXTRA_NOM, nom)
            extras.putString(EXTRA_DOSSIER, dossier)
            extras.putString(EXTRA_QR_CODE_ID, qrCodeId)
            NavigationHelper.slideStartActivity(context as Activity, QrCodeActivity::class.java, extras)
        }
    }

    private lateinit var binding: QrCodeActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the analytics field declared by the base activity.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        binding = QrCodeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.extras != null) {
            val nom = intent.extras?.getString(EXTRA_NOM)
            val dossier = intent.extras?.getString(EXTRA_DOSSIER)
            val qrCodeId = intent.extras?.getString(EXTRA_QR_CODE_ID)
            // Only the name and the code id are required, and dossier may be absent.
            if (nom != null && qrCodeId != null) {
                initUI(nom, dossier, qrCodeId)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    // PRIVATE ---------------------------------------------------------------------------------------------------------------------------------
    private fun initUI(nom: String, dossier: String?, qrCodeId: String) {
        binding.qrcodeNomHebergement.text = nom
        // A missing file number shows an empty text.
        binding.qrcodeDossierText.text = dossier ?: ""

        // Dessiner le code Data Matrix
        drawQrCode(qrCodeId)

        binding.qrcodeClose.setOnClickListener {
            // Closing follows the normal back navigation.
            onBackPressed()
        }
    }

    private fun drawQrCode(qrCodeId: String) {
        // If encoding throws WriterException, the catch sets no bitmap and the image view is left
        // unchanged.
        try {
            val dimension = 2000

            val codeWriter = DataMatrixWriter()
            val matrix = codeWriter.encode(qrCodeId, BarcodeFormat.DATA_MATRIX, dimension, dimension)

            val sizeX = 300
            val sizeY = 300

            val width = matrix.width
            val height = matrix.height
            // Integer division picks the largest factor that fits both axes, so a 20×22 matrix
            // gives 300/20 = 15 and 300/22 = 13, and scale becomes 13.
            var scale = sizeX / width
            if (scale > sizeY / height) {
                scale = sizeY / height
            }
            val pixels = IntArray(sizeX * sizeY)
            for (y in 0 until height) {
                // z is the index of the first pixel row of module row y, and each module row is
                // written scale times while each module is repeated scale pixels across. With
                // scale 13, module (2,1) covers pixel rows 13 to 25 and columns 26 to 38.
                var z = y * sizeY * scale
                for (k in 0 until scale) {
                    for (x in 0 until width) {
                        val color = if (matrix[x, y]) Color.BLACK else Color.WHITE
                        for (j in 0 until scale) {
                            pixels[z + x * scale + j] = color
                        }
                    }
                    // Next pixel row
                    z += sizeX
                }
            }
            // Pixels not covered by width×scale or height×scale stay 0, which is transparent in
            // ARGB_8888.
            val bitmap = Bitmap.createBitmap(sizeX, sizeY, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, sizeX, 0, 0, sizeX, sizeY)
            binding.qrcodeQrImage.setImageBitmap(bitmap)
        } catch (e: WriterException) {
        }
    }
}
