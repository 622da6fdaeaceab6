/*
 * Measures and places children in rows using one shared wrap rule: a child moves to a new row when
 * its margin-box width would pass the inner width, unless it is first in its row. onMeasure adds
 * up the row heights for the height and takes the widest row for the width, and onLayout repeats
 * the same walk to position the children, so the two must keep the same rule.
 */
package com.solvevan.coolncamp.views.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right, starting a new row when the next child does not fit the
 * width; each child keeps its margins.
 */
class FlowLayout(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Plain margin params; generateLayoutParams and checkLayoutParams make every child carry them,
     * which the cast in forEachShown relies on.
     */
    class LayoutParams : MarginLayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(source: MarginLayoutParams) : super(source)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // With an unspecified width spec, all children stay on one row.
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0; var y = 0; var rowHeight = 0; var width = 0
        forEachShown { child, lp ->
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The x > 0 test puts a child wider than the row alone on its own row instead of
            // wrapping before it. Example: with an inner width of 100 and children 40, 40, 40, the
            // first two share a row (x = 80) and the third moves down, since 80 + 40 = 120 > 100.
            if (!unbounded && x > 0 && x + w > maxWidth) { y += rowHeight; x = 0; rowHeight = 0 }
            x += w; rowHeight = maxOf(rowHeight, h); width = maxOf(width, x)
        }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0; var y = 0; var rowHeight = 0
        forEachShown { child, lp ->
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            if (x > 0 && x + w > maxWidth) { y += rowHeight; x = 0; rowHeight = 0 }
            val left = paddingLeft + x + lp.leftMargin
            val top = paddingTop + y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w; rowHeight = maxOf(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
    }

    private fun forEachShown(action: (View, MarginLayoutParams) -> Unit) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) action(child, child.layoutParams as MarginLayoutParams)
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams
    override fun generateDefaultLayoutParams() = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    override fun generateLayoutParams(attrs: AttributeSet?) = LayoutParams(context, attrs)
    /**
     * In the if branch p is smart-cast, so the margin-copying constructor keeps its margins;
     * otherwise the margins start at zero.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams) = if (p is MarginLayoutParams) LayoutParams(p) else LayoutParams(p)
}
