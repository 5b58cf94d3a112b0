/*
 * Packs a road area's markers into a JSON body for the inherited postSubmit, then finishes the
 * view with success when onSubmitSuccess is called back.
 */
package com.rendazo.sscm.dorlerio.ui.claim.controller

import com.rendazo.sscm.dorlerio.ui.claim.view.DorleRioClaimAddMarkersView
import app.common.ui.JsonHelper
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import org.json.JSONException
import org.json.JSONObject

class AddMarkersController(private val view: DorleRioClaimAddMarkersView) :
    BaseController(view.context) {
    override fun onSubmitSuccess(roadAreaId: Long, resultsMap: HashMap<String, CMKeyValueData>) {
        view.finishWithSuccess()
    }

    @Throws(JSONException::class)
    fun submitMarkers(mapId: Long?, modelType: Int?, markers: List<*>) {
        val body = JSONObject().apply {
            // org.json removes a key whose value is null, so a null mapId or modelType is left out
            // of the body.
            put("roadAreaId", mapId)
            put("modelType", modelType)
            val fields = JSONObject().apply {
                put("pointList", JsonHelper.toJsonSafely(markers))
            }
            put("fields", fields)
        }.toString()
        postSubmit(body, HashMap())
    }
}
