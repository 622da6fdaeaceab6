// Stand-in for org.zakariya.stickyheaders.StickyHeaderLayoutManager (the stickyheaders library,
// which no Maven repository here serves): only what the app's code calls. A vertical layout of a
// SectioningAdapter's rows that keeps the header of the section at the top pinned there until the
// next header pushes it away, and tells its callback where each header stands. Every row is laid
// out (none recycled): it is meant for the app's short lists.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * scrollToPosition and smoothScrollToPosition are not overridden, so in this stub they keep the
 * empty defaults of RecyclerView.LayoutManager and leave the list where it is, unlike the
 * library's manager, which moves to the row asked.
 */
public class StickyHeaderLayoutManager extends RecyclerView.LayoutManager {

    public enum HeaderPosition { NONE, NATURAL, STICKY, TRAILING }

    public interface HeaderPositionChangedCallback {
        void onHeaderPositionChanged(int sectionIndex, View header, HeaderPosition oldPosition, HeaderPosition newPosition);
    }

    private HeaderPositionChangedCallback headerPositionChangedCallback;
    private final Map<Integer, HeaderPosition> headerPositions = new HashMap<>();
    private RecyclerView recyclerView;
    private int scrollY;
    private int contentHeight;

    public void setHeaderPositionChangedCallback(HeaderPositionChangedCallback callback) {
        headerPositionChangedCallback = callback;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        contentHeight = 0;
        for (int position = 0; position < state.getItemCount(); position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            contentHeight += getDecoratedMeasuredHeight(view);
        }
        scrollY = clamp(scrollY);
        layoutRows();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = clamp(scrollY + dy);
        int consumed = target - scrollY;
        scrollY = target;
        layoutRows();
        return consumed;
    }

    private int clamp(int y) {
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(y, contentHeight - visible));
    }

    private void layoutRows() {
        int top = getPaddingTop();
        int y = top - scrollY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int height = getDecoratedMeasuredHeight(child);
            layoutDecorated(child, getPaddingLeft(), y, getWidth() - getPaddingRight(), y + height);
            child.setTranslationY(0);
            y += height;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View header = getChildAt(i);
            if (getItemViewType(header) != SectioningAdapter.TYPE_HEADER) continue;
            int next = getDecoratedBottom(getChildAt(getChildCount() - 1));
            for (int j = i + 1; j < getChildCount(); j++) {
                if (getItemViewType(getChildAt(j)) == SectioningAdapter.TYPE_HEADER) {
                    next = getDecoratedTop(getChildAt(j));
                    break;
                }
            }
            HeaderPosition position;
            if (getDecoratedTop(header) >= top) {
                position = HeaderPosition.NATURAL;
            } else if (next <= top) {
                position = HeaderPosition.NONE;
            } else {
                // Pinned at the top, or pushed up by the next header once that one reaches it.
                int pinned = Math.min(top, next - header.getHeight());
                header.setTranslationY(pinned - getDecoratedTop(header));
                position = pinned < top ? HeaderPosition.TRAILING : HeaderPosition.STICKY;
            }
            tell(getPosition(header), header, position);
        }
    }

    private void tell(int adapterPosition, View header, HeaderPosition position) {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof SectioningAdapter)) return;
        int section = ((SectioningAdapter) recyclerView.getAdapter()).locate(adapterPosition)[0];
        HeaderPosition old = headerPositions.put(section, position);
        if (old != position && headerPositionChangedCallback != null) {
            headerPositionChangedCallback.onHeaderPositionChanged(section, header, old == null ? HeaderPosition.NONE : old, position);
        }
    }
}
