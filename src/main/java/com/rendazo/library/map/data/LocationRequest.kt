package com.rendazo.library.map.data

// 定位请求参数
data class LocationRequest(
  val interval: Long,
  val bearing: Boolean,
)
