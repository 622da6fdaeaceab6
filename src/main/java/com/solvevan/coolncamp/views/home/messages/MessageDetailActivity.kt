/*
 * Shows one message on its own screen. The launcher turns a Message into JSON and puts it in the
 * start bundle, and onCreate parses it back. Only then is the layout inflated and filled. If the
 * extra is missing, the app goes to the home screen and no layout is inflated. A tap on the
 * message image opens it in the photo gallery, and the optional button opens its URL.
 */
package com.solvevan.coolncamp.views.home.messages

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.databinding.MessageDetailActivityBinding
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import com.squareup.moshi.JsonAdapter

class MessageDetailActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: MessageDetailActivityBinding
    /**
     * Set once in onCreate from the intent JSON, before initUI runs; initUI and displayMessage
     * read it from here.
     */
    private var message: Message? = null

    companion object {
        val TAG: String = MessageDetailActivity::class.java.simpleName
        private const val EXTRA_MESSAGE_JSON: String = "messageJson"

        /**
         * The Message goes in as a JSON string under EXTRA_MESSAGE_JSON, which onCreate decodes
         * with the Moshi adapter for Message. The context is cast to Activity, so passing any
         * other kind of Context throws ClassCastException.
         */
        fun slideStartMessageDetailActivity(context: Context, message: Message) {
            val args = Bundle().apply {
                putString(EXTRA_MESSAGE_JSON, JsonHelper.toJson<Message>(message))
            }
            NavigationHelper.slideStartActivity(context as Activity, MessageDetailActivity::class.java, args)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {
            val messageJson = intent.extras?.getString(EXTRA_MESSAGE_JSON)
            if (messageJson != null) {
                val jsonAdapter: JsonAdapter<Message> = JsonHelper.moshi.adapter(Message::class.java)
                // If fromJson returns null, for example when the JSON text is "null", the !!
                // throws NullPointerException here instead of going home.
                message = jsonAdapter.fromJson(messageJson)!!
                initUI()
            } else {
                // Missing key and missing extras both leave without calling initUI, so binding is
                // never initialized on these paths.
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = MessageDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar("")
        message?.let {
            // One click event is logged each time the screen is built with a message, tagged with
            // that message's campagne.
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Messages",
                "Action_detail",
                null,
                null,
                it.campagne
            )
            displayMessage(it)
        }
    }

    private fun displayMessage(message: Message) {
        binding.messageDetailEmetteur.displayIfNotNullOrEmpty(message.emetteur)
        binding.messageDetailDateHeure.displayIfNotNullOrEmpty(DateHelper.formatDateTime(this, message.dateFormatted))
        binding.messageDetailText.displayIfNotNullOrEmpty(message.texte)
        // The image view is hidden when image is null or empty. Loading the image and attaching
        // the tap handler happen separately, whenever image is non-null.
        binding.messageDetailImage.showHide(!message.image.isNullOrEmpty())
        message.image?.let { image ->
            ImageLoaderHelper.load(this@MessageDetailActivity, binding.messageDetailImage, image)
            binding.messageDetailImage.setOnClickListener {
                // The gallery gets a one-element list, so index 0 selects the message's only
                // image.
                openPhototheque(listOf(image), 0)
            }
        }
        // The button is visible only when both data and data.button are present. Its label and URL
        // both come from that button.
        binding.messageDetailButton.showHide(message.data?.button != null)
        message.data?.button?.let { button ->
            binding.messageDetailButton.let {
                it.text = button.label
                it.setOnClickListener { view ->
                    IntentHelper.openURL(view.context, button.url)
                }
            }
        }
    }

    private fun openPhototheque(images: List<String>, selectedIndex: Int) {
        BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(this@MessageDetailActivity, images, selectedIndex)
    }
}
