/*
 * Keeps the state for a course detail screen. It loads a course from the server, then its comment
 * count, and exposes each result through read-only LiveData views of private mutable holders.
 * loadFromIntent is the entry point, and loadCourseDetail chains into refreshCommentNum once the
 * detail has an id. Posting a comment reports its result, while visit and play records discard
 * theirs. All requests run in viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package com.rendazo.sscm.ui.course

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.CommentAddData
import com.rendazo.sscm.data.CourseChapter
import com.rendazo.sscm.data.CourseItemData
import com.rendazo.sscm.data.CoursePlayData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import app.common.ui.JsonHelper
import kotlinx.coroutines.launch
import livedata.asLiveData
import org.json.JSONObject

class CourseViewModel : ViewModel() {

    private var _courseDetail = MutableLiveData<Result2.Success<CourseItemData>>()
    val courseDetailLive = _courseDetail.asLiveData()

    private var _commentAddResult = MutableLiveData<Result2.Success<Boolean>>()
    val commentAddResultLive = _commentAddResult.asLiveData()

    private var _recordResult = MutableLiveData<Result2.Success<Boolean>>()
    private val recordResultLive = _recordResult.asLiveData()

    private val _chapter = MutableLiveData<CourseChapter>()
    val chapterLive = _chapter.asLiveData()

    private val _commentNum = MutableLiveData<Result2.Success<String>>()
    val commentNumLive = _commentNum.asLiveData()

    private fun loadCourseDetail(detailId: Long) {
        viewModelScope.launch {
            val result =
                RetrofitUtil.requestForBaseResponse { HttpUtils.instance.appService.getCourseDetailV2(detailId) }
            // The result is posted as returned, and the comment count below is refreshed only when
            // the returned data carries an id.
            _courseDetail.postValue(result)
            //刷新评论数量
            result.data?.id?.let { refreshCommentNum(it.toLong()) }
        }
    }

    fun addComment(content: String, courseId: Long, courseName: String) {
        val data = CommentAddData(content, courseId, courseName)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.instance.appService.addCourseComment(JsonHelper.instance.toJsonSafely(data))
            }
            _commentAddResult.postValue(result)
        }
    }

    fun addCourseVisitRecord(matchId: Long?) {
        val params = JSONObject()
        // Android's JSONObject removes the key when the value is null, so a null matchId sends
        // "{}".
        params.put("courseId", matchId)
        viewModelScope.launch {
            RetrofitUtil.requestForBaseResponse {
                HttpUtils.instance.appService.addCourseVisit(params.toString())
            }
        }
    }

    fun addPlayRecord(courseId: Long?, chapterId: Long?, timeSecond: Long?) {
        val data = CoursePlayData(courseId, chapterId, timeSecond)
        viewModelScope.launch {
            RetrofitUtil.requestForBaseResponse {
                HttpUtils.instance.appService.addCoursePlayRecord(JsonHelper.instance.toJsonSafely(data))
            }
        }
    }

    fun loadFromIntent(intent: Intent) {
        // A nonzero "course_detail_data_id" wins. Zero means the extra is absent, so the code
        // falls back to the "key_ref_id" string. For example, an id of 0 with a ref of "42" loads
        // course 42, and a non-numeric ref makes toLong throw.
        val matchId = intent.getLongExtra("course_detail_data_id", 0)
        if (matchId != 0L) {
            loadCourseDetail(matchId)
            return
        }
        intent.getStringExtra("key_ref_id")?.toLong()?.let {
            loadCourseDetail(it)
            return
        }
    }

    fun refreshCommentNum(courseId: Long?) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.instance.appService.getCommentNumStr(
                    courseId ?: 0
                )
            }
            _commentNum.postValue(result)
        }
    }

    fun updateChapter(chapterData: CourseChapter?, isOnResume:Boolean = false) {
        chapterData?.let{
            // Re-posting the current chapter is skipped unless isOnResume forces observers to
            // receive it again.
            if (_chapter.value?.id == chapterData.id && !isOnResume) return
            _chapter.postValue(chapterData)
        }
    }


}
