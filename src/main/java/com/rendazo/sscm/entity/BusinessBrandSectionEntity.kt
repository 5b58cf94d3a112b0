/*
 * Wraps MultiLevelData as one sectioned-list entry, which is a header or a brand row depending on
 * isHeader.
 */
package com.rendazo.sscm.entity

import com.chad.library.adapter.base.entity.SectionEntity
import com.rendazo.sscm.data.MultiLevelData

class BusinessBrandSectionEntity(
    override val isHeader: Boolean,
    val headerData: MultiLevelData,
    val brandData: MultiLevelData
) : SectionEntity {
    /**
     * Defers to the type SectionEntity derives by default.
     */
    override val itemType: Int
        get() = super.itemType
}
