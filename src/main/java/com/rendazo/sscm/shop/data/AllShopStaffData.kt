/*
 * Holds one page of results: page counters and a nullable item list.
 */
package com.rendazo.sscm.shop.data

data class AllShopStaffData (
    var current: Int?,		//当前页,
    var size: Int?,		//每页大小
    var total: Int?,		//总条数
    var data: List<SquareShopDataV3>?
)
