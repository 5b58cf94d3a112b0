package com.rendazo.sscm.entity

import androidx.annotation.Keep
import com.rendazo.sscm.data.MultiLevelData

/**
 * 热门城市
 */
@Keep
class HotOpenCityEntity(val openCities: List<MultiLevelData>)
