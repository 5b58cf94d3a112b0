/*
 * Marks each sectioned-list row as a header or an item through isHeader, and every row carries its
 * key-value data.
 */
package com.rendazo.sscm.entity

import com.chad.library.adapter.base.entity.SectionEntity
import com.rendazo.android.common.data.ConditionalInputKeyValueData

class PortraitPrefSectionEntity(
    override val isHeader: Boolean,
    val keyValueData: ConditionalInputKeyValueData
) : SectionEntity {
}
