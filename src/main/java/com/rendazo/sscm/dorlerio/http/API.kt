/*
 * Declares the Retrofit service for road-area screens: listing, naming, claiming, saving, deleting
 * and submitting areas, plus reports, progress and map data. Every method is a suspend POST whose
 * path is resolved against the base URL set in Http. Each one sends a JSON content type and an
 * sscm-auth header, and takes its body as a prebuilt String. Each reply comes wrapped in
 * BaseResponse.
 */
package com.rendazo.sscm.dorlerio.http

import com.rendazo.sscm.network.res.BaseResponse
import com.rendazo.sscm.dorlerio.data.AddQuestionData
import com.rendazo.sscm.dorlerio.data.BDIndustryAnalysisData
import com.rendazo.sscm.dorlerio.data.ClaimedMapData
import com.rendazo.sscm.dorlerio.data.DorleRioClaimAreaData
import com.rendazo.sscm.dorlerio.data.DorleRioClaimProgressData
import com.rendazo.sscm.dorlerio.data.DorleRioClaimSubmitResultData
import com.rendazo.sscm.dorlerio.data.DorleRioHomeAreaData
import com.rendazo.sscm.dorlerio.data.DorleRioHomeBottomData
import com.rendazo.sscm.dorlerio.data.DorleRioReportDetailData
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface API {
    /**
     * Both list calls share the same path; the audited variant adds one segment and decodes into
     * DorleRioHomeBottomData instead.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/roadArea/view/roadAreaList")
    suspend fun roadAreaList(@Body params: String): BaseResponse<DorleRioHomeAreaData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/roadArea/view/roadAreaList/audited")
    suspend fun auditedRoadAreaList(@Body params: String): BaseResponse<DorleRioHomeBottomData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/roadArea/delete")
    suspend fun deleteElement(@Body params: String): BaseResponse<Boolean>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/roadArea/submitName")
    suspend fun submitName(@Body params: String): BaseResponse<Boolean>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/roadArea/selectAreaList")
    suspend fun getAreaList(@Body params: String): BaseResponse<List<DorleRioClaimAreaData>>

    /**
     * claimArea and saveOrUpdate yield a Long in the response, where delete and submitName yield a
     * Boolean.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/roadArea/receive")
    suspend fun claimArea(@Body params: String): BaseResponse<Long>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/roadArea/saveOrUpdate")
    suspend fun saveOrUpdate(@Body params: String): BaseResponse<Long>

    /**
     * Only this endpoint sits under app/v6/report rather than app/v1/roadArea.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v6/report/submit")
    suspend fun generateReport(@Body submitReq: String): BaseResponse<AddQuestionData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/roadArea/view/detail")
    suspend fun reportDetail(@Body submitReq: String): BaseResponse<DorleRioReportDetailData>

    /**
     * The reply is typed as Any, so its data is not mapped to a model class.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/roadArea/recordUserNeed")
    suspend fun recordUserNeed(@Body submitReq: String): BaseResponse<Any>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/roadArea/industry/data")
    suspend fun getBDIndustryAnalysisData(@Body params: String): BaseResponse<BDIndustryAnalysisData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/roadArea/submit")
    suspend fun submit(@Body params: String): BaseResponse<DorleRioClaimSubmitResultData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/roadArea/getReportDegree")
    suspend fun getMapProgress(@Body params: String): BaseResponse<DorleRioClaimProgressData>

    /**
     * Like every method here, it is a suspend function, so it must run inside a coroutine or
     * another suspend function.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/roadArea/data")
    suspend fun getClaimedMapData(@Body params: String): BaseResponse<ClaimedMapData>
}
