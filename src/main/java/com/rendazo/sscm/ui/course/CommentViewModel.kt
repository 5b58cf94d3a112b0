/*
 * Loads one page of a course's comments from the app service and publishes the result as LiveData
 * for the screen to observe.
 */
package com.rendazo.sscm.ui.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ui.JsonHelper
import com.rendazo.sscm.data.CommentItemData
import com.rendazo.sscm.data.CommentRequestData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.res.PageResponse
import kotlinx.coroutines.launch
import livedata.asLiveData

class CommentViewModel : ViewModel() {

    private var mutableComments = MutableLiveData<Result2.Success<PageResponse<CommentItemData>>>()
    val comments = mutableComments.asLiveData()

    fun loadCourseComments(course: Long, page: Int) {
        val commentsRequest = CommentRequestData(course)
        // The page number travels in the request body's current field, while the constructor sets
        // the course id.
        commentsRequest.current = page
        viewModelScope.launch {
            RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.courseCommentList(JsonHelper.toJsonSafely(commentsRequest))
            }.let {
                // postValue delivers the result to observers on the main thread, so it can be
                // called from inside the coroutine.
                mutableComments.postValue(it)
            }
        }
    }
}
