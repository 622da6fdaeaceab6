package com.solvevan.coolncamp.views.detail_hote.locations

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Behavior of a bar kept at the bottom of a CoordinatorLayout over a scrolling page: while the
 * page has content below, the bar shows its floating shadow (its child tagged [floatingShadowTag]);
 * once the page reaches its end, its flat shadow (tagged [shadowTag]) instead.
 */
class StickyBottomBehavior(private val floatingShadowTag: String, private val shadowTag: String) :
    CoordinatorLayout.Behavior<View>() {

    /**
     * Returning true only for vertical scrolls is what makes the layout forward onNestedScroll to
     * this bar. Other scrolls are ignored.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View,
                                     target: View, axes: Int, type: Int): Boolean =
        axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int,
                                dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // A direction of 1 means downward, so this is true once the page can scroll no further
        // down.
        val atEnd = !target.canScrollVertically(1)
        // A missing tagged child is skipped. Until the first scroll, both shadows keep their
        // layout visibility.
        child.findViewWithTag<View>(floatingShadowTag)?.visibility = if (atEnd) View.GONE else View.VISIBLE
        child.findViewWithTag<View>(shadowTag)?.visibility = if (atEnd) View.VISIBLE else View.GONE
    }
}
