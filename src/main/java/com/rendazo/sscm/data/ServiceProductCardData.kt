/*
 * Nullable fields for one service product card, handed to a multi-item list adapter through
 * itemType, which depends only on categoryCode.
 */
package com.rendazo.sscm.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.entity.NameValueEntity

data class ServiceProductCardData(
    val id: Long?,
    val createdTime: String?,
    val inputList: List<NameValueEntity>?,
    val link: LinkData?,
    val status: Int?,
    var categoryCode: String?,
    val price: String?,
    val sendBtnText: String?,
    val title: String?,
    val desc: String?,
    val note: String?,
    val picture: String?,
    val url: String?,
    val show: Int?
) : MultiItemEntity {

    companion object {
        const val ITEM_TYPE_CUSTOMER_GOODS = 1
        const val ITEM_TYPE_CUSTOMER_REPORT = 2

        const val REPORT_STATUS_NOT_READY = 1
        const val REPORT_STATUS_READY_1 = 2
        const val REPORT_STATUS_READY_2 = 3
    }

    /**
     * Recomputed on each read, so reassigning categoryCode changes the type; exactly
     * "CUSTOMER_REPORT" gives 2, while null or any other code, even in another case, gives 1.
     */
    override val itemType: Int get() {
        return if (categoryCode == "CUSTOMER_REPORT") ITEM_TYPE_CUSTOMER_REPORT else ITEM_TYPE_CUSTOMER_GOODS
    }
}
