/*
 * Sends road-area requests for a DorleRioClaimMainView and passes the replies back to it. Each
 * method gets an AppCompatActivity from the view's context and launches a coroutine in its
 * lifecycleScope. That coroutine sends a JSON string with roadAreaId to Http.appService, then
 * switches to the main dispatcher to handle the reply. A reply code of 0 counts as success and
 * hands non-null data to a view method. Any other code shows result.msg as a toast. The analysis
 * and delete calls also show a loading dialog that the user cannot cancel while the request runs.
 */
package com.rendazo.sscm.dorlerio.ui.claim.controller

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.dorlerio.data.ClaimedMapMenuData
import com.rendazo.sscm.dorlerio.http.Http
import com.rendazo.sscm.dorlerio.ui.claim.view.DorleRioClaimMainView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dialog.LoadingDialog
import org.json.JSONObject
import app.ext.ErrorReporter

/**
 * Holds no state of its own; the view supplies the context and receives every successful result.
 */
class DorleRioClaimMainViewController(val mainView: DorleRioClaimMainView) {

    fun requestMapData(mapId: Long?) {
        try {
            // Without an AppCompatActivity there is no lifecycleScope, so the call returns
            // silently and the view gets nothing.
            val activity = mainView.context as? AppCompatActivity ?: return
            // Running in the activity's lifecycleScope cancels the request when that activity is
            // destroyed.
            activity.lifecycleScope.launch {
                val param = JSONObject().apply {
                    put("roadAreaId", mapId)
                }
                val result = RetrofitUtil.requestForBaseResponse {
                    Http.appService.getClaimedMapData(param.toString())
                }
                withContext(Dispatchers.Main) {
                    if (result.code == 0) {
                        val data = result.data
                        data?.let {
                            // The requested mapId overwrites the id on the reply, so the view
                            // always gets the map tagged with the area it asked for.
                            it.id = mapId
                            mainView.updateMapData(it)
                        }
                    } else {
                        // Failure codes are only shown to the user. A success reply with null data
                        // is ignored without a message.
                        ToastUtils2.showToast(result.msg)
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("requestMapData error"))
        }
    }


    /**
     * Works like requestMapData but leaves the reply's id untouched and hands the progress data
     * straight to updateProgress.
     */
    fun getProgress(mapId: Long?) {
        try {
            val activity = mainView.context as? AppCompatActivity ?: return
            activity.lifecycleScope.launch {
                val param = JSONObject().apply {
                    put("roadAreaId", mapId)
                }
                val result = RetrofitUtil.requestForBaseResponse {
                    Http.appService.getMapProgress(param.toString())
                }
                withContext(Dispatchers.Main) {
                    if (result.code == 0) {
                        val data = result.data
                       data?.let {
                           mainView.updateProgress(it)
                       }
                    } else {
                        ToastUtils2.showToast(result.msg)
                    }
                }
            }

        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("requestMapData error"))
        }
    }


    fun requestBDIndustryAnalysisData(mapId: Long?, menu: ClaimedMapMenuData?) {
        try {
            val activity = mainView.context as? AppCompatActivity ?: return
            // setCancelable(false) stops the user from closing the dialog before the reply
            // arrives.
            val dialog = LoadingDialog.Builder(activity)
                .setMessage("加载中...")
                .setCancelable(false)
                .build()
            dialog.show()
            // invokeOnCompletion dismisses the dialog however the job ends. This covers
            // cancellation, when the main-thread dismiss below never runs.
            activity.lifecycleScope.launch {
                val param = JSONObject().apply {
                    put("roadAreaId", mapId)
                }
                val result = RetrofitUtil.requestForBaseResponse {
                    Http.appService.getBDIndustryAnalysisData(param.toString())
                }
                withContext(Dispatchers.Main) {
                    // Dismissed before the branch so both success and failure clear the dialog.
                    dialog.dismiss()
                    if (result.code == 0) {
                        val data = result.data
                        data?.let {
                            // The caller's mapId and menu are attached to the reply so
                            // showBDIndustryAnalysis gets them together.
                            it.mapId = mapId
                            it.menu = menu
                            mainView.showBDIndustryAnalysis(it)
                        }
                    } else {
                        ToastUtils2.showToast(result.msg)
                    }
                }
            }.invokeOnCompletion { dialog.dismiss() }

        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("requestBDIndustryAnalysisData error"))
        }
    }

    /**
     * Deletes one element identified by objectId and modelType within the area. On success the
     * view reloads its whole map through refreshMapData rather than removing the item locally.
     */
    fun requestDeleteObject(objectId: Long?, modelType: Int?, mapId: Long?) {
        try {
            val activity = mainView.context as? AppCompatActivity ?: return
            val dialog = LoadingDialog.Builder(activity)
                .setMessage("删除中...")
                .setCancelable(false)
                .build()
            dialog.show()
            activity.lifecycleScope.launch {
                val param = JSONObject().apply {
                    put("id", objectId)
                    put("modelType", modelType)
                    put("roadAreaId", mapId)
                }
                val result = RetrofitUtil.requestForBaseResponse {
                    Http.appService.deleteElement(param.toString())
                }
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                    if (result.code == 0) {
                        mainView.refreshMapData()
                    } else {
                        ToastUtils2.showToast(result.msg)
                    }
                }
            }.invokeOnCompletion { dialog.dismiss() }

        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("requestBDIndustryAnalysisData error"))
        }
    }
}
