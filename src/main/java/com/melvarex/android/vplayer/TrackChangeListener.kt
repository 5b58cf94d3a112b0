/*
 * Receives the player's track-switch outcomes and only writes them to the debug log; a null track
 * or error prints as "null".
 */
package com.melvarex.android.vplayer

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.rendazo.android.common.utils.LogUtils

class TrackChangeListener : IPlayer.OnTrackChangedListener {
    /**
     * A failed switch is logged only, with no retry or rethrow.
     */
    override fun onChangedFail(trackInfo: TrackInfo?, errorInfo: ErrorInfo?) {
        LogUtils.d("onChangedTrackFail with TrackInfo=$trackInfo, errorInfo=$errorInfo")
    }
    override fun onChangedSuccess(trackInfo: TrackInfo?) {
        LogUtils.d("onChangedTrackSuccess with TrackInfo=$trackInfo")
    }
}
