/*
 * Callbacks that report a community publish from its start, through progress, to success or
 * failure.
 */
package com.rendazo.sscm.community.manager

import com.rendazo.sscm.community.data.CommunityPublishData

interface CommunityPublishListener {
    fun onPublishStart(data: CommunityPublishData)
    fun onPublishProgress(data: CommunityPublishData, progress: Float)
    fun onPublishSuccess(data: CommunityPublishData)
    /**
     * Both feedId and throwable are nullable.
     */
    fun onPublishFailed(data: CommunityPublishData, feedId: String?, throwable: Throwable?)
}
