/*
 * Draws one day cell of a Groupie calendar. On each bind it sets the day's label, sends a tap on
 * the cell to the caller's callback with that day, and picks text and background colours from the
 * day's state.
 */
package com.solvevan.coolncamp.views.animations

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.CalendarDay
import com.solvevan.coolncamp.data.CalendarDayState
import com.solvevan.coolncamp.databinding.ActiviteCalendarItemBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The callback gets this item's own day, so the caller needs no position lookup.
 */
class ActiviteCalendarItem(val context: Context, val day: CalendarDay, val clickListener: (day: CalendarDay) -> Unit) : BindableItem<ActiviteCalendarItemBinding>() {
    override fun initializeViewBinding(view: View): ActiviteCalendarItemBinding = ActiviteCalendarItemBinding.bind(view)

    override fun bind(binding: ActiviteCalendarItemBinding, position: Int) {
        binding.apply {
            customCalendarDayLabel.text = day.label
            // The click listener is set whatever the state, so taps on DISABLED days still reach
            // the callback.
            customCalendarDayLayout.setOnClickListener { clickListener.invoke(day) }

            // States
            when (day.state) {
                CalendarDayState.DISABLED -> {
                    customCalendarDayLabel.setTextColor(ContextCompat.getColor(context, R.color.animation_jour_disabled_color))
                    customCalendarDayLayout.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.animation_jour_disabled_background_color))
                }
                CalendarDayState.SELECTED -> {
                    customCalendarDayLabel.setTextColor(ContextCompat.getColor(context, R.color.animation_jour_selectionne_color))
                    customCalendarDayLayout.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.animation_jour_selectionne_background_color))
                }
                else -> {
                    customCalendarDayLabel.setTextColor(ContextCompat.getColor(context, R.color.animation_jour_non_selectionne_color))
                    customCalendarDayLayout.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.animation_jour_non_selectionne_background_color))
                }
            }
        }
    }

    /**
     * Must be the layout that ActiviteCalendarItemBinding.bind expects, because Groupie inflates
     * this id and passes the view to initializeViewBinding.
     */
    override fun getLayout(): Int = R.layout.activite_calendar_item
}
