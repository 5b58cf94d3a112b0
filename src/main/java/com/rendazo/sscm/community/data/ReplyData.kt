/*
 * Holds a non-null list of ReplyItemData, which may be empty.
 */
package com.rendazo.sscm.community.data

data class ReplyData(
     val data: List<ReplyItemData>
)
