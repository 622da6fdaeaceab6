package com.solvevan.coolncamp.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks the system for runtime permissions on behalf of [activity]; [permissions] are the ones the
 * screen needs, asked when askPermissions names none.
 */
class PermissionHelper(private val activity: Activity, private val permissions: Array<String>) {

    fun askPermissions(vararg permissions: String) {
        // With no arguments the permissions given at construction are asked; naming any replaces
        // that list rather than adding to it.
        val asked = if (permissions.isEmpty()) this.permissions else arrayOf(*permissions)
        // The answer reaches the activity's onRequestPermissionsResult with REQUEST_PERMISSIONS as
        // its request code.
        ActivityCompat.requestPermissions(activity, asked, REQUEST_PERMISSIONS)
    }

    companion object {
        const val REQUEST_PERMISSIONS = 1

        fun hasPermission(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /**
         * With no permissions named, all() returns true.
         */
        fun hasPermissions(context: Context, vararg permissions: String) =
            permissions.all { hasPermission(context, it) }
    }
}
