package org.zakariya.stickyheaders

import androidx.recyclerview.widget.RecyclerView

// The highest adapter position among the rows that show between the top and bottom paddings
fun StickyHeaderLayoutManager.findLastVisibleItemPosition() : Int {
    return (0 until childCount).mapNotNull { getChildAt(it) }
        .filter { getDecoratedBottom(it) > paddingTop && getDecoratedTop(it) < height - paddingBottom }
        .maxOfOrNull { getPosition(it) } ?: RecyclerView.NO_POSITION
}
