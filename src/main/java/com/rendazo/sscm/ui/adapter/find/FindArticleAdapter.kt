/*
 * Binds articles into one of two row layouts chosen by the item type each article reports. Both
 * layouts share the title, time, click count, author and keyword labels. Type 1 rows show one
 * cover image and type 2 rows show three images from the cover list. Load-more paging comes from
 * LoadMoreModule.
 */
package com.rendazo.sscm.ui.adapter.find

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.labels.LabelsView
import com.rendazo.android.common.data.Article
import com.qiyukf.unicorn.R
import app.ext.reportError
import imageloader.ImageLoader

class FindArticleAdapter : BaseMultiItemQuickAdapter<Article, BaseViewHolder>(), LoadMoreModule {

    /**
     * Items report types 1 or 2 to pick a layout; an item with any other type has no layout
     * registered here.
     */
    init {
        addItemType(1, R.layout.item_find_article1)
        addItemType(2, R.layout.item_find_article2)
    }

    override fun convert(holder: BaseViewHolder, item: Article) {
        holder.setText(R.id.tv_article_title, item.title)
        holder.setText(R.id.tv_time, item.time)
        holder.setText(R.id.tv_hot, item.formattedClickCount)
        holder.setText(R.id.tv_author, item.author)
        val labelFl = holder.getView<LabelsView>(R.id.fl_label)
        // The keyword list is set again on every bind, so a recycled row never keeps the previous
        // article's labels.
        labelFl.setLabels(item.keywordList)
        when (holder.itemViewType) {
            1 -> {
                ImageLoader.loadImageWithDrawables(context, item.cover?.url, R.drawable.default_avatar, holder.getView<ImageView>(R.id.iv_cover))
            }

            2 -> {
                try {
                    // Fixed indexes 0, 1 and 2 are read, so a list with fewer than three entries
                    // throws partway through. The catch reports it, and any images already loaded
                    // for the lower indexes stay in place. A null cover list loads nothing.
                    item.coverList?.run {
                        ImageLoader.loadImageWithDrawables(context, this[0].url, R.drawable.default_avatar, holder.getView<ImageView>(R.id.iv_image1))
                        ImageLoader.loadImageWithDrawables(context, this[1].url, R.drawable.default_avatar, holder.getView<ImageView>(R.id.iv_image2))
                        ImageLoader.loadImageWithDrawables(context, this[2].url, R.drawable.default_avatar, holder.getView<ImageView>(R.id.iv_image3))
                    }
                } catch (e: Throwable) {
                    // The whole item is included in the message so the failing data can be seen in
                    // the report.
                    reportError(Throwable("FindArticleAdapter convert load multi pictures failed with data=$item", e))
                }
            }
        }
    }
}
