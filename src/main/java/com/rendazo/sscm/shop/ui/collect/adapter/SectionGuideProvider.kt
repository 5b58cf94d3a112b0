/*
 * Renders media-guide rows in a multi-type list: fills the tip and link texts from the Section,
 * and makes the link text post a link event for the section's own URL when tapped.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.shop.data.Section
import app.ext.postLinkEvent
import app.res4.LayoutIds
import app.res4.ViewIds
import app.shop.callback.SectionHeaderListener
import listeners.ViewClickListener

class SectionGuideProvider(
    private val sectionListener: SectionHeaderListener
) : BaseItemProvider<Section>() {
    /**
     * Rows whose item type equals ITEM_TYPE_MEDIA_GUIDE are routed to this provider and inflated
     * from the guide layout.
     */
    override val itemViewType: Int = Section.ITEM_TYPE_MEDIA_GUIDE

    override val layoutId: Int = LayoutIds.shop_collect_guide_item

    override fun convert(helper: BaseViewHolder, item: Section) {
        helper.setText(ViewIds.tip_tv, item.selfBottomText)
        helper.setText(ViewIds.link_tv, item.selfLinkText)
        helper.getView<View>(ViewIds.link_tv).setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                val selfUrl = item.selfUrl
                // The URL is read when the tap happens, and if it is null the tap does nothing.
                if (selfUrl != null) {
                    // Link type 6 opens the section's own URL
                    postLinkEvent(LinkData(6, url = selfUrl))
                }
            }
        })
    }
}
