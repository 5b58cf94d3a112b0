/*
 * Loads industry-analysis data for a road area and pushes it to the view, and sends the user's
 * industry and recommendation choices back through the inherited postSubmit. The load runs as a
 * coroutine in the hosting activity's lifecycle scope and shows server errors as toasts. The
 * submit sorts both lists so unchecked items come first, wraps them under fields, and hides the
 * view once onSubmitSuccess is called.
 */
package com.rendazo.sscm.dorlerio.ui.claim.controller

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.dorlerio.data.BDIndustryAnalysisRadarData
import com.rendazo.sscm.dorlerio.http.Http
import com.rendazo.sscm.dorlerio.ui.claim.view.DorleRioClaimBDIndustryAnalysisView
import app.common.ui.JsonHelper
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.ext.ErrorReporter

class DorleRioClaimIndustryAnalysisController(private val view: DorleRioClaimBDIndustryAnalysisView) :
    BaseController(view.context) {
    override fun onSubmitSuccess(roadAreaId: Long, resultsMap: HashMap<String, CMKeyValueData>) {
        view.hide()
    }

    fun requestUpdateData(mapId: Long?) {
        runCatching {
            (view.context as? AppCompatActivity)?.lifecycleScope?.launch {
                val jsonObject = JSONObject().apply {
                    put("roadAreaId", mapId)
                }
                val res = RetrofitUtil.requestForBaseResponse {
                    Http.appService.getBDIndustryAnalysisData(jsonObject.toString())
                }
                withContext(Dispatchers.Main) {
                    // Code 0 means success, but a successful response with null data leaves the
                    // view untouched; any other code shows the server message.
                    when (res.code) {
                        0 -> res.data?.let { view.updateData(it) }
                        else -> ToastUtils2.show(res.msg)
                    }
                }
            }
        }.onFailure {
            ErrorReporter.report(Throwable("requestMapData error"))
        }
    }

    fun submitAnalysisFields(
        mapId: Long?,
        modelType: Int?,
        indusList: MutableList<BDIndustryAnalysisRadarData>,
        recommendList: MutableList<BDIndustryAnalysisRadarData>
    ) {
        // sortedWith returns new lists and is stable, so the caller's lists are unchanged and
        // order within each group is kept: A checked, B unchecked, C checked becomes B, A, C.
        val sortedIndusList = indusList.sortedWith(IndustryCheckedComparator())
        val sortedRecommendList = recommendList.sortedWith(RecommendCheckedComparator())
        val fields = JSONObject().apply {
            put("indusList", JsonHelper.toJsonSafely(sortedIndusList))
            put("recommendList", JsonHelper.toJsonSafely(sortedRecommendList))
        }
        val body = JSONObject().apply {
            put("roadAreaId", mapId)
            put("modelType", modelType)
            put("fields", fields)
        }.toString()
        postSubmit(body, HashMap())
    }

    // Orders unchecked items before checked ones
    class IndustryCheckedComparator : Comparator<BDIndustryAnalysisRadarData> {
        override fun compare(
            o1: BDIndustryAnalysisRadarData,
            o2: BDIndustryAnalysisRadarData
        ): Int {
            // Booleans compare false before true, so a non-checked item gives a negative result
            // against a checked one.
            return compareValues(
                o1.isCheck == BDIndustryAnalysisRadarData.CheckStatus.Checked.status,
                o2.isCheck == BDIndustryAnalysisRadarData.CheckStatus.Checked.status
            )
        }
    }

    // Orders unchecked items before checked ones
    class RecommendCheckedComparator : Comparator<BDIndustryAnalysisRadarData> {
        override fun compare(
            o1: BDIndustryAnalysisRadarData,
            o2: BDIndustryAnalysisRadarData
        ): Int {
            return compareValues(
                o1.isCheck == BDIndustryAnalysisRadarData.CheckStatus.Checked.status,
                o2.isCheck == BDIndustryAnalysisRadarData.CheckStatus.Checked.status
            )
        }
    }

}
