/*
 * A full-screen dialog fragment that shows an image, a headline, a message, a single close button
 * and a toolbar title. display creates the dialog, copies the texts and the image into its fields
 * and shows it. onCreateView and onViewCreated then copy those fields into the views, so changes
 * made after the view exists are not shown. Every dismissal, whether by the button, the toolbar
 * navigation or another way, runs onDismiss, which notifies the listener registered with
 * dismissListener.
 */
package com.solvevan.coolncamp.views.util

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.MaterialToolbar
import com.solvevan.coolncamp.R

class SuccessDialog : DialogFragment() {

    private var toolbar: MaterialToolbar? = null
    /**
     * Holds a single listener, and a later dismissListener call replaces the earlier one.
     */
    private var closeListener: DialogCloseListener? = null

    /**
     * The drawable shown in the image view, and display always overwrites this default.
     */
    var image_resources: Int = R.drawable.ic_felicitation

    var toolbarTitle: String = ""
    var buttonText: String = ""
    var message: String = ""
    var felicitation: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        // Size and animation are set here because the dialog window exists by onStart, and the
        // null checks skip both when there is no dialog.
        dialog?.apply {
            window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v: View = inflater.inflate(R.layout.success_dialog, container, false)

        // Kept as a field because onViewCreated sets its title and navigation action later.
        toolbar = v.findViewById(R.id.toolbar)
        val imageView = v.findViewById<ImageView>(R.id.felicitation_image)
        val fermer_button = v.findViewById<Button>(R.id.fermer_button)
        val message_text = v.findViewById<TextView>(R.id.message_text)
        val titre_text = v.findViewById<TextView>(R.id.felicitation_text)

        imageView.setImageResource(image_resources)

        fermer_button.text = buttonText
        fermer_button.setOnClickListener {
            dismiss()
        }

        message_text.text = message
        titre_text.text = felicitation



        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar?.apply {
            setNavigationOnClickListener { dismiss() }
            title = toolbarTitle
        }

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Nothing is notified if dismissListener was never called.
        if (closeListener != null) {
            closeListener!!.handleDialogClose()
        }
    }

    fun dismissListener(closeListener: DialogCloseListener) {
        this.closeListener = closeListener
    }

    companion object {
        const val TAG: String = "ActiviteAnimationInscriptionSuccessDialog"

        fun display(
            fragmentManager: FragmentManager,
            toolbarTitle:String,
            felicitation: String,
            message: String,
            buttonText: String,
            image: Int,
        ): SuccessDialog {
            // The fields are set before show so that they are in place when onCreateView runs.
            val exampleDialog = SuccessDialog()
            exampleDialog.toolbarTitle = toolbarTitle
            exampleDialog.felicitation = felicitation
            exampleDialog.message = message
            exampleDialog.buttonText = buttonText
            exampleDialog.image_resources = image

            exampleDialog.show(fragmentManager, TAG)
            return exampleDialog
        }
    }
}
