/*
 * Declares the Retrofit endpoints for live pages. Two GET calls fetch a live state by live id and
 * page data by goods id, and one POST sends a comment, each as a suspend call returning a
 * BaseResponse and sending the sscm-auth header.
 */
package com.rendazo.sscm.live.http

import com.rendazo.sscm.live.data.LivePageData
import com.rendazo.sscm.live.data.LiveStateData
import com.rendazo.sscm.network.res.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface API {

    @Headers("sscm-auth:true")
    @GET("app/v1/live/check/{liveId}")
    suspend fun checkLiveState(@Path("liveId") liveId: String): BaseResponse<LiveStateData>

    @Headers("sscm-auth:true")
    @GET("app/v1/live/detail/{goodsId}")
    suspend fun getLivePageData(@Path("goodsId") goodsId: String): BaseResponse<LivePageData>

    /**
     * The body must already be a serialized string, which the Content-Type header labels as JSON.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/live/liveRoomComment/saveLiveRoomComment")
    suspend fun addLiveComment(@Body saveReq: String): BaseResponse<Boolean>
}
