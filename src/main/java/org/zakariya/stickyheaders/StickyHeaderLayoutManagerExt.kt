package org.zakariya.stickyheaders

// Reads the layout manager's private "firstViewAdapterPosition" field via reflection
fun StickyHeaderLayoutManager.findLastVisibleItemPosition() : Int {
    // Reflection reads this private field, so renaming it in the library throws
    // NoSuchFieldException at runtime.
    val firstViewAdapterPosition = this.javaClass.getDeclaredField("firstViewAdapterPosition").apply { isAccessible = true }

    return firstViewAdapterPosition.getInt(this)
}
