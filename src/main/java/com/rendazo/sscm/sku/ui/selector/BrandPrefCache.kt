/*
 * Keeps one process-wide brand list. Each write stores a category-only copy, and each read returns
 * a new copy, so callers get their own objects.
 */
package com.rendazo.sscm.sku.ui.selector

import com.rendazo.sscm.sku.data.BrandPrefData

object BrandPrefCache {
    @Volatile
    private var cachedData: BrandPrefData? = null

    fun getCachedData(): BrandPrefData? = cachedData?.let { BrandPrefCopier.copy(it) }

    fun hasCachedData(): Boolean = cachedData != null

    fun setCachedData(raw: BrandPrefData) {
        cachedData = BrandPrefCopier.copyCategoriesOnly(raw)
    }
}
