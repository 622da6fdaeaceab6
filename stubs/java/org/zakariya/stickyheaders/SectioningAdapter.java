// Stand-in for org.zakariya.stickyheaders.SectioningAdapter (the stickyheaders library, which no
// Maven repository here serves): only what the app's code calls. A RecyclerView adapter over
// sections, each with an optional header and its items; a collapsed section shows its header only.
// Footers are not laid out: no caller has any.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public class SectioningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_HEADER = 0;
    static final int TYPE_ITEM = 1;

    private final Set<Integer> collapsedSections = new HashSet<>();

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        throw new UnsupportedOperationException("onCreateItemViewHolder not overridden");
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        throw new UnsupportedOperationException("onCreateHeaderViewHolder not overridden");
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public boolean isSectionCollapsed(int sectionIndex) {
        return collapsedSections.contains(sectionIndex);
    }

    /** Hides (or shows again) the items of a section; its header stays. */
    public void setSectionIsCollapsed(int sectionIndex, boolean collapsed) {
        if (collapsed ? collapsedSections.add(sectionIndex) : collapsedSections.remove(sectionIndex)) {
            notifyDataSetChanged();
        }
    }

    /** The adapter position of an item of a section, counting the headers and items shown before it. */
    public int getAdapterPositionForSectionItem(int sectionIndex, int itemIndex) {
        int row = 0;
        for (int section = 0; section < sectionIndex; section++) {
            if (doesSectionHaveHeader(section)) row++;
            if (!isSectionCollapsed(section)) row += getNumberOfItemsInSection(section);
        }
        return row + (doesSectionHaveHeader(sectionIndex) ? 1 : 0) + itemIndex;
    }

    /** The section and the item index in it (-1 for the header) of an adapter position. */
    int[] locate(int position) {
        int row = 0;
        for (int section = 0; section < getNumberOfSections(); section++) {
            if (doesSectionHaveHeader(section)) {
                if (row++ == position) return new int[]{section, -1};
            }
            int items = isSectionCollapsed(section) ? 0 : getNumberOfItemsInSection(section);
            if (position < row + items) return new int[]{section, position - row};
            row += items;
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getNumberOfSections(); section++) {
            if (doesSectionHaveHeader(section)) count++;
            if (!isSectionCollapsed(section)) count += getNumberOfItemsInSection(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Always user type 0 here; the library passes the type from getSectionHeaderUserType or
        // getSectionItemUserType instead.
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, 0) : onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, at[0], 0);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, at[0], at[1], 0);
        }
    }
}
