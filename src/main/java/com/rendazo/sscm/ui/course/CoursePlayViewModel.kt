/*
 * Adds a video play-auth request to CourseBuyViewModel, posting the wrapped response for
 * observers.
 */
package com.rendazo.sscm.ui.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.VideoPlayAuthData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.launch

class CoursePlayViewModel : CourseBuyViewModel() {
    /**
     * The private setter keeps the holder fixed. Values come from loadVideoPlayAuth, which posts
     * the result as returned without checking its code.
     */
    var playAuthData = MutableLiveData<Result2.Success<VideoPlayAuthData>>()
        private set

    fun loadVideoPlayAuth(videoId: Long) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getVideoPlayAuth(videoId)
            }
            playAuthData.postValue(result)
        }
    }
}
