/*
 * Wraps a name-value pair as a row for a sectioned list adapter, where isHeader marks rows that
 * start a section.
 */
package com.rendazo.sscm.data

import com.chad.library.adapter.base.entity.SectionEntity
import com.rendazo.sscm.entity.NameValueEntity

class MallSearchOptionAdapterData(
    override val isHeader: Boolean,
    val headerValue: NameValueEntity?,
    val nameValue: NameValueEntity,
) : SectionEntity
