package com.rendazo.sscm.entity

import com.chad.library.adapter.base.entity.SectionEntity
import com.rendazo.sscm.data.MultiLevelData

class BusinessBrandSectionEntity(
    private val isHeader: Boolean,
    val headerData: MultiLevelData,
    val brandData: MultiLevelData
) : SectionEntity {
    override fun isHeader(): Boolean {
        return isHeader
    }

    /**
     * This keeps SectionEntity's default item type. Header status comes only from the constructor
     * flag.
     */
    override fun getItemType(): Int {
        return super.getItemType()
    }
}
