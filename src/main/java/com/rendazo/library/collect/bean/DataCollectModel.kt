/*
 * Pairs an optional BaseStation list with an optional Wifi list; both default to null.
 */
package com.rendazo.library.collect.bean

import com.rendazo.library.collect.wifi.Wifi
import com.melvarex.x.phonecollect.entitis.BaseStation

data class DataCollectModel(
    var baseStationList: List<BaseStation>? = null,
    var wifiList: List<Wifi>? = null
)
