/*
 * Declares the Retrofit suspend endpoints the community feature calls: posting and editing
 * content, video details and lists, tags, likes, favorites, follows, comments, replies and
 * play-info reporting. Every method except getCommunityUser takes its request as a ready-made JSON
 * string that the caller builds (VideoPlayInfoManager uses GsonUtils.toJson), and every result is
 * wrapped in BaseResponse, whose code and data the caller must check. Http binds this interface to
 * a single service, and calls go through Http.appService from a coroutine.
 */
package com.rendazo.sscm.community.http

import com.rendazo.sscm.community.data.CommentData
import com.rendazo.sscm.community.data.CommentItemData
import com.rendazo.sscm.community.data.CommunityGoodsData
import com.rendazo.sscm.community.data.CommunityPublishData
import com.rendazo.sscm.community.data.CommunityUserData
import com.rendazo.sscm.community.data.FollowData
import com.rendazo.sscm.community.data.RefreshDetails
import com.rendazo.sscm.community.data.ReplyData
import com.rendazo.sscm.community.data.ReplyItemData
import com.rendazo.sscm.community.data.TagsData
import com.rendazo.sscm.community.data.VideoDetailsData
import com.rendazo.sscm.network.res.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Headers are set per method, so every endpoint repeats the JSON content type and sscm-auth:true;
 * a new endpoint that needs them must declare both itself.
 */
interface API {

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/submit/saveOrUpdate")
    suspend fun doCommunityUpData(@Body req: String): BaseResponse<Boolean>

    /**
     * The only GET and the only method with no body.
     */
    @GET("app/v2/community/publish/goods/validateUserIdentity")
    @Headers("Content-Type:application/json", "sscm-auth:true")
    suspend fun getCommunityUser(): BaseResponse<CommunityUserData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/publish/goods/listUserGoods")
    suspend fun getCommunityGoods(@Body req: String): BaseResponse<CommunityGoodsData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v3/community/publish/detail")
    suspend fun getVideoDetails(@Body req: String): BaseResponse<VideoDetailsData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v3/community/index/video/listVideoData")
    suspend fun getListVideoData(@Body req: String): BaseResponse<List<VideoDetailsData>>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/tags/listPage")
    suspend fun getTags(@Body req: String): BaseResponse<TagsData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/publish/delete")
    suspend fun doDel(@Body req: String): BaseResponse<Boolean>

    /**
     * This call, doPublishLike and doLike put a Long in data, while the delete calls return a
     * Boolean, so callers read a number here, not a success flag.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/publish/favorite")
    suspend fun doPublishCollect(@Body req: String): BaseResponse<Long>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/publish/like")
    suspend fun doPublishLike(@Body req: String): BaseResponse<Long>

    /**
     * Follow sits under a v3 path and returns a FollowData object instead of a plain value.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v3/community/user/follow")
    suspend fun doPublishFollow(@Body req: String): BaseResponse<FollowData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/comment/like")
    suspend fun doLike(@Body req: String): BaseResponse<Long>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/comment/listPage")
    suspend fun getCommentPage(@Body req: String): BaseResponse<CommentData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/comment/delete")
    suspend fun doDelComment(@Body req: String): BaseResponse<Boolean>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/comment/reply")
    suspend fun doReplyMsg(@Body req: String): BaseResponse<ReplyItemData>

    /**
     * Replies are paged by their own endpoint into ReplyData, separate from the CommentData pages
     * of getCommentPage.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/comment/listReplyPage")
    suspend fun getRecoverPage(@Body req: String): BaseResponse<ReplyData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/comment/save")
    suspend fun doCommentMsg(@Body req: String): BaseResponse<CommentItemData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/submit/updateDetail")
    suspend fun editPublishData(@Body req: String): BaseResponse<CommunityPublishData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/publish/refreshDetail")
    suspend fun doRefreshDetails(@Body req: String): BaseResponse<RefreshDetails>

    /**
     * Play-info upload sits under app/v1, outside the community paths; VideoPlayInfoManager sends
     * it a Gson-serialized VideoPlayUploadInfoData.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/videoPlay/upload")
    suspend fun upLoadPlayInfo(@Body req: String): BaseResponse<Long>
}
