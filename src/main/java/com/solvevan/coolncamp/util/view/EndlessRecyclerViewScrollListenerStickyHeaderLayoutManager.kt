/*
 * Pages a StickyHeaderLayoutManager list in both directions, like the linear version. The
 * difference is that both directions always start enabled and resetState enables them again.
 * Downward scrolls near the end call onLoadMore with pages 1, 2 and so on; upward scrolls near the
 * start use -1, -2 and so on. Each direction blocks further loads until its finish callback runs,
 * and that callback's flag decides whether the direction may load again.
 */
package com.solvevan.coolncamp.util.view

import androidx.recyclerview.widget.RecyclerView
import org.zakariya.stickyheaders.StickyHeaderLayoutManager
import org.zakariya.stickyheaders.findLastVisibleItemPosition

abstract class EndlessRecyclerViewScrollListenerStickyHeaderLayoutManager(
    layoutManager: StickyHeaderLayoutManager,
    private val mVisibleThreshold: Int = 20
) : RecyclerView.OnScrollListener(), OnLoadListenerStickyHeaderLayoutManager {

    private var currentPageDownward = 0
    private var currentPageUpward = 0
    private var startingPageIndex = 0
    private var loadingDownward = false
    private var loadingUpward = false
    private var canLoadDownward = true
    private var canLoadUpward = true

    var enabled = true
    /**
     * Stored as the general LayoutManager type; only the constructor assigns it, so the cast back
     * to StickyHeaderLayoutManager always holds.
     */
    private var mLayoutManager: RecyclerView.LayoutManager = layoutManager

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        if(enabled) {
            val lastVisibleItemPosition = (mLayoutManager as StickyHeaderLayoutManager).findLastVisibleItemPosition()
            val totalItemCount = mLayoutManager.itemCount

            // A dy of 0 matches neither branch, so no load starts.
            if(dy > 0) {
                //Check for scroll down
                if (!loadingDownward && canLoadDownward) {
                    // With threshold 20 and 40 items, last visible position 21 gives 41 > 40 and
                    // loads the next page.
                    if (lastVisibleItemPosition + mVisibleThreshold > totalItemCount) { // near bottom
                        currentPageDownward += 1
                        loadingDownward = true
                        onLoadMore(currentPageDownward, totalItemCount, view)
                    }
                }
            } else if (dy < 0 && !loadingUpward && canLoadUpward) {
                // Fires only while the last visible position is below the threshold, for example 5
                // with a threshold of 20.
                if (lastVisibleItemPosition - mVisibleThreshold < 0) { // near top
                    currentPageUpward -= 1
                    loadingUpward = true
                    onLoadMore(currentPageUpward, totalItemCount, view)
                }
            }
        }
    }

    /**
     * Clears the in-flight flags and rewinds both counters to 0, so the next loads request page 1
     * or -1.
     */
    fun resetState() {
        currentPageDownward = startingPageIndex
        currentPageUpward = startingPageIndex
        loadingUpward = false
        loadingDownward = false
        canLoadDownward = true
        canLoadUpward = true
    }

    /**
     * Without this call loadingDownward stays true and downward paging stops for good.
     */
    override fun onLoadDownwardFinsished(canLoadMore: Boolean) {
        loadingDownward = false
        canLoadDownward = canLoadMore
    }

    /**
     * Passing false stops upward loads until resetState is called.
     */
    override fun onLoadUpwardFinsished(canLoadMore: Boolean) {
        loadingUpward = false
        canLoadUpward = canLoadMore
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
