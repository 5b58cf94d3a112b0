/*
 * Reports whether the SKU fill-in screen should locate: no location yet, page loaded, permission
 * granted.
 */
package com.rendazo.sscm.ui.sku

import app.permission.PermissionHelper

/**
 * 判断是否需要定位
 */
internal fun SKUFillInfoActivity.isLocateNeeded(): Boolean {
    return myLocation == null && pageLoaded.get() && PermissionHelper.hasLocationPermission(this)
}
