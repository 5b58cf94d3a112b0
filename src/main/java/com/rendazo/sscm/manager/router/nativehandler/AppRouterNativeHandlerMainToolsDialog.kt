/*
 * Opens the home tools dialog. It uses data cached in the static
 * MainToolsDialogData.mToolsDialogData when present, and otherwise fetches it from the server.
 * Each call first uploads a click event. On a fetch, a loading dialog is shown and the request
 * runs on the IO dispatcher. The cache is filled and the dialog shown on the main thread, so later
 * calls skip the network.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MainToolsDialogData
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 打开主页工具弹窗
 */
class AppRouterNativeHandlerMainToolsDialog : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        if (activity !is ComponentActivity) return
        // Sent before the cache check, so the event is uploaded on both the cached and the fetched
        // path.
        ClickEventManager.upload("10763", null, "7630100", "7630101")
        val dialogData = MainToolsDialogData.mToolsDialogData
        // A cache hit returns at once, with no loading dialog and no request.
        if (dialogData != null) {
            DialogFactory.showMainToolsDialog(activity, dialogData).show()
            return
        }
        val loadingDialog = DialogFactory.buildMessageDialog(activity, R.string.loading, false)
        loadingDialog.show()
        activity.lifecycleScope.launch(Dispatchers.IO){
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getMainToolsData()
            }
            try {
                loadingDialog.dismiss()
            } catch (e: Throwable) {
            }
            when (result.code) {
                0 -> {
                    val data: MainToolsDialogData? = result.data
                    // Code 0 with a null payload shows the empty-data toast and leaves the cache
                    // unset, so the next call fetches again.
                    if (data == null) {
                        ToastUtils.showToastRes(R.string.empty_data)
                        return@launch
                    }
                    // The cache write and the dialog display happen together on the main thread.
                    withContext(Dispatchers.Main){
                        MainToolsDialogData.mToolsDialogData = result.data
                        DialogFactory.showMainToolsDialog(activity, result.data).show()
                    }
                }
                else -> {
                    // A non-zero code shows the server message and leaves the cache empty.
                    ToastUtils.showToast(result.msg)
                }
            }
        }



    }
}
