/*
 * Declares a Retrofit suspend GET for the upload policy; custom headers carry an auth flag and
 * one-day cache settings.
 */
package app.upload.api

import com.rendazo.sscm.network.res.BaseResponse
import com.rendazo.sscm.uploader.data.ObsInfo
import retrofit2.http.GET
import retrofit2.http.Headers

interface ObsPolicyService {
    @Headers("sscm-auth:true", "cache_mode:cache_network", "cache_expired_mode:expired_one_day")
    @GET("app/v2/upload/obs/policy")
    suspend fun fetchObsPolicy(): BaseResponse<ObsInfo?>
}
