/*
 * Every callback that selects, draws or clears goes through getDefaultUIUtil() on the holder's
 * viewForeground, so only that view follows the finger while the rest of the row stays put. A
 * holder of any other type is neither moved nor drawn by these overrides, since none of them falls
 * back to the superclass. Whether rows can be swiped at all is asked of the listener on each call,
 * and onMove accepts a drag without touching the adapter.
 */
package com.solvevan.coolncamp.util.view

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe handling for rows whose holder is a [RecyclerItemTouchViewHolder]: only the foreground
 * view moves, uncovering the background. With a [RecyclerItemTwoActionsTouchViewHolder], a swipe
 * to the right uncovers viewBackgroundRight and a swipe to the left viewBackground. The swipe
 * itself is reported to the listener with the row's adapter position.
 */
class RecyclerItemTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: RecyclerItemTouchHelperListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface RecyclerItemTouchHelperListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)

        /**
         * Returning false turns off swipes for the whole list; an implementer that doesn't
         * override this keeps them on.
         */
        fun isItemViewSwipeEnabled(): Boolean = true
    }

    /**
     * Accepts any drag target without moving anything in the adapter; with dragDirs at 0 no drag
     * starts in the first place.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = true

    override fun isItemViewSwipeEnabled() = listener.isItemViewSwipeEnabled()

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        (viewHolder as? RecyclerItemTouchViewHolder<*, *>)?.let { getDefaultUIUtil().onSelected(it.viewForeground) }
    }

    override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        (viewHolder as? RecyclerItemTouchViewHolder<*, *>)?.let {
            getDefaultUIUtil().onDrawOver(c, recyclerView, it.viewForeground, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? RecyclerItemTouchViewHolder<*, *>)?.let { getDefaultUIUtil().clearView(it.viewForeground) }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val holder = viewHolder as? RecyclerItemTouchViewHolder<*, *> ?: return
        if (holder is RecyclerItemTwoActionsTouchViewHolder<*, *, *>) {
            // A negative dX is a move to the left: at dX -120 viewBackground shows and
            // viewBackgroundRight is hidden, and at dX 0 both are hidden.
            holder.viewBackground.visibility = if (dX < 0) View.VISIBLE else View.INVISIBLE
            holder.viewBackgroundRight.visibility = if (dX > 0) View.VISIBLE else View.INVISIBLE
        }
        getDefaultUIUtil().onDraw(c, recyclerView, holder.viewForeground, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is read when the swipe ends, and it is RecyclerView.NO_POSITION if the row
        // has left the adapter in the meantime.
        listener.onSwiped(viewHolder, direction, viewHolder.bindingAdapterPosition)
    }
}
