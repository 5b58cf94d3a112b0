/*
 * Maps each distribution channel constant to its lowercase string key.
 */
package com.rendazo.android.common

enum class ChannelEnum(private val channel: String) {
    Normal("normal"),
    DouYinYunRuiAd("douyinyunruiad")
    ;


    fun getChannel() = channel

}
