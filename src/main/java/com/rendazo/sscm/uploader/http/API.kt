/*
 * Declares the Retrofit suspend endpoints that fetch upload policy settings, one for OSS and one
 * for OBS. Each result comes wrapped in BaseResponse.
 */
package com.rendazo.sscm.uploader.http

import com.rendazo.sscm.network.res.BaseResponse
import com.rendazo.sscm.uploader.data.ObsInfo
import com.rendazo.sscm.uploader.data.OssInfo
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Both requests send the same sscm-auth, cache_mode and cache_expired_mode header values, so they
 * share whatever handling the client gives those headers.
 */
interface API {

    //获取oss上传配置
    @Headers(value = ["sscm-auth:true", "cache_mode:cache_network", "cache_expired_mode:expired_one_day"])
    @GET(value = "app/v1/upload/policy")
    suspend fun policy(): BaseResponse<OssInfo>

    //获取obs上传配置
    @Headers(value = ["sscm-auth:true", "cache_mode:cache_network", "cache_expired_mode:expired_one_day"])
    @GET(value = "app/v2/upload/obs/policy")
    suspend fun getObsPolicy(): BaseResponse<ObsInfo>
}
