/*
 * Carries nullable payment data (pay mode, payment object, module list and three agreement
 * columns), with goodsId as the only field that can be reassigned after construction.
 */
package com.rendazo.sscm.data

import androidx.annotation.Keep
import com.rendazo.android.common.data.ColumnData

@Keep
data class AppVipPayData(
    val title: String?,
    val buttonText: String?,
    val payablePricePre: String?,
    val payMode: String?,
    val payObj: PaySettlementPayWayData?,
    val moduleResps: List<AppVipPayModuleData>?,
    var goodsId: String?,
    val desc: String?,
    val subscribeAgreement: ColumnData?,
    val vipAgreement: ColumnData?,
    val payAgreement: ColumnData?
)
