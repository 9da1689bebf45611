package com.minezo.modules.geo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Built once on first use and shared, so callers must not modify the returned array.
 */
private val locationPermissions by lazy {
    arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}

fun getLocationPermissions(isBackground: Boolean): Array<String> {
    val foreground = getForegroundPermissions()

    return if (isBackground) {
        val background = getBackgroundPermissions()
        // Foreground permissions come first in the combined array.
        foreground + background
    } else {
        foreground
    }
}

fun getBackgroundPermissions(): Array<String> {
    // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Q). Below that this is empty, so a
    // background request asks for the foreground pair only.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    } else emptyArray()
}

fun getForegroundPermissions(): Array<String> {
    return locationPermissions
}

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun Activity.shouldShowRationale(permission: String): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
}
