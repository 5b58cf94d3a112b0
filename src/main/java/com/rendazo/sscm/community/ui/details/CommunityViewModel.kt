/*
 * Connects a community video details screen to the backend. Each public method builds a JSON
 * request body and launches a coroutine in viewModelScope, which sends that body through
 * RetrofitUtil.requestForBaseResponse to one Http.appService endpoint and posts the outcome to a
 * dedicated LiveData field. The methods return nothing, so callers start a request and then react
 * to the matching LiveData. Launches are independent, so repeated calls to the same method can
 * post results in the order they complete. The exception is loadListVideo, which hands its
 * previous job to cancelJob before starting a new one.
 */
package com.rendazo.sscm.community.ui.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.common.utils.cancelJob
import com.rendazo.sscm.community.data.CommentData
import com.rendazo.sscm.community.data.CommentItemData
import com.rendazo.sscm.community.data.FollowData
import com.rendazo.sscm.community.data.RefreshDetails
import com.rendazo.sscm.community.data.ReplyItemData
import com.rendazo.sscm.community.data.VideoDetailsData
import com.rendazo.sscm.community.http.Http
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class CommunityViewModel : ViewModel() {

    /**
     * Each public result field is written by exactly one request method. The values arrive through
     * postValue, which hands them to the main thread, so if two results are posted before that
     * thread runs, observers see only the last one.
     */
    val videoDetailsResult = MutableLiveData<Result2.Success<VideoDetailsData>>()
    val detailsResult = MutableLiveData<Result2.Success<RefreshDetails>>()
    val publishFollowResult = MutableLiveData<Result2.Success<FollowData>>()
    val publishLikeResult = MutableLiveData<Result2.Success<Long>>()
    val publishCollectResult = MutableLiveData<Result2.Success<Long>>()
    val commentPageResult = MutableLiveData<Result2.Success<CommentData>>()
    private val spareResult = MutableLiveData<Result2.Success<*>>()
    val commentMsgResult = MutableLiveData<Result2.Success<CommentItemData>>()
    val replyMsgResult = MutableLiveData<Result2.Success<ReplyItemData>>()
    val likeResult = MutableLiveData<Result2.Success<Long>>()
    val delResult = MutableLiveData<Result2.Success<Boolean>>()
    val delReplyResult = MutableLiveData<Result2.Success<Boolean>>()
    val listVideoResult = MutableLiveData<Result2.Success<List<VideoDetailsData>>>()

    fun loadVideoDetails(code: String?) {
        val params = JSONObject()
        // Android's org.json removes the mapping when the value is null, so a null code sends a
        // body with no code key instead of a JSON null. The same applies to every nullable id put
        // in the methods below.
        params.put("code", code)
        // The coroutine is tied to the ViewModel, so a request still running when the ViewModel is
        // cleared is cancelled and posts nothing.
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getVideoDetails(params.toString())
            }
            videoDetailsResult.postValue(result)
        }
    }

    fun refreshDetails(id: Long?) {
        val params = JSONObject()
        params.put("id", id)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.doRefreshDetails(params.toString())
            }
            detailsResult.postValue(result)
        }
    }

    /**
     * 关注视频发布者
     */
    fun followPublisher(followUserId: Long?) {
        val params = JSONObject()
        params.put("followUserId", followUserId)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.doPublishFollow(params.toString())
            }
            publishFollowResult.postValue(result)
        }
    }

    /**
     * 点赞视频
     */
    fun likePublish(publishId: Long?) {
        val params = JSONObject()
        params.put("publishId", publishId)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.doPublishLike(params.toString())
            }
            publishLikeResult.postValue(result)
        }
    }

    /**
     * 收藏视频
     */
    fun collectPublish(publishId: Long?) {
        val params = JSONObject()
        params.put("publishId", publishId)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.doPublishCollect(params.toString())
            }
            publishCollectResult.postValue(result)
        }
    }

    /**
     * 加载评论信息
     */
    fun loadCommentPage(current: Int, refId: Long?, messageCommentId: Long?) {
        val params = JSONObject()
        params.put("current", current)
        // Every comment page request uses a fixed page size of 10 and a refType of 1. Only
        // current, refId and the optional messageCommentId vary between calls.
        params.put("size", 10)
        params.put("refType", 1)
        // Only null and negative ids are left out; zero is sent. For example, current=2, refId=5,
        // messageCommentId=-1 produces {"current":2,"size":10,"refType":1,"refId":5}, while
        // messageCommentId=0 adds "messageCommentId":0.
        if (messageCommentId != null && messageCommentId >= 0) {
            params.put("messageCommentId", messageCommentId)
        }
        params.put("refId", refId)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getCommentPage(params.toString())
            }
            commentPageResult.postValue(result)
        }
    }

    /**
     * 点赞评论
     */
    fun likeComment(commentId: Long?) {
        val params = JSONObject()
        params.put("commentId", commentId)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.doLike(params.toString())
            }
            likeResult.postValue(result)
        }
    }

    /**
     * 删除视频发布
     */
    fun deletePublish(publishId: Long?) {
        val params = JSONObject()
        params.put("publishId", publishId)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.doDel(params.toString())
            }
            delResult.postValue(result)
        }
    }

    /**
     * 删除评论
     */
    fun deleteComment(commentId: Long?) {
        val params = JSONObject()
        params.put("commentId", commentId)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.doDelComment(params.toString())
            }
            delReplyResult.postValue(result)
        }
    }

    /**
     * 回复评论
     */
    fun postReply(commentId: Long, content: String?) {
        val params = JSONObject()
        // A commentId of zero or below omits the key, so the body may carry only content. For
        // example, postReply(0, "hi") sends {"content":"hi"}.
        if (commentId > 0) {
            params.put("commentId", commentId)
        }
        params.put("content", content)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.doReplyMsg(params.toString())
            }
            replyMsgResult.postValue(result)
        }
    }

    /**
     * 评论
     */
    fun postComment(content: String?, publishId: Long?) {
        val params = JSONObject()
        params.put("content", content)
        params.put("publishId", publishId)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.doCommentMsg(params.toString())
            }
            commentMsgResult.postValue(result)
        }
    }

    /**
     * Holds the most recent loadListVideo launch. It starts as null and is replaced on every call,
     * so it always refers to the latest request.
     */
    private var listVideoJob: Job? = null

    /**
     * 加载视频列表，先取消上一次未完成的请求
     */
    fun loadListVideo(code: String) {
        // The previous job, which is null on the first call, goes to cancelJob before the
        // replacement is launched. This step is what keeps an older list request from being the
        // one that runs alongside the newest.
        cancelJob(listVideoJob)
        listVideoJob = viewModelScope.launch {
            // The request body is built inside the coroutine here, whereas the other methods build
            // it before launching. Each launch still builds its own body from the code it was
            // given.
            val params = JSONObject()
            params.put("code", code)
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getListVideoData(params.toString())
            }
            listVideoResult.postValue(result)
        }
    }
}
