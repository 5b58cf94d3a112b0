/*
 * Helpers for map screens. They parse fence strings and key/value JSON into lists, test or remove
 * polygon lists, widen polylines, manage a Movies cache subdirectory and build a styled options
 * picker. The three parsers never throw: on any error they send the exception to ErrorReporter and
 * return whatever they had collected before the failure, which may be an empty list. The `MapExt`
 * object only forwards to these top-level functions under other names.
 */
package app.res2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup

import app.ext.ErrorReporter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

import com.blankj.utilcode.util.FileUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.data.PolygonObject
import com.rendazo.sscm.dorlerio.data.PolylineObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import java.io.File

import org.json.JSONArray

import ext.getColor

// 缓存目录下的 Movies 目录，不存在时创建
fun getMoviesCacheDir(context: Context): File? {
    // A null cache directory makes the whole lookup return null, so every caller must handle null.
    val cacheDir = context.cacheDir ?: return null
    val cacheMovieDir = File(cacheDir, "Movies")
    // Reuses the directory if something already exists at that path, otherwise tries to create it
    // with any parents. Returns null when creation fails.
    if (cacheMovieDir.exists() || cacheMovieDir.mkdirs()) {
        return cacheMovieDir
    } else {
        return null
    }
}

/**
 * Deletes only the contents of the Movies directory and keeps the directory itself. It logs the
 * delete result and swallows any Throwable, so callers never see a failure.
 */
fun clearCacheMovies(context: Context) {
    try {
        val cacheMovieDir = getMoviesCacheDir(context) ?: return
        LogUtils.log("DorleRio Ext => clearCacheMovies: " + FileUtils.deleteAllInDir(cacheMovieDir))
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

// 解析 [{"key":..,"value":..}] 格式的 JSON，忽略 key 或 value 为空的项
fun keyValueJsonToKeyValueList(jsonString: String?): List<CMKeyValueData> {
    val keyValueList: MutableList<CMKeyValueData> = mutableListOf<CMKeyValueData>()
    jsonString ?: return keyValueList
    if (jsonString.isEmpty()) return keyValueList
    try {
        val jsonArray = JSONArray(jsonString)
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.optJSONObject(i)
            // `optString` yields "" for a missing key, so the empty check below skips it. For
            // example, `[{"key":"a","value":""}]` produces an empty list.
            val key = jsonObject.optString("key")
            val value = jsonObject.optString("value")
            if (key.isNullOrEmpty() || value.isNullOrEmpty()) continue
            keyValueList.add(CMKeyValueData(key, value))
        }
    } catch (t: Throwable) {
        ErrorReporter.report(Throwable("keyValueJsonToKeyValueList error jsonString=$jsonString", t))
    }
    return keyValueList
}

// 将 "lng,lat;lng,lat" 格式的围栏字符串转换为坐标列表
fun fenceStringToPosList(fenceString: String?): List<LatLng> {
    val posList = mutableListOf<LatLng>()
    fenceString ?: return posList
    try {
        // Each point is "longitude,latitude", and `LatLng` takes latitude first, so the indices
        // swap. For example, "116.4,39.9;121.5,31.2" becomes LatLng(39.9,116.4),
        // LatLng(31.2,121.5). An empty string or a trailing ";" gives a piece with no comma, so
        // `posArr[1]` throws and is reported, keeping the points already added.
        fenceString.split(";").forEach { pos ->
            val posArr = pos.split(",")
            // posArr[0] 是 longitude, posArr[1] 是 latitude
            posList.add(LatLng(posArr[1].toDouble(), posArr[0].toDouble()))
        }
    } catch (t: Throwable) {
        ErrorReporter.report(Throwable("fenceStringToPosList error", t))
    }
    return posList
}

// 多个围栏以 "|" 分隔，合并所有围栏的坐标点
fun fenceAreaStringToPoints(fenceAreaString: String?): List<LatLng> {
    val posList = mutableListOf<LatLng>()
    fenceAreaString ?: return posList
    try {
        // Points from all fences are flattened into one list, so the boundaries between fences are
        // lost. Errors inside a fence are caught and reported by `fenceStringToPosList`, not here.
        fenceAreaString.split("|").forEach { fenceString ->
            posList.addAll(fenceStringToPosList(fenceString = fenceString))
        }
    } catch (t: Throwable) {
        ErrorReporter.report(Throwable("fenceAreaStringToPoints error", t))
    }
    return posList
}

/**
 * Stops at the first polygon that contains the point. An empty list gives false.
 */
fun List<PolygonObject<*>>.containsLatLng(latLng: LatLng): Boolean {
    for (polygon in this) {
        if (polygon.contains(latLng)) return true
    }
    return false
}

fun List<PolygonObject<*>>.removeAllPolygons() =
        this.forEach { it.remove() }

fun PolylineObject<*>.setPolylineHighlight(highlight: Boolean) {
    val polyline = this.polyline ?: return
    // Highlighted lines are 30 wide and normal ones 20. If the underlying polyline is null, the
    // call does nothing.
    polyline.width = if (highlight) 30f else 20f
}

fun buildPickerView(
        activity: Activity?,
        title: String?,
        listener: OnOptionsSelectListener?,
        parent: ViewGroup?,
): OptionsPickerView<Any> {
    // `setDecorView(parent)` attaches the picker inside the given parent. Tapping outside cancels
    // it, and only 6 rows are visible at once.
    return OptionsPickerBuilder(activity, listener).setTitleText(title).setDecorView(parent)
            .setTitleBgColor(Color.WHITE).setTitleSize(14)
            .setSubCalSize(12).setDividerColor(Color.parseColor("#F3F4F5")).setContentTextSize(14).setLineSpacingMultiplier(3f).setItemVisibleCount(6)
            .setOutSideCancelable(true).setCancelColor(Color.parseColor("#969799"))
            .setSubmitColor(com.rendazo.sscm.R.color.colorPrimary.getColor())
            .setTextColorOut(Color.parseColor("#AEB1BD")).setTextColorCenter(Color.parseColor("#1D2233")).build<Any>()
}

/**
 * The names this module's callers use for the helpers above (MapExt.parseFenceString ...).
 */
object MapExt {
    fun parseFenceString(fenceString: String?): List<LatLng> = fenceStringToPosList(fenceString)

    fun parseFenceAreaString(fenceAreaString: String?): List<LatLng> = fenceAreaStringToPoints(fenceAreaString)

    fun parseKeyValueJson(jsonString: String?): List<CMKeyValueData> = keyValueJsonToKeyValueList(jsonString)

    fun setPolylineHighlight(polylineObject: PolylineObject<*>, highlight: Boolean) =
            polylineObject.setPolylineHighlight(highlight)

    /**
     * The fully qualified name is required because an unqualified call would resolve to this
     * object's own member of the same name and recurse. The same applies to `buildPickerView`
     * below.
     */
    fun getMoviesCacheDir(context: Context): File? = app.res2.getMoviesCacheDir(context)

    fun buildPickerView(
            activity: Activity?,
            title: String?,
            listener: OnOptionsSelectListener?,
            parent: ViewGroup?,
    ): OptionsPickerView<Any> = app.res2.buildPickerView(activity, title, listener, parent)
}
