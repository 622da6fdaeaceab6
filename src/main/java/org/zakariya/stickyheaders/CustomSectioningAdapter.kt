package org.zakariya.stickyheaders

/**
 * The app's base of its sectioned lists (luggage, stays, activities): a [SectioningAdapter] whose
 * subclasses give the sections, their headers and items through the standard hooks.
 */
abstract class CustomSectioningAdapter : SectioningAdapter()
