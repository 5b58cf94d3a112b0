/*
 * Resolves a city from coordinates through MapRegeoUtil and broadcasts LinkData to LiveEventBus
 * subscribers of the "link" key.
 */
package app.location.bus

import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.LinkData
import com.rendazo.library.map.utils.MapRegeoUtil

/**
 * 解析城市id 跟跳转链接
 */
object LinkBus {
    suspend fun resolveCity(latitude: Double?, longitude: Double?) =
        MapRegeoUtil.resolveCity(latitude, longitude)

    fun postLink(data: LinkData) {
        LiveEventBus.get<LinkData>("link").post(data)
    }
}
