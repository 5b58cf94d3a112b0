/*
 * Resolves a link by first asking for the device location, then posting the link's params and any
 * coordinates to the server, which answers with the next link to open. handle shows a loading
 * dialog and requests the location. Both the success and the failure callback lead to
 * doHttpRequest, so the request is sent with or without a position. doHttpRequest runs in the
 * activity's lifecycleScope and dismisses the dialog once the response arrives. It then checks for
 * an expired login and either routes to the returned link or shows the server message.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.utils.MapLocationUtil
import com.rendazo.sscm.R
import com.rendazo.sscm.checkLoginExpired
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.network.RetrofitUtil
import dialog.LoadingDialog
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 以地址为入口的链接，由后端计算出下一个h5页面的链接
 */
class AppRouterNativeHandlerLocation : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        LogUtils.i("AppRouterNativeHandlerLocation with link=$link")
        // Only a ComponentActivity has the lifecycleScope that doHttpRequest needs; any other
        // activity is ignored before a dialog is shown.
        if (activity !is ComponentActivity) return
        // The dialog is handed down to the coroutine, which dismisses it after the response
        // arrives.
        val loadingDialog = DialogFactory.buildMessageDialog(activity, R.string.loading, false)
        loadingDialog.show()
        MapLocationUtil.requestLocation(object : MapLocationUtil.LocationCallback {
            override fun onLocationSuccess(location: MapCityLocation?) {
                doHttpRequest(activity, location, link, loadingDialog)
            }

            override fun onLocationFailure(message: String) {
                // The failure message is dropped and location is null, so the server receives an
                // empty location object.
                doHttpRequest(activity, null, link, loadingDialog)
            }
        })
    }

    private fun doHttpRequest(
        activity: ComponentActivity,
        location: MapCityLocation?,
        data: LinkData?,
        loadingDialog: LoadingDialog
    ) {


        // Example body: {"trans": params, "location": {"lat": 31.2, "lon": 121.5}}. Without a
        // location, "location" is {}. If data or its params is null, org.json's put does not add
        // "trans".
        val json = JSONObject()
        json.put("trans", data?.params)
        val locationJson = JSONObject()
        if (location != null){
            locationJson.put("lat", location.latitude)
            locationJson.put("lon", location.longitude)
        }
        json.put("location", locationJson)
        //根据定位向服务器请求下一个链接
        activity.lifecycleScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getLinkByLocation(json.toString())
            }
            // Any exception from dismissing is swallowed so the result is still handled.
            try {
                loadingDialog.dismiss()
            } catch (e: Throwable) {
            }


            // When checkLoginExpired returns false, the coroutine ends without routing or showing
            // a toast.
            if (!checkLoginExpired(result,activity))return@launch
            when (result.code) {
                0 -> {
                    // The server's data is the next link, which goes back through AppRouter.
                    AppRouter.openLink(activity, result.data)
                }
                else -> {
                    //请求错误时，提示错误信息
                    ToastUtils.showToast(result.msg)
                }
            }
        }


    }
}
