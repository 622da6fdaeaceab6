/*
 * Extends the foreground and background pair with viewBackgroundRight, typed by TR.
 */
package com.solvevan.coolncamp.util.view

import android.view.View

interface RecyclerItemTwoActionsTouchViewHolder<out TL : View, out TR : View, out R : View> : RecyclerItemTouchViewHolder<TL, R> {

    val viewBackgroundRight: TR
}
