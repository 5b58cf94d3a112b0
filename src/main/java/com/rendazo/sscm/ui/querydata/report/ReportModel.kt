/*
 * Turns a ReportGenData request into a report. A non-empty link is posted as a link event;
 * otherwise the goods id chooses a path. Some paths open an H5 page directly. Others first let the
 * user pick a city or an industry through an activity or a picker, and the observer or callback
 * that receives the pick builds the JSON request. Each built request goes to doGenerating, which
 * submits it on the top activity's lifecycle scope and then polls every 500 ms until the report is
 * ready. Listener calls made after the submit are posted to the UI thread, and anything they throw
 * is swallowed.
 */
package com.rendazo.sscm.ui.querydata.report

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.common.ui.JsonHelper
import app.common.ui.LiveEventHelper
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.rendazo.android.common.BrandIds
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.ProgressData
import com.rendazo.sscm.data.QDV3MapZoneData
import com.rendazo.sscm.data.QDV4ReportGenerateResultData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.PickerManager
import com.rendazo.sscm.ui.industry.PickIndustryThreeLevelsActivity
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object ReportModel {

    /**
     * Callbacks for one report request. onStart runs on the caller's thread before the network
     * call. The invalid-position onFailure (code -1) is also called synchronously. Every later
     * onSuccess, onFailure and onError is posted to the UI thread.
     */
    interface ReportListener {
        fun onStart(data: ReportGenData)
        fun onSuccess(d1: ReportGenData, d2: AddQuestionData)
        fun onFailure(d: ReportGenData, msg: String?, code: Int)
        fun onError(d: ReportGenData, e: Throwable)
    }

    fun generateReport(reportGenData: ReportGenData, listener: ReportListener?) {
        // A non-empty link takes priority over goodsId, so no request is built and the listener is
        // never called.
        if (!reportGenData.link?.url.isNullOrEmpty()) {
            reportGenData.link?.let { postLinkEvent(it) }
            return
        }
        // A null goodsId ends the call silently, with no listener callback.
        val goodsId = reportGenData.goodsId ?: return
        when (goodsId) {
            BrandIds.ExportData.id -> {
                // An invalid position is reported as a failure with code -1 and a localized
                // message, before any page opens.
                if (!reportGenData.isValid) {
                    listener?.onFailure(reportGenData, StringUtils.getString(R.string.qd_invalid_position), -1)
                    return
                }
                // Isochrone zones build a type=2 URL that carries fenceType and the encoded fence.
                // Every other zone builds a type=1 URL whose radius falls back to HalfOfOne when
                // radiusInKm is null. poiName and fence are URL-encoded; lat and lng are inserted
                // as they are.
                val url = if (reportGenData.type == QDV3MapZoneData.ZoneType.ISOCHRONE.type) {
                    "h5/#/data/report?type=2&poiName=${Uri.encode(reportGenData.poiName)}&lat=${reportGenData.latitude}&lng=${reportGenData.longitude}&fenceType=${reportGenData.isochroneFenceType}&fence=${Uri.encode(reportGenData.isochroneFence)}"
                } else {
                    "h5/#/data/report?type=1&poiName=${Uri.encode(reportGenData.poiName)}&radiusKm=${reportGenData.radiusInKm ?: PoiData.Companion.Radius.HalfOfOne.value}&lat=${reportGenData.latitude}&lng=${reportGenData.longitude}"
                }
                // This path only posts a type-6 link, so the listener gets no onStart or
                // onSuccess.
                postLinkEvent(LinkData(type = 6, url = url))
            }
            BrandIds.CitySearch.id -> queryCity(reportGenData, listener)
            // The mall query uses neither reportGenData nor the listener, so the caller gets no
            // callback.
            BrandIds.MallSearch.id -> queryMall()
            BrandIds.BUSINESS_CHANGE.id -> queryBusinessChange(reportGenData, listener)
            "10018" -> queryIndustryHeat(reportGenData, listener)
            else -> {
                // Goods ids with no explicit branch are generated straight from the position, with
                // no industry block.
                generateWithMultiLevelData(reportGenData, null, listener)
            }
        }
    }

    /**
     * Needs an AppCompatActivity on top to observe the result; otherwise nothing happens and the
     * listener is not told.
     */
    private fun queryBusinessChange(data: ReportGenData, listener: ReportListener?) {
        val topActivity = ActivityUtils.getTopActivity()
        val activity = topActivity as? AppCompatActivity ?: return
        // The observer is registered before the picker starts, so the result posted under this key
        // reaches IndustryPickObserver.
        LiveEventHelper.observeEvent(activity, "PickIndustryThreeLevelsActivity_result", String::class.java, IndustryPickObserver(data, listener))
        val intent = Intent(activity, PickIndustryThreeLevelsActivity::class.java)
        intent.putExtra("", "")
        activity.startActivity(intent)
    }

    /**
     * Builds the generate request from the position and an optional industry. Example: a CIRCLE
     * zone with radiusInKm null and no industry gives reqType 1, the goodsId, and gps {lat, lng,
     * poiName, radiusKm = HalfOfOne value}.
     */
    private fun generateWithMultiLevelData(data: ReportGenData, level3Data: MultiLevelData?, listener: ReportListener?) {
        if (!data.isValid) {
            listener?.onFailure(data, StringUtils.getString(R.string.qd_invalid_position), -1)
            return
        }
        val gpsJsonObj = JSONObject().apply {
            put("lat", data.latitude)
            put("lng", data.longitude)
            put("poiName", data.poiName)
        }
        val industryJsonObj = JSONObject()
        if (level3Data != null) {
            industryJsonObj.put("formatCategoryName", level3Data.name)
            industryJsonObj.put("formatCategoryCode", level3Data.code)
        }
        val reqObj = JSONObject().apply {
            put("reqType", 1)
        }
        // The circle check comes first. Goods ids 10018 and 10019 always get radiusKm, even for
        // fence or isochrone zones, and an isochrone zone additionally switches reqType to 2 and
        // carries the fence.
        if ((data.type == QDV3MapZoneData.ZoneType.CIRCLE.type) || (data.goodsId == "10018") || (data.goodsId == "10019")) {
            gpsJsonObj.put("radiusKm", data.radiusInKm ?: PoiData.Companion.Radius.HalfOfOne.value)
            if (data.type == QDV3MapZoneData.ZoneType.ISOCHRONE.type) {
                reqObj.put("reqType", 2)
                reqObj.put("fenceType", data.isochroneFenceType)
                reqObj.put("fence", data.isochroneFence)
            }
        } else if (data.type == QDV3MapZoneData.ZoneType.FENCE.type) {
            // Fence points keep their order. A null fenceList still adds an empty array.
            val polygonArr = JSONArray().apply {
                data.fenceList?.forEach {
                    put(it)
                }
            }
            gpsJsonObj.put("fenceList", polygonArr)
        } else if (data.type == QDV3MapZoneData.ZoneType.ISOCHRONE.type) {
            // Overwrites the default reqType 1 and sends the fence as given.
            reqObj.put("reqType", 2)
            reqObj.put("fenceType", data.isochroneFenceType)
            reqObj.put("fence", data.isochroneFence)
        }
        reqObj.put("goodsId", data.goodsId)
        reqObj.put("gps", gpsJsonObj)
        // The industry block is added only when level3Data was supplied, since otherwise the
        // object stays empty.
        if (industryJsonObj.length() > 0) {
            reqObj.put("industry", industryJsonObj)
        }
        doGenerating(data, reqObj, listener)
    }

    /**
     * Starts the city picker, then observes "select_city" on whatever activity is on top. Any
     * exception is only reported and never reaches the listener.
     */
    private fun queryCity(reportGenData: ReportGenData, listener: ReportListener?) {
        try {
            ActivityUtils.startActivity(SelectOpenCityActivity::class.java)
            val topActivity = ActivityUtils.getTopActivity()
            val activity = topActivity as? AppCompatActivity ?: return
            LiveEventHelper.observeEvent(activity, "select_city", MultiLevelData::class.java, CitySelectObserver(reportGenData, listener))
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("queryCity error", e))
        }
    }

    private fun queryIndustryHeat(data: ReportGenData, listener: ReportListener?) {
        try {
            val activity = ActivityUtils.getTopActivity()
            PickerManager.requestShowLevel1IndustryPicker(activity, IndustryHeatCallback(data, listener), null)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("queryIndustryHeat error", e))
        }
    }

    /**
     * Opens the mall query page as a relative H5 path on the top activity. A null activity skips
     * it.
     */
    private fun queryMall() {
        try {
            val activity = ActivityUtils.getTopActivity() ?: return
            AppHelper.openWebPage(activity, "/h5/#/dataQuery/home?i=2")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("queryMall error", e))
        }
    }

    /**
     * Receives the picked city and builds a city-only request.
     */
    private class CitySelectObserver(
        private val reportGenData: ReportGenData,
        private val listener: ReportListener?
    ) : Observer<MultiLevelData> {
        override fun onChanged(data: MultiLevelData) {
            try {
                Thread().interrupt()
                LogUtils.log("queryCity observer data=$data")
                val cityName = data.name
                val cityCode = data.code
                // Both name and code must be non-empty. If either is missing, no request is sent
                // and the listener hears nothing, but the observer is still removed.
                if (!cityName.isNullOrEmpty() && !cityCode.isNullOrEmpty()) {
                    val reqObj = JSONObject()
                    // The city request carries only goodsId and gps.cityCode, with no reqType,
                    // unlike the position requests.
                    reqObj.put("goodsId", BrandIds.CitySearch.id)
                    val gpsJsonObj = JSONObject()
                    gpsJsonObj.put("cityCode", cityCode)
                    reqObj.put("gps", gpsJsonObj)
                    doGenerating(reportGenData, reqObj, listener)
                }
                // The observer is removed whether or not a city was picked
                LiveEventHelper.removeObserver("select_city", MultiLevelData::class.java)
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("queryCity observer error", e))
            }
        }
    }

    /**
     * Passes a level-1 industry pick on as the industry block. For goods id 10018, that request
     * also gets radiusKm.
     */
    private class IndustryHeatCallback(
        private val reportGenData: ReportGenData,
        private val listener: ReportListener?
    ) : PickerManager.Level1IndustrySelectListener {
        override fun onSelect(data: MultiLevelData) {
            generateWithMultiLevelData(reportGenData, data, listener)
        }
    }

    private class IndustryPickObserver(
        private val data: ReportGenData,
        private val listener: ReportListener?
    ) : Observer<String> {
        /**
         * Expects a JSON string with a "level3" field holding a serialized MultiLevelData. A
         * missing field or bad JSON is only reported, and the listener is not called.
         */
        override fun onChanged(data1: String) {
            LogUtils.log("onBusinessChange4 industry picked data=$data1")
            try {
                val jsonObject = JSONObject(data1)
                val level3Data = JsonHelper.fromJson(jsonObject.getString("level3"), MultiLevelData::class.java)
                generateWithMultiLevelData(data, level3Data, listener)
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onBusinessChange3 error with data=$data1", e))
            }
        }
    }

    /**
     * Submits the request and hands the result to the matching poller. Nothing happens, not even
     * onStart, without an AppCompatActivity on top.
     */
    private fun doGenerating(data: ReportGenData, reqJsonObj: JSONObject, listener: ReportListener?) {
        val topActivity = ActivityUtils.getTopActivity()
        val activity = topActivity as? AppCompatActivity ?: return
        // Catches exceptions that escape the launched coroutine. It reports them, shows the
        // failure toast, and posts onError to the UI thread.
        val errHandler = CoroutineExceptionHandler { _, e ->
            ErrorReporter.report(Throwable("onGenerateReport error", e))
            ToastUtils2.show(R.string.qd_generate_fail)
            ThreadUtils.runOnUiThread(ErrorNotifier(listener, data, e))
        }
        // onStart fires synchronously on the calling thread, before the launch.
        listener?.onStart(data)
        // The activity's lifecycleScope is cancelled when that activity is destroyed. The isActive
        // checks in the pollers stop at that point.
        val scope = activity.lifecycleScope
        scope.launch(errHandler + Dispatchers.IO) {
            LogUtils.log("onGenerateReport end before thread=${Thread.currentThread().name}")
            // The interface type picks both the endpoint and the shape of result.data. V4 returns
            // a Long survey id; the other interface returns an AddQuestionData.
            val v4 = data.interfaceType == ReportGenData.InterfaceType.V4.value
            // The endpoint path and the request body are passed with a retry lambda that performs
            // the actual request for that path.
            ApiSecurityManager.reInvokeHandle(
                if (v4) "app/v1/around/survey/generateAroundSurvey" else "app/v6/report/submit",
                reqJsonObj.toString(),
                retry = {
                    RetrofitUtil.requestForBaseResponse {
                        if (v4)
                            HttpUtils.appService
                                .generateAroundSurvey(reqJsonObj.toString())
                        else
                            HttpUtils.appService.generateReport(reqJsonObj.toString())
                    }
                },
                callback = { result ->
                    if (result.code == 0) {
                        if (v4) {
                            // A data value that is not a Long throws ClassCastException here
                            // instead of reaching a listener failure.
                            val stdId = result.data as Long
                            checkReportGenProcessV4(stdId, data, listener)
                        } else {
                            val d = result.data as AddQuestionData
                            checkReportGenProcess(d, data, listener)
                        }
                    } else {
                        // A non-zero code goes to onFailure with the server's msg and code, posted
                        // to the UI thread. Listener exceptions are swallowed.
                        ThreadUtils.runOnUiThread {
                            try {
                                listener?.onFailure(data, result.msg, result.code)
                            } catch (t: Throwable) {
                            }
                        }
                    }
                    LogUtils.log("onGenerateReport end final thread=${Thread.currentThread().name}")
                }
            )
        }
    }

    /**
     * Wraps onError as a Runnable for runOnUiThread, swallowing anything the listener throws.
     */
    private class ErrorNotifier(
        private val listener: ReportListener?,
        private val data: ReportGenData,
        private val e: Throwable
    ) : Runnable {
        override fun run() {
            try {
                listener?.onError(data, e)
            } catch (t: Throwable) {
            }
        }
    }

    // Polls the generating progress every 500 ms until it reaches 100 or the request fails
    private suspend fun checkReportGenProcess(addQuestionData: AddQuestionData, data: ReportGenData, listener: ReportListener?) {
        // A null reportInstanceId is queried as 0. The loop has no attempt limit; it ends only on
        // a failure code, 100% progress, or cancellation. Example: replies of 30, 80 and then 100
        // mean two 500 ms waits, then onSuccess with the original AddQuestionData.
        withContext(Dispatchers.IO) {
            if (!isActive) return@withContext
            var result = RetrofitUtil.requestForBaseResponse { HttpUtils.appService.getReportGeneratingProgress(addQuestionData.reportInstanceId ?: 0) }
            while (true) {
                if (result.code != 0) {
                    ThreadUtils.runOnUiThread {
                        try {
                            listener?.onFailure(data, result.msg, result.code)
                        } catch (t: Throwable) {
                        }
                    }
                    break
                }
                // Null data or a non-ProgressData reply gives a null percent, which counts as not
                // finished. The check uses exact float equality with 100.0f, so 99.9 keeps
                // polling.
                val percent = (result.data as? ProgressData)?.progress
                if (percent != 100.0f) {
                    delay(500)
                    // Checked after each wait, so a destroyed activity ends polling without any
                    // listener call.
                    if (!isActive) return@withContext
                    result = RetrofitUtil.requestForBaseResponse { HttpUtils.appService.getReportGeneratingProgress(addQuestionData.reportInstanceId ?: 0) }
                    continue
                } else {
                    ThreadUtils.runOnUiThread {
                        try {
                            listener?.onSuccess(data, addQuestionData)
                        } catch (t: Throwable) {
                        }
                    }
                    break
                }
            }
        }
        LogUtils.log("onGenerateReport end2")
    }

    // Polls the survey report every 500 ms until it is generated or the request fails
    private suspend fun checkReportGenProcessV4(stdId: Long, data: ReportGenData, listener: ReportListener?) {
        // Same loop shape as checkReportGenProcess, but it polls the survey report by id and asks
        // the server for a body each time.
        withContext(Dispatchers.IO) {
            if (!isActive) return@withContext
            val reqObj = JSONObject().apply {
                put("aroundSurveyId", stdId)
            }
            var result = RetrofitUtil.requestForBaseResponse { HttpUtils.appService.aroundSurveyReport(reqObj.toString()) }
            while (true) {
                if (result.code != 0) {
                    ThreadUtils.runOnUiThread {
                        try {
                            listener?.onFailure(data, result.msg, result.code)
                        } catch (t: Throwable) {
                        }
                    }
                    break
                }
                val genResult = result.data as? QDV4ReportGenerateResultData
                // isGenerate being false, or data being null or of another type, means the report
                // is not ready yet.
                if (genResult?.isGenerate != true) {
                    delay(500)
                    if (!isActive) return@withContext
                    val reqObj2 = JSONObject().apply {
                        put("aroundSurveyId", stdId)
                    }
                    result = RetrofitUtil.requestForBaseResponse { HttpUtils.appService.aroundSurveyReport(reqObj2.toString()) }
                    continue
                } else {
                    // The success result is built here from the survey id and the generated link,
                    // because the V4 submit returns only an id.
                    val addQuestionData = AddQuestionData(stdId, null, 1, genResult?.link)
                    ThreadUtils.runOnUiThread {
                        try {
                            listener?.onSuccess(data, addQuestionData)
                        } catch (t: Throwable) {
                        }
                    }
                    break
                }
            }
        }
        LogUtils.log("onGenerateReport end2")
    }
}
