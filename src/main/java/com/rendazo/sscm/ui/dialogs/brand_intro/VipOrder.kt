package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.sscm.http.HttpUtils
import org.json.JSONObject

/**
 * [BrandIntroV4PayDialog] 中 onPay4Vip 的下单请求：创建 VIP 订单。
 */
internal suspend fun requestVipOrder(jsonObject: JSONObject) =
    HttpUtils.getAppService().orderVip(jsonObject.toString())
