/*
 * Groups brand descriptive fields with a LinkData; every property may be null, and joinTotalCost
 * is held as text.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class BusinessBrandData(
    val brandCode: String?,
    val brandName: String?,
    val category: String?,
    val isRecord: Boolean?,
    val joinTotalCost: String?,
    val logoUrl: String?,
    val link: LinkData?,
)
