// Stand-in for groupie (com.xwray.groupie), which no Maven repository here serves: only what the
// app's code calls. One row of a GroupieAdapter, shown with the layout getLayout names.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

abstract class Item<VH : GroupieViewHolder> : Group {
    abstract fun getLayout(): Int
    abstract fun createViewHolder(itemView: View): VH
    abstract fun bind(viewHolder: VH, position: Int)

    override fun getItemCount() = 1
    override fun getItem(position: Int): Item<*> = this
}
