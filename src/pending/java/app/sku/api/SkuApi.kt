/*
 * Retrofit declarations for the city, community, brand, category, region-fence, radar, collect and
 * community-screen endpoints. Each is a suspend call that returns its payload wrapped in
 * BaseResponse, and each sends the "sscm-auth:true" header. Several of them also declare a JSON
 * content type.
 */
package app.sku.api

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

interface SkuApi {

    /**
     * Takes no parameters and returns the city list as MultiLevelData items.
     */
    @Headers("Content-Type:application/json",
        "sscm-auth:true")
    @GET("app/v1/data/public/allCity")
    suspend fun getAllCity(): BaseResponse<List<MultiLevelData>>

    /**
     * The city argument is substituted into the {city} path segment.
     */
    @Headers("sscm-auth:true")
    @GET("app/v1/data/public/community/{city}")
    suspend fun getCommunity(@Path("city") city: String): BaseResponse<AreaFilterItem>

    /**
     * A POST that carries no body.
     */
    @Headers("Content-Type:application/json",
        "sscm-auth:true")
    @POST("app/v2/joinBrand/config")
    suspend fun getBrandConfig(): BaseResponse<BrandPrefData>

    @GET("app/v1/business/fence/recommend/getCategoryTree")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCategoryTree(): BaseResponse<List<MultiLevelData>>

    /**
     * The body is a String the caller has already built, not an object that Retrofit serialises
     * from fields.
     */
    @Headers("Content-Type:application/json",
        "sscm-auth:true")
    @POST("app/v2/data/public/getRegionFenceByLonLat")
    suspend fun getRegionFenceByLonLat(@Body params: String): BaseResponse<LocationDataV2>


    /**
     * showAll is sent as a string query parameter. The same is true of getFormatCategoryCommunity
     * below.
     */
    @GET("app/v2/data/public/radarFormatCategoryTree")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getRadarFormatCategoryTree(
        @Query("showAll") showAll: String
    ): BaseResponse<List<MultiLevelData>>

    @GET("app/v1/data/public/formatCategory/community")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getFormatCategoryCommunity(
        @Query("showAll") showAll: String
    ): BaseResponse<List<MultiLevelData>>



    @Headers("Content-Type:application/json",
        "sscm-auth:true")
    /**
     * regionCode fills the path segment of a POST with no body, and the call returns a list of
     * district entries.
     */
    @POST("app/v2/data/public/getRegionFenceByCode/{regionCode}")
    suspend fun getRegionFenceByCode(@Path("regionCode") regionCode: String): BaseResponse<List<SearchSurroundingBusinessDistrictData>>

    @GET("app/v11/question/radar/input")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getRadarInput(): BaseResponse<PointRadarData>

    /**
     * Cancel and add share one shape: a caller-built String body and a Boolean result.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/collect/cancel")
    suspend fun cancelCollect(@Body params: String): BaseResponse<Boolean>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/collect/add")
    suspend fun addCollect(@Body params: String): BaseResponse<Boolean>

    /**
     * code fills the path segment, and the result is the Boolean collect status.
     */
    @Headers("sscm-auth:true")
    @GET("app/v1/community/screen/check/collectStatus/{code}")
    suspend fun checkCollectStatus(@Path("code") code: String): BaseResponse<Boolean>

    /**
     * Takes a caller-built String body and returns MarkerData.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/screen/initialize")
    suspend fun initializeCommunityScreen(@Body params: String): BaseResponse<MarkerData>

    @Headers("sscm-auth:true")
    @GET("app/v1/community/screen/query/condition")
    suspend fun queryCommunityCondition(): BaseResponse<CommunityHomeData>
}
