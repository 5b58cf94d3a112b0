/*
 * Declares the app's HTTP contract as a Retrofit interface. Each abstract method binds one verb
 * and one relative path to a Kotlin call, and Retrofit builds the implementation at runtime. Every
 * request body is a String the caller has already serialized, so encoding the request is always
 * the caller's job. Replies are converted into typed models, most of them wrapped in BaseResponse
 * or PageResponse. The interface holds no state of its own; what the calls share is a set of
 * literal header entries, such as sscm-auth and the cache and retry markers, which Retrofit
 * attaches unchanged to each request.
 */
package com.rendazo.sscm.http

import com.rendazo.android.common.data.AdConfig
import com.rendazo.android.common.data.AppBottomTabConfigData
import com.rendazo.android.common.data.Article
import com.rendazo.android.common.data.ConditionsInputPageData
import com.rendazo.android.common.data.IMAccountData
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.MessagePageConfigData
import com.rendazo.android.common.data.UserMsgInfoData
import com.rendazo.android.common.data.UserPreference
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.data.AigcCardData
import com.rendazo.sscm.data.AigcHomeData
import com.rendazo.sscm.data.AnalystsResult
import com.rendazo.sscm.data.AppConfigData
import com.rendazo.sscm.data.AppLivePlaybackData
import com.rendazo.sscm.data.AppMessageCategoryData
import com.rendazo.sscm.data.AppMessageListResultData
import com.rendazo.sscm.data.AppShareDataV2
import com.rendazo.sscm.data.AppVipPayBackInfoData
import com.rendazo.sscm.data.AppVipPayData
import com.rendazo.sscm.data.ArticleCategoryData
import com.rendazo.sscm.data.AuthInfo
import com.rendazo.sscm.data.BrandBusinessSecondaryPageData
import com.rendazo.sscm.data.BrandCardInfoData
import com.rendazo.sscm.data.BrandCategoryData
import com.rendazo.sscm.data.BrandIndexData
import com.rendazo.sscm.data.BrandInfoData
import com.rendazo.sscm.data.BrandIntroPageDataV4
import com.rendazo.sscm.data.BrandIntroductionPageData
import com.rendazo.sscm.data.BrandIntroductionPageDataECommerce
import com.rendazo.sscm.data.BrandIntroductionPageDataECommerceV3
import com.rendazo.sscm.data.BrandPrefData
import com.rendazo.sscm.data.BrandVidData
import com.rendazo.sscm.data.BrandVidFullData
import com.rendazo.sscm.data.BusinessBrandResultData
import com.rendazo.sscm.data.BusinessConfigData
import com.rendazo.sscm.data.CardData
import com.rendazo.sscm.data.CollegeInfo
import com.rendazo.sscm.data.CollegeSubscribeData
import com.rendazo.sscm.data.CommentItemData
import com.rendazo.sscm.data.CommunityPageListData
import com.rendazo.sscm.data.CompareDataHomeData
import com.rendazo.sscm.data.CourseCategoryData
import com.rendazo.sscm.data.CourseDetailData
import com.rendazo.sscm.data.CourseHomeData
import com.rendazo.sscm.data.CourseItemData
import com.rendazo.sscm.data.CourseResultData
import com.rendazo.sscm.data.DigBusinessPageData
import com.rendazo.sscm.data.DiscountPackageResultData
import com.rendazo.sscm.data.EventPopData
import com.rendazo.sscm.data.FeaturedCoursePageData
import com.rendazo.sscm.data.FindArticle
import com.rendazo.sscm.data.FindPageData
import com.rendazo.sscm.data.FindPageDataV4
import com.rendazo.sscm.data.GenerateReportResult
import com.rendazo.sscm.data.Home4UserBroadcastData
import com.rendazo.sscm.data.HomePageData
import com.rendazo.sscm.data.HomeV6PageData
import com.rendazo.sscm.data.HotOpenCityData
import com.rendazo.sscm.data.HotSearchData
import com.rendazo.sscm.data.IndustryReportData
import com.rendazo.sscm.data.IndustryWithChannelData
import com.rendazo.sscm.data.InviteInfo
import com.rendazo.sscm.data.IsochroneData
import com.rendazo.sscm.data.IsochroneInfoData
import com.rendazo.sscm.data.KeywordSearchResult
import com.rendazo.sscm.data.LocationData
import com.rendazo.sscm.data.LocationDataV2
import com.rendazo.sscm.data.MainToolsDialogData
import com.rendazo.sscm.data.MallSearchData
import com.rendazo.sscm.data.MallSearchPageData
import com.rendazo.sscm.data.MapGeocoderResponse
import com.rendazo.sscm.data.MapPoiInfoCardListData
import com.rendazo.sscm.data.MapSurroundingPoiData
import com.rendazo.sscm.data.HomeSurroundingData
import com.rendazo.sscm.data.MarketReportViewInfo
import com.rendazo.sscm.data.MeFootprintModuleData
import com.rendazo.sscm.data.MeLocationAssetsModuleData
import com.rendazo.sscm.data.MeMenuData
import com.rendazo.sscm.data.MePageData
import com.rendazo.sscm.data.MessagePageData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.MyDownloadResultData
import com.rendazo.sscm.data.MyDownloadTypeData
import com.rendazo.sscm.data.NewUserCouponData
import com.rendazo.sscm.data.OnlineServiceConfigData
import com.rendazo.sscm.data.Order
import com.rendazo.sscm.data.PassengerFlowInfo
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
import com.rendazo.sscm.data.SearchHistoryData
import com.rendazo.sscm.data.SearchResultData
import com.rendazo.sscm.data.SearchSurroundingBusinessDistrictData
import com.rendazo.sscm.data.SeeMarketReportData
import com.rendazo.sscm.data.ServiceCardReportInfo
import com.rendazo.sscm.data.ServiceProductCardCategoryData
import com.rendazo.sscm.data.ServiceProductCardData
import com.rendazo.sscm.data.ServiceProductCardListResultData
import com.rendazo.sscm.data.ServiceQuickEntryData
import com.rendazo.sscm.data.ShareInfo
import com.rendazo.sscm.data.ShopLocationPageInfo
import com.rendazo.sscm.data.ShopSecondaryPageData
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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface API {

    /**
     * This call and the three after it carry no sscm-auth entry, unlike logout and almost every
     * later method. The only other endpoints without it are uploadUserInfoWhenAppStart and the
     * dynamic-URL download.
     */
    @POST("app/v1/user/login")
    @Headers("Content-Type:application/json")
    suspend fun login(@Body params: String): BaseResponse<User>

    /**
     * Converts into the same User model as login, so code consuming either sign-in path can share
     * one success handler.
     */
    @POST("app/v1/user/quicklyLogin")
    @Headers("Content-Type:application/json")
    suspend fun quicklyLogin(@Body params: String): BaseResponse<User>

    /**
     * The parameter is named phone, but it is the same opaque String body as every other request
     * here, so the caller must build whatever structure the server needs.
     */
    @POST("app/v1/user/sendLoginSms")
    @Headers("Content-Type:application/json")
    suspend fun sendLoginSms(@Body phone: String): BaseResponse<Boolean>

    /**
     * Differs from sendLoginSms only in its path and parameter name; both reply with a Boolean in
     * the envelope.
     */
    @POST("app/v1/user/sendLoginSmsV2")
    @Headers("Content-Type:application/json")
    suspend fun sendLoginSmsV2(@Body smsSendReq: String): BaseResponse<Boolean>

    /**
     * This is a POST with no parameters, so Retrofit sends an empty request body and applies the
     * declared JSON Content-Type to it. Every body-less POST in this interface behaves the same
     * way.
     */
    @POST("app/v1/user/logout")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun loginOut(): BaseResponse<Boolean>

    /**
     * Has the same shape as loginOut: an authenticated POST with an empty body and a Boolean
     * envelope.
     */
    @POST("app/v1/user/disappear")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun accountCancellation(): BaseResponse<Boolean>

    /**
     * 查询首页数据
     */
    @POST("app/v18/index/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getHomeData(@Body req: String): BaseResponse<HomePageData>

    /**
     * 查询首页数据
     */
    @POST("app/v20/index/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getHome3Data(@Body req: String): BaseResponse<HomePageData>

    /**
     * 查询首页数据
     */
    @POST("app/v311/index/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getHome4Data(@Body req: String): BaseResponse<HomePageData>

    /**
     * 查询首页数据
     */
    @POST("app/v323/index/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getHome5Data(@Body req: String): BaseResponse<HomePageData>

    /**
     * 查询首页数据
     */
    @POST("app/v411/index/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getHome6Data(@Body req: String): BaseResponse<HomeV6PageData>

    /**
     * 首页周边数据（旧版首页 v6 的推荐页）
     */
    @POST("app/v411/index/surrounding")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getHomeSurroundings(@Body req: String): BaseResponse<List<HomeSurroundingData>>

    /**
     * 查询首页数据
     */
    @POST("app/v599/index/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getHome7Data(): BaseResponse<HomeTopData>

    /**
     * Shares the app/v599 prefix with getHome7Data. Neither call takes a parameter, so the request
     * line and the empty body are identical on every call.
     */
    @POST("app/v599/bottom/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAppBottomTabConfigData(): BaseResponse<List<AppBottomTabConfigData>>

    /**
     * 查询指定商圈数据
     */
    @POST("app/v311/queryData/map/detail")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMapDetail(@Body params: String): BaseResponse<QDMapDetailData>

    /**
     * 获取商圈数据瓦片
     */
    @POST("app/v3/dataMap/getMapZone")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getQDV4BusinessAreaData(@Body params: String): BaseResponse<QDV4MapData>

    /**
     * Shares the app/v3/dataMap prefix with getQDV4BusinessAreaData, but converts into
     * QDV3MapData. The two calls are not interchangeable even though their paths look alike.
     */
    @POST("app/v3/dataMap/getAllPoi")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getQDV3MapData(@Body params: String): BaseResponse<QDV3MapData>


    /**
     * 获取搜索联想数据
     */
    @POST("app/v2/dataMap/search")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun queryPoiInfoCardData(@Body params: String): BaseResponse<MapPoiInfoCardListData>

    /**
     * 查询指定商圈数据
     */
    @POST("app/v311/queryData/bizMap")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun bizMap(): BaseResponse<QDTopMapData>

    /**
     * Retrofit percent-encodes path values by default, so an id of "a/b" produces
     * app/v311/queryData/delete/map/a%2Fb and stays a single segment.
     */
    @POST("app/v311/queryData/delete/map/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun deleteMap(@Path("id") id: String): BaseResponse<Boolean>

    /**
     * 获取按热度的客流网格数据
     */
    @POST("app/v311/queryData/map/getMapPopulationHeat")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMapPopulationHeat(@Body params: String): BaseResponse<QDV3HeatGridData>

    /**
     * A GET carries no body, so this declaration lists only the sscm-auth header and no
     * Content-Type.
     */
    @GET("app/v5/my/more")
    @Headers("sscm-auth:true")
    suspend fun getHomeMore(): BaseResponse<List<MeMenuData>>

    /**
     * mall report 页面的查询接口
     */
    @POST("app/v2/report/shopMarket/search")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSearchMallPageData(): BaseResponse<MallSearchPageData>

    /**
     * Retrofit treats cache_mode and cache_expired_mode as ordinary header text. Only an OkHttp
     * interceptor that inspects them can turn them into caching behaviour.
     */
    @POST("app/v6/index/customer")
    @Headers("Content-Type:application/json", "sscm-auth:true","cache_mode:cache_network","cache_expired_mode:expired_one_day")
    suspend fun getOnlineServiceConfig(): BaseResponse<OnlineServiceConfigData>

    /**
     * The pageId string fills the final path segment. For example, "12" yields
     * app/v8/index/second/decisionAndChooseAddress/12.
     */
    @GET("app/v8/index/second/decisionAndChooseAddress/{pageId}")
    // 店铺开业决策页面
    @Headers("sscm-auth:true")
    suspend fun getShopSecondaryPageData(@Path("pageId") pageId: String): BaseResponse<ShopSecondaryPageData>

    //获取品牌的首页
    @POST("app/v5/joinBrand/getBrandIndex")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandIndex(): BaseResponse<BrandIndexData>

    /**
     * An argument-free GET, so every call hits the same URL under the app/v10 prefix.
     */
    @GET("app/v10/index/second/brand")
    @Headers("sscm-auth:true")
    suspend fun getBrandBusinessSecondaryPageData(): BaseResponse<BrandBusinessSecondaryPageData>

    /**
     * A body-less POST that converts its reply into a list of BrandCategoryData.
     */
    @POST("app/v1/joinBrand/list")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandCategories(): BaseResponse<List<BrandCategoryData>>

    //获取品牌库里面的数据
    @POST("app/v5/joinBrand/fuxiBrand/page")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandPage(@Body req: String): BaseResponse<PageResponse<BrandCardInfoData>>

    /**
     * A GET has no body, so Retrofit adds the declared Content-Type as a plain request header
     * instead of a body media type. The other GETs that declare it behave the same way.
     */
    @GET("app/v5/joinBrand/getShopSelect")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandShopNumData(): BaseResponse<List<BrandShopNumItemData>>

    //获取品牌的业务的数据
    @POST("app/v1/business/listBrand")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBusinessBrandData(@Body req: String): BaseResponse<BusinessBrandResultData>

    /**
     * Takes no arguments and converts its reply into one BusinessConfigData object.
     */
    @GET("app/v1/business/config")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBusinessConfig(): BaseResponse<BusinessConfigData>

    /**
     * Pairs with getSearchMallPageData, which sends no body under the app/v2 prefix. This call
     * sends the caller's query body under app/v6 and converts into MallSearchData.
     */
    @POST("app/v6/report/shopMarket/page")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSearchMallData(@Body req: String): BaseResponse<MallSearchData>

    /**
     * Shares the LinkData reply model with several other link endpoints, so one handler can open
     * any of their results.
     */
    @POST("app/v1/business/fence/recommend/getInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBusinessFenceRecommendFrontPage(@Body req: String): BaseResponse<LinkData>

    /**
     * Converts into QDV4ReportGenerateResultData, even though its path sits outside the queryData
     * family.
     */
    @POST("app/v1/around/survey/app/get/aroundSurveyReport")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun aroundSurveyReport(@Body submitReq: String): BaseResponse<QDV4ReportGenerateResultData>

    /**
     * The envelope's data is typed Long, so a fractional or non-numeric value in the reply cannot
     * be converted into it.
     */
    @POST("app/v1/around/survey/generateAroundSurvey")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun generateAroundSurvey(@Body submitReq: String): BaseResponse<Long>

    /**
     * addQuestion, generateFreeReport and generateReport all convert into AddQuestionData,
     * although their paths differ.
     */
    @POST("app/v450/question/add")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun addQuestion(@Body appAddQuestionReq: String): BaseResponse<AddQuestionData>

    @POST("app/v1/business/condition")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getDigBusinessPageData(): BaseResponse<DigBusinessPageData>

    /**
     * orderVip uses the same PayOrderData reply; the two calls differ only in the final path
     * segment, pgk versus member.
     */
    @POST("app/v1/order/place/pgk")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun order(@Body placePackageOrderReq: String): BaseResponse<PayOrderData>

    /**
     * The req string is the whole body; only the member path separates this call from order.
     */
    @POST("app/v1/order/place/member")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun orderVip(@Body req: String): BaseResponse<PayOrderData>

    /**
     * This method and the three settlement methods after it have identical signatures and reply
     * types. Only the version segment (v3 to v6) differs, so choosing a method means choosing an
     * endpoint.
     */
    @POST("app/v3/order/settlement")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun settlement(@Body req: String): BaseResponse<PaySettlementData>


    /**
     * Same shape as settlement, pointed at the app/v4 path.
     */
    @POST("app/v4/order/settlement")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun settlementV4(@Body req: String): BaseResponse<PaySettlementData>

    /**
     * Same shape as settlement, pointed at the app/v5 path.
     */
    @POST("app/v5/order/settlement")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun settlementV5(@Body req: String): BaseResponse<PaySettlementData>

    /**
     * Same shape as settlement, pointed at the app/v6 path.
     */
    @POST("app/v6/order/settlement")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun settlementV6(@Body req: String): BaseResponse<PaySettlementData>

    /**
     * The payReq body is sent to app/v3/order/pay/status, and the reply converts into
     * PayCheckOrderData.
     */
    @POST("app/v3/order/pay/status")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun checkOrder(@Body payReq: String): BaseResponse<PayCheckOrderData>

    /**
     * Unlike almost every other path here, this one has no version segment after app/.
     */
    @POST("app/keyword/search")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun keywordSearch(@Body req: String): BaseResponse<KeywordSearchResult>

    /**
     * The id fills the final segment. readReport uses the same app/v1/industryReport prefix,
     * adding a read segment and taking a Long.
     */
    @GET("app/v1/industryReport/{id}")
    @Headers("sscm-auth:true")
    suspend fun getIndustryReportData(@Path("id") id: String): BaseResponse<IndustryReportData>

    /**
     * Converts into ShareInfo, while the app-level share call getAppShareData uses AppShareDataV2.
     */
    @POST("app/v1/report/instance/shareCode")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShareCode(@Body params: String): BaseResponse<ShareInfo>

    /**
     * Converts into Order, the same model queryOrderStatus returns.
     */
    @POST("app/v1/order/pay")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun sscmPay(@Body params: String): BaseResponse<Order>

    /**
     * The Int goodsId is written into the path as text, so 42 yields
     * app/v1/abtest/getLinkByBenefitV492/42. getABTestUrl has the same shape with a different
     * path.
     */
    @GET("app/v1/abtest/getLinkByBenefitV492/{goodsId}")
    @Headers("sscm-auth:true")
    suspend fun getSkuInfoUrl(@Path("goodsId") goodsId: Int): BaseResponse<LinkData>

    /**
     * Returns a list of ServiceQuickEntryData and takes no arguments.
     */
    @GET("app/v1/customer/quickEntries")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getServiceQuickEntries(): BaseResponse<List<ServiceQuickEntryData>>

    /**
     * Sends the pageReq body and gets back a single ServiceProductCardData.
     */
    @POST("app/v1/customer/getSignalCard")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getServiceProductCard(@Body pageReq: String): BaseResponse<ServiceProductCardData>

    /**
     * The code string fills the path, and the reply is a list of categories.
     */
    @GET("app/v2/customer/item/{code}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getServiceProductCardCategories(@Path("code") code: String): BaseResponse<List<ServiceProductCardCategoryData>>

    /**
     * The paged counterpart of getServiceProductCard: it takes the same kind of pageReq body but
     * converts into a list result model.
     */
    @POST("app/v2/customer/card")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getServiceProductCardList(@Body pageReq: String): BaseResponse<ServiceProductCardListResultData>

    /**
     * The envelope's data is typed Any, so the signature says nothing about its shape and callers
     * can rely only on the envelope.
     */
    @POST("app/v1/marketservice/userinfo/save")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun submitServiceIntent(@Body params: String): BaseResponse<Any>

    /**
     * The Kotlin parameter is named params, but Retrofit binds it to the orderNo path segment,
     * because binding follows the annotation, not the variable name.
     */
    @GET("app/v1/order/{orderNo}")
    @Headers("sscm-auth:true")
    suspend fun queryOrderStatus(@Path("orderNo") params: String): BaseResponse<Order>


    /**
     * Posts a body and converts the reply into LinkData, like the other link lookups here.
     */
    @POST("app/v1/customer/getLink")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getLinkByUrl(@Body req: String): BaseResponse<LinkData>

    /**
     * Posts the subscription body and replies with a Boolean envelope.
     */
    @POST("app/v1/liveRoom/subscription")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun liveSubscription(@Body req: String): BaseResponse<Boolean>

    /**
     * An argument-free GET under the app/v6 prefix.
     */
    @GET("app/v6/index/config")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAppConfig(): BaseResponse<AppConfigData>

    /**
     * getPop and getMessagePop both convert into EventPopData but use different paths, so one
     * popup renderer can take either result.
     */
    @POST("app/v2/dialog/pop")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getPop(@Body req: String): BaseResponse<EventPopData>

    /**
     * The callback body goes to a different path version (v1) than getPop (v2).
     */
    @POST("app/v1/dialog/callback")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun closePop(@Body req: String): BaseResponse<Boolean>

    /**
     * Same reply model as getPop, under the app/v2/user/msg prefix.
     */
    @POST("app/v2/user/msg/pop")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMessagePop(@Body req: String): BaseResponse<EventPopData>


    /**
     * A Long categoryId is written into the path as its decimal text.
     */
    @GET("app/v3/school/categoryCourse/{categoryId}")
    @Headers("sscm-auth:true")
    suspend fun getFeaturedCoursePageData(@Path("categoryId") categoryId: Long): BaseResponse<FeaturedCoursePageData>

    /**
     * Carries the v5140 segment, which it shares with getCompareData, queryDataV3 and
     * getDrawerUserInfo.
     */
    @GET("app/v5140/school/index")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCollegeSubScribeData(): BaseResponse<CollegeSubscribeData>

    /**
     * Replies with a list of CollegeInfo instead of a page wrapper.
     */
    @POST("app/v401/school/getSectionPage")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSectionPage(@Body params: String): BaseResponse<List<CollegeInfo>>

    /**
     * uploadPageData posts to the same app/v2/user/msg prefix with the same Boolean reply.
     */
    @POST("app/v2/user/msg/leaveUpload")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun uploadLeavePageData(@Body req: String): BaseResponse<Boolean>

    /**
     * The stdQuestionCnf/{id} suffix appears under the v10, v400, v450 and v492 prefixes, each
     * converted into a different model, so the chosen method fixes both the endpoint and the reply
     * type.
     */
    @GET("app/v10/question/stdQuestionCnf/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandDetailPageDataECommerce(@Path("id") id: String): BaseResponse<BrandIntroductionPageDataECommerce>

    /**
     * Same id suffix as getBrandDetailPageDataECommerce, but read from the v400 path into
     * BrandIntroductionPageDataECommerceV3.
     */
    @GET("app/v400/question/stdQuestionCnf/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandDetailPageDataECommerceV11(@Path("id") id: String): BaseResponse<BrandIntroductionPageDataECommerceV3>

    /**
     * Adds a detail segment before the id and converts into BrandIntroductionPageData.
     */
    @GET("app/v10/question/stdQuestionCnf/detail/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandDetailPageDataUniversal(@Path("id") id: String): BaseResponse<BrandIntroductionPageData>

    /**
     * Identical to getBrandDetailPageDataUniversal except for the v11 segment; both return the
     * same model.
     */
    @GET("app/v11/question/stdQuestionCnf/detail/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandDetailPageDataUniversalV11(@Path("id") id: String): BaseResponse<BrandIntroductionPageData>

    /**
     * getSassUrl posts to the sibling path saas/getLink and also replies with LinkData.
     */
    @POST("app/v1/saas/getH5Link")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getH5SassLink(@Body req: String): BaseResponse<LinkData>

    /**
     * This call and the next two all return PageResponse<HomeCardData>, so the same paging logic
     * can drive any of the three feeds.
     */
    @POST("app/v3/community/index/listIndexRecommend")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getStaggerData(@Body params: String): BaseResponse<PageResponse<HomeCardData>>

    /**
     * Same paged model as getStaggerData, posted to the community shop-list path.
     */
    @POST("app/v2/community/index/shop/list")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getStaggerShopData(@Body params: String): BaseResponse<PageResponse<HomeCardData>>

    /**
     * Same paged model as getStaggerData, posted to the video recommendation path.
     */
    @POST("app/v3/community/index/video/listRecommend")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getStaggerVideoData(@Body params: String): BaseResponse<PageResponse<HomeCardData>>

    /**
     * Converts into UpdateInfo, which comes from the update package rather than the data packages.
     */
    @POST("app/v1/appVersion/checkVersion")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun checkVersion(@Body params: String): BaseResponse<UpdateInfo>

    /**
     * Same shape as getSkuInfoUrl; the Int goodsId becomes the last path segment.
     */
    @GET("app/v1/abtest/getLinkBySignV450/{goodsId}")
    @Headers("sscm-auth:true")
    suspend fun getABTestUrl(@Path("goodsId") goodsId: Int): BaseResponse<LinkData>

    /**
     * A GET with no arguments that returns LinkData.
     */
    @GET("app/v1/user/indexGuide")
    @Headers("sscm-auth:true")
    suspend fun checkLink(): BaseResponse<LinkData>

    /**
     * Sends the caller's location body and replies with LinkData.
     */
    @POST("app/v1/link/getLinkByLocation")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getLinkByLocation(@Body req: String): BaseResponse<LinkData>

    /**
     * uploadClickEvent and uploadPageTrack both reply with a String envelope and differ only by
     * the click segment in the path.
     */
    @POST("app/v1/user/visit/click/submit")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun uploadClickEvent(@Body userVisitReq: String): BaseResponse<String>

    /**
     * Same shape as uploadClickEvent, sent to app/v1/user/visit/submit.
     */
    @POST("app/v1/user/visit/submit")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun uploadPageTrack(@Body userVisitReq: String): BaseResponse<String>

    /**
     * Reads the v450 stdQuestionCnf path into BrandIntroPageDataV4. The goodsId is a String here,
     * unlike the Int used by the abtest link calls.
     */
    @GET("app/v450/question/stdQuestionCnf/{goodsId}")
    @Headers("sscm-auth:true")
    suspend fun getSkuInfo(@Path("goodsId") goodsId: String): BaseResponse<BrandIntroPageDataV4>

    /**
     * Shares the v450 question prefix and the AddQuestionData reply with addQuestion, adding a
     * free segment.
     */
    @POST("app/v450/question/free/add")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun generateFreeReport(@Body submitReq: String): BaseResponse<AddQuestionData>

    /**
     * Posts to the v6 report path but converts into the same AddQuestionData as the question
     * submissions.
     */
    @POST("app/v6/report/submit")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun generateReport(@Body submitReq: String): BaseResponse<AddQuestionData>

    /**
     * Converts into GenerateReportResult rather than AddQuestionData, unlike generateReport.
     */
    @POST("app/v6/report/submitCompareReport")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun submitCompareReport(@Body params: String): BaseResponse<GenerateReportResult>

    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Call<*>

    /**
     * Replies with a plain list of MapSurroundingPoiData and no page wrapper.
     */
    @POST("app/v6/report/query/poi")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSurroundingPoiDataWithCategory(@Body req: String): BaseResponse<List<MapSurroundingPoiData>>

    /**
     * Like submitServiceIntent, its data is typed Any, so only the envelope can be inspected.
     */
    @POST("app/v1/collection/intentionRent/saveOrUpdateIntentionInfo")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun submitShopIntent(@Body params: String): BaseResponse<Any>

    /**
     * Returns MapGeocoderResponse directly, without the BaseResponse envelope. Retrofit omits null
     * query values, so a call with radius = null and getPoi = null sends only location and
     * poi_options. An empty poiOptions is still sent, as "poi_options=".
     */
    @GET("app/v1/map/proxy/geocoder")
    @Headers("sscm-auth:true")
    suspend fun mapProxyGeocoder(
        @Query("location") location: String,
        @Query("radius") radius: Int?,
        @Query("get_poi") getPoi: Int?,
        @Query("poi_options") poiOptions: String,
    ): MapGeocoderResponse

    /**
     * Shares the v492 stdQuestionCnf prefix with getSkuFillInfoPageData, but converts into
     * BrandInfoData.
     */
    @GET("app/v492/question/stdQuestionCnf/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSkuFillInfoData(@Path("id") id: String): BaseResponse<BrandInfoData>

    /**
     * Uses getInputById under the same v492 prefix and returns SkuFillInfoPageData.
     */
    @GET("app/v492/question/getInputById/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSkuFillInfoPageData(@Path("id") id: String): BaseResponse<SkuFillInfoPageData>

    /**
     * The Kotlin name is id, but the value fills the goodsId path segment.
     */
    @GET("app/v3/report/config/{goodsId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getConditionsInputPageData(@Path("goodsId") id: String): BaseResponse<ConditionsInputPageData>

    /**
     * Posts the caller's body and converts the reply into SeeMarketReportData.
     */
    @POST("app/v1/report/marketing/see")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun seeMarketReport(@Body appAddQuestionReq: String): BaseResponse<SeeMarketReportData>

    /**
     * getMyDownloadTypeList returns the same List<MyDownloadTypeData> from the download path
     * instead of toolsPkg.
     */
    @GET("app/v1/toolsPkg/typeList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopInfoDownloadTypeList(): BaseResponse<List<MyDownloadTypeData>>

    /**
     * Converts into MyDownloadResultData, as getMyDownloadList does, but selects records through a
     * posted body rather than path and query values.
     */
    @POST("app/v1/toolsPkg/listToolsPkg")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopInfoDownloadList(@Body userVisitReq: String): BaseResponse<MyDownloadResultData>

    //工具点击统计
    @GET("app/v1/toolsPkg/record/saveRecord/{toolId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun uploadShopInfoDownloadListClickRecord(@Path("toolId") type: Long): BaseResponse<Boolean>

    /**
     * Uses the question path and a Long id, and converts into CourseDetailData.
     */
    @GET("app/v1/question/getCourseDetailById/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCourseDetail(@Path("id") id: Long): BaseResponse<CourseDetailData>

    /**
     * Keys on stdId under the course path and converts into CourseItemData, a different model from
     * getCourseDetail.
     */
    @GET("app/v1/course/getCourseDetailByStdId/{stdId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCourseDetailV2(@Path("stdId") id: Long): BaseResponse<CourseItemData>

    /**
     * Returns a flat list of SearchResultData without paging.
     */
    @POST("app/v1/question/search")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun search(@Body params: String): BaseResponse<List<SearchResultData>>

    /**
     * Takes no arguments and returns the history list.
     */
    @GET("app/v1/question/search/record/list")
    @Headers("sscm-auth:true")
    suspend fun getSearchHistories(): BaseResponse<List<SearchHistoryData>>

    /**
     * A body-less POST, so the request is the same on every call and names no particular entry.
     */
    @POST("app/v1/question/search/record/del")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun delSearchHistories(): BaseResponse<Boolean>

    /**
     * The sessionId string fills the path, and the reply converts into AppLivePlaybackData.
     */
    @GET("app/v1/liveRoom/getPlaybackDetailResp/{sessionId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getLivePlaybackData(@Path("sessionId") sessionId: String): BaseResponse<AppLivePlaybackData>

    /**
     * The count arrives as a String in the envelope, as with getCommentNumStr for courses.
     */
    @GET("app/v1/liveRoom/getCommentCountStr/{sessionId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getLiveCommentCountData(@Path("sessionId") sessionId: String): BaseResponse<String>

    /**
     * Live comments page through PageResponse<CommentItemData>, the same model courseCommentList
     * uses.
     */
    @POST("app/v1/liveRoom/commentPage")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getLiveCommentPage(@Body string: String): BaseResponse<PageResponse<CommentItemData>>

    /**
     * The comment payload is the whole body; the reply is a Boolean envelope.
     */
    @POST("app/v1/liveRoom/addComment")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun addLiveComment(@Body string: String): BaseResponse<Boolean>


    /**
     * submitBrandIntent declares the same path, verb, headers and reply type, so the two methods
     * send identical requests.
     */
    @POST("app/v1/joinIntention/add")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun joinIntention(@Body params: String): BaseResponse<Any>

    /**
     * The data is typed Any, so only the envelope carries usable information.
     */
    @POST("app/v1/ad/adVisitRecord")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun adVisitRecord(@Body params: String): BaseResponse<Any>

    /**
     * Converts into MessagePageData; getMessagePageConfig is a separate GET that returns
     * MessagePageConfigData.
     */
    @POST("app/v1/message/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMessagePageData(): BaseResponse<MessagePageData>

    /**
     * Adds cache_user_mode to the two cache headers used by getOnlineServiceConfig. Like them, it
     * is sent as literal header text.
     */
    @GET("app/v1/tencentIM/getAccount")
    @Headers("Content-Type:application/json", "sscm-auth:true", "cache_mode:cache_network", "cache_expired_mode:expired_one_day", "cache_user_mode:user_token")
    suspend fun getIMAccount(): BaseResponse<IMAccountData>

    /**
     * Returns UserMsgInfoData, the same model as the parameterless listUserMsgInfo overload.
     */
    @GET("app/v1/user/msg/getUserMsgInfo2")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getUserMsgInfo(): BaseResponse<UserMsgInfoData>

    /**
     * Overloads the next method on the same path. Kotlin chooses by argument count:
     * listUserMsgInfo(body) issues a POST and converts into AppMessageListResultData, while
     * listUserMsgInfo() issues a GET and converts into UserMsgInfoData.
     */
    @POST("app/v1/user/msg/listUserMsgInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun listUserMsgInfo(@Body pageReq: String): BaseResponse<AppMessageListResultData>

    /**
     * The GET overload: it takes no body and is selected when the call passes no arguments.
     */
    @GET("app/v1/user/msg/listUserMsgInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun listUserMsgInfo(): BaseResponse<UserMsgInfoData>

    /**
     * A body-less POST with the same request on every call.
     */
    @POST("app/v1/user/msg/readAllMsg")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun readAllMsg(): BaseResponse<Boolean>

    /**
     * An argument-free GET that converts into VidStsData.
     */
    @GET("app/v1/upload/vodToken")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getVidStsData(): BaseResponse<VidStsData>

    /**
     * A POST whose only input is the Long id in the path; the request body is empty.
     */
    @POST("app/v1/user/msg/readUserMsg/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun readUserMsg(@Path("id") id: Long): BaseResponse<Boolean>

    /**
     * An argument-free GET under the app/v5/my prefix.
     */
    @GET("app/v5/my/myInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMePage(): BaseResponse<MePageData>

    /**
     * uploadUserInfo, uploadShareOperation and refreshUserInfo are the only calls that carry
     * retry_times:1, which Retrofit sends as plain header text.
     */
    @POST("app/v1/user/uploadInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true", "retry_times:1")
    suspend fun uploadUserInfo(@Body req: String): BaseResponse<Boolean>

    /**
     * Declares only the Content-Type header, with no sscm-auth entry.
     */
    @POST("app/v1/user/uploadDeviceInfo")
    @Headers("Content-Type:application/json")
    suspend fun uploadUserInfoWhenAppStart(@Body req: String): BaseResponse<Boolean>

    /**
     * Returns the list of ArticleCategoryData with no arguments.
     */
    @GET("app/v1/index/category")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getArticleCategories(): BaseResponse<List<ArticleCategoryData>>

    /**
     * Overloads the next getFindList and is chosen by argument types. getFindList(3, 1, 20) is all
     * Int, so it produces app/v1/index/category/3/article?current=1&size=20.
     */
    @GET("app/v1/index/category/{category_id}/article")
    @Headers("sscm-auth:true")
    suspend fun getFindList(@Path("category_id") category_id: Int, @Query("current") current: Int, @Query("size") size: Int): BaseResponse<FindArticle>

    /**
     * Chosen when the first two arguments are Double. Query parameters follow parameter order, so
     * getFindList(121.5, 31.2, 10) produces app/v1/discovery/list?lng=121.5&lat=31.2&size=10.
     */
    @GET("app/v1/discovery/list")
    @Headers("sscm-auth:true")
    suspend fun getFindList(@Query("lng") lng: Double, @Query("lat") lat: Double, @Query("size") size: Int): BaseResponse<List<Article>>

    /**
     * A body-less POST that converts into FindPageDataV4.
     */
    @POST("app/v2/find/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getFindPageDataV4(): BaseResponse<FindPageDataV4>

    /**
     * Posts the caller's params and converts into ServiceCardReportInfo.
     */
    @POST("app/v1/report/instance/chat/card")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getServiceReportCardInfo(@Body params: String): BaseResponse<ServiceCardReportInfo>

    /**
     * Posts the caller's req and converts into AppShareDataV2.
     */
    @POST("app/v1/share/app")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAppShareData(@Body req: String): BaseResponse<AppShareDataV2>

    /**
     * The reply is a String in the envelope, not a structured model.
     */
    @POST("app/v1/share/createPoster")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun createSharePoster(@Body req: String): BaseResponse<String>

    /**
     * Same return type as getShopInfoDownloadTypeList, read from the download path instead of
     * toolsPkg.
     */
    @GET("app/v2/download/typeList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMyDownloadTypeList(): BaseResponse<List<MyDownloadTypeData>>

    /**
     * The path and query values combine in order, so type 2, current 1 and size 20 produce
     * app/v1/download/record/2?current=1&size=20.
     */
    @GET("app/v1/download/record/{type}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMyDownloadList(@Path("type") type: Int, @Query("current") current: Int, @Query("size") size: Int): BaseResponse<MyDownloadResultData>

    //"獲取用戶優惠券"
    @GET("app/v1/coupon/newUser")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getNewUserCoupon(): BaseResponse<NewUserCouponData>

    //"領取優惠券"
    @POST("app/v1/coupon/produce/receive")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun receiveCoupon(@Body receiveReq: String): BaseResponse<Boolean>

    //"用戶可領取的商品優惠券"
    @POST("app/v11/question/listCoupon/{goodsId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getReceiveCouponList(@Path("goodsId") goodsId: Long): BaseResponse<List<ReceiveCouponData>>

    /**
     * Paging comes only from the query, so current 1 and size 10 produce
     * app/v1/question/stdQuestionPkg/page?current=1&size=10.
     */
    @GET("app/v1/question/stdQuestionPkg/page")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getDiscountPackageList(@Query("current") current: Int, @Query("size") size: Int): BaseResponse<DiscountPackageResultData>

    /**
     * One of the three calls that send retry_times:1.
     */
    @POST("app/v1/share/log")
    @Headers("Content-Type:application/json", "sscm-auth:true", "retry_times:1")
    suspend fun uploadShareOperation(@Body req: String): BaseResponse<Boolean>

    /**
     * Posts a pageReq body and returns CourseResultData, in contrast to the GET-based paging used
     * elsewhere.
     */
    @POST("app/v1/question/course/page")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCourseList(@Body pageReq: String): BaseResponse<CourseResultData>

    /**
     * The Kotlin name is reportInstanceId, but Retrofit binds it to the path segment named id.
     */
    @GET("app/v1/industryReport/read/{id}")
    @Headers("sscm-auth:true")
    suspend fun readReport(@Path("id") reportInstanceId: Long): BaseResponse<Boolean>

    /**
     * A GET under the record/add path that replies with a String envelope.
     */
    @GET("app/v1/download/record/add/{reportInstanceId}")
    @Headers("sscm-auth:true")
    suspend fun getReportDownload(@Path("reportInstanceId") params: Long): BaseResponse<String>

    /**
     * An argument-free GET that returns a list of CourseCategoryData.
     */
    @GET("app/v1/question/addCourseCategory")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCourseCategories(): BaseResponse<List<CourseCategoryData>>

    /**
     * Posts to saas/getLink, the sibling of getH5SassLink's saas/getH5Link path.
     */
    @POST("app/v1/saas/getLink")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSassUrl(@Body req: String): BaseResponse<LinkData>

    /**
     * getPreference reads under the same app/v320/user/preference prefix, but this save call's
     * data is typed Any.
     */
    @POST("app/v320/user/preference/save")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun savePreference(@Body params: String): BaseResponse<Any>


    /**
     * Returns UserPreference, a model from the common data package.
     */
    @GET("app/v320/user/preference/query")
    @Headers("sscm-auth:true")
    suspend fun getPreference(): BaseResponse<UserPreference>


    /**
     * 获取Vip 会员相关信息
     */
    @GET("app/v3/member/vipGoodsInfo")
    @Headers("sscm-auth:true")
    suspend fun getVipInfo(): BaseResponse<AppVipPayData>

    /**
     * Converts into AdConfig, also from the common data package.
     */
    @POST("app/v3/ad/splashAd")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun splashAdConfig(@Body params: String): BaseResponse<AdConfig>

    /**
     * Shares the app/v2/user/msg prefix and Boolean reply with uploadLeavePageData.
     */
    @POST("app/v2/user/msg/upload")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun uploadPageData(@Body req: String): BaseResponse<Boolean>

    /**
     * An argument-free GET under the member path that converts into AppVipPayBackInfoData.
     */
    @GET("app/v3/member/getBackInfo")
    @Headers("sscm-auth:true")
    suspend fun getVipBackInfo(): BaseResponse<AppVipPayBackInfoData>

    /**
     * An argument-free GET that converts into MainToolsDialogData.
     */
    @GET("app/v1/tools/dialog")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMainToolsData(): BaseResponse<MainToolsDialogData>

    /**
     * Posts the caller's params and converts into MeFootprintModuleData.
     */
    @POST("app/v1/my/userFootprintPage")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMeFootprintPage(@Body params: String): BaseResponse<MeFootprintModuleData>

    /**
     * Posts the caller's params and converts into MeLocationAssetsModuleData.
     */
    @POST("app/v1/my/reportAsset")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMeLocationAssetsPage(@Body params: String): BaseResponse<MeLocationAssetsModuleData>

    /**
     * Converts into CommunityPageListData rather than a PageResponse wrapper.
     */
    @POST("app/v2/community/publish/listPage")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMeCommunityPage(@Body req: String): BaseResponse<CommunityPageListData>

    /**
     * Posts the caller's req and replies with a Boolean envelope.
     */
    @POST("app/v1/user/customer/service/saveServiceRecord")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun uploadServiceInfo(@Body req: String): BaseResponse<Boolean>

    /**
     * A body-less POST under the v5140 segment.
     */
    @POST("app/v5140/queryData/compareData")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCompareData(): BaseResponse<CompareDataHomeData>

    /**
     * The answer comes back as a Boolean envelope.
     */
    @POST("app/v1/active/getActiveTime")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getInActive(@Body req: String): BaseResponse<Boolean>

    /**
     * The method name does not follow the path: queryDataV3 posts to queryDataV2/data and returns
     * QDV3BottomContentData.
     */
    @POST("app/v5140/queryDataV2/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun queryDataV3(): BaseResponse<QDV3BottomContentData>

    /**
     * Likewise, queryDataV2 posts to v597/queryData/data and returns QDBottomContentData.
     */
    @POST("app/v597/queryData/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun queryDataV2(): BaseResponse<QDBottomContentData>

    /**
     * queryDataV4 posts to v597/queryDataV4/data and returns QDV4BottomContentData.
     */
    @POST("app/v597/queryDataV4/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun queryDataV4(): BaseResponse<QDV4BottomContentData>

    /**
     * Converts into the same User model as login and getUserInfo, from the v5140 settings path.
     */
    @GET("app/v5140/user/setting")
    @Headers("sscm-auth:true")
    suspend fun getDrawerUserInfo(): BaseResponse<User>

    /**
     * Posts the caller's params and converts into QaUpdateQuestion.
     */
    @POST("app/v2/community/home/getUpdatedQuestion")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getUpdatedTip(@Body params: String): BaseResponse<QaUpdateQuestion>

    /**
     * The id string fills the path, and the reply converts into AigcCardData.
     */
    @GET("app/v2/community/home/questionDetail/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun questionDetail(@Path("id") id: String): BaseResponse<AigcCardData>

    /**
     * An argument-free GET that converts into MessagePageConfigData.
     */
    @GET("app/v2/user/msg/pageConfig")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getMessagePageConfig(): BaseResponse<MessagePageConfigData>

    /**
     * A body-less POST under app/v21 that converts into Home4UserBroadcastData.
     */
    @POST("app/v21/index/ubroadcasts")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getUserBroadcastData(): BaseResponse<Home4UserBroadcastData>

    /**
     * Posts the caller's params and replies with a Boolean envelope.
     */
    @POST("app/v1/user/updateUserInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun updateUserInfo(@Body params: String): BaseResponse<Boolean>

    /**
     * Unlike addQuestion, this posts to app/v6/question/addQuestion and replies with only a
     * Boolean.
     */
    @POST("app/v6/question/addQuestion")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun addAnswerQuestion(@Body req: String): BaseResponse<Boolean>

    /**
     * Returns a plain list of SearchSurroundingBusinessDistrictData.
     */
    @POST("app/v6/report/areaShape")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSearchSurroundingBusinessDistrictData(@Body req: String): BaseResponse<List<SearchSurroundingBusinessDistrictData>>

    /**
     * The Long is sent as a query value, so 7 produces
     * app/v1/report/get/dataquery?reportInstanceId=7.
     */
    @GET("app/v1/report/get/dataquery")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSurroundingPoiPageDetail(@Query("reportInstanceId") reportInstanceId: Long): BaseResponse<SurroundingPoiPageDetailData>

    /**
     * getOpenCityWithWord returns HotOpenCityData, while openCity returns a MultiLevelData list.
     */
    @GET("app/v2/data/public/openCityWithWord")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getOpenCityWithWord(): BaseResponse<HotOpenCityData>


    /**
     * getInviteCode and marketReport share the inviteCode path and the InviteInfo reply.
     */
    @GET("app/v1/user/inviteCode")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getInviteCode(): BaseResponse<InviteInfo>

    /**
     * Extends the inviteCode path with a marketReport segment; the reply model is the same
     * InviteInfo.
     */
    @GET("app/v1/user/inviteCode/marketReport")
    @Headers("sscm-auth:true")
    suspend fun marketReport(): BaseResponse<InviteInfo>

    /**
     * An argument-free GET that converts into PublishDialogData.
     */
    @GET("app/v2/community/index/getPopupPage")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getPopupPage(): BaseResponse<PublishDialogData>

    /**
     * Paging comes only from the query, so current 1 and size 20 produce
     * app/v1/searchpage/hostSearch/page?current=1&size=20.
     */
    @GET("app/v1/searchpage/hostSearch/page")
    @Headers("sscm-auth:true")
    suspend fun getHotSearch(@Query("current") current: Int, @Query("size") size: Int): BaseResponse<HotSearchData>


    /**
     * The course counterpart of getLiveCommentCountData, and it also replies with a String.
     */
    @GET("app/v1/course/getCommentCountStr/{courseId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCommentNumStr(@Path("courseId") courseId: Long): BaseResponse<String>

    /**
     * Mirrors addLiveComment under the course path.
     */
    @POST("app/v1/course/addComment")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun addCourseComment(@Body string: String): BaseResponse<Boolean>

    /**
     * Returns the same PageResponse<CommentItemData> as getLiveCommentPage.
     */
    @POST("app/v1/course/commentPage")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun courseCommentList(@Body string: String): BaseResponse<PageResponse<CommentItemData>>


    /**
     * An argument-free GET that converts into CourseHomeData.
     */
    @GET("app/v1/course/index")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCourseHomeData(): BaseResponse<CourseHomeData>

    /**
     * Posts the caller's string and replies with a Boolean envelope.
     */
    @POST("app/v1/course/addVisitCount")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun addCourseVisit(@Body string: String): BaseResponse<Boolean>

    /**
     * Same shape as addCourseVisit, posted to addPlayRecord.
     */
    @POST("app/v1/course/addPlayRecord")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun addCoursePlayRecord(@Body string: String): BaseResponse<Boolean>

    /**
     * The channel value becomes a query parameter; an empty string is still sent, as "channel=".
     */
    @GET("app/v1/user/addChannelFrom")
    @Headers("sscm-auth:true")
    suspend fun addChannelFrom(@Query("channel") channel: String): BaseResponse<Boolean>

    /**
     * Posts the caller's params and converts into AigcHomeData.
     */
    @POST("app/v2/community/home/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAigcHomeData(@Body params: String): BaseResponse<AigcHomeData>

    /**
     * Posts the caller's req and converts into AnalystsResult.
     */
    @POST("app/v1/analyst/page")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getAnalysts(@Body req: String): BaseResponse<AnalystsResult>

    /**
     * The Int id is written into the path, and the request body is empty.
     */
    @POST("app/v1/analyst/adviceCount/{id}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun adviceCount(@Path("id") id: Int): BaseResponse<Boolean>

    /**
     * Posts the caller's params and replies with a Boolean envelope.
     */
    @POST("app/v1/user/updateIndustry")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun updateIndustry(@Body params: String): BaseResponse<Boolean>

    /**
     * The brandCode fills the path and is percent-encoded like any other path value.
     */
    @POST("app/v1/brand/check/{brandCode}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun checkBrand(@Path("brandCode") brandCode: String): BaseResponse<Boolean>

    /**
     * getIsochroneInfo and checkIsochronal share the isochrone prefix but return different models.
     */
    @POST("app/v1/isochrone/get")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getIsochroneInfo(@Body params: String): BaseResponse<IsochroneInfoData>

    /**
     * The default is null, and Retrofit drops null query values, so getIndustryData() requests
     * formatCategory with no query string at all.
     */
    @GET("app/v1/data/public/formatCategory")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getIndustryData(@Query("showAll") showAll: String? = null): BaseResponse<List<MultiLevelData>>

    /**
     * One of several endpoints that return List<MultiLevelData>, along with openCity,
     * openMarketCity, getIndustryDataV2 and getBusinessFenceRecommendIndustryData.
     */
    @GET("app/v1/data/public/allCity")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getProvinceCityAreaData(): BaseResponse<List<MultiLevelData>>

    /**
     * Converts into IsochroneData, unlike getIsochroneInfo.
     */
    @POST("app/v1/isochrone/checkBenefit")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun checkIsochronal(@Body params: String): BaseResponse<IsochroneData>

    /**
     * An argument-free GET that returns List<MultiLevelData>.
     */
    @GET("app/v2/data/public/openCity")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun openCity(): BaseResponse<List<MultiLevelData>>

    /**
     * An argument-free GET that converts into PassengerFlowInfo.
     */
    @GET("app/v1/data/elbs/secondFloor")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun getRealTimePassengerFlowInfo(): BaseResponse<PassengerFlowInfo>

    /**
     * Carries retry_times:1, like uploadUserInfo.
     */
    @POST("app/v1/user/refreshDeviceInfo")
    @Headers("Content-Type:application/json", "sscm-auth:true", "retry_times:1")
    suspend fun refreshUserInfo(@Body req: String): BaseResponse<Boolean>

    /**
     * Returns the same User model as getDrawerUserInfo, read from the v320 path.
     */
    @GET("app/v320/user/detail")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getUserInfo(): BaseResponse<User>

    /**
     * The reply is a String envelope rather than an order model.
     */
    @POST("app/v1/order/business/course")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun requestBuyCourse(@Body placeBusinessCourseReq: String): BaseResponse<String>

    /**
     * location and locationV2 send the same kind of body to different paths and return different
     * models.
     */
    @POST("app/v1/data/public/location")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun location(@Body params: String): BaseResponse<LocationData>

    /**
     * Converts into LocationDataV2.
     */
    @POST("app/v2/data/public/getByLonAndLat2")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun locationV2(@Body params: String): BaseResponse<LocationDataV2>

    /**
     * Same return type as openCity, under the openMarketCity path.
     */
    @GET("app/v2/data/public/openMarketCity")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun openMarketCity(): BaseResponse<List<MultiLevelData>>


    /**
     * Unlike getIndustryData, it has no showAll parameter, so the request is fixed.
     */
    @GET("app/v1/data/public/formatCategoryV2")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun getIndustryDataV2(): BaseResponse<List<MultiLevelData>>


    /**
     * Returns a list of AppMessageCategoryData.
     */
    @GET("app/v1/user/msg/getUserMsgConfig")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getUserMsgConfig(): BaseResponse<List<AppMessageCategoryData>>

    /**
     * A body-less POST that converts into PortraitPrefData.
     */
    @POST("app/v9/question/listFeature")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun listFeature(): BaseResponse<PortraitPrefData>

    /**
     * Despite the name listBrand, it posts to joinBrand/config and returns BrandPrefData.
     */
    @POST("app/v2/joinBrand/config")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun listBrand(): BaseResponse<BrandPrefData>

    /**
     * An argument-free GET that converts into IndustryWithChannelData.
     */
    @GET("app/v1/user/listIndustryWithChannel")
    @Headers("sscm-auth:true")
    suspend fun listIndustryWithChannel(): BaseResponse<IndustryWithChannelData>

    /**
     * Posts the caller's params and replies with a Boolean envelope.
     */
    @POST("app/v1/index/recommend/saveInterest")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun saveInterest(@Body params: String): BaseResponse<Boolean>

    /**
     * Returns a bare String instead of a BaseResponse, so callers receive the raw reply text.
     */
    @POST("app/v1/index/recommend/saveAction")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun saveUserAction(@Body params: String): String

    /**
     * The Long itemId fills the path.
     */
    @GET("app/v1/question/getVideoPlayAuth/{itemId}")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getVideoPlayAuth(@Path("itemId") itemId: Long): BaseResponse<VideoPlayAuthData>

    /**
     * Converts into FindPageData from the school path, while getFindPageDataV4 uses
     * FindPageDataV4.
     */
    @GET("app/v5/school/data")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getSchoolPageData(): BaseResponse<FindPageData>

    /**
     * The Long is sent as a query value, so 7 produces
     * app/v1/report/get/process?reportInstanceId=7.
     */
    @GET("app/v1/report/get/process")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getReportGeneratingProgress(@Query("reportInstanceId") reportInstanceId: Long): BaseResponse<ProgressData>

    /**
     * An argument-free GET that converts into ShopLocationPageInfo.
     */
    @GET("app/v1/report/sample/list")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getShopLocationPageInfo(): BaseResponse<ShopLocationPageInfo>

    /**
     * Returns a list of BrandCategoryItemData from the entity package.
     */
    @GET("app/v2/joinBrand/getCategory")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBrandCategoryData(): BaseResponse<List<BrandCategoryItemData>>

    /**
     * Returns a plain list of BrandVidData.
     */
    @POST("app/v3/joinBrand/getBrandVideoList")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun getBrandVideoList(@Body req: String): BaseResponse<List<BrandVidData>>

    /**
     * Posts the caller's req and converts into BrandVidFullData.
     */
    @POST("app/v5/joinBrand/getAllBrandPromotion")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun getAllBrandPromotion(@Body req: String): BaseResponse<BrandVidFullData>

    /**
     * The data is typed Any, so only the envelope is meaningful.
     */
    @POST("app/v1/appVersion/submitRecode")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun submitRecode(@Body params: String): BaseResponse<Any>

    /**
     * getStallMapData and getStallMapPoiData both convert into StallMapData, from different paths.
     */
    @POST("app/v1/stallMap/data")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun getStallMapData(@Body params: String): BaseResponse<StallMapData>

    /**
     * A body-less POST that converts into StallHomeData.
     */
    @POST("app/v1/stallMap/homeV5140")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun getStallHomeData(): BaseResponse<StallHomeData>

    /**
     * The id string fills the path, and the reply converts into CardData.
     */
    @GET("app/v1/stallMap/getById/{id}")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun getStallInfoById(@Path("id") id: String): BaseResponse<CardData>

    /**
     * Same reply model as getStallMapData, posted to poiData.
     */
    @POST("app/v1/stallMap/poiData")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun getStallMapPoiData(@Body params: String): BaseResponse<StallMapData>

    /**
     * A body-less POST that converts into MarketReportViewInfo.
     */
    @POST("app/v1/report/marketing/viewInfo")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun getMarketReportViewInfo(): BaseResponse<MarketReportViewInfo>

    /**
     * Posts the caller's req and converts into AuthInfo.
     */
    @POST("app/v1/user/phoneAuth/getAuthInfo")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun getAuthInfo(@Body req: String): BaseResponse<AuthInfo>

    /**
     * isPhoneAuth and askAuth both convert into UserIsAuth and differ only in the final path
     * segment.
     */
    @POST("app/v1/user/phoneAuth/isAuth")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun isPhoneAuth(@Body req: String): BaseResponse<UserIsAuth>

    /**
     * Same reply model as isPhoneAuth, posted to auth.
     */
    @POST("app/v1/user/phoneAuth/auth")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun askAuth(@Body req: String): BaseResponse<UserIsAuth>


    /**
     * Sends exactly the same request as joinIntention.
     */
    @POST("app/v1/joinIntention/add")
    @Headers("Content-Type:application/json","sscm-auth:true")
    suspend fun submitBrandIntent(@Body params: String): BaseResponse<Any>

    /**
     * Posts the caller's req and converts into ScanConfirmData.
     */
    @POST("app/v1/qrcodeLogin/qrcode/confirmLoginQrCode")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun postConfirmLoginQrCode(@Body req: String): BaseResponse<ScanConfirmData>

    /**
     * Returns List<MultiLevelData>, like the other category and city trees.
     */
    @GET("app/v1/business/fence/recommend/getCategoryTree")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getBusinessFenceRecommendIndustryData(): BaseResponse<List<MultiLevelData>>

    /**
     * Replies with a Boolean envelope for the posted req.
     */
    @POST("app/v1/report/checkData")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun preCheckCondition(@Body req: String): BaseResponse<Boolean>
}
