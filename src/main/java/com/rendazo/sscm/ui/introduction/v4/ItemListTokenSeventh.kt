/*
 * Captures the generic type List<Item> so Gson can deserialize JSON arrays into items.
 */
package com.rendazo.sscm.ui.introduction.v4

import com.google.gson.reflect.TypeToken
import com.rendazo.sscm.sku.data.Item

class ItemListTokenSeventh : TypeToken<List<Item>>() {
}
