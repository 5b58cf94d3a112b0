/*
 * Sends paged footprint and location-asset requests and a report download lookup to the app
 * service, each wrapped in RetrofitUtil.requestForBaseResponse, and returns its Result2.Success
 * value; the functions are suspend and share no state.
 */
package com.rendazo.sscm.ui.me.model

import com.rendazo.sscm.data.MeFootprintModuleData
import com.rendazo.sscm.data.MeLocationAssetsModuleData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import org.json.JSONObject

object MeV2Model {

    suspend fun getFootprintData(current: Int, size: Int, filterType: Int): Result2.Success<MeFootprintModuleData> {
        val jsonObject = JSONObject().apply {
            // A filterType of 0 leaves the type key out entirely, so 0 sends only current and size
            // while 3 also adds "type":3.
            if (filterType != 0) {
                put("type", filterType)
            }
            put("current", current)
            put("size", size)
        }
        return RetrofitUtil.requestForBaseResponse {
            HttpUtils.getAppService().getMeFootprintPage(jsonObject.toString())
        }
    }

    suspend fun getLocationAssets(current: Int, size: Int): Result2.Success<MeLocationAssetsModuleData> {
        val jsonObject = JSONObject().apply {
            put("current", current)
            put("size", size)
        }
        return RetrofitUtil.requestForBaseResponse {
            HttpUtils.getAppService().getMeLocationAssetsPage(jsonObject.toString())
        }
    }

    suspend fun getReportDownload(reportId: Long?): Result2.Success<String> {
        return RetrofitUtil.requestForBaseResponse {
            // A null reportId is sent as -1 rather than null.
            HttpUtils.getAppService().getReportDownload(reportId ?: -1L)
        }
    }
}
