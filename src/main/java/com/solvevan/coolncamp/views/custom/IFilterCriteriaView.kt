package com.solvevan.coolncamp.views.custom

import android.view.View

/**
 * Define whether  a criteria is on or off
 */
interface IFilterCriteriaView {
    fun isActive(): Boolean
    /**
     * Flips between the on and off states that isActive reports.
     */
    fun toggleState()

    fun setState(isOn : Boolean)
    fun setLabel( label: String)
    fun getLabel(): String
    fun setDrawable( drawable: Int? )
    fun setDrawableOff( drawable: Int? )
    fun addClickListener( listener: View.OnClickListener)
}

/** The on/off state as a property, as some filter delegates read it. */
val IFilterCriteriaView.isActive: Boolean get() = isActive()
