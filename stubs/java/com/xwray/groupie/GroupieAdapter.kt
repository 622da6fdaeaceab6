// Stand-in for groupie (com.xwray.groupie), which no Maven repository here serves: only what the
// app's code calls. A RecyclerView adapter over groups; an item's layout is its view type.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class GroupieAdapter : RecyclerView.Adapter<GroupieViewHolder>() {
    private val groups = Section()

    fun add(group: Group) {
        groups.addAll(listOf(group))
        // Refreshes every row; groupie notifies only the inserted range.
        notifyDataSetChanged()
    }

    fun addAll(groups: Collection<Group>) {
        this.groups.addAll(groups)
        notifyDataSetChanged()
    }

    override fun getItemCount() = groups.getItemCount()

    override fun getItemViewType(position: Int) = groups.getItem(position).getLayout()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupieViewHolder {
        val item = (0 until itemCount).map { groups.getItem(it) }.first { it.getLayout() == viewType }
        return item.createViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: GroupieViewHolder, position: Int) {
        (groups.getItem(position) as Item<GroupieViewHolder>).bind(holder, position)
    }
}
