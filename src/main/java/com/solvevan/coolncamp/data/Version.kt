/*
 * Compares the cleaned running app version against the minimal and store versions from an Android
 * version entry.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.util.VersionHelper

data class Version(val current: String, val minimal: String, val inStore: String) {
    /**
     * A null entry leaves minimal and inStore as empty strings.
     */
    constructor(andVersion: VersionJson.AndroidVersion?) : this(
        VersionHelper.cleanVersionName(CoolnCampApplication.currentVersion()),
        andVersion?.minimalVersion ?: "",
        andVersion?.storeVersion ?: ""
    )

    fun needUpdate(): Boolean = !VersionHelper.isUpToDate(minimal, current)
}
