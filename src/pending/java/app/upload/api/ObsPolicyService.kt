package app.upload.api

import com.rendazo.sscm.network.res.BaseResponse
import com.rendazo.sscm.uploader.data.ObsInfo
import gd.f_2
import gd.k_2

interface ObsPolicyService {
    /**
     * These key:value strings set auth and caching for this call; keep their exact spelling.
     */
    @k_2("sscm-auth:true", "cache_mode:cache_network", "cache_expired_mode:expired_one_day")
    @f_2("app/v2/upload/obs/policy")
    suspend fun fetchObsPolicy(): BaseResponse<ObsInfo?>
}
