/*
 * Sets up a WebView that runs JavaScript and hands every link navigation out to IntentHelper
 * instead of loading it in place. tel: links go to dialPhoneNumber and all other links go to
 * openURL. The optional callback runs each time a page finishes loading. encodeHtmlData turns an
 * HTML string into Base64 text.
 */
package com.solvevan.coolncamp.util.view

import android.content.Context
import android.util.Base64
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solvevan.coolncamp.util.navigation.IntentHelper

object WebViewHelper {

    fun createWebViewWithExternalUrlLoading(webView: WebView, context: Context, callback: () -> Unit = {}): WebView {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = @Suppress("DEPRECATION")
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("tel:")) {
                    IntentHelper.dialPhoneNumber(context, url)
                } else {
                    IntentHelper.openURL(context, url)
                }
                // Returning true means the WebView never loads these URLs itself.
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                callback.invoke()
                super.onPageFinished(view, url)
            }
        }

        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

        return webView
    }

    /**
     * NO_PADDING drops trailing '=' characters; without NO_WRAP the output still contains line
     * breaks.
     */
    fun encodeHtmlData(html: String): String = Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)
}
