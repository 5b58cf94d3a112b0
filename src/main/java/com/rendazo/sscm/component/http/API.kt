/*
 * Declares the Retrofit endpoints the component layer calls. Each one is a suspend GET whose JSON
 * body comes back wrapped in BaseResponse, and every one sends the same two static headers. Http
 * turns this interface into a live service against HttpHandler.appUrl.
 */
package com.rendazo.sscm.component.http

import com.rendazo.sscm.component.data.CommonVideoData
import com.rendazo.sscm.component.data.FilterBrandItemData
import com.rendazo.sscm.component.data.FilterShopNumItemData
import com.rendazo.sscm.component.data.MultiLevelData
import com.rendazo.sscm.component.data.VideoPlayAuthData
import com.rendazo.sscm.network.res.BaseResponse

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface API {
    @Headers(
        "Content-Type:application/json",
        "sscm-auth:true"
    )
    @GET("app/v2/data/public/allCityAndConfig")
    suspend fun openMarketCity(): BaseResponse<List<MultiLevelData>>

    @Headers(
        "Content-Type:application/json",
        "sscm-auth:true"
    )
    @GET("app/v5/joinBrand/getCategory")
    suspend fun getBrandCategoryData(): BaseResponse<List<FilterBrandItemData>>

    @Headers(
        "Content-Type:application/json",
        "sscm-auth:true"
    )
    @GET("app/v5/joinBrand/getShopSelect")
    suspend fun getBrandShopNumData(): BaseResponse<List<FilterShopNumItemData>>

    @Headers(
        "Content-Type:application/json",
        "sscm-auth:true"
    )
    /**
     * The id is inserted into the path, so getCommonVideoData(42) requests app/v1/video/getById/42
     * relative to the base URL.
     */
    @GET("app/v1/video/getById/{id}")
    suspend fun getCommonVideoData(@Path("id") id: Long): BaseResponse<CommonVideoData>

    @Headers(
        "Content-Type:application/json",
        "sscm-auth:true"
    )
    /**
     * Retrofit URL-encodes itemId before placing it in the path, since encoded is not set on the
     * annotation.
     */
    @GET("app/v1/question/getPlayAuthById/{itemId}")
    suspend fun getVideoPlayAuth(@Path("itemId") itemId: String): BaseResponse<VideoPlayAuthData>

}
