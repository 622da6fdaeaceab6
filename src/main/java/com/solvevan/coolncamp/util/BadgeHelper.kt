/*
 * Rebuilds a FlowLayout from a list of badges, adding one BadgeView per badge in list order. The
 * layout is hidden when the list is null or empty.
 */
package com.solvevan.coolncamp.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Badge
import com.solvevan.coolncamp.views.custom.BadgeView
import com.solvevan.coolncamp.views.util.FlowLayout

object BadgeHelper {

    fun addBadgesToFlowlayout(context: Context, layout: FlowLayout, badges: List<Badge>?) {
        // Old badges are removed even when the layout ends up hidden.
        layout.removeAllViews()
        if (!badges.isNullOrEmpty()) {
            layout.visibility = View.VISIBLE
            for (badge in badges) {
                addBadgeView(context, layout, badge)
            }
        } else {
            layout.visibility = View.GONE
        }
    }

    private fun addBadgeView(context: Context, layout: FlowLayout, badge: Badge) {
        val badgeView = BadgeView(context, null)
        val params = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only a right margin is set to space the badges, so the last badge keeps it too.
        params.setMargins(0, 0, layout.resources.getDimensionPixelSize(R.dimen.badge_inter_margin), 0)
        badgeView.layoutParams = params
        badgeView.setBadge(badge)
        layout.addView(badgeView)
    }

}
