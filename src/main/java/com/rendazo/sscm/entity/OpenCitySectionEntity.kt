/*
 * A section-list item: isHeader returns the constructor flag, while word and openCity carry the
 * row's data.
 */
package com.rendazo.sscm.entity

import com.chad.library.adapter.base.entity.SectionEntity
import com.rendazo.sscm.data.MultiLevelData

class OpenCitySectionEntity(
    private val header: Boolean,
    val word : String,
    val openCity: MultiLevelData
) : SectionEntity {

    override val isHeader: Boolean get() {
        return  header
    }

}
