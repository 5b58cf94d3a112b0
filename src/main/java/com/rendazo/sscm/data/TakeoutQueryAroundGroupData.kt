/*
 * Pairs an optional title with an optional list of entries.
 */
package com.rendazo.sscm.data

data class TakeoutQueryAroundGroupData(val title : String?, val dataList : List<TakeoutQueryAroundChildData>?)
