/*
 * Declares the app's messaging and shop endpoints as a Retrofit interface, and Http.appService
 * supplies the instance callers use. Every method is a suspend function, so it must be called from
 * a coroutine. Each result is wrapped in BaseResponse. Request bodies are plain strings rather
 * than objects, so callers must serialize them before calling.
 */
package com.rendazo.sscm.im.http

import com.rendazo.android.common.data.IMAccountData
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.im.data.ConversationHomeData
import com.rendazo.sscm.im.data.IMCheckExChangePhoneStatusData
import com.rendazo.sscm.im.data.IMExchangePhoneResult
import com.rendazo.sscm.im.data.IMGreetingData
import com.rendazo.sscm.im.data.IMQuickEntryData
import com.rendazo.sscm.im.data.IntentProductCardData
import com.rendazo.sscm.im.data.ServiceMarketProductCardData
import com.rendazo.sscm.im.data.ShopCategoryData
import com.rendazo.sscm.im.data.ShopData
import com.rendazo.sscm.im.data.ShopProductCardData
import com.rendazo.sscm.network.res.BaseResponse
import com.rendazo.sscm.network.res.PageResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface API {
    /**
     * The id fills the path segment, and Retrofit URL-encodes it because the path is not marked as
     * encoded.
     */
    @POST("app/v1/user/msg/readUserMsg/{id}")
    @Headers("sscm-auth:true")
    suspend fun readUserMsg(@Path("id") id: String): BaseResponse<Any?>

    @POST("app/v1/user/msg/readAllMsg")
    @Headers("sscm-auth:true")
    suspend fun readAllMsg(): BaseResponse<Boolean>

    /**
     * This GET request sends the account as a query parameter and returns the IMAccountData for
     * that account.
     */
    @GET("app/v1/tencentIM/refreshSign")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun refreshSign(@Query("account") account: String): BaseResponse<IMAccountData>

    /**
     * Returns one page of ShopData wrapped in PageResponse. The string body is the only input, so
     * any paging request must be encoded in it.
     */
    @POST("app/v2/shopSquare/myShopListV2")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getIMShopData(@Body pageReq: String?): BaseResponse<PageResponse<ShopData>>

    @POST("app/v1/shopSquare/getIMShopCardList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getIMShopCardList(): BaseResponse<List<ShopProductCardData>>

    @GET("app/v1/collection/intentionRent/getIMIntentionRentCardList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getIMIntentionRentCardList(): BaseResponse<List<IntentProductCardData>>

    @POST("app/v1/marketServiceStdQuestion/getGoodsCardList\n")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getServiceMarketCards(): BaseResponse<List<ServiceMarketProductCardData>>

    /**
     * From here on, several endpoints declare nullable data types, so callers must handle a null
     * payload inside the BaseResponse.
     */
    @POST("app/v1/tencentIM/conversation/getGreetingList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getGreetingList(@Body pageReq: String?): BaseResponse<IMGreetingData?>

    @POST("app/v3/tencentIM/conversation/shortcuts")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getQuickEntries(
        @Body pageReq: String?
    ): BaseResponse<List<IMQuickEntryData>?>

    @POST("app/v3/tencentIM/getUserProfileLink")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getUserProfileLink(@Body pageReq: String?): BaseResponse<LinkData?>

    @POST("app/v1/saas/getOrganizationInfoList")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getIMShopCategory(@Body pageReq: String?): BaseResponse<List<ShopCategoryData>?>

    /**
     * Both contact-exchange calls take a string body; this one reports the current status, and the
     * next returns an IMExchangePhoneResult for the submitted application.
     */
    @POST("app/v1/tencentIM/conversation/checkExchangeContactStatus")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun checkExchangeContactStatus(@Body pageReq: String?): BaseResponse<IMCheckExChangePhoneStatusData>

    @POST("app/v1/tencentIM/conversation/handleExchangeContactApplication")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun handleExchangeContactApplication(@Body pageReq: String?)
            : BaseResponse<IMExchangePhoneResult>

    /**
     * Like readUserMsg and readAllMsg, this call sends no Content-Type header and no body, and its
     * data may be null.
     */
    @POST("app/v317/message/data")
    @Headers("sscm-auth:true")
    suspend fun getConversationHomeData(): BaseResponse<ConversationHomeData?>
}
