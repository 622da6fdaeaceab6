/*
 * Exposes a view holder's foreground view and background view, each with its own type.
 */
package com.solvevan.coolncamp.util.view

import android.view.View

interface RecyclerItemTouchViewHolder<out T : View, out R : View> {

    val viewForeground: R

    val viewBackground: T
}
