/*
 * Wraps a BrandData as a header or item row of a sectioned list, and compares rows by brand code.
 */
package com.rendazo.sscm.sku.data

import com.chad.library.adapter.base.entity.SectionEntity

class BrandSectionEntity(
    override val isHeader: Boolean,
    val brandData: BrandData
) : SectionEntity {
    /**
     * Rows are equal when both codes match and are non-empty, even if isHeader differs. A row with
     * a null or empty code equals only itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other != null && other is BrandSectionEntity) {
            brandData.code.isNullOrEmpty().not() && brandData.code == other.brandData.code
        } else {
            super.equals(other)
        }
    }

    /**
     * This stays consistent with equals: rows hash by code when it is present and by identity
     * otherwise.
     */
    override fun hashCode(): Int {
        val code = brandData.code
        return if (code.isNullOrEmpty()) super.hashCode() else code.hashCode()
    }
}
