/*
 * Lists web page routes as path strings. The prefixes differ: some start with "#", some with "h5/"
 * and one with "/h5/".
 */
package com.rendazo.android.common

enum class WebUrls(private val url:String) {




    BrandRecommendation("#/brand"),//品牌优选入驻
    BrandCooperation("#/brand/application_for"),//品牌合作
    Vip("h5/#/member"),//会员中心
    Vip_Tab("h5/#/member?type=1"),//会员中心
    BrandMain("#/brand/main"),//品牌banner页
    BrandHome("#/brand/home"),//品牌首页
    GuideEnter("/h5/#/user/guide"),//新手引导
    ;



    fun getUrl()=url

}
