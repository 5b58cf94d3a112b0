/*
 * Declares Retrofit GET endpoints for shared lookup data: filter options, cities with config,
 * video details and video play authorisation. Each is a suspend function, so it has to be called
 * from a coroutine. Each one sends the same two static headers, and each wraps its payload in
 * BaseResponse, leaving it to the caller to unwrap the result.
 */
package api.service

import com.rendazo.sscm.component.data.CommonVideoData
import com.rendazo.sscm.component.data.FilterBrandItemData
import com.rendazo.sscm.component.data.FilterShopNumItemData
import com.rendazo.sscm.component.data.MultiLevelData
import com.rendazo.sscm.component.data.VideoPlayAuthData
import com.rendazo.sscm.network.res.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * 公共接口
 */
interface CommonApiService {

    @GET("app/v5/joinBrand/getCategory")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandCategories(): BaseResponse<List<FilterBrandItemData>>

    @GET("app/v5/joinBrand/getShopSelect")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopSelectOptions(): BaseResponse<List<FilterShopNumItemData>>

    /**
     * Retrofit writes the Long id into the {id} path segment as decimal text.
     */
    @GET("app/v1/video/getById/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getVideoById(
        @Path("id") id: Long
    ): BaseResponse<CommonVideoData>

    @GET("app/v2/data/public/allCityAndConfig")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAllCityAndConfig(): BaseResponse<List<MultiLevelData>>

    /**
     * The String itemId fills the {itemId} segment, and Retrofit URL-encodes path values by
     * default.
     */
    @GET("app/v1/question/getPlayAuthById/{itemId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getPlayAuthById(
        @Path("itemId") itemId: String
    ): BaseResponse<VideoPlayAuthData>
}
