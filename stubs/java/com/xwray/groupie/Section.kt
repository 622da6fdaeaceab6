// Stand-in for groupie (com.xwray.groupie), which no Maven repository here serves: only what the
// app's code calls. A header (optional) followed by its children.
package com.xwray.groupie

open class Section : Group {
    private var header: Group? = null
    private val children = mutableListOf<Group>()

    fun setHeader(header: Group) {
        this.header = header
    }

    fun addAll(groups: Collection<Group>) {
        children.addAll(groups)
    }

    private fun groups() = listOfNotNull(header) + children

    override fun getItemCount() = groups().sumOf { it.getItemCount() }

    override fun getItem(position: Int): Item<*> {
        var rest = position
        for (group in groups()) {
            if (rest < group.getItemCount()) return group.getItem(rest)
            rest -= group.getItemCount()
        }
        throw IndexOutOfBoundsException("no item at $position")
    }
}
