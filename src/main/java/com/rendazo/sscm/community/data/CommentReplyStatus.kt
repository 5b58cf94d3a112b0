/*
 * Maps the comment and reply states to integer codes 0 and 1.
 */
package com.rendazo.sscm.community.data

enum class CommentReplyStatus(val type: Int) {
    COMMENT(0), REPLY(1)
}
