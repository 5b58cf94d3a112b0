/*
 * Pairs a groupName with its nullable list of ConditionalInputKeyValueData options.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ConditionalInputKeyValueData

data class PortraitPrefGroupData(
    val groupName: String?,
    val selectOptionList: List<ConditionalInputKeyValueData>?
)
