/*
 * Keeps string properties in two layers, an in-process map and the application's
 * SharedPreferences, so values survive restarts. Saves and removals touch both layers. Reads try
 * memory first, then preferences, and throw when neither layer has the key. Two overloads turn
 * that failure into a default value or null.
 */
package com.solvevan.coolncamp.util

import android.util.Log
import com.solvevan.coolncamp.CoolnCampApplication
import java.util.HashMap
import org.koin.core.error.MissingPropertyException

object PropertiesStateHelper {

    val TAG: String = PropertiesStateHelper::class.java.simpleName

    /**
     * In-memory layer. It is lost when the process dies, after which reads fall back to
     * preferences.
     */
    private val properties = HashMap<String, String>()

    fun saveProperty(key: String, value: String) {
        Log.d(TAG, "Save $key property")
        properties[key] = value
        // apply() writes preferences asynchronously, while the map update above is visible at
        // once.
        CoolnCampApplication
                .sharedPref
                .edit()
                .putString(key, value)
                .apply()
    }

    @Throws(MissingPropertyException::class)
    fun restoreProperty(key: String): String {
        val restored = properties[key]
        if (restored == null) {
            // A value found only in preferences is not copied into the map, so later reads of this
            // key go to preferences again.
            val restoredState: String? = CoolnCampApplication.sharedPref.getString(key, null)
            if (restoredState == null) {
                Log.d(TAG, "Can't find property '$key'")
                throw MissingPropertyException("Can't find property '$key'")
            } else
                Log.d(TAG, "Restored $key property from sharedPreferences")
            return restoredState
        } else {
            Log.d(TAG, "Restored $key property from memory")
            return restored
        }
    }

    fun restoreProperty(key: String, default: String): String {
        return try {
            restoreProperty(key)
        } catch (e: MissingPropertyException) {
            default
        }
    }

    fun restorePropertyOrNull(key: String): String? {
        return try {
            restoreProperty(key)
        } catch (e: MissingPropertyException) {
            null
        }
    }

    fun removeProperty(key: String) {
        Log.d(TAG, "Remove $key property")
        properties.remove(key)
        CoolnCampApplication
                .sharedPref
                .edit()
                .remove(key)
                .apply()
    }
}
