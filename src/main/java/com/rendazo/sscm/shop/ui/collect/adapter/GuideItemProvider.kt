/*
 * Binds a media-guide Section into a row of a multi-type list: the adapter routes sections of that
 * item type here, and convert fills the tip and link texts and makes the link view open the
 * section's URL.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.shop.data.Section
import shop.listener.SectionActionListener
import click.ViewClickListener
import shop.R
import com.rendazo.sscm.shop.utils.openLink

class GuideItemProvider(
    private val sectionListener: SectionActionListener,
) : BaseItemProvider<Section>() {
    override val itemViewType = Section.ITEM_TYPE_MEDIA_GUIDE
    override val layoutId = R.layout.shop_collect_guide_item

    override fun convert(helper: BaseViewHolder, item: Section) {
        helper.setText(R.id.tip_tv, item.selfBottomText)
        val linkViewId = R.id.link_tv
        helper.setText(linkViewId, item.selfLinkText)
        helper.getView<View>(linkViewId).setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // With no URL the click does nothing, though the link text is still set.
                item.selfUrl?.let {
                    openLink(LinkData(type = 6, url = it))
                }
            }
        })
    }
}
