/*
 * Pairs a successful Long result with the liked card and its position.
 */
package com.rendazo.sscm.entity

import com.rendazo.sscm.network.Result2

data class HomeItemCardLikeResult(val result: Result2.Success<Long>, val likeItem: HomeCardData, val likeItemPos : Int)
