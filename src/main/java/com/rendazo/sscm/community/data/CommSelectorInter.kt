/*
 * Contract for reading and changing an item's like flag and like count.
 */
package com.rendazo.sscm.community.data

interface CommSelectorInter {
    fun getLike(): Boolean

    fun getLikeNum(): Long

    fun setLike(like: Boolean)

    fun setLikeNum(num: Long)
}
