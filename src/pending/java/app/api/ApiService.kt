/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit generates the
 * implementation, and each suspend method becomes one request whose relative path is resolved
 * against that Retrofit instance's base URL. Most request data arrives as a single String body
 * that the caller has already encoded, and @Path and @Query arguments carry ids, paging and flags.
 * Every method returns a BaseResponse wrapper, with PageResponse nested inside it for paged lists.
 * Per-method @Headers set the Content-Type and attach extra name:value entries such as sscm-auth,
 * retry_times and the cache_* entries. The interface holds no state, so at this level calls are
 * independent and may be made in any order.
 */
package app.api

import com.rendazo.android.common.data.AdConfig
import com.rendazo.android.common.data.AppBottomTabConfigData
import com.rendazo.android.common.data.IMAccountData
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.MessagePageConfigData
import com.rendazo.android.common.data.UserMsgInfoData
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.data.AigcCardData
import com.rendazo.sscm.data.AigcHomeData
import com.rendazo.sscm.data.AppLivePlaybackData
import com.rendazo.sscm.data.AppShareDataV2
import com.rendazo.sscm.data.AppVipPayBackInfoData
import com.rendazo.sscm.data.AppVipPayData
import com.rendazo.sscm.data.AuthInfo
import com.rendazo.sscm.data.BrandCardInfoData
import com.rendazo.sscm.data.BrandCategoryData
import com.rendazo.sscm.data.BrandIndexData
import com.rendazo.sscm.data.BrandInfoData
import com.rendazo.sscm.data.BrandIntroductionPageData
import com.rendazo.sscm.data.BrandIntroductionPageDataECommerceV3
import com.rendazo.sscm.data.BrandPrefData
import com.rendazo.sscm.data.BrandVidFullData
import com.rendazo.sscm.data.CollegeInfo
import com.rendazo.sscm.data.CollegeSubscribeData
import com.rendazo.sscm.data.CommentItemData
import com.rendazo.sscm.data.CommunityPageListData
import com.rendazo.sscm.data.CompareDataHomeData
import com.rendazo.sscm.data.CourseDetailData
import com.rendazo.sscm.data.CourseHomeData
import com.rendazo.sscm.data.CourseItemData
import com.rendazo.sscm.data.CourseResultData
import com.rendazo.sscm.data.EventPopData
import com.rendazo.sscm.data.GenerateReportResult
import com.rendazo.sscm.data.HotOpenCityData
import com.rendazo.sscm.data.IndustryReportData
import com.rendazo.sscm.data.IsochroneData
import com.rendazo.sscm.data.IsochroneInfoData
import com.rendazo.sscm.data.LocationDataV2
import com.rendazo.sscm.data.MainToolsDialogData
import com.rendazo.sscm.data.MapPoiInfoCardListData
import com.rendazo.sscm.data.MapSurroundingPoiData
import com.rendazo.sscm.data.MeFootprintModuleData
import com.rendazo.sscm.data.MeLocationAssetsModuleData
import com.rendazo.sscm.data.MeMenuData
import com.rendazo.sscm.data.MePageData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.MyDownloadResultData
import com.rendazo.sscm.data.MyDownloadTypeData
import com.rendazo.sscm.data.OnlineServiceConfigData
import com.rendazo.sscm.data.Order
import com.rendazo.sscm.data.PayCheckOrderData
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.data.PaySettlementData
import com.rendazo.sscm.data.PortraitPrefData
import com.rendazo.sscm.data.ProgressData
import com.rendazo.sscm.data.PublishDialogData
import com.rendazo.sscm.data.QDBottomContentData
import com.rendazo.sscm.data.QDMapDetailData
import com.rendazo.sscm.data.QDTopMapData
import com.rendazo.sscm.data.QDV3BottomContentData
import com.rendazo.sscm.data.QDV3HeatGridData
import com.rendazo.sscm.data.QDV3MapData
import com.rendazo.sscm.data.QDV4BottomContentData
import com.rendazo.sscm.data.QDV4MapData
import com.rendazo.sscm.data.QDV4ReportGenerateResultData
import com.rendazo.sscm.data.QaUpdateQuestion
import com.rendazo.sscm.data.ReceiveCouponData
import com.rendazo.sscm.data.ScanConfirmData
import com.rendazo.sscm.data.SearchSurroundingBusinessDistrictData
import com.rendazo.sscm.data.ServiceProductCardCategoryData
import com.rendazo.sscm.data.ServiceProductCardData
import com.rendazo.sscm.data.ServiceProductCardListResultData
import com.rendazo.sscm.data.ServiceQuickEntryData
import com.rendazo.sscm.data.SkuFillInfoPageData
import com.rendazo.sscm.data.StallHomeData
import com.rendazo.sscm.data.StallMapData
import com.rendazo.sscm.data.SurroundingPoiPageDetailData
import com.rendazo.sscm.data.User
import com.rendazo.sscm.data.UserIsAuth
import com.rendazo.sscm.data.VidStsData
import com.rendazo.sscm.data.VideoPlayAuthData
import com.rendazo.sscm.entity.BrandCategoryItemData
import com.rendazo.sscm.entity.BrandShopNumItemData
import com.rendazo.sscm.entity.HomeCardData
import com.rendazo.sscm.entity.HomeTopData
import com.rendazo.sscm.network.res.BaseResponse
import com.rendazo.sscm.network.res.PageResponse
import com.rendazo.sscm.update.UpdateInfo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method is a suspend function that returns the body type directly rather than Response.
 * Retrofit therefore throws HttpException for non-2xx status codes, and network or conversion
 * failures also surface as exceptions from the call. Callers must catch these, because a
 * BaseResponse is produced only for a successful HTTP reply.
 */
