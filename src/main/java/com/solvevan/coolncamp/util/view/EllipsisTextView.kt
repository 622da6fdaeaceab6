package com.solvevan.coolncamp.util.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that tells its listeners, after each layout, whether its text is cut off (ellipsized)
 * or shown whole; they are told again only when that changes.
 */
class EllipsisTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    interface EllipsisListener {
        fun ellipsisStateChanged(ellipses: Boolean)
    }

    /**
     * A set, so adding the same listener twice registers it once and it is told once.
     */
    private val listeners = mutableSetOf<EllipsisListener>()
    /**
     * Null until the first layout, so that layout always notifies, whatever the state.
     */
    private var ellipsized: Boolean? = null

    fun addEllipsesListener(listener: EllipsisListener) {
        listeners += listener
        // A listener added after the layout hears the current state.
        ellipsized?.let { listener.ellipsisStateChanged(it) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val lines = layout?.lineCount ?: 0
        // Only the last line's ellipsis count is checked. With no layout or no lines, the text
        // counts as shown whole.
        val now = lines > 0 && layout.getEllipsisCount(lines - 1) > 0
        if (now != ellipsized) {
            ellipsized = now
            listeners.forEach { it.ellipsisStateChanged(now) }
        }
    }
}
