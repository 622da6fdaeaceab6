package com.solvevan.coolncamp.util.view

import android.content.res.Resources

/**
 * Convert special dp value to screen pixel value . Use it if you can't use `dimen` and strictly need dp param
 */
val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
