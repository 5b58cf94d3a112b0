/*
 * Holds one message page's header, customer, banner list, message modules and link, any of which
 * may be null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.BannerData
import com.rendazo.android.common.data.HeaderData
import com.rendazo.android.common.data.LinkData

data class MessagePageData(
    val head: HeaderData?,
    val customer: MessageCustomerData?,
    val bannerList: List<BannerData>?,
    val msgList: List<MessageModuleData>?,
    val link: LinkData?
)
