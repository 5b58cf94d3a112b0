package com.rendazo.sscm.help

import android.content.Context
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Input tips for a keyword within a city, taken from the app's keyword search and handed back
 * on the main thread as AMap [Tip]s with the AMap success code 1000 (an empty list when the
 * search fails).
 */
object TipSearchHelper {
    fun searchTips(context: Context, keyword: String, city: String?, callback: (List<Tip>?, Int) -> Unit) {
        MainScope().launch {
            val tips = KeywordSearchHelper.search(keyword, city).map { item ->
                Tip().apply {
                    setID(item.poiId)
                    setPostion(LatLonPoint(item.latitude, item.longitude))
                    name = item.title
                    district = (item.provinceName ?: "") + (item.cityName ?: "") + (item.adName ?: "")
                    address = item.snippet
                }
            }
            callback(tips, 1000)
        }
    }
}
