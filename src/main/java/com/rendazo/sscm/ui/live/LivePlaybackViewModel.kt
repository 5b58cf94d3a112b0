/*
 * Loads live playback details, paged comments and comment counts, and posts new comments. Each
 * call runs a coroutine in viewModelScope and publishes the request's result to its own LiveData
 * field. Views observe the matching field to get the outcome. The calls share no state beyond
 * these four fields, so they can run in any order. Work still running is cancelled when the
 * ViewModel is cleared.
 */
package com.rendazo.sscm.ui.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ui.JsonHelper
import com.rendazo.sscm.data.AppLivePlaybackData
import com.rendazo.sscm.data.CommentItemData
import com.rendazo.sscm.data.CommentRequestData
import com.rendazo.sscm.network.res.PageResponse
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import kotlinx.coroutines.launch
import org.json.JSONObject

class LivePlaybackViewModel : ViewModel() {

    /**
     * Holds the playback details for the id requested most recently; postValue lets the coroutine
     * publish its result from any thread.
     */
    val playbackData = MutableLiveData<Result2.Success<AppLivePlaybackData>>()
    val commentPage = MutableLiveData<Result2.Success<PageResponse<CommentItemData>>>()
    val addCommentResult = MutableLiveData<Result2.Success<Boolean>>()
    val commentCount = MutableLiveData<Result2.Success<String>>()

    fun fetchLivePlaybackData(id: String) {
        viewModelScope.launch {
            RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getLivePlaybackData(id)
            }.run {
                playbackData.postValue(this as Result2.Success)
            }
        }
    }

    fun fetchLiveCommentPage(scheId: Long, current: Int) {
        // Builds the request body before launching, so the page number is fixed at call time; for
        // example, (7, 2) serializes scheId 7 with current set to 2.
        val data = CommentRequestData(scheId).apply { this.current = current }
        viewModelScope.launch {
            RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getLiveCommentPage(
                    JsonHelper.toJsonSafely(
                        data
                    )
                )
            }.run {
                commentPage.postValue(this as Result2.Success)
            }
        }
    }

    fun addLiveComment(scheId: Long, name: String?, content: String) {
        // JSONObject.put with a null value removes that key, so a null name sends a body without a
        // "name" field.
        val jsonObj = JSONObject().apply {
            put("id", scheId)
            put("name", name)
            put("content", content)
        }
        viewModelScope.launch {
            RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.addLiveComment(jsonObj.toString())
            }.run {
                addCommentResult.postValue(this as Result2.Success)
            }
        }
    }

    /**
     * The count is published as a String rather than a number.
     */
    fun fetchLiveCommentCount(id: String) {
        viewModelScope.launch {
            RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getLiveCommentCountData(id)
            }.run {
                commentCount.postValue(this as Result2.Success)
            }
        }
    }
}
