/*
 * Holds brand, price, business and link fields that default to null; only phasedPayment has no
 * default, so callers must always pass it.
 */
package com.rendazo.sscm.im.data

import com.rendazo.android.common.data.LinkData

data class ServiceMarketProductCardData(
    val brandIcon: String? = null,
    val brandName: String? = null,
    val brandPricePre: String? = null,
    val brandPrice: String? = null,
    val businessesIcon: String? = null,
    val businessesName: String? = null,
    val link: LinkData? = null,
    val phasedPayment: Boolean?,
)
