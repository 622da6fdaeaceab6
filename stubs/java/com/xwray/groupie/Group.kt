// Stand-in for groupie (com.xwray.groupie), which no Maven repository here serves: only what the
// app's code calls. A group is a run of adapter items: one item, or a section of them.
package com.xwray.groupie

interface Group {
    fun getItemCount(): Int
    fun getItem(position: Int): Item<*>
}
