/*
 * Declares the shop module's server calls as a Retrofit interface, with one suspend function per
 * call, each returning its payload wrapped in BaseResponse. Every body parameter is a String, so
 * callers build the request text themselves before calling, while the GET calls take their few
 * inputs from the path or query. Every endpoint sends the sscm-auth:true header, and each call
 * with a body also declares a JSON content type. Http builds the working service from this
 * interface.
 */
package com.rendazo.sscm.shop.http

import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.network.res.BaseResponse
import com.rendazo.sscm.shop.data.AdviserData
import com.rendazo.sscm.shop.data.AgentTemplate
import com.rendazo.sscm.shop.data.AllShopStaffData
import com.rendazo.sscm.shop.data.AuditResultData
import com.rendazo.sscm.shop.data.BusinessTypeData
import com.rendazo.sscm.shop.data.CityData
import com.rendazo.sscm.shop.data.CollectData
import com.rendazo.sscm.shop.data.Community
import com.rendazo.sscm.shop.data.IntentSquareServiceData
import com.rendazo.sscm.shop.data.RentSquareData
import com.rendazo.sscm.shop.data.SaveStoreResultData
import com.rendazo.sscm.shop.data.ShareShopData
import com.rendazo.sscm.shop.data.ShopDataResult
import com.rendazo.sscm.shop.data.ShopIntent
import com.rendazo.sscm.shop.data.ShopSquareDataV2
import com.rendazo.sscm.shop.data.ShopSquareDataV3
import com.rendazo.sscm.shop.data.ShopStaffData
import com.rendazo.sscm.shop.data.ShopTypeData
import com.rendazo.sscm.shop.data.SquareMapData
import com.rendazo.sscm.shop.data.SquareServiceData
import com.rendazo.sscm.shop.data.SquareShopData
import com.rendazo.sscm.shop.data.StructAddressData
import com.rendazo.sscm.shop.data.StructCategoryData
import com.rendazo.sscm.shop.data.StructInfo
import com.rendazo.sscm.shop.data.TopServiceData
import com.rendazo.sscm.shop.data.UserIntentionCommitData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Because each function is suspend, it must be called from a coroutine; Retrofit takes the method,
 * relative path and headers from the annotations and resolves paths against the base URL given
 * when the service is built.
 */
interface API {

