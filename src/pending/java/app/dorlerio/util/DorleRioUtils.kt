/*
 * Helpers for map and cache work: they parse stored strings into key-value items and LatLng point
 * lists, act on polygon lists, manage a Movies cache folder, set polyline width and build a picker
 * view. The parsers return an empty list for null input. If parsing fails, they report the error
 * and return the items collected up to that point.
 */
package app.dorlerio.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.FileUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.data.HomeReportData
import com.rendazo.sscm.dorlerio.data.PolygonObject
import com.rendazo.sscm.dorlerio.data.PolylineObject
import com.rendazo.sscm.dorlerio.data.Position
import app.permission.ColorResolver
import org.json.JSONArray
import app.ext.ErrorReporter
import java.io.File

fun keyValueJsonToList(jsonString: String?): List<CMKeyValueData> {
    val list = ArrayList<CMKeyValueData>()
    if (jsonString.isNullOrEmpty()) return list
    try {
        val jsonArray = JSONArray(jsonString)
        for (i in 0 until jsonArray.length()) {
            val jsonObj = jsonArray.optJSONObject(i)
            val key = jsonObj.optString("key")
            val value = jsonObj.optString("value")
            // optString gives an empty string for an absent field, so this check drops entries
            // that lack a key or a value.
            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                list.add(CMKeyValueData(key, value))
            }
        }
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("keyValueJsonToKeyValueList error jsonString=$jsonString", e))
    }
    return list
}

fun fenceStringToPoints(fence: String?): List<LatLng> {
    val list = ArrayList<LatLng>()
    if (fence == null) return list
    try {
        val pointsArray = fence.split(";")
        pointsArray.forEach {
            val pointArray = it.split(",")
            // Each point is written longitude first, so "120.1,30.2;120.3,30.4" yields
            // LatLng(30.2,120.1) and then LatLng(30.4,120.3). A malformed point ends the loop with
            // the earlier points kept, and an empty string yields an empty list.
            list.add(LatLng(pointArray[1].toDouble(), pointArray[0].toDouble()))
        }
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("fenceStringToPosList error", e))
    }
    return list
}

fun fenceAreaStringToPoints(fenceArea: String?):List<LatLng>{
    val list = ArrayList<LatLng>()
    if (fenceArea == null) return list
    try {
        val areaArray = fenceArea.split("|")
        areaArray.forEach {
            // Areas are split on '|' and their points are joined into one flat list. Because
            // fenceStringToPoints catches its own errors, a bad area loses only its own later
            // points, and the areas after it are still parsed.
            list.addAll(fenceStringToPoints(it))
        }
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("fenceAreaStringToPoints error", e))
    }
    return list
}

fun List<PolygonObject<HomeReportData>>.containsLatLng(latLng: LatLng): Boolean {
    this.forEach {
        // Stops at the first polygon that contains the point; an empty list returns false.
        if (it.contains(latLng)) return true
    }
    return false
}

fun List<PolygonObject<HomeReportData>>.removeAllPolygons() {
    this.forEach {
        it.remove()
    }
}


/**
 * 清除缓存目录
 */
fun clearCacheMovies(context: Context) {
    try {
        // Returns quietly when the folder cannot be got or created; deletion empties it but keeps
        // the folder.
        val cacheDir = getMoviesCacheDir(context) ?: return
        //执行清理任务
        val result = FileUtils.deleteAllInDir(cacheDir)
        LogUtils.log("DorleRio Ext => clearCacheMovies: $result")
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/**
 * 获取缓存目录
 */
fun getMoviesCacheDir(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    val moviesDir = File(cacheDir, "Movies")
    //目录不存在创建新目录
    if (!moviesDir.exists() && !moviesDir.mkdirs()) return null
    return moviesDir
}

fun PolylineObject<Position>.setPolylineWidth(thick: Boolean) {
    // Does nothing when polyline is null.
    this.polyline?.width = if (thick) 30f else 20f
}

fun createPickerView(
    activity: Activity?,
    title: String?,
    onOptionsSelectListener: x0.e_2?,
    decorView: ViewGroup?
): z0.b_2<g2.a_2> {
    return v0.a_2(activity, onOptionsSelectListener).t(title).g(decorView).r(-0x1).s(14).n(12).h(
        Color.parseColor(
            "#F3F4F5"
        )
    ).f(14).k(3f).i(6).d(true).e(Color.parseColor("#969799")).o(
        ColorResolver.resolve(
            activity, ColorRes.colorPrimary
        )
    ).q(Color.parseColor("#AEB1BD")).p(Color.parseColor("#1D2233")).a()
}
