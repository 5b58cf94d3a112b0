package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.sscm.http.HttpUtils
import org.json.JSONObject

/**
 * [BrandIntroV4PayDialog] 中 onPay4Package 的下单请求：创建订单。
 */
internal suspend fun requestPackageOrder(jsonObject: JSONObject) =
    HttpUtils.getAppService().order(jsonObject.toString())
