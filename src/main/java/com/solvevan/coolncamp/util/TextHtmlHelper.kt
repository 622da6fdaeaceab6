/*
 * Renders an HTML string into a styled Spanned; legacy mode separates block elements with blank
 * lines.
 */
package com.solvevan.coolncamp.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

object TextHtmlHelper {

    fun getHtmlRendered(html: String): Spanned {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

}
