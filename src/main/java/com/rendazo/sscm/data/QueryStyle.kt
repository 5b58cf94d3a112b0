package com.rendazo.sscm.data

/**
 * Which kind of area a query covers.
 */
enum class QueryStyle {
    BUSINESS_AREA,//商圈查询
    RADIUS,//自定义圈
    ISOCHRONE,//等时圈
}
