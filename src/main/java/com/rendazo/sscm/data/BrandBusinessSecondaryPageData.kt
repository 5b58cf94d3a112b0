/*
 * Gathers a page's sections, all of them nullable; brandNew and hotBrand share one module type,
 * and articleModule uses another.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.BannerData
import com.rendazo.android.common.data.ColumnData

data class BrandBusinessSecondaryPageData(
    val title: String?,
    val top: ColumnData?,
    val bannerList: List<BannerData>?,
    val columnList: List<ColumnData>?,
    val joinBrand: UIModuleContentData?,
    val brandList: List<ColumnData>?,
    val business: UIModuleContentData?,
    val articleModule: BrandBusinessSecondaryPageArticleModuleData?,
    val brandNew: BrandBusinessSecondaryPageBrandModuleData?,
    val hotBrand: BrandBusinessSecondaryPageBrandModuleData?,
)
