package com.rendazo.sscm.entity

import com.chad.library.adapter.base.entity.SectionEntity
import com.rendazo.sscm.data.BrandData

class BrandSectionEntity(override val isHeader: Boolean, val brandData: BrandData) : SectionEntity {
    override fun equals(other: Any?): Boolean {
        if (other != null && other is BrandSectionEntity) {
            // Entries match by brand code alone and isHeader is ignored; a null or empty code
            // never matches.
            return !brandData.code.isNullOrEmpty() && brandData.code == other.brandData.code
        }
        return super.equals(other)
    }
}
