/*
 * Current query style plus an optional radius in km, both mutable.
 */
package com.rendazo.sscm.data

data class QueryStyleData(
    var queryStyle: QueryStyle,//查询类型
    var radiusInKm: Double? = null,//当前半径
)
