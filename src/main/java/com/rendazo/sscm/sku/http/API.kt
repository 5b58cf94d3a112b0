/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions for community screening, region
 * lookup, brand configuration, favourites and point radar. Each function returns its payload
 * inside a BaseResponse wrapper. Paths are relative and resolve against the base URL that the Http
 * object supplies when it builds the service. POST methods take their request body as a ready-made
 * String, so callers serialize parameters before calling. Every method sends the sscm-auth header,
 * and most also declare a JSON Content-Type.
 */
package com.rendazo.sscm.sku.http

import com.rendazo.sscm.network.res.BaseResponse
import com.rendazo.sscm.sku.data.AreaFilterItem
import com.rendazo.sscm.sku.data.BrandPrefData
import com.rendazo.sscm.sku.data.CommunityHomeData
import com.rendazo.sscm.sku.data.LocationDataV2
import com.rendazo.sscm.sku.data.MarkerData
import com.rendazo.sscm.sku.data.MultiLevelData
import com.rendazo.sscm.sku.data.PointRadarData
import com.rendazo.sscm.sku.data.SearchSurroundingBusinessDistrictData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface API {

    @GET("app/v1/data/public/formatCategory/community")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getIndustryData(@Query("showAll") showAll: String?): BaseResponse<List<MultiLevelData>>

    /**
     * Retrofit puts the city value into the {city} segment and URL-encodes it, because encoded is
     * left at its default.
     */
    @GET("app/v1/data/public/community/{city}")
    @Headers("sscm-auth:true")
    suspend fun getCityAreaList(
        @Path("city") city: String
    ): BaseResponse<AreaFilterItem>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/joinBrand/config")
    suspend fun listBrand(): BaseResponse<BrandPrefData>

    @GET("app/v1/community/screen/query/condition")
    @Headers("sscm-auth:true")
    suspend fun getCommunityHomeData(): BaseResponse<CommunityHomeData>

    /**
     * MarkerData is declared nullable, so a successful response may still carry no data, and
     * callers must handle that case.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/screen/initialize")
    suspend fun initialize(@Body params: String?): BaseResponse<MarkerData?>

    @GET("app/v1/community/screen/check/collectStatus/{code}")
    @Headers("sscm-auth:true")
    suspend fun getCollectStatus(@Path("code") code: String): BaseResponse<Boolean>

    /**
     * addCollect and cancelCollect pair with getCollectStatus above. The status check returns a
     * non-null Boolean, while these two declare theirs nullable.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/collect/add")
    suspend fun addCollect(@Body params: String?): BaseResponse<Boolean?>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/collect/cancel")
    suspend fun cancelCollect(@Body params: String?): BaseResponse<Boolean?>

    @GET("app/v1/business/fence/recommend/getCategoryTree")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBusinessFenceRecommendIndustryData(): BaseResponse<List<MultiLevelData>>

    @GET("app/v1/data/public/allCity")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getProvinceCityAreaData(): BaseResponse<List<MultiLevelData>>

    @GET("app/v1/community/screen/check/benefit")
    @Headers("sscm-auth:true")
    suspend fun benefit(): BaseResponse<Boolean>

    /**
     * This is declared as POST but sends no body, so the region code travels only in the path.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/data/public/getRegionFenceByCode/{regionCode}")
    suspend fun getSearchSurroundingBusinessDistrictData(@Path("regionCode") regionCode: String?): BaseResponse<List<SearchSurroundingBusinessDistrictData>>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/data/public/getRegionFenceByLonLat")
    suspend fun locationV2(@Body params: String?): BaseResponse<LocationDataV2?>

    @GET("app/v11/question/radar/input")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getPointRadar(): BaseResponse<PointRadarData?>

    @GET("app/v2/data/public/radarFormatCategoryTree")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getPointRadarIndustryData(@Query("showAll") showAll: String?): BaseResponse<List<MultiLevelData>>

    @GET("app/v2/data/public/openCity")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun openCity(): BaseResponse<List<MultiLevelData>>
}
