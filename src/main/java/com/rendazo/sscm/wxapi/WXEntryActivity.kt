/*
 * Receives WeChat SDK callbacks. Both the intent that starts the activity and any later one are
 * handed to WXUtil.api, which calls back onReq or onResp. Only send-message responses get a toast,
 * chosen by error code. The activity closes after every response.
 */
package com.rendazo.sscm.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.common.ui.JsonHelper

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXUtil.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getIntent returns the latest one, not the one that created
        // the activity.
        setIntent(intent)
        WXUtil.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        LogUtils.info("wx share onResp with resp=${JsonHelper.instance.toJson(resp)}")
        // Other response types, such as login, are only logged.
        if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    ToastUtils2.showSuccess("分享成功")
                    // Matched with contains because buildTransaction appends a timestamp to these
                    // tags.
                    if (resp.transaction.contains(WXUtil.SHARE_TRANSACTION_ID_INVITE_FRIEND)) {
                    } else if (resp.transaction.contains(WXUtil.SHARE_TRANSACTION_ID_SHARE_REPORT)) {
                    }
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    ToastUtils2.showError("取消分享")
                }
                else -> {
                    ToastUtils2.showError("分享失败")
                }
            }
        }
        // Runs for every response type, so this screen never stays open.
        finish()
    }
}
