/*
 * Shows PoiInfoCardData entries as cards in a multi-layout list with load-more support, with one
 * layout registered for each card type 2 to 5. convert dispatches on item.type to one bind method
 * per type. Each bind method fills the title, the optional first and third text lines and a logo
 * with a fallback drawable, and rebuilds up to three tag chips in fl_tag. The bind methods differ
 * only slightly: type 4 recolors its chips, and type 5 skips the dot toggle and shows "-" for a
 * missing title. Errors thrown while binding are reported and not rethrown.
 */
package com.rendazo.sscm.ui.querydata.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.BackgroundLibrary
import com.qiyukf.unicorn.R
import com.rendazo.qmui.QMUIFloatLayout
import com.rendazo.sscm.data.PoiInfoCardData
import app.binding.TextItemBinding3
import app.ext.ErrorReporter
import imageloader.ImageLoader

class MapPoiInfoCardListAdapter : BaseMultiItemQuickAdapter<PoiInfoCardData, BaseViewHolder>(),
    LoadMoreModule {

    /**
     * The library picks a layout by the item's view type, so a type with no entry here has no
     * layout to inflate; type 3 maps to item_poi_info_card_3, and so on.
     */
    init {
        addItemType(3, R.layout.item_poi_info_card_3)
        addItemType(2, R.layout.item_poi_info_card_2)
        addItemType(4, R.layout.item_poi_info_card_4)
        addItemType(5, R.layout.item_poi_info_card_5)
    }

    /**
     * Hides iv_dot_1 and tv_1 together when oneText is null, and tv_3 when threeText is null, so
     * the card collapses instead of leaving blank space.
     */
    private fun bindType3Card(holder: BaseViewHolder, item: PoiInfoCardData) {
        holder.setGone(R.id.iv_dot_1, item.oneText == null)
        holder.setGone(R.id.tv_1, item.oneText == null)
        holder.setGone(R.id.tv_3, item.threeText == null)
        holder.setText(R.id.tv_3, item.threeText)
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_1, item.oneText)
        ImageLoader.loadImageWithDrawables(context, item.logo, R.drawable.qd_2_home_icon_chengqufengmian, holder.getView(R.id.iv_header))
        val flTag = holder.getView<QMUIFloatLayout>(R.id.fl_tag)
        // Clearing is required because holders are recycled; without it, chips from the previously
        // bound card would remain and the new ones would be appended after them.
        flTag.removeAllViews()
        // Tags come from twoText1 to twoText3 in that order, with nulls skipped. For example,
        // twoText1 = "A", twoText2 = null and twoText3 = "C" give two chips, "A" then "C".
        val tagList = mutableListOf<String>()
        item.twoText1?.let { tagList.add(it) }
        item.twoText2?.let { tagList.add(it) }
        item.twoText3?.let { tagList.add(it) }
        tagList.forEach {
            // Each chip is a new TextItemBinding3 inflated through the inflater returned by
            // BackgroundLibrary.inject(context).
            val v = TextItemBinding3.inflate(BackgroundLibrary.inject(context))
            v.root.setText(it)
            flTag.addView(v.root)
        }
    }

    /**
     * Applies the same visibility and tag rules as type 3 to the type 2 layout.
     */
    private fun bindType2Card(holder: BaseViewHolder, item: PoiInfoCardData) {
        holder.setGone(R.id.iv_dot_1, item.oneText == null)
        holder.setGone(R.id.tv_1, item.oneText == null)
        holder.setText(R.id.tv_1, item.oneText)
        holder.setGone(R.id.tv_3, item.threeText == null)
        holder.setText(R.id.tv_3, item.threeText)
        holder.setText(R.id.tv_name, item.title)
        ImageLoader.loadImageWithDrawables(context, item.logo, R.drawable.qd_2_home_icon_chengqufengmian, holder.getView(R.id.iv_header))
        val flTag = holder.getView<QMUIFloatLayout>(R.id.fl_tag)
        flTag.removeAllViews()
        val tagList = mutableListOf<String>()
        item.twoText1?.let { tagList.add(it) }
        item.twoText2?.let { tagList.add(it) }
        item.twoText3?.let { tagList.add(it) }
        tagList.forEach {
            val v = TextItemBinding3.inflate(BackgroundLibrary.inject(context))
            v.root.setText(it)
            flTag.addView(v.root)
        }
    }

    /**
     * Unlike the other types, leaves iv_dot_1 untouched. A null title is shown as "-". tv_1
     * receives "-" when oneText is null, but it is hidden in that case.
     */
    private fun bindType5Card(holder: BaseViewHolder, item: PoiInfoCardData) {
        holder.setGone(R.id.tv_1, item.oneText == null)
        holder.setText(R.id.tv_name, item.title ?: "-")
        holder.setText(R.id.tv_1, item.oneText ?: "-")
        holder.setGone(R.id.tv_3, item.threeText == null)
        holder.setText(R.id.tv_3, item.threeText)
        ImageLoader.loadImageWithDrawables(context, item.logo, R.drawable.qd_2_home_icon_chengqufengmian, holder.getView(R.id.iv_header))
        val flTag = holder.getView<QMUIFloatLayout>(R.id.fl_tag)
        flTag.removeAllViews()
        val tagList = mutableListOf<String>()
        item.twoText1?.let { tagList.add(it) }
        item.twoText2?.let { tagList.add(it) }
        item.twoText3?.let { tagList.add(it) }
        tagList.forEach {
            val v = TextItemBinding3.inflate(BackgroundLibrary.inject(context))
            v.root.setText(it)
            flTag.addView(v.root)
        }
    }

    /**
     * This is the only bind method that sets the chip text color, applying #676C84 after
     * inflation.
     */
    private fun bindType4Card(holder: BaseViewHolder, item: PoiInfoCardData) {
        holder.setGone(R.id.tv_1, item.oneText == null)
        holder.setGone(R.id.iv_dot_1, item.oneText == null)
        holder.setText(R.id.tv_1, item.oneText)
        holder.setText(R.id.tv_name, item.title)
        holder.setGone(R.id.tv_3, item.threeText == null)
        holder.setText(R.id.tv_3, item.threeText)
        ImageLoader.loadImageWithDrawables(context, item.logo, R.drawable.qd_2_home_icon_chengqufengmian, holder.getView(R.id.iv_header))
        val flTag = holder.getView<QMUIFloatLayout>(R.id.fl_tag)
        flTag.removeAllViews()
        val tagList = mutableListOf<String>()
        item.twoText1?.let { tagList.add(it) }
        item.twoText2?.let { tagList.add(it) }
        item.twoText3?.let { tagList.add(it) }
        tagList.forEach {
            val v = TextItemBinding3.inflate(BackgroundLibrary.inject(context))
            v.root.setTextColor(Color.parseColor("#676C84"))
            v.root.setText(it)
            flTag.addView(v.root)
        }
    }

    /**
     * The type checks are independent, so an item of type 2 to 5 gets exactly one bind method, and
     * any other type leaves the recycled holder showing its previous content.
     */
    override fun convert(holder: BaseViewHolder, item: PoiInfoCardData) {
        try {
            if (item.type == 3) {
                bindType3Card(holder, item)
            }
            if (item.type == 2) {
                bindType2Card(holder, item)
            }
            if (item.type == 4) {
                bindType4Card(holder, item)
            }
            if (item.type == 5) {
                bindType5Card(holder, item)
            }
        } catch (t: Throwable) {
            // The error is wrapped with the adapter name and passed to ErrorReporter.report, so a
            // failing item leaves its card partly bound instead of crashing the list.
            ErrorReporter.report(Throwable("MapPoiInfoCardListAdapter convert error", t))
        }
    }
}
