package com.solvevan.coolncamp

/**
 * Kinds of analytics events; the event is logged under its lower-case name (e.g. "click_event").
 */
enum class AnalyticsEvent {
    /** A tap on a button, link or card. */
    CLICK_EVENT,

    /** An error shown to the user (wrong code, wrong password, network problem...). */
    ERROR_EVENT,

    /** A swipe on a list item (e.g. to delete it). */
    SWAP_EVENT
}
