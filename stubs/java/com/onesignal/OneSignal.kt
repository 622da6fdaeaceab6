// Stand-in for OneSignal (the push service, com.onesignal): the app calls both the v5 API (getUser().addTag/removeTag) and the v4 API (sendTag), which never exist together in one published package, so tags are kept in memory instead.
package com.onesignal

/**
 * The OneSignal members the app calls. Both APIs write the same in-memory tag map, which a test
 * can read through [tags].
 */
object OneSignal {

    private val tagStore = linkedMapOf<String, String>()

    /** The current push user (v5 API). */
    class User internal constructor() {

        fun addTag(key: String, value: String) {
            synchronized(tagStore) { tagStore[key] = value }
        }

        fun removeTag(key: String) {
            synchronized(tagStore) { tagStore.remove(key) }
        }
    }

    private val user = User()

    @JvmStatic
    fun getUser(): User = user

    /** v4 API: same as getUser().addTag(key, value). */
    @JvmStatic
    fun sendTag(key: String, value: String) {
        user.addTag(key, value)
    }

    /** Tags set so far (copy). */
    @JvmStatic
    val tags: Map<String, String>
        get() = synchronized(tagStore) { LinkedHashMap(tagStore) }
}
