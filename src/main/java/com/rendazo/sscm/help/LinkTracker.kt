package com.rendazo.sscm.help

import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.home.v7.Home7Fragment
import utils.DensityUtils

object LinkTracker {
    /**
     * 此方法用于 内链或外链的点击事件上传
     * @param linkData 当前点击的链接数据
     */
    fun trackClick(linkData: LinkData?, refId: String?, handleLink: Boolean) {
        // The upload runs even when handleLink is false. A null linkData uploads nothing and opens
        // nothing.
        upload(pageId = "10639", refId, linkData)
        if (handleLink) {
            linkData?.let { DensityUtils.handleLink(it) }
        }
    }

    /**
     * 此方法用于 home内链或外链的点击事件上传
     * @param linkData 当前点击的链接数据
     */
    fun trackHomeClick(
        linkData: LinkData? = null,
        refId: String? = null,
        handleLink: Boolean = true,
    ) {
        // Same as trackClick, but the page id comes from Home7Fragment and all arguments have
        // defaults.
        upload(pageId = Home7Fragment.pageId, refId, linkData)
        if (handleLink) {
            linkData?.let { DensityUtils.handleLink(it) }
        }
    }

    /**
     * 此方法用于 点击埋点上报
     * @param refId 为空时使用链接数据的id
     * @param linkData 链接数据，带有埋点数据时才上报
     */
    fun upload(
        pageId: String? = null,
        refId: String? = null,
        linkData: LinkData?,
    ) {
        LogUtils.print("trackingLinkData:${linkData}")
        // refId falls back to linkData.id only when the caller passes null. pageId may stay null.
        linkData?.trackData?.let { trackData ->
            if (trackData.moduleId != null || trackData.btnId != null) {
                //只有模块ID或按钮ID不为空时，才上传点击事件
                ClickEventManager.upload(
                    pageId,
                    refId ?: linkData.id,
                    trackData.moduleId,
                    trackData.btnId
                )
            }
        }
    }
}
