package com.rendazo.sscm.ui.querydata.map

import com.rendazo.android.common.data.MapConfigValue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 状态持有者：集中维护地图与数据请求的共享状态。
 */
class MapStateHolder {
    /**
     * 初始化标记
     */
    val initialized = AtomicBoolean(false)

    /**
     * 当前 zoom
     */
    @Volatile
    var zoomLevel: Double? = null

    /**
     * 最新 map config
     */
    var mapConfig: MapConfigValue? = null

    /**
     * 已加载的 Fence 列表（CopyOnWriteArrayList 便于并发读）
     */
    val regions: CopyOnWriteArrayList<FenceOverlay> = CopyOnWriteArrayList()

    /**
     * 当前请求计数
     */
    val requestCount = AtomicInteger(0)

    /**
     * 当前页索引
     */
    val pageIndex = AtomicInteger(0)

    /**
     * 当前城市 code
     */
    @Volatile
    var selectedCityCode: String? = null

    /**
     * 当前选择的 fence ids
     */
    val selectedIds: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()
}
