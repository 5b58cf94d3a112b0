/*
 * Carries one package entry for a multi-item list and derives its view type from index, so the
 * entry at index 0 can get a layout of its own.
 */
package com.rendazo.sscm.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.common.data.LinkData

data class BrandIntroSpecDialogPackageData(
    var index: Int?,
    val stdQuestionId: Long?,
    val userStdQuestionPkgItemId: Long?,
    val stdQuestionName: String?,
    val usageRule: String?,
    val restExchangeTimes: Int?,
    val exchangeTimes: Int?,
    val exchangeTimesStr: String?,
    val price: String?,
    val remark: String?,
    val salePrice: String?,
    val pricePre: String?,
    val tag: String?,
    val desc: String?,
    val countDesc: String?,
    val packagePre: String?,
    val exchangeTimesFormat: String?,
    val packageSuffix: String?,
    val hotTag: String?,
    val normalTagPre: String?,
    val icon: String?,
    val link: LinkData?,
    val normalTagSuffix: String?,
) : MultiItemEntity {
    /**
     * Recomputed on each read: index 0 gives type 1, while null or any other value, such as 3,
     * gives type 2, so reassigning index changes the type.
     */
    override val itemType: Int get() {
        return if (index == null || index != 0) {
            2
        } else {
            1
        }
    }
}