interface ApiService {
    /**
     * The body is the caller's JSON string, written out by whatever converter the Retrofit
     * instance uses. This method, login, uploadDeviceInfo and quicklyLogin are the four methods
     * here whose headers leave out sscm-auth:true.
     */
    @POST("app/v1/user/sendLoginSmsV2")
    @Headers("Content-Type:application/json")
    suspend fun sendLoginSms(@Body smsSendReq: String): BaseResponse<Boolean>

    /**
     * Decodes a User. quicklyLogin posts to a different path but decodes the same User type, and
     * so do getUserDetail and getUserSetting, so one user model is filled by all four.
     */
    @POST("app/v1/user/login")
    @Headers("Content-Type:application/json")
    suspend fun login(@Body params: String): BaseResponse<User>

    /**
     * submitQuestion uses a v6 path and returns only a Boolean. submitQuestionV450 and
     * submitFreeQuestionV450 use v450 paths and return AddQuestionData, so choose among them by
     * the response the caller needs.
     */
    @POST("app/v6/question/addQuestion")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun submitQuestion(@Body req: String): BaseResponse<Boolean>

    /**
     * getStallMapPoiData posts to the sibling poiData path and decodes the same StallMapData type,
     * so code that renders one result can render the other.
     */
    @POST("app/v1/stallMap/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getStallMap(@Body params: String): BaseResponse<StallMapData>

    /**
     * 上传设备信息
     */
    @POST("app/v1/user/uploadDeviceInfo")
    @Headers("Content-Type:application/json")
    suspend fun uploadDeviceInfo(@Body req: String): BaseResponse<Boolean>

    /**
     * This is one of eight methods here that decode LinkData. The others are getSaasLink,
     * getSaasH5Link, getLink, getRecommendPosition, getAPPIndexGuide and the two abtest lookups
     * keyed by goodsId.
     */
    @POST("app/v1/link/getLinkByLocation")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getLinkByLocation(@Body req: String): BaseResponse<LinkData>

    @POST("app/v597/queryDataV4/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getQdV4BottomContent(): BaseResponse<QDV4BottomContentData>

    /**
     * AI找品牌-生成竞品报告接口-使用V6
     */
    @POST("app/v6/report/submit")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun submitReport(@Body submitReq: String): BaseResponse<AddQuestionData>

    /**
     * AI找品牌-生成竞品报告进度接口
     */
    @GET("app/v1/report/get/process")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getReportProcess(@Query("reportInstanceId") reportInstanceId: Long): BaseResponse<ProgressData>

    @GET("app/v1/question/getVideoPlayAuth/{itemId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getVideoPlayAuth(
        @Path("itemId") itemId: Long,
    ): BaseResponse<VideoPlayAuthData>

    /**
     * getCourseDetail (question path, CourseDetailData) and getCourseDetailById (course path keyed
     * by stdId, CourseItemData) call different endpoints and decode different types. They are not
     * interchangeable, even though both take a Long.
     */
    @GET("app/v1/question/getCourseDetailById/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCourseDetail(
        @Path("id") id: Long
    ): BaseResponse<CourseDetailData>

    /**
     * AI找品牌-获取商圈轮廓描述
     */
    @POST("app/v6/report/areaShape")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAreaShape(@Body req: String): BaseResponse<List<SearchSurroundingBusinessDistrictData>>

    /**
     * 获取用户详情
     */
    @GET("app/v320/user/detail")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getUserDetail(): BaseResponse<User>

    /**
     * C2M下单
     */
    @POST("app/v3/order/settlement")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSettlement(@Body req: String): BaseResponse<PaySettlementData>

    /**
     * 用户退出
     */
    @POST("app/v1/user/logout")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun logout(): BaseResponse<Boolean>

    /**
     * getOpenCity, getAllOpenCityWithWord, getIndustryData, getIndustryDataV2 and getFenceData all
     * decode List<MultiLevelData>, so one multi-level model can be filled from any of them. An
     * empty list is a valid decoded result.
     */
    @GET("app/v2/data/public/openCity")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getOpenCity(): BaseResponse<List<MultiLevelData>>

    /**
     * Unlike getOpenCity on the same v2 public prefix, this decodes HotOpenCityData rather than a
     * list.
     */
    @GET("app/v2/data/public/openCityWithWord")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getHotOpenCityWithWord(): BaseResponse<HotOpenCityData>

    @POST("app/v2/community/index/shop/list")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopList(@Body params: String): BaseResponse<PageResponse<HomeCardData>>

    /**
     * Despite the WithWord name, this decodes a plain List<MultiLevelData> from the v1 allCity
     * path, the same type getOpenCity returns.
     */
    @GET("app/v1/data/public/allCity")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAllOpenCityWithWord(): BaseResponse<List<MultiLevelData>>

    /**
     * 新版(商圈/同行/人口/...)首页
     */
    @POST("app/v599/index/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getHomeTopData(): BaseResponse<HomeTopData>

    /**
     * AIGC首页底部问题列表
     */
    @POST("app/v2/community/home/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAigcHomeData(@Body params: String): BaseResponse<AigcHomeData>

    /**
     * 推荐列表
     */
    @POST("app/v3/community/index/listIndexRecommend")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getRecommendHomeCardList(@Body params: String): BaseResponse<PageResponse<HomeCardData>>

    /**
     * AIGC首页List获取更新问题
     */
    @POST("app/v2/community/home/getUpdatedQuestion")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAigcHomeUpdatedQuestion(@Body params: String): BaseResponse<QaUpdateQuestion>

    /**
     * AIGC问题详情
     */
    @GET("app/v2/community/home/questionDetail/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAigcQuestionDetail(@Path("id") id: String): BaseResponse<AigcCardData>

    /**
     * Posts the caller's body to the dialog callback path and reports only a Boolean. The popup
     * content itself comes from eventPop and getUserMsgPop.
     */
    @POST("app/v1/dialog/callback")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun updateEventPopClose(@Body req: String): BaseResponse<Boolean>

    /**
     * Retrofit treats the cache_mode, cache_expired_mode and cache_user_mode entries as ordinary
     * request headers and adds no caching of its own. Any caching therefore depends on how the
     * HTTP client handles these headers.
     */
    @GET("app/v1/tencentIM/getAccount")
    @Headers(
        "Content-Type:application/json", "sscm-auth:true", "cache_mode:cache_network",
        "cache_expired_mode:expired_one_day", "cache_user_mode:user_token"
    )
    /**
     * Takes no arguments, so the path and the headers above fully define the GET that Retrofit
     * builds.
     */
    suspend fun getIm(): BaseResponse<IMAccountData>

    /**
     * eventPop and getUserMsgPop both decode EventPopData, so one popup handler can process either
     * response. They post to separate paths.
     */
    @POST("app/v2/dialog/pop")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun eventPop(@Body req: String): BaseResponse<EventPopData>

    /**
     * Takes the caller's String body. It sits under the same app/v2/user/msg prefix as
     * getUserMsgPageConfig, uploadUserMsg and uploadUserMsgLeave.
     */
    @POST("app/v2/user/msg/pop")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getUserMsgPop(@Body req: String): BaseResponse<EventPopData>

    /**
     * 预支付接口
     */
    @POST("app/v1/order/pay")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun preOrder(@Body params: String): BaseResponse<Order>

    /**
     * 支付结果修改订单接口
     */
    @POST("app/v3/order/pay/status")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun afterPay(@Body payReq: String): BaseResponse<PayCheckOrderData>

    /**
     * 获取用户认证信息
     */
    @POST("app/v1/user/phoneAuth/getAuthInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAuthInfo(@Body req: String): BaseResponse<AuthInfo>


    /**
     * 获取手机号授权状态
     */
    @POST("app/v1/user/phoneAuth/isAuth")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun isAuth(@Body req: String): BaseResponse<UserIsAuth>

    /**
     * 授权手机号状态
     */
    @POST("app/v1/user/phoneAuth/auth")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun updateAuthStatus(@Body req: String): BaseResponse<UserIsAuth>

    /**
     * 无手机号登录
     */
    @POST("app/v1/user/quicklyLogin")
    @Headers("Content-Type:application/json")
    suspend fun quicklyLogin(@Body params: String): BaseResponse<User>

    /**
     * Only sscm-auth is set here, with no Content-Type entry, and the GET sends no body.
     * getBackInfo shares the v3 member prefix and the same header set.
     */
    @GET("app/v3/member/vipGoodsInfo")
    @Headers("sscm-auth:true")
    suspend fun getAppVipGoodsInfo(): BaseResponse<AppVipPayData>

    /**
     * 优惠券列表
     */
    @POST("app/v11/question/listCoupon/{goodsId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getListCoupon(@Path("goodsId") goodsId: Long): BaseResponse<List<ReceiveCouponData>>

    /**
     * 优惠券兑换券码
     */
    @POST("app/v1/coupon/produce/receive")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun receiveCoupon(@Body receiveReq: String): BaseResponse<Boolean>

    /**
     * saas号首页获取linkId
     */
    @POST("app/v1/saas/getLink")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSaasLink(@Body req: String): BaseResponse<LinkData>

    /**
     * saas号C端H5链接跟
     */
    @POST("app/v1/saas/getH5Link")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSaasH5Link(@Body req: String): BaseResponse<LinkData>

    /**
     * 圈地地图poi
     */
    @POST("app/v3/dataMap/getAllPoi")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMapAllPoi(@Body params: String): BaseResponse<QDV3MapData>

    /**
     * 圈地地图人口热力
     */
    @POST("app/v311/queryData/map/getMapPopulationHeat")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMapPopulationHeat(@Body params: String): BaseResponse<QDV3HeatGridData>

    /**
     * Sits in the v3 dataMap group with getMapAllPoi, which decodes QDV3MapData. This method
     * instead decodes the V4 map type, QDV4MapData, so the two results need different parsing
     * downstream.
     */
    @POST("app/v3/dataMap/getMapZone")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMapZone(@Body params: String): BaseResponse<QDV4MapData>

    /**
     * 集市商户搜索
     */
    @POST("app/v2/dataMap/search")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun searchMapPoi(@Body params: String): BaseResponse<MapPoiInfoCardListData>

    /**
     * 首页工具弹窗
     */
    @GET("app/v1/tools/dialog")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMainToolsDialog(): BaseResponse<MainToolsDialogData>

    /**
     * 订单详情
     */
    @GET("app/v1/order/{orderNo}")
    @Headers("sscm-auth:true")
    suspend fun getOrder(@Path("orderNo") orderNo: String): BaseResponse<Order>

    /**
     * Uses the same v3 member prefix and auth-only header set as getAppVipGoodsInfo, and decodes
     * AppVipPayBackInfoData.
     */
    @GET("app/v3/member/getBackInfo")
    @Headers("sscm-auth:true")
    suspend fun getBackInfo(): BaseResponse<AppVipPayBackInfoData>

    /**
     * goodsId is an Int here and in getLinkBySignV450, while getListCoupon takes a Long goodsId.
     * Retrofit renders both as decimal text in the path, so goodsId 7 yields
     * app/v1/abtest/getLinkByBenefitV492/7.
     */
    @GET("app/v1/abtest/getLinkByBenefitV492/{goodsId}")
    @Headers("sscm-auth:true")
    suspend fun getLinkByBenefitV492(@Path("goodsId") goodsId: Int): BaseResponse<LinkData>

    /**
     * Has the same shape as getLinkByBenefitV492 with a different abtest path segment. Both
     * resolve to LinkData.
     */
    @GET("app/v1/abtest/getLinkBySignV450/{goodsId}")
    @Headers("sscm-auth:true")
    suspend fun getLinkBySignV450(@Path("goodsId") goodsId: Int): BaseResponse<LinkData>

    /**
     * 上传意向
     */
    @POST("app/v1/joinIntention/add")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun addJoinIntention(@Body params: String): BaseResponse<Any>

    /**
     * Returns a Boolean result for the String body. A false value arrives inside a normal
     * BaseResponse, not as an exception, because only HTTP errors and transport or conversion
     * failures throw.
     */
    @POST("app/v1/report/checkData")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun checkData(@Body params: String): BaseResponse<Boolean>

    /**
     * 首页 产品服务 卡片动态配置
     */
    @POST("app/v2/customer/card")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getImServiceData(@Body pageReq: String): BaseResponse<ServiceProductCardListResultData>

    /**
     * 直接点击im 返回模型
     */
    @POST("app/v1/customer/getSignalCard")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSignalCard(@Body pageReq: String): BaseResponse<ServiceProductCardData>

    /**
     * 记录点击im
     */
    @POST("app/v1/user/customer/service/saveServiceRecord")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun recordServiceCustomer(@Body req: String): BaseResponse<Boolean>

    /**
     * 综合服务人工客服跳转链接
     */
    @POST("app/v1/customer/getLink")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getLink(@Body req: String): BaseResponse<LinkData>

    /**
     * 行业品牌运营服务
     */
    @POST("app/v5/joinBrand/fuxiBrand/page")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAllBrand(@Body req: String): BaseResponse<PageResponse<BrandCardInfoData>>

    /**
     * 品牌运营服务引导页
     */
    @GET("app/v10/question/stdQuestionCnf/detail/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandLead(@Path("id") id: String): BaseResponse<BrandIntroductionPageData>

    /**
     * 品牌运营
     */
    @GET("app/v400/question/stdQuestionCnf/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandInfoEC(@Path("id") id: String): BaseResponse<BrandIntroductionPageDataECommerceV3>

    /**
     * 问答提交V4
     */
    @POST("app/v450/question/add")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun submitQuestionV450(@Body appAddQuestionReq: String): BaseResponse<AddQuestionData>

    /**
     * 问答提交V4 快速问答
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v450/question/free/add")
    suspend fun submitFreeQuestionV450(@Body submitReq: String): BaseResponse<AddQuestionData>

    /**
     * 品牌运营类型
     */
    @POST("app/v2/joinBrand/config")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandPref(): BaseResponse<BrandPrefData>

    /**
     * AI找品牌-生成品-竞比报告接口
     */
    @POST("app/v6/report/submitCompareReport")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun submitCompareReport(@Body params: String): BaseResponse<GenerateReportResult>

    /**
     * 批量查询商圈poi
     */
    @POST("app/v6/report/query/poi")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun batchSurroundingPoi(@Body req: String): BaseResponse<List<MapSurroundingPoiData>>

    /**
     * 查询商圈详情
     */
    @GET("app/v1/report/get/dataquery")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSurroundingPoiDetail(@Query("reportInstanceId") reportInstanceId: Long): BaseResponse<SurroundingPoiPageDetailData>

    /**
     * 获取填写信息页数据
     */
    @GET("app/v492/question/getInputById/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSkuFillInfo(@Path("id") id: String): BaseResponse<SkuFillInfoPageData>

    /**
     * 获取品牌信息
     */
    @GET("app/v492/question/stdQuestionCnf/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandInfo(@Path("id") id: String): BaseResponse<BrandInfoData>

    /**
     * 自有平台商品详情
     */
    @GET("app/v1/course/getCourseDetailByStdId/{stdId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCourseDetailById(
        @Path("stdId") id: Long
    ): BaseResponse<CourseItemData>

    /**
     * 查询课程列表
     */
    @POST("app/v1/question/course/page")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCourseList(
        @Body pageReq: String
    ): BaseResponse<CourseResultData>

    /**
     * 获取app启动页广告
     */
    @POST("app/v3/ad/splashAd")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSplashADList(@Body params: String): BaseResponse<AdConfig>

    /**
     * 查询课程评论数量
     */
    @GET("app/v1/course/getCommentCountStr/{courseId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCourseCommentCount(
        @Path("courseId") courseId: Long
    ): BaseResponse<String>

    /**
     * 查询课程评论列表
     */
    @POST("app/v1/course/commentPage")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCourseCommentPage(
        @Body params: String,
    ): BaseResponse<PageResponse<CommentItemData>>

    /**
     * 添加课程评论
     */
    @POST("app/v1/course/addComment")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun addCourseComment(
        @Body params: String,
    ): BaseResponse<Boolean>

    /**
     * 我的下载类型
     */
    @GET("app/v2/download/typeList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMyDownloadTypeList() : BaseResponse<List<MyDownloadTypeData>>

    /**
     * 我的下载记录列表
     */
    @GET("app/v1/download/record/{type}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getDownloadRecord(
        @Path("type") type: Int,
        @Query("current") current: Int,
        @Query("size") size: Int
    ) : BaseResponse<MyDownloadResultData>

    /**
     * 获取app首页引导链接
     */
    @GET("app/v1/user/indexGuide")
    @Headers("sscm-auth:true")
    suspend fun getAPPIndexGuide(): BaseResponse<LinkData>

    /**
     * 获取app版本
     */
    @POST("app/v1/appVersion/checkVersion")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun checkVersion(
        @Body params: String
    ): BaseResponse<UpdateInfo>

    /**
     * 记录app版本
     */
    @POST("app/v1/appVersion/submitRecode")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun submitRecode(@Body params: String): BaseResponse<Any>

    /**
     * With BaseResponse<Any>, the data payload is decoded into whatever generic structure the
     * converter produces, so callers should not expect typed fields from it. addJoinIntention and
     * submitRecode have the same shape.
     */
    @POST("app/v1/ad/adVisitRecord")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun recordAdVisit(@Body params: String): BaseResponse<Any>

    /**
     * This POST has no arguments, like getQdV4BottomContent, so Retrofit sends an empty body with
     * the JSON Content-Type.
     */
    @POST("app/v5140/queryData/compareData")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCompareData(): BaseResponse<CompareDataHomeData>

    /**
     * 课堂首页
     */
    @GET("app/v1/course/index")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCourseIndex(): BaseResponse<CourseHomeData>

    /**
     * 获取行业报告数据
     */
    @GET("app/v1/industryReport/{id}")
    @Headers("sscm-auth:true")
    suspend fun getIndustryReport(@Path("id") id: String): BaseResponse<IndustryReportData>

    /**
     * 查询行业报告
     */
    @GET("app/v1/industryReport/read/{id}")
    @Headers("sscm-auth:true")
    suspend fun queryIndustryReport(@Path("id") id: Long): BaseResponse<Boolean>

    /**
     * 查询等时圈
     */
    @POST("app/v1/isochrone/checkBenefit")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun queryIsochroneData(
        @Body params: String
    ): BaseResponse<IsochroneData>

    /**
     * 查询等时圈开通状态
     */
    @POST("app/v1/isochrone/get")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getIsochroneInfoData(
        @Body params: String
    ): BaseResponse<IsochroneInfoData>

    /**
     * uploadUserMsg and uploadUserMsgLeave post a String body to the sibling upload and
     * leaveUpload paths, and both return only a Boolean.
     */
    @POST("app/v2/user/msg/upload")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun uploadUserMsg(@Body req: String): BaseResponse<Boolean>

    /**
     * Identical in shape to uploadUserMsg. Only the leaveUpload path segment tells the two calls
     * apart.
     */
    @POST("app/v2/user/msg/leaveUpload")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun uploadUserMsgLeave(@Body req: String): BaseResponse<Boolean>

    /**
     * A bare GET with no query parameters that returns MessagePageConfigData.
     */
    @GET("app/v2/user/msg/pageConfig")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getUserMsgPageConfig(): BaseResponse<MessagePageConfigData>

    /**
     * The live-room comment calls mirror the course comment calls: addLiveComment matches
     * addCourseComment, and getLiveCommentPage matches getCourseCommentPage, both paging into
     * PageResponse<CommentItemData>.
     */
    @POST("app/v1/liveRoom/addComment")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun addLiveComment(
        @Body params: String,
    ): BaseResponse<Boolean>

    /**
     * Paging input goes in the String body. The result uses the same PageResponse<CommentItemData>
     * type as getCourseCommentPage, so one comment list model serves both.
     */
    @POST("app/v1/liveRoom/commentPage")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getLiveCommentPage(
        @Body params: String,
    ): BaseResponse<PageResponse<CommentItemData>>

    /**
     * sessionId is a String path segment, so Retrofit percent-encodes reserved characters in it,
     * including a slash. The count comes back as a String rather than a number, just as
     * getCourseCommentCount does.
     */
    @GET("app/v1/liveRoom/getCommentCountStr/{sessionId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getLiveCommentCountStr(
        @Path("sessionId") sessionId: String
    ): BaseResponse<String>

    /**
     * 刷新用户设备信息
     */
    @POST("app/v1/user/refreshDeviceInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true", "retry_times:1")
    suspend fun refreshDeviceInfo(@Body req: String): BaseResponse<Boolean>

    /**
     * Decodes AppShareDataV2. shareLog and createPoster are the other share endpoints;
     * createPoster returns a String, and shareLog carries retry_times:1.
     */
    @POST("app/v1/share/app")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAppShare(@Body req: String): BaseResponse<AppShareDataV2>

    /**
     * 分享打点
     */
    @POST("app/v1/share/log")
    @Headers("Content-Type:application/json", "sscm-auth:true", "retry_times:1")
    suspend fun shareLog(@Body req: String): BaseResponse<Boolean>

    /**
     * 创建海报
     */
    @POST("app/v1/share/createPoster")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun createPoster(@Body req: String): BaseResponse<String>

    /**
     * 最新可关注的品牌
     */
    @POST("app/v1/joinBrand/list")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCategoryBrandList(): BaseResponse<List<BrandCategoryData>>

    /**
     * 行业品牌分类列表
     */
    @GET("app/v2/joinBrand/getCategory")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandCategory() : BaseResponse<List<BrandCategoryItemData>>

    /**
     * 行业品牌开始工作情况列表
     */
    @GET("app/v5/joinBrand/getShopSelect")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandShopNumList() : BaseResponse<List<BrandShopNumItemData>>

    /**
     * 行业品牌首页
     */
    @POST("app/v5/joinBrand/getBrandIndex")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandIndex(): BaseResponse<BrandIndexData>


    /**
     * 获取班级
     */
    @POST("app/v401/school/getSectionPage")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCollegeListData(
        @Body req: String
    ): BaseResponse<List<CollegeInfo>>

    /**
     * 更新课程点击次数
     */
    @POST("app/v1/course/addVisitCount")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun updateCourseClickCount(
        @Body req: String
    ): BaseResponse<Boolean>

    /**
     * 更新课程播放次数
     */
    @POST("app/v1/course/addPlayRecord")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun updateCoursePlayCount(
        @Body req: String
    ): BaseResponse<Boolean>

    /**
     * 报告上传埋点
     */
    @POST("app/v1/user/visit/submit")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun visitSubmit(
        @Body req: String
    ): BaseResponse<String>

    /**
     * 获取用户问题列表
     */
    @POST("app/v2/community/publish/listPage")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCommunityPublishList(@Body req: String): BaseResponse<CommunityPageListData>

    /**
     * AIGC生成完成未读打点
     */
    @POST("app/v1/user/msg/readUserMsg/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun readUserMsg(
        @Path("id") id: Long
    ): BaseResponse<Boolean>

    /**
     * 获取产品服务配置
     */
    @GET("app/v2/customer/item/{code}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getProductServiceConfig(
        @Path("code") code: String
    ): BaseResponse<List<ServiceProductCardCategoryData>>

    /**
     * 获取顶部浮力菜单配置
     */
    @GET("app/v1/customer/quickEntries")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getServiceTopMenus(): BaseResponse<List<ServiceQuickEntryData>>

    /**
     * 点击顶部浮力菜单续费棒捧
     */
    @POST("app/v1/user/visit/click/submit")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun submitFloatMenuClickVisit(
        @Body userVisitReq: String
    ): BaseResponse<String>

    /**
     * 查询点位
     */
    @POST("app/v1/business/fence/recommend/getInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getRecommendPosition(
        @Body req: String
    ): BaseResponse<LinkData>

    /**
     * 查询点位分类
     */
    @GET("app/v1/business/fence/recommend/getCategoryTree")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getFenceData(): BaseResponse<List<MultiLevelData>>

    /**
     * app品牌视频和品牌数量
     */
    @POST("app/v5/joinBrand/getAllBrandPromotion")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandIntroduction(
        @Body req: String
    ): BaseResponse<BrandVidFullData>


    /**
     * This POST has no arguments, so it sends an empty body, and it decodes PortraitPrefData from
     * the v9 listFeature path.
     */
    @POST("app/v9/question/listFeature")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getPortraitPref(): BaseResponse<PortraitPrefData>

    /**
     * 24点位数据
     */
    @POST("app/v1/around/survey/app/get/aroundSurveyReport")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun aroundSurveyReport(@Body submitReq: String): BaseResponse<QDV4ReportGenerateResultData>

    /**
     * 生成24点位报告
     */
    @POST("app/v1/around/survey/generateAroundSurvey")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun generateAroundSurvey(@Body submitReq: String): BaseResponse<Long>

    /**
     * A GET with no parameters that returns MePageData. getReportAsset, getUserFootprintPage and
     * getMyMoreMenus return the other my-page types.
     */
    @GET("app/v5/my/myInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMyInfo(): BaseResponse<MePageData>

    /**
     * 二次确认下单
     */
    @POST("app/v1/order/place/pgk")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun requestPlacePgkOrder(@Body submitReq: String): BaseResponse<PayOrderData>


    /**
     * 二次确认下单 courseId
     */
    @POST("app/v1/order/business/course")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun requestPlaceBusinessCourseOrder(@Body placeBusinessCourseReq: String): BaseResponse<String>


    /**
     * 下单升级
     */
    @POST("app/v1/order/place/member")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun placeMember(@Body req: String): BaseResponse<PayOrderData>

    /**
     * 底部tab配置
     */
    @POST("app/v599/bottom/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBottomTabConfig(): BaseResponse<List<AppBottomTabConfigData>>

    /**
     * Shares StallMapData with getStallMap but posts to the poiData path instead of data.
     */
    @POST("app/v1/stallMap/poiData")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getStallMapPoiData(@Body params: String): BaseResponse<StallMapData>

    /**
     * brandCode fills the path rather than the body, so this POST carries an empty body. Retrofit
     * percent-encodes a slash in the code rather than letting it add a path segment.
     */
    @POST("app/v1/brand/check/{brandCode}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun checkBrand(@Path("brandCode") brandCode: String): BaseResponse<Boolean>

    /**
     * The path segment is getUserMsgInfo2, which differs from the method name. The decoded type is
     * UserMsgInfoData.
     */
    @GET("app/v1/user/msg/getUserMsgInfo2")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getUserMsgInfo(): BaseResponse<UserMsgInfoData>

    /**
     * Posts the caller's body and decodes MeLocationAssetsModuleData, one of the my-page module
     * types.
     */
    @POST("app/v1/my/reportAsset")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getReportAsset(@Body params: String): BaseResponse<MeLocationAssetsModuleData>

    /**
     * The bottom-content calls are getQdBottomContent (v597/queryData), getQdV3BottomContent
     * (v5140/queryDataV2) and getQdV4BottomContent (v597/queryDataV4). Each has its own result
     * type, and all are sent as POSTs with an empty body.
     */
    @POST("app/v5140/queryDataV2/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getQdV3BottomContent(): BaseResponse<QDV3BottomContentData>

    /**
     * 直播回放详情
     */
    @GET("app/v1/liveRoom/getPlaybackDetailResp/{sessionId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getLivePlaybackDetail(@Path("sessionId") sessionId: String): BaseResponse<AppLivePlaybackData>

    @GET("app/v1/toolsPkg/record/saveRecord/{toolId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun saveToolRecord(@Path("toolId") type: Long): BaseResponse<Boolean>

    /**
     * The footprint page input travels in the String body, and the result is
     * MeFootprintModuleData.
     */
    @POST("app/v1/my/userFootprintPage")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getUserFootprintPage(@Body params: String): BaseResponse<MeFootprintModuleData>

    /**
     * Reuses MyDownloadResultData, the type getDownloadRecord returns, so tool packages and
     * download records share one list model. getToolsPkgTypeList likewise reuses
     * MyDownloadTypeData.
     */
    @POST("app/v1/toolsPkg/listToolsPkg")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getToolsPkgList(@Body userVisitReq: String): BaseResponse<MyDownloadResultData>

    /**
     * A bare GET returning CollegeSubscribeData. getCollegeListData instead posts a body and gets
     * List<CollegeInfo>.
     */
    @GET("app/v5140/school/index")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCollegeIndex(): BaseResponse<CollegeSubscribeData>

    /**
     * Sets cache_mode and cache_expired_mode like getIm, but leaves out the cache_user_mode entry
     * that getIm sends.
     */
    @POST("app/v6/index/customer")
    @Headers(
        "Content-Type:application/json", "sscm-auth:true", "cache_mode:cache_network",
        "cache_expired_mode:expired_one_day"
    )
    /**
     * This POST has no arguments and sends an empty body, so the path and headers above are all
     * the request carries.
     */
    suspend fun getOnlineServiceConfig(): BaseResponse<OnlineServiceConfigData>

    /**
     * Shares MyDownloadTypeData with getMyDownloadTypeList, which lists download types from a v2
     * path.
     */
    @GET("app/v1/toolsPkg/typeList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getToolsPkgTypeList(): BaseResponse<List<MyDownloadTypeData>>

    /**
     * Returns only a Boolean, so updated user data has to be fetched separately, for example with
     * getUserDetail or getUserSetting, which both decode User.
     */
    @POST("app/v1/user/updateUserInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun updateUserInfo(@Body params: String): BaseResponse<Boolean>

    /**
     * 根据经纬度获取位置信息
     */
    @POST("app/v2/data/public/getByLonAndLat2")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getLocationByLonAndLat(@Body params: String): BaseResponse<LocationDataV2>

    /**
     * Part of the v311 queryData map group. getQdMapDetail posts for QDMapDetailData, deleteQdMap
     * removes an entry by a String id in the path, and getMapPopulationHeat returns
     * QDV3HeatGridData.
     */
    @POST("app/v311/queryData/map/detail")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getQdMapDetail(@Body params: String): BaseResponse<QDMapDetailData>

    /**
     * A POST with an empty body and a Boolean result, unlike readUserMsg, which puts a Long id in
     * the path.
     */
    @POST("app/v1/user/msg/readAllMsg")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun readAllMsg(): BaseResponse<Boolean>

    /**
     * A bare GET under the upload prefix that returns VidStsData.
     */
    @GET("app/v1/upload/vodToken")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getVodToken(): BaseResponse<VidStsData>

    /**
     * A bare GET returning PublishDialogData.
     */
    @GET("app/v2/community/index/getPopupPage")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getPublishDialog(): BaseResponse<PublishDialogData>

    /**
     * A POST with an empty body and a Boolean result. The request carries only the path and the
     * headers declared here.
     */
    @POST("app/v1/user/disappear")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun userDisappear(): BaseResponse<Boolean>

    /**
     * getSettlement (v3), getSettlementV4, getSettlementV5 and getSettlementV6 differ only in the
     * version segment of the path, and all decode PaySettlementData. Switching version changes the
     * endpoint but not the parsing.
     */
    @POST("app/v6/order/settlement")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSettlementV6(@Body req: String): BaseResponse<PaySettlementData>

    /**
     * The id is a String placed in the path, so this POST sends an empty body, and Retrofit
     * percent-encodes the id before substituting it.
     */
    @POST("app/v311/queryData/delete/map/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun deleteQdMap(@Path("id") id: String): BaseResponse<Boolean>

    /**
     * When showAll is null, which is the default, Retrofit leaves the query parameter out, so the
     * request is plain formatCategory. Passing "1" yields formatCategory?showAll=1.
     */
    @GET("app/v1/data/public/formatCategory")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getIndustryData(@Query("showAll") showAll: String? = null): BaseResponse<List<MultiLevelData>>

    /**
     * Takes no query parameter and returns the same List<MultiLevelData> type as getIndustryData.
     */
    @GET("app/v1/data/public/formatCategoryV2")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getIndustryDataV2(): BaseResponse<List<MultiLevelData>>

    /**
     * The v4 settlement variant, with the same String body and PaySettlementData result as the
     * other settlement methods.
     */
    @POST("app/v4/order/settlement")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSettlementV4(@Body req: String): BaseResponse<PaySettlementData>

    /**
     * The v5 settlement variant; only the path version differs from getSettlementV4.
     */
    @POST("app/v5/order/settlement")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSettlementV5(@Body req: String): BaseResponse<PaySettlementData>

    /**
     * A POST with an empty body that returns StallHomeData. The map data itself comes from
     * getStallMap and getStallMapPoiData.
     */
    @POST("app/v1/stallMap/homeV5140")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getStallHome(): BaseResponse<StallHomeData>

    /**
     * Decodes the same User type as getUserDetail and login, from a GET that sets only the
     * sscm-auth header.
     */
    @GET("app/v5140/user/setting")
    @Headers("sscm-auth:true")
    suspend fun getUserSetting(): BaseResponse<User>

    /**
     * The v597 queryData member of the bottom-content calls, decoding QDBottomContentData from an
     * empty-body POST.
     */
    @POST("app/v597/queryData/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getQdBottomContent(): BaseResponse<QDBottomContentData>

    /**
     * A POST with an empty body that returns QDTopMapData, under the v311 queryData prefix.
     */
    @POST("app/v311/queryData/bizMap")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getQdTopMap(): BaseResponse<QDTopMapData>

    /**
     * A GET with only the auth header that returns List<MeMenuData>. An empty list is a valid
     * decoded result.
     */
    @GET("app/v5/my/more")
    @Headers("sscm-auth:true")
    suspend fun getMyMoreMenus(): BaseResponse<List<MeMenuData>>

    /**
     * Carries retry_times:1, like refreshDeviceInfo and shareLog. Retrofit sends it as an ordinary
     * header and does not retry anything by itself.
     */
    @POST("app/v1/user/uploadInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true", "retry_times:1")
    suspend fun uploadUserInfo(@Body req: String): BaseResponse<Boolean>

    /**
     * A GET keyed by reportInstanceId in the path. getReportProcess and getSurroundingPoiDetail
     * send the same Long as a query parameter instead. The result is a String.
     */
    @GET("app/v1/download/record/add/{reportInstanceId}")
    @Headers("sscm-auth:true")
    suspend fun addDownloadRecord(@Path("reportInstanceId") reportInstanceId: Long): BaseResponse<String>

    /**
     * 扫码确认登录
     */
    @POST("app/v1/qrcodeLogin/qrcode/confirmLoginQrCode")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun confirmLoginQrCode(@Body req: String): BaseResponse<ScanConfirmData>

    /**
     * Video recommendations use the same PageResponse<HomeCardData> shape as
     * getRecommendHomeCardList and getShopList, with paging input inside the String body.
     */
    @POST("app/v3/community/index/video/listRecommend")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getVideoRecommendList(@Body params: String): BaseResponse<PageResponse<HomeCardData>>

}
