/*
 * Fetches video details and play authorization from the app HTTP service inside the view model's
 * coroutine scope, so requests are cancelled when the view model is cleared, and posts each result
 * to LiveData for observing views.
 */
package com.rendazo.sscm.component.view.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.component.data.CommonVideoData
import com.rendazo.sscm.component.data.VideoPlayAuthData
import com.rendazo.sscm.component.http.Http
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import kotlinx.coroutines.launch

class VideoViewModel : ViewModel() {

    val commonVideoData = MutableLiveData<Result2.Success<CommonVideoData?>>()

    /**
     * Only this class can replace the LiveData instance, but observers can still write to it.
     */
    var videoPlayAuth = MutableLiveData<Result2.Success<VideoPlayAuthData?>>()
        private set

    fun getCommonVideoData(id: Long) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse { Http.appService.getCommonVideoData(id) }
            // postValue lets the result reach observers on the main thread whichever thread the
            // coroutine resumes on.
            commonVideoData.postValue(result)
        }
    }

    fun getVideoPlayAuth(videoId: String) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse { Http.appService.getVideoPlayAuth(videoId) }
            videoPlayAuth.postValue(result)
        }
    }
}
