/*
 * Renders one host menu entry either as a single image button or as an icon-plus-label button,
 * chosen per MenuItem. After construction inflates the layout, setMenuItem reads isImageOnly,
 * shows one of the two child containers and hides the other. It then delegates to
 * handleImageButtonBehavior or handleButtonBehavior. Both modes load the item's icone through
 * ImageLoaderHelper and attach the caller's clickListener, which gets the item back, only when the
 * item is enabled.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.MenuItem
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class HoteMenuButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {

    private lateinit var mView: View

    init {
        init()
    }

    private fun init() {
        mView = View.inflate(context, R.layout.hote_menu_button, this)
    }

    fun setMenuItem(menuItem: MenuItem, clickListener: (MenuItem) -> Unit) {

        val menuHoteImageButton = mView.findViewById<ImageButton>(R.id.menu_hote_image_button)
        val menuHoteBackgroundButton = mView.findViewById<LinearLayout>(R.id.menu_hote_button_background_layout)
        if(menuItem.isImageOnly) {
            handleImageButtonBehavior(menuHoteImageButton, menuItem, clickListener)
            if(menuItem.typeElement == "activites") {
                // Image-only items fill the width and take a fixed height from dimens. The
                // activites entry uses menu_button_anim_img_height and every other entry uses
                // menu_button_img_height. The 1.0f weight only has an effect when the button's
                // parent is a LinearLayout.
                menuHoteImageButton.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    context.resources.getDimension(R.dimen.menu_button_anim_img_height).toInt(),
                    1.0f
                )
            } else {
                menuHoteImageButton.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    context.resources.getDimension(R.dimen.menu_button_img_height).toInt(),
                    1.0f
                )
            }
            menuHoteImageButton.visibility = View.VISIBLE
            menuHoteBackgroundButton.visibility = View.GONE
        } else {
            handleButtonBehavior(menuItem, clickListener)
            menuHoteImageButton.visibility = View.GONE
            menuHoteBackgroundButton.visibility = View.VISIBLE

        }

    }

    private fun handleImageButtonBehavior(menuHoteImageButton: ImageButton, menuItem: MenuItem, clickListener: (MenuItem) -> Unit) {
        menuHoteImageButton.isEnabled = menuItem.isEnabled
        // The image is loaded into a CustomTarget instead of straight into the view, so the
        // drawable is set only when the load succeeds. onLoadCleared keeps the last image in
        // place.
        ImageLoaderHelper.load(menuHoteImageButton.context,
            object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    menuHoteImageButton.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Do Nothing here
                }

            }, menuItem.icone )
        // isEnabled was copied from the item just above, so a disabled item's image button gets no
        // click listener.
        if(menuHoteImageButton.isEnabled) {
            menuHoteImageButton.setOnClickListener { clickListener.invoke(menuItem) }
        }
    }

    private fun handleButtonBehavior(menuItem: MenuItem, clickListener: (MenuItem) -> Unit) {
        val menuHoteButtonBackgroundLayout = mView.findViewById<LinearLayout>(R.id.menu_hote_button_background_layout)
        val menuHoteButtonIcon = mView.findViewById<ImageView>(R.id.menu_hote_button_icon)
        val menuHoteButtonTitle = mView.findViewById<TextView>(R.id.menu_hote_button_text)

        // The title's enabled state carries the item's isEnabled. Further down it decides the text
        // color and whether the background layout is clickable.
        menuHoteButtonTitle.isEnabled = menuItem.isEnabled

        menuHoteButtonTitle.text = menuItem.label

        // Vertical items stack the icon above centered text with no icon margins. Horizontal items
        // put the icon before start-aligned text, with a triple left margin and simple top, right
        // and bottom margins. getDimension returns pixels as a Float, and toInt truncates them.
        if(menuItem.isVertical) {
            menuHoteButtonBackgroundLayout.orientation = VERTICAL
            menuHoteButtonTitle.textAlignment = TEXT_ALIGNMENT_CENTER

            val imgLayoutParams = LayoutParams(
                menuHoteButtonTitle.context.resources.getDimension(R.dimen.menu_button_icon_size).toInt(),
                menuHoteButtonTitle.context.resources.getDimension(R.dimen.menu_button_icon_size).toInt()
            )
            imgLayoutParams.setMargins(0,0,0, 0 )
            menuHoteButtonIcon.layoutParams = imgLayoutParams
        } else {

            menuHoteButtonTitle.textAlignment = TEXT_ALIGNMENT_TEXT_START
            menuHoteButtonBackgroundLayout.orientation = HORIZONTAL

            val imgLayoutParams = LayoutParams(
                menuHoteButtonTitle.context.resources.getDimension(R.dimen.menu_button_icon_size).toInt(),
                menuHoteButtonTitle.context.resources.getDimension(R.dimen.menu_button_icon_size).toInt()
            )
            imgLayoutParams.setMargins(menuHoteButtonTitle.context.resources.getDimension(R.dimen.margin_triple).toInt(),menuHoteButtonTitle.context.resources.getDimension(R.dimen.margin_simple).toInt(), menuHoteButtonTitle.context.resources.getDimension(R.dimen.margin_simple).toInt(), menuHoteButtonTitle.context.resources.getDimension(R.dimen.margin_simple).toInt() )
            menuHoteButtonIcon.layoutParams = imgLayoutParams
        }


        // Unlike the image-only mode, the icon here is loaded straight into its ImageView.
        ImageLoaderHelper.load(menuHoteButtonTitle.context, menuHoteButtonIcon,  menuItem.icone)

        if(menuHoteButtonTitle.isEnabled) {
            menuHoteButtonTitle.setTextColor(ContextCompat.getColor(menuHoteButtonTitle.context, R.color.primary_text))
            menuHoteButtonBackgroundLayout.setOnClickListener { clickListener.invoke(menuItem) }
        } else {
            menuHoteButtonTitle.setTextColor(ContextCompat.getColor(menuHoteButtonTitle.context, R.color.disabled_text))
        }

    }
}
