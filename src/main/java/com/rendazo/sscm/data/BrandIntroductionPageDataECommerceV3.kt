/*
 * Holds the payload for the brand introduction page: nullable sections for delivery, coupons,
 * banner, price, specs, content modules, sharing and several link cards. The test field picks
 * which of two layouts to show, and isNewType is the single check derived from it.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.AppShareReqData
import com.rendazo.android.common.data.BannerData
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.ConsumerPackageData
import com.rendazo.android.common.data.LinkData

data class BrandIntroductionPageDataECommerceV3(
    val id: Long?,
    val recite: String?,
    val deliveryInfo: BrandDeliveryInfoData?,
    val couponOperation: BrandEventData?,
    val questionPkgList: MutableList<BrandIntroSpecDialogPackageData>?,
    val banner: BrandIntroTopBannerData?,
    val priceInfo: PriceInfoAreaData?,
    val specArea: SpecAreaData?,
    val dataList: MutableList<UIModuleBrandIntroContentData>?,
    val appShareReq: AppShareReqData?,
    val questionLink: BrandIntroductionPageLinkData?,
    val onlineLink: BrandIntroductionPageLinkData?,
    val exampleLink: BrandIntroductionPageLinkData?,
    val nextLink: BrandIntroductionPageLinkData?,
    val pkgShowResp: ConsumerPackageData?,
    val industryList: MutableList<DialogReportExampleData>?,
    val goodsPop: BrandIntroSpecDialogData?,
    val liveResp: BrandIntroLiveData?,
    val bottomColumn: ColumnData?,
    val saasEntrance: BannerData?,
    val test: String?,
    val vipLink: LinkData?
) {
    // Falls back to the old layout when the server sends no test type
    private val testType: String
        get() = test ?: TestType.Old.type

    /**
     * True only for the exact, case-sensitive string "new". A null test falls back to "old", and
     * any other value such as "NEW" also gives false.
     */
    val isNewType: Boolean
        get() = testType == TestType.New.type

    /**
     * Only New's string is compared by isNewType, so changing "new" changes which payloads get the
     * new layout.
     */
    enum class TestType(val type: String) {
        Old("old"),
        New("new")
    }
}
