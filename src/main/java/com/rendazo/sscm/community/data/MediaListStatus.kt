/*
 * Names Int codes for media list kinds, read through each constant's type.
 */
package com.rendazo.sscm.community.data

enum class MediaListStatus(val type:Int) {
    DEFAULT(0),
    IMAGE(1),
    VIDEO(2)
}
