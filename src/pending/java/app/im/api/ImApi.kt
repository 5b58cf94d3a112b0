/*
 * Declares the suspend calls the messaging screens make to the backend for message data,
 * conversation shortcuts, contact-exchange handling and status, organizations, shops, greetings,
 * profile links, product cards, IM sign refresh and marking all messages read. Each method returns
 * a BaseResponse wrapping its data type. Each also carries k_2 with "sscm-auth:true", most of them
 * together with a JSON content type. Callers pass input as one prebuilt String in an a_2
 * parameter, except in refreshSign.
 */
package app.im.api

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
import gd.a_2
import gd.f_2
import gd.k_2
import gd.o_2
import gd.t_2

interface ImApi {
    /**
     * Only the auth string is given here, with no content type, and the call takes no parameters.
     */
    @k_2("sscm-auth:true")
    @o_2("app/v317/message/data")
    suspend fun getMessageData(): BaseResponse<ConversationHomeData>

    @k_2(
        "Content-Type:application/json", "sscm-auth:true"
    )
    @o_2("app/v3/tencentIM/conversation/shortcuts")
    suspend fun getConversationShortcuts(
        @a_2 pageReq: String
    ): BaseResponse<List<IMQuickEntryData>>

    @k_2(
        "Content-Type:application/json", "sscm-auth:true"
    )
    @o_2("app/v1/tencentIM/conversation/handleExchangeContactApplication")
    suspend fun handleExchangeContactApplication(
        @a_2 pageReq: String
    ): BaseResponse<IMExchangePhoneResult>

    @k_2(
        "Content-Type:application/json", "sscm-auth:true"
    )
    @o_2("app/v1/tencentIM/conversation/checkExchangeContactStatus")
    suspend fun checkExchangeContactStatus(
        @a_2 pageReq: String
    ): BaseResponse<IMCheckExChangePhoneStatusData>

    @k_2("Content-Type:application/json", "sscm-auth:true")
    @o_2("app/v1/saas/getOrganizationInfoList")
    suspend fun getOrganizationInfoList(@a_2 param: String): BaseResponse<List<ShopCategoryData>>

    @k_2(
        "Content-Type:application/json", "sscm-auth:true"
    )
    @o_2("app/v3/tencentIM/getUserProfileLink")
    suspend fun getUserProfileLink(
        @a_2 pageReq: String
    ): BaseResponse<LinkData>

    /**
     * 消息问候列表
     */
    @k_2(
        "Content-Type:application/json", "sscm-auth:true"
    )
    @o_2("app/v1/tencentIM/conversation/getGreetingList")
    suspend fun getGreetingList(
        @a_2 param: String
    ): BaseResponse<IMGreetingData>

    /**
     * The page itself is nullable, so callers must handle a response whose data is null.
     */
    @k_2("Content-Type:application/json", "sscm-auth:true")
    @o_2("app/v2/shopSquare/myShopListV2")
    suspend fun myShopListV2(@a_2 request: String): BaseResponse<PageResponse<ShopData>?>

    @k_2("Content-Type:application/json", "sscm-auth:true")
    @o_2("app/v1/shopSquare/getIMShopCardList")
    suspend fun getIMShopCardList(): BaseResponse<List<ShopProductCardData>>

    @k_2("Content-Type:application/json", "sscm-auth:true")
    @o_2("app/v1/marketServiceStdQuestion/getGoodsCardList\n")
    suspend fun getGoodsCardList(): BaseResponse<List<ServiceMarketProductCardData>>

    /**
     * This method and refreshSign use f_2 instead of o_2 and list it before k_2.
     */
    @f_2("app/v1/collection/intentionRent/getIMIntentionRentCardList")
    @k_2("Content-Type:application/json", "sscm-auth:true")
    suspend fun getIMIntentionRentCardList(): BaseResponse<List<IntentProductCardData>>

    @f_2("app/v1/tencentIM/refreshSign")
    @k_2("Content-Type:application/json", "sscm-auth:true")
    suspend fun refreshSign(@t_2("account") account: String): BaseResponse<IMAccountData>

    /**
     * 一键已读
     */
    @k_2("sscm-auth:true")
    @o_2("app/v1/user/msg/readAllMsg")
    suspend fun readAllMsg(): BaseResponse<Boolean>
}
