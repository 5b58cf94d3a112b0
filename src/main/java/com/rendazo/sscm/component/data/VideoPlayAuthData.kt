/*
 * Holds a play-auth string and a video id, both read-only and possibly null.
 */
package com.rendazo.sscm.component.data

data class VideoPlayAuthData(
   val playAuth:String?,
   val videoId:String?
)
