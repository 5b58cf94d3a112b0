/*
 * Carries the parameters for one report request on a place: goods id, link, coordinates, radius,
 * optional fences and which interface to use.
 */
package com.rendazo.sscm.ui.querydata.report

import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.isValidDouble

data class ReportGenData(
    val goodsId:String?,
    val link:LinkData?,
    var poiName:String?,
    var latitude:Double?,
    var longitude:Double?,
    var type:Int?,
    var radiusInKm:Double?,
    var fenceList:List<String>? = null,
    var isochroneFenceType:Int? = null,
    var isochroneFence:String ?= null,
    var interfaceType:Int = InterfaceType.NORMAL.value
) {

    /**
     * Requires a non-empty goodsId and both coordinates passing isValidDouble; no other field is
     * checked.
     */
    val isValid: Boolean
        get() = !goodsId.isNullOrEmpty() && latitude.isValidDouble() && longitude.isValidDouble()

    enum class InterfaceType(val value:Int) {
        NORMAL(0),V4(1)
    }
}
