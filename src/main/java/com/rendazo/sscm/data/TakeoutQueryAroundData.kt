/*
 * Groups two flat lists of entries, city and around, with two titled ranking groups for sales and
 * shops; every field may be null.
 */
package com.rendazo.sscm.data

data class TakeoutQueryAroundData(val cityData : List<TakeoutQueryAroundChildData>?,
                                  val aroundData : List<TakeoutQueryAroundChildData>?,
                                  val saleRank: TakeoutQueryAroundGroupData?,
                                  val shopRank: TakeoutQueryAroundGroupData?)
