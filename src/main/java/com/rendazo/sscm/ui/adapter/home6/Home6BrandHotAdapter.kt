/*
 * Binds brand-hot content items into rows. Holder creation first takes a pre-built holder from the
 * brand-hot queue of ViewHolderPool and otherwise inflates the layout. convert loads the tag, icon
 * and optional description images with a placeholder, shows the labels only when there are some,
 * and hides the divider under the last row. Any throwable raised while binding is wrapped and sent
 * to the crash reporter, so one bad item does not stop the list from binding.
 */
package com.rendazo.sscm.ui.adapter.home6

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.labels.LabelsView
import com.rendazo.sscm.R
import com.rendazo.sscm.data.Home6OpContentItemData
import com.rendazo.sscm.ui.home.v6.ViewHolderPool
import imageloader.ImageLoader
import app.ext.ErrorReporter as CrashReporter

class Home6BrandHotAdapter : BaseQuickAdapter<Home6OpContentItemData, BaseViewHolder>(R.layout.item_home6_op_brand_hot_content) {
    override fun createBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // If the pool yields null, the base class inflates a new holder from the layout.
        return ViewHolderPool.brandHotHolders().poll() ?: super.createBaseViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: Home6OpContentItemData) {
        try {
            ImageLoader.loadImageWithPlaceholder(holder.getView<ImageView>(R.id.iv_tag), item.tag, R.drawable.icon_place_holder)
            ImageLoader.loadImageWithPlaceholder(holder.getView<ImageView>(R.id.iv_lottie), item.icon, R.drawable.icon_place_holder)
            holder.setText(R.id.tv_name, item.name)
            // Both branches set visibility explicitly because holders are reused, so a row never
            // keeps the labels or description of the item it showed before.
            if (item.labelList.isNullOrEmpty()) {
                holder.setGone(R.id.labels, true)
            } else {
                holder.setGone(R.id.labels, false)
                holder.getView<LabelsView>(R.id.labels).setLabels(item.labelList)
            }
            if (item.ext.isNullOrEmpty()) {
                holder.setGone(R.id.ivDesc, true)
            } else {
                holder.setGone(R.id.ivDesc, false)
                ImageLoader.loadImageWithPlaceholder(holder.getView<ImageView>(R.id.ivDesc), item.ext, R.drawable.icon_place_holder)
            }
            // With three items, positions 0 and 1 show the divider and position 2 hides it.
            holder.setVisible(R.id.view_line, holder.adapterPosition != itemCount - 1)
        } catch (e: Throwable) {
            // The original exception is kept as the cause.
            CrashReporter.report(Throwable("Home6BrandHotAdapter convert error", e))
        }
    }
}
