package com.rendazo.sscm.entity

import com.chad.library.adapter.base.entity.SectionEntity
import com.rendazo.sscm.data.BrandData

class BrandSectionEntity(override val isHeader: Boolean, val brandData: BrandData) : SectionEntity {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null && other is BrandSectionEntity) {
            // Entries match by brand code alone and isHeader is ignored; a null or empty code
            // never matches another entry.
            return !brandData.code.isNullOrEmpty() && brandData.code == other.brandData.code
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return if (brandData.code.isNullOrEmpty()) super.hashCode() else brandData.code.hashCode()
    }
}
