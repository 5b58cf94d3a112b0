package api.service

import com.rendazo.sscm.component.data.CommonVideoData
import com.rendazo.sscm.component.data.FilterBrandItemData
import com.rendazo.sscm.component.data.FilterShopNumItemData
import com.rendazo.sscm.component.data.MultiLevelData
import com.rendazo.sscm.component.data.VideoPlayAuthData
import com.rendazo.sscm.network.res.BaseResponse
import gd.f_2
import gd.k_2
import gd.s_2

/**
 * 公共接口
 */
interface CommonApiService {

    /**
     * Every endpoint carries the same header strings: a JSON content type and sscm-auth:true.
     */
    @f_2("app/v5/joinBrand/getCategory")
    @k_2("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandCategories(): BaseResponse<List<FilterBrandItemData>>

    @f_2("app/v5/joinBrand/getShopSelect")
    @k_2("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopSelectOptions(): BaseResponse<List<FilterShopNumItemData>>

    /**
     * The path placeholder name matches the string passed to the parameter annotation.
     */
    @f_2("app/v1/video/getById/{id}")
    @k_2("Content-Type:application/json", "sscm-auth:true")
    suspend fun getVideoById(
        @s_2("id") id: Long
    ): BaseResponse<CommonVideoData>

    @f_2("app/v2/data/public/allCityAndConfig")
    @k_2("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAllCityAndConfig(): BaseResponse<List<MultiLevelData>>

    /**
     * The id here is a String, unlike the Long id used for videos.
     */
    @f_2("app/v1/question/getPlayAuthById/{itemId}")
    @k_2("Content-Type:application/json", "sscm-auth:true")
    suspend fun getPlayAuthById(
        @s_2("itemId") itemId: String
    ): BaseResponse<VideoPlayAuthData>
}
