/*
 * Maps link page constants to string keys, exposed through getUrl().
 */
package com.rendazo.android.common

enum class LinkUrls(private val url:String) {

    SkuFillInfoPage("SKU_FILL_INFO_PAGE")
    ;
    fun getUrl()=url

}
