/*
 * Declares the Retrofit endpoints for community videos, comments and replies, tags, submissions,
 * publishing, likes, favorites and following. Every call is a suspend function that sends both the
 * Content-Type:application/json and sscm-auth:true headers. All but validateUserIdentity POST a
 * JSON string built by the caller as the body. Responses come wrapped in BaseResponse, with the
 * payload type set per endpoint, and Retrofit throws on a non-2xx status for these suspend
 * methods, so callers need to catch. Paths mix v1, v2 and v3 prefixes, so moving an endpoint to
 * another version changes the server route.
 */
package app.community.api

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

interface CommunityApi {

    /**
     * The body is passed as a ready JSON string, such as one built with GsonUtils.toJson, so the
     * request's shape is defined at the call site rather than here.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v3/community/index/video/listVideoData")
    suspend fun listVideos(
        @Body
        req: String,
    ): BaseResponse<List<VideoDetailsData>>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/comment/listPage")
    suspend fun listComments(
        @Body
        req: String,
    ): BaseResponse<CommentData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/comment/listReplyPage")
    suspend fun listReplies(
        @Body
        req: String,
    ): BaseResponse<ReplyData>

    /**
     * The like calls for comments and for publications, as well as favoritePublish, return a bare
     * Long payload rather than a data object.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/comment/like")
    suspend fun likeComment(
        @Body
        req: String,
    ): BaseResponse<Long>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/comment/reply")
    suspend fun replyComment(
        @Body
        req: String,
    ): BaseResponse<ReplyItemData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/comment/save")
    suspend fun saveComment(
        @Body
        req: String,
    ): BaseResponse<CommentItemData>

    /**
     * The delete calls and saveOrUpdateSubmit return only a Boolean payload.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/comment/delete")
    suspend fun deleteComment(
        @Body
        req: String,
    ): BaseResponse<Boolean>

    /**
     * Unlike the other routes, this one sits outside the community path, under app/v1/videoPlay.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v1/videoPlay/upload")
    suspend fun uploadVideo(
        @Body
        req: String,
    ): BaseResponse<Long>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/tags/listPage")
    suspend fun listTags(
        @Body
        req: String,
    ): BaseResponse<TagsData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/submit/saveOrUpdate")
    suspend fun saveOrUpdateSubmit(
        @Body
        req: String,
    ): BaseResponse<Boolean>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/submit/updateDetail")
    suspend fun updatePublishDetail(
        @Body
        req: String,
    ): BaseResponse<CommunityPublishData>

    /**
     * This is the only GET here and the only call without a request body.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @GET("app/v2/community/publish/goods/validateUserIdentity")
    suspend fun validateUserIdentity(
    ): BaseResponse<CommunityUserData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/publish/goods/listUserGoods")
    suspend fun listUserGoods(
        @Body
        req: String,
    ): BaseResponse<CommunityGoodsData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/publish/refreshDetail")
    suspend fun getRefreshDetails(
        @Body
        req: String,
    ): BaseResponse<RefreshDetails>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/publish/delete")
    suspend fun deletePublish(
        @Body
        req: String,
    ): BaseResponse<Boolean>

    /**
     * Returns VideoDetailsData, the same item type that listVideos returns in its list, so one
     * model serves both the list and the detail.
     */
    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v3/community/publish/detail")
    suspend fun getPublishDetail(
        @Body
        req: String,
    ): BaseResponse<VideoDetailsData>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/publish/like")
    suspend fun likePublish(
        @Body
        req: String,
    ): BaseResponse<Long>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v2/community/publish/favorite")
    suspend fun favoritePublish(
        @Body
        req: String,
    ): BaseResponse<Long>

    @Headers("Content-Type:application/json", "sscm-auth:true")
    @POST("app/v3/community/user/follow")
    suspend fun followUser(
        @Body
        req: String,
    ): BaseResponse<FollowData>
}
