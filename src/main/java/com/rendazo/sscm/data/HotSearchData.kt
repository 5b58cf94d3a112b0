/*
 * Wraps one non-null list of SearchResultData, with equals and copy generated by the data class.
 */
package com.rendazo.sscm.data

data class HotSearchData(val data: List<SearchResultData>)
