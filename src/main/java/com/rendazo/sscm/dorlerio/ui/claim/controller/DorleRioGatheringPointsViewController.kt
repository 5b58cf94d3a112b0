/*
 * Fetches the claimed map data for one road area and hands it to the gathering-points view. The
 * request runs in the hosting activity's lifecycle scope, switches to the main thread for the
 * result, and shows the server message as a toast on any non-zero code.
 */
package com.rendazo.sscm.dorlerio.ui.claim.controller

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.dorlerio.http.Http
import com.rendazo.sscm.dorlerio.ui.claim.view.DorleRioClaimGatheringPointsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.ext.ErrorReporter

class DorleRioGatheringPointsViewController(val view: DorleRioClaimGatheringPointsView) {
    fun requestMapData(mapId: Long?) {
        runCatching {
            (view.context as? AppCompatActivity)?.lifecycleScope?.launch {
                val jsonObject = JSONObject().apply {
                    put("roadAreaId", mapId)
                }
                val res = RetrofitUtil.requestForBaseResponse {
                    Http.appService.getClaimedMapData(jsonObject.toString())
                }
                withContext(Dispatchers.Main) {
                    when (res.code) {
                        0 -> {
                            res.data?.let {
                                // The returned data is stamped with the requested mapId, so the
                                // view sees the id that was asked for, null included.
                                it.id = mapId
                                view.onMapDataUpdated(it)
                            }
                        }
                        else -> ToastUtils2.show(res.msg)
                    }
                }
            }
        }.onFailure {
            ErrorReporter.report(Throwable("requestMapData error"))
        }
    }
}
