package app.shop.network

import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.network.res.BaseResponse
import com.rendazo.sscm.shop.data.AdviserData
import com.rendazo.sscm.shop.data.AllShopStaffData
import com.rendazo.sscm.shop.data.AuditResultData
import com.rendazo.sscm.shop.data.BusinessTypeData
import com.rendazo.sscm.shop.data.CollectData
import com.rendazo.sscm.shop.data.Community
import com.rendazo.sscm.shop.data.SaveStoreResultData
import com.rendazo.sscm.shop.data.ShopDataResult
import com.rendazo.sscm.shop.data.ShopSquareDataV2
import com.rendazo.sscm.shop.data.ShopSquareDataV3
import com.rendazo.sscm.shop.data.ShopStaffData
import com.rendazo.sscm.shop.data.ShopTypeData
import com.rendazo.sscm.shop.data.SquareMapData
import com.rendazo.sscm.shop.data.StructAddressData
import com.rendazo.sscm.shop.data.StructCategoryData
import com.rendazo.sscm.shop.data.StructInfo
import com.rendazo.sscm.shop.data.UserIntentionCommitData

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 门店相关API接口
 */
interface ShopApi {

    /**
     * 获取社区数据
     * @param value 路径值
     * @return 社区数据响应
     */
    @GET("app/v1/data/public/community/{value}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCommunity(@Path("value") value: String): BaseResponse<Community>

    /**
     * 获取所有店铺信息V2
     * @param req 请求参数
     * @return 店铺信息响应
     */
    @POST("app/v4/shop/index/getAllShopsV2")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAllShopsV2(@Body req: String): BaseResponse<AllShopStaffData>

    /**
     * 保存门店信息
     * @param req 保存门店请求参数
     * @return 保存结果响应
     */
    @POST("app/v2/collect/saveStoreV2")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun saveStore(@Body req: String): BaseResponse<SaveStoreResultData>

    /**
     * 检查实名信息
     * @return 检查结果响应
     */
    @GET("app/v2/collect/checkRealName")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun checkRealName(): BaseResponse<Boolean>

    /**
     * 获取最后类型
     * @return 最后类型响应
     */
    @GET("app/v1/shop/collect/getLastType")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getLastType(): BaseResponse<String>

    /**
     * 提交审核
     * @param req 提交审核请求参数
     * @return 审核结果响应
     */
    @POST("app/v2/collect/submitAudit")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun submitAudit(@Body req: String): BaseResponse<AuditResultData>

    /**
     * 获取结构类别
     * @return 结构类别响应
     */
    @GET("app/v1/shop/collect/getStructCategory")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getStructCategories(): BaseResponse<List<StructCategoryData>>

    /**
     * 获取业务类型
     * @return 业务类型响应
     */
    @GET("app/v1/data/public/formatCategory")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBusinessTypes(): BaseResponse<List<BusinessTypeData>>

    /**
     * 获取门店员工列表
     * @param req 店铺员工请求参数
     * @return 店铺员工列表响应
     */
    @POST("app/v1/shop/index/shopStaff")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopStaff(@Body req: String): BaseResponse<List<AdviserData>>

    /**
     * 获取建筑物信息
     * @param req 建筑物请求参数
     * @return 建筑物信息响应
     */
    @POST("app/v1/shop/collect/getStructList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getStructList(@Body req: String): BaseResponse<List<StructInfo>>

    /**
     * 获取建筑地址详情
     * @param req 建筑地址请求参数
     * @return 建筑地址详情响应
     */
    @POST("app/v1/shop/collect/addressDetailList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAddressDetailList(@Body req: String): BaseResponse<List<String>>

    /**
     * 填充首页信息
     * @param body 请求体
     * @return 收集数据响应
     */
    @POST("app/v2/collect/fillIndexPage")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun fillIndexPage(@Body body: String): BaseResponse<CollectData>

    /**
     * 检查用户意向
     * @return 用户意向提交响应
     */
    @POST("app/v5/shop/index/checkUserIntentionCommit")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun checkUserIntentionCommit(): BaseResponse<UserIntentionCommitData>

    /**
     * 获取店铺数据
     * @param req 请求参数
     * @return 店铺数据响应
     */
    @POST("app/v5/shop/index/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopData(@Body req: String): BaseResponse<ShopSquareDataV3>

    /**
     * 保存租赁信息
     * @param body 请求体
     * @return 保存结果响应
     */
    @POST("app/v1/shop/collect/saveRentInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun saveRentInfo(@Body body: String): BaseResponse<Boolean>

    /**
     * 获取收集详情
     * @param body 请求体
     * @return 收集详情响应
     */
    @POST("app/v1/shop/collect/detail")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCollectDetail(@Body body: String): BaseResponse<CollectData>

    /**
     * 获取周边地图信息
     * @param req 地图请求参数
     * @return 地图信息响应
     */
    @POST("app/v1/shop/index/around")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAroundMap(@Body req: String): BaseResponse<SquareMapData>

    /**
     * 获取建筑物信息
     * @param id 店铺ID
     * @return 建筑物信息响应
     */
    @GET("app/v1/shop/collect/getStructInfoV2/{shopId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getStructInfo(@Path("shopId") id: Long): BaseResponse<StructAddressData>

    /**
     * 批量保存店铺属性
     * @param body 请求体
     * @return 保存结果响应
     */
    @POST("app/v2/collect/batchSaveShopAttrV2")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun batchSaveShopAttr(@Body body: String): BaseResponse<Boolean>

    /**
     * 填充实名信息
     * @param req 实名信息请求参数
     * @return 填充结果响应
     */
    @POST("app/v2/collect/fillRealName")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun fillRealName(@Body req: String): BaseResponse<Boolean>

    /**
     * 获取我的店铺列表
     * @param req 请求参数
     * @return 我的店铺列表响应
     */
    @POST("app/v1/shop/collect/myList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMyShopList(@Body req: String): BaseResponse<ShopDataResult>

    /**
     * 保存起始介绍
     * @param id 模板ID
     * @return 保存结果响应
     */
    @POST("app/v1/shop/collect/saveStartIntro/{templateId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun saveStartIntro(@Path("templateId") id: Long): BaseResponse<Boolean>

    /**
     * 获取店铺类型列表
     * @param showAll 是否显示全部
     * @return 店铺类型列表响应
     */
    @GET("app/v1/shop/collect/getBusinessTypeList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopTypeList(@Query("showAll") showAll: String? = null): BaseResponse<List<ShopTypeData>>

    /**
     * 保存店铺头部信息
     * @param body 请求体
     * @return 链接数据响应
     */
    @POST("app/v1/shop/collect/saveShopHead")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun saveShopHead(@Body body: String): BaseResponse<LinkData>

    /**
     * 获取店铺地图信息
     * @param req 请求参数
     * @return 店铺地图信息响应
     */
    @POST("app/v4/shop/index/map")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMap(@Body req: String): BaseResponse<SquareMapData>

    /**
     * 获取所有店铺信息
     * @param req 请求参数
     * @return 店铺信息响应
     */
    @POST("app/v4/shop/index/getAllShops")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAllShops(@Body req: String): BaseResponse<ShopStaffData>

    /**
     * 获取店铺推荐
     * @return 店铺推荐信息响应
     */
    @GET("app/v2/shop/index/shopRecommend")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopRecommend(): BaseResponse<ShopSquareDataV2>
}
