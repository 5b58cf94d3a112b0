/*
 * Parses a JSON string into a list of Item through GsonUtils; null or empty input returns null.
 */
package com.rendazo.sscm.sku.data

import app.permission.GsonUtils
import com.google.gson.reflect.TypeToken

fun String?.toSkuItemList(): List<Item>? {
    if (this.isNullOrEmpty()) return null
    return GsonUtils.instance.parseTypeSafely(
        this,
        object : TypeToken<MutableList<Item>>() {}.type
    ) as List<Item>?
}
