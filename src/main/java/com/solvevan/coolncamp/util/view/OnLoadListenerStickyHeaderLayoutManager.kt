/*
 * Reports finished downward or upward loads and whether more pages remain.
 */
package com.solvevan.coolncamp.util.view

interface OnLoadListenerStickyHeaderLayoutManager {
    fun onLoadDownwardFinsished(canLoadMore: Boolean)
    fun onLoadUpwardFinsished(canLoadMore: Boolean)
}