    // 我的门店列表
    @POST("app/v1/shop/collect/myList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopList(@Body req: String): BaseResponse<ShopDataResult>

    // 获取所有门店
    @POST("app/v4/shop/index/getAllShops")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAllShops(@Body req: String?): BaseResponse<ShopStaffData>

    // 获取所有门店
    @POST("app/v4/shop/index/getAllShopsV2")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAllShopsV2(@Body req: String?): BaseResponse<AllShopStaffData>


    // 检查是否填过
    @GET("app/v1/shop/collect/checkIntroduce")
    @Headers("sscm-auth:true")
    suspend fun checkIntroduce(): BaseResponse<Boolean>

    // 获取结构
    @GET("app/v1/shop/collect/getStructCategory")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getStructCategory(): BaseResponse<List<StructCategoryData>>

    // 获取结构
    @GET("app/v1/shop/collect/getStructInfoV2/{shopId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getStructInfo(@Path("shopId") id: Long): BaseResponse<StructAddressData>

    // 获取结构
    @POST("app/v1/shop/collect/getStructList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getStructList(@Body req: String?): BaseResponse<List<StructInfo>>

    /**
     * Returns a MutableList of AdviserData, which callers may edit in place.
     */
    @POST("app/v1/shop/index/shopStaff")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun shopStaff(@Body req: String): BaseResponse<MutableList<AdviserData>>

    // 获取周边推荐
    @POST("app/v4/shop/index/map")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun shopMapData(@Body req: String): BaseResponse<SquareMapData>

    // 获取附近匹配
    @POST("app/v1/shop/index/around")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getPoiAroundData(@Body req: String): BaseResponse<SquareMapData>


    /**
     * Returns the same SquareShopData list type as platformShopList below, but posts to the shop
     * index route instead of the shop square route.
     */
    @POST("app/v1/shop/index/shopList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun shopList(@Body req: String): BaseResponse<MutableList<SquareShopData>>

    // 门店广场
    @POST("app/v1/shopSquare/platformShopList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun platformShopList(@Body req: String): BaseResponse<MutableList<SquareShopData>>

    // 租售详情保存
    @POST("app/v1/shop/collect/saveRentInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun saveRentInfo(@Body body: String): BaseResponse<Boolean>

    /**
     * Saving a store uses the v2 collect route rather than the v1 shop/collect routes around it,
     * and it answers with SaveStoreResultData rather than a plain Boolean like saveRentInfo.
     */
    @POST("app/v2/collect/saveStoreV2")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun saveStore(@Body req: String): BaseResponse<SaveStoreResultData>


    /**
     * Takes no input and returns a single String, even though it declares a JSON Content-Type on a
     * GET that sends no body.
     */
    @GET("app/v1/shop/collect/getLastType")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getLastType(): BaseResponse<String>

    // 外部详情
    @POST("app/v1/shop/collect/detail")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getDetail(@Body body: String): BaseResponse<CollectData>

    // 外部详情
    @POST("app/v2/collect/fillIndexPage")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getFillIndexPage(@Body body: String): BaseResponse<CollectData>

    // 获取用户意向接口状态
    @POST("app/v5/shop/index/checkUserIntentionCommit")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getIntentionCommit(): BaseResponse<UserIntentionCommitData>

    /**
     * Returns plain strings rather than a data type, as a MutableList the caller may edit.
     */
    @POST("app/v1/shop/collect/addressDetailList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAddressDetailList(@Body req: String?): BaseResponse<MutableList<String>>

    // 选择商圈
    @GET("app/v1/data/public/community/{value}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCommunity(@Path("value") value: String): BaseResponse<Community>

    /**
     * Reads categories from the public data route, unlike getShopTypeList below, which reads from
     * the shop collect route and returns ShopTypeData.
     */
    @GET("app/v1/data/public/formatCategory")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBusinessTypeList(): BaseResponse<List<BusinessTypeData>>

    /**
     * When showAll keeps its null default, Retrofit leaves the query parameter out and requests
     * the bare route; passing "1" appends ?showAll=1.
     */
    @GET("app/v1/shop/collect/getBusinessTypeList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopTypeList(@Query("showAll") showAll: String? = null): BaseResponse<List<ShopTypeData>>


    /**
     * Answers with LinkData from the common data package rather than a shop data type.
     */
    @POST("app/v1/shop/collect/saveShopHead")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun saveShopHead(@Body body: String): BaseResponse<LinkData>

    //用户完善本人右侧入驻数据
    @POST("app/v2/collect/batchSaveShopAttrV2")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun saveShopAttr(@Body body: String): BaseResponse<Boolean>

    /**
     * Takes no arguments, so the whole template list comes back in one response.
     */
    @GET("app/v1/shop/collect/getAgentTemplate")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAgentTemplate(): BaseResponse<List<AgentTemplate>>

    /**
     * A POST with no body: id fills {templateId}, so id 12 gives
     * app/v1/shop/collect/saveStartIntro/12.
     */
    @POST("app/v1/shop/collect/saveStartIntro/{templateId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun saveStartIntro(@Path("templateId") id: Long): BaseResponse<Boolean>


    /**
     * Lists ShopIntent items from the intention square route, with the request body built by the
     * caller.
     */
    @POST("app/v1/shop/intentionSquare/list")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getIntentionList(@Body req: String): BaseResponse<MutableList<ShopIntent>>

    // 新首页轮播图
    @GET("app/v2/shop/index/shopRecommend")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopRecommendDataV2(): BaseResponse<ShopSquareDataV2>

    // 新首页头部
    @POST("app/v2/shop/index/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopSquareDataV2(@Body req: String): BaseResponse<ShopSquareDataV2>

    /**
     * Uses the same index data resource as getShopSquareDataV2, but on the v5 route, and parses it
     * into ShopSquareDataV3, so the two cannot be swapped without changing the expected type.
     */
    @POST("app/v5/shop/index/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopSquareDataV3(@Body req: String): BaseResponse<ShopSquareDataV3>

    /**
     * Posts to the v1 index data route with no body and parses the reply as TopServiceData, while
     * the v2 and v5 forms take a body and return other types.
     */
    @POST("app/v1/shop/index/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun shopTopServices(): BaseResponse<TopServiceData>

    /**
     * Comes from the collection route, not a shop route, and returns one RentSquareData object
     * rather than a list.
     */
    @POST("app/v1/collection/intentionRent/list")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getRentSquare(@Body req: String): BaseResponse<RentSquareData>

    // 店铺广场服务模块列表
    @GET("app/v1/shopSquare/menuList")
    @Headers("sscm-auth:true")
    suspend fun brokerServiceEntranceMenuList(): BaseResponse<List<SquareServiceData>>

    // 信息托管
    // 承租详情（托管服务）
    @GET("app/v1/shop/collect/getShopSubletDetail")
    @Headers("sscm-auth:true")
    suspend fun getShopSubletDetail(): BaseResponse<IntentSquareServiceData>

    // 获取开通城市列表
    @GET("app/v1/shopSquare/getOpenedCityList")
    @Headers("sscm-auth:true")
    suspend fun getOpenedCityList(): BaseResponse<List<CityData>>

    // app是否为代理
    @GET("app/v1/shop/collect/checkIfAgent")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun checkIfAgent(): BaseResponse<Long>

    /**
     * Returns AuditResultData, while the real-name check and fill below are separate calls on the
     * same v2 collect route.
     */
    @POST("app/v2/collect/submitAudit")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun submitAudit(@Body req: String): BaseResponse<AuditResultData>

    // 实名是否成功
    @GET("app/v2/collect/checkRealName")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun checkRealName(): BaseResponse<Boolean>

    // 填写实名信息
    @POST("app/v2/collect/fillRealName")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun fillRealName(@Body req: String): BaseResponse<Boolean>

    /**
     * The platform shop code is a String placed into the path, unlike the numeric path ids
     * elsewhere, and this GET sends only the auth header.
     */
    @GET("app/v1/shopSquare/platformShopSharingInfo/{platformShopCode}")
    @Headers("sscm-auth:true")
    suspend fun getShareShopData(@Path("platformShopCode") id: String): BaseResponse<ShareShopData>
}
