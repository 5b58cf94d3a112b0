/*
 * Carries filters for a paged shop list request, with shop cards and status 1 as defaults.
 */
package com.rendazo.sscm.im.data

import com.rendazo.android.common.data.BasePageRequest

data class ShopListRequest(
    var type: Int?,
    var merchantId: Long?,
    var source: String?,
    var isGetShopCard: Boolean = true,
    var status: Int = 1 ,//商铺状态
) : BasePageRequest()
