/*
 * Reads a package's PackageInfo with no extra flags, choosing the flags-object overload on API 33
 * and above and the int-flags overload on older releases.
 */
package com.solvevan.coolncamp.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

object PackageManagerHelper {

    fun getPackageInfo(pm: PackageManager, packageName: String): PackageInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return pm.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            pm.getPackageInfo(packageName, 0)
        }
    }
}
