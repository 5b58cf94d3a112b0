package com.rendazo.sscm.community.manager

import com.rendazo.sscm.community.data.CommunityPublishData

/**
 * What PublishManager reports about the post being published: start, upload progress (0..100),
 * and the end, successful or not.
 */
interface PublishCallback {
    fun onStart(publishData: CommunityPublishData)

    fun onProgress(publishData: CommunityPublishData, progress: Float)

    fun onSuccess(publishData: CommunityPublishData)

    fun onFailure(publishData: CommunityPublishData, msg: String, tr: Throwable?)
}
