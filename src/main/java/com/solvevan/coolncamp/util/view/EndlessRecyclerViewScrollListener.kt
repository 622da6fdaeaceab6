/*
 * Pages a LinearLayoutManager list in both directions. Scrolling down near the bottom calls
 * onLoadMore with pages 1, 2, 3 and so on. Scrolling up near the top calls it with pages -1, -2
 * and so on. Only one load per direction may be in flight; the caller ends it with
 * onLoadDownwardFinsished or onLoadUpwardFinsished, whose flag can also stop that direction.
 * resetState returns everything to the starting state.
 */
package com.solvevan.coolncamp.util.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerViewScrollListener(
    var mLayoutManager: LinearLayoutManager,
    val visibleThreshold: Int = 20,
    val enableLoadDownward: Boolean = true,
    val enableLoadUpward: Boolean = true
) : RecyclerView.OnScrollListener(), OnLoadListenerLinearLayoutManager {

    private var currentPageDownward = 0
    private var currentPageUpward = 0
    private var startingPageIndex = 0
    private var loadingDownward = false
    private var loadingUpward = false
    /**
     * These start from the enable flags, but a finish callback with true can still switch a
     * disabled direction on.
     */
    var canLoadDownward = enableLoadDownward
    var canLoadUpward = enableLoadUpward

    /**
     * While false, scrolls are ignored and no counters or flags change.
     */
    var enabled = true

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        if(enabled) {
            val lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition()
            val totalItemCount = mLayoutManager.itemCount

            when {
                dy > 0 && !loadingDownward && canLoadDownward -> {
                    // With threshold 20 and 50 items, last visible position 31 gives 51 > 50 and
                    // loads, while position 30 gives 50 and does not.
                    if (lastVisibleItemPosition + visibleThreshold > totalItemCount) { // near bottom
                        currentPageDownward += 1
                        loadingDownward = true
                        onLoadMore(currentPageDownward, totalItemCount, view)
                    }
                }
                dy < 0 && !loadingUpward && canLoadUpward -> {
                    // This uses the last visible position, so it fires only while that position is
                    // below the threshold, for example 15 with a threshold of 20.
                    if (lastVisibleItemPosition - visibleThreshold < 0) { // near top
                        currentPageUpward -= 1
                        loadingUpward = true
                        onLoadMore(currentPageUpward, totalItemCount, view)
                    }
                }
            }
        }
    }

    /**
     * The next qualifying scroll then requests page 1 or -1 again.
     */
    fun resetState() {
        currentPageDownward = startingPageIndex
        currentPageUpward = startingPageIndex
        loadingUpward = false
        loadingDownward = false
        canLoadDownward = enableLoadDownward
        canLoadUpward = enableLoadUpward
    }

    /**
     * This must be called after every downward load; otherwise loadingDownward stays true and no
     * further downward loads fire.
     */
    override fun onLoadDownwardFinsished(canLoadMore: Boolean) {
        loadingDownward = false
        canLoadDownward = canLoadMore
    }

    override fun onLoadUpwardFinsished(canLoadMore: Boolean) {
        loadingUpward = false
        canLoadUpward = canLoadMore
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
