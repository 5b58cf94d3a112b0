/*
 * Binds POI info cards of four kinds in one list, with load-more support. In init, each type code
 * is registered with its own layout, and convert sends each item to the bind method for its type.
 * Every bind method does the same work: it sets the name and the optional text rows, hiding rows
 * whose text is null. It then loads the logo and rebuilds the tag row from up to three optional
 * tag strings. A failure while binding is reported to ErrorReporter rather than thrown, so a
 * single bad item does not stop the list.
 */
package com.rendazo.sscm.ui.querydata

import android.graphics.Color
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.BackgroundLibrary
import com.rendazo.qmui.QMUIFloatLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PoiInfoCardData
import imageloader.ImageLoader
import w6.ItemPoiInfoTagBinding
import app.ext.ErrorReporter

class MapPoiInfoCardListAdapter : BaseMultiItemQuickAdapter<PoiInfoCardData, BaseViewHolder>(null), LoadMoreModule {
    /**
     * Type codes and layout suffixes do not line up. For example, type 4 uses item_poi_info_card_3
     * and type 5 uses item_poi_info_card_5.
     */
    init {
        addItemType(3, R.layout.item_poi_info_card)
        addItemType(2, R.layout.item_poi_info_card_2)
        addItemType(4, R.layout.item_poi_info_card_3)
        addItemType(5, R.layout.item_poi_info_card_5)
    }

    /**
     * Only one check can match, because each item has a single type. An item whose type is not 2
     * to 5 gets nothing bound by this method.
     */
    override fun convert(holder: BaseViewHolder, item: PoiInfoCardData) {
        try {
            if (item.type == 3) {
                bindTypeThree(holder,item)
            }
            if (item.type == 2) {
                bindTypeTwo(holder,item)
            }
            if (item.type == 4) {
                bindTypeFour(holder,item)
            }
            if (item.type == 5) {
                bindTypeFive(holder,item)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("MapPoiInfoCardListAdapter convert error", e))
        }
    }

    private fun bindTypeTwo(holder: BaseViewHolder, item: PoiInfoCardData) {
        // The label tv_1 and the value tv_item_1 are hidden together, so a label never shows
        // without its value.
        holder.setGone(R.id.tv_1,item.oneText == null)
        holder.setGone(R.id.tv_item_1,item.oneText == null)
        holder.setText(R.id.tv_item_1,item.oneText)
        holder.setGone(R.id.tv_3,item.threeText == null)
        holder.setText(R.id.tv_3,item.threeText)
        holder.setText(R.id.tv_name,item.title)

        ImageLoader.load(context, item.logo, R.drawable.app_map_poi_bottom_card_icon, holder.getView(R.id.img))
        val tagLayoutView = holder.getView<QMUIFloatLayout>(R.id.tag_layout)
        // Rows are recycled. Without clearing, the tags of the item bound earlier would stay and
        // the new ones would be added after them.
        tagLayoutView.removeAllViews()
        // Null tags are skipped and order is kept. For example, twoText1 = "A", twoText2 = null
        // and twoText3 = "C" give two tags: A, then C.
        val tagList = mutableListOf<String>()
        item.twoText1?.let {
            tagList.add(it)
        }
        item.twoText2?.let {
            tagList.add(it)
        }
        item.twoText3?.let {
            tagList.add(it)
        }
        tagList.forEach {
            // Each tag gets its own inflated view, built from the context after
            // BackgroundLibrary.inject has run on it. The view is inflated with no parent and then
            // added to the float layout.
            val view = ItemPoiInfoTagBinding.inflate(BackgroundLibrary.inject(context))
            view.root.text = it
            tagLayoutView.addView(view.root)
        }
    }

    /**
     * Binds the same fields in the same way as bindTypeTwo. Only the layout registered for type 3
     * is different.
     */
    private fun bindTypeThree(holder: BaseViewHolder, item: PoiInfoCardData) {
        holder.setGone(R.id.tv_1,item.oneText == null)
        holder.setGone(R.id.tv_item_1,item.oneText == null)
        holder.setText(R.id.tv_item_1,item.oneText)
        holder.setGone(R.id.tv_3,item.threeText == null)
        holder.setText(R.id.tv_3,item.threeText)
        holder.setText(R.id.tv_name,item.title)

        ImageLoader.load(context, item.logo, R.drawable.app_map_poi_bottom_card_icon, holder.getView(R.id.img))
        val tagLayoutView = holder.getView<QMUIFloatLayout>(R.id.tag_layout)
        tagLayoutView.removeAllViews()
        val tagList = mutableListOf<String>()
        item.twoText1?.let {
            tagList.add(it)
        }
        item.twoText2?.let {
            tagList.add(it)
        }
        item.twoText3?.let {
            tagList.add(it)
        }
        tagList.forEach {
            val view = ItemPoiInfoTagBinding.inflate(BackgroundLibrary.inject(context))
            view.root.text = it
            tagLayoutView.addView(view.root)
        }
    }

    /**
     * There is no tv_1 label to toggle here. A null title is shown as "-".
     */
    private fun bindTypeFive(holder: BaseViewHolder, item: PoiInfoCardData) {
        holder.setGone(R.id.tv_item_1,item.oneText == null)
        holder.setText(R.id.tv_name,item.title ?: "-")
        holder.setText(R.id.tv_item_1,item.oneText ?: "-")
        holder.setGone(R.id.tv_3,item.threeText == null)
        holder.setText(R.id.tv_3,item.threeText)
        ImageLoader.load(context, item.logo, R.drawable.app_map_poi_bottom_card_icon, holder.getView(R.id.img))
        val tagLayoutView = holder.getView<QMUIFloatLayout>(R.id.tag_layout)
        tagLayoutView.removeAllViews()
        val tagList = mutableListOf<String>()
        item.twoText1?.let {
            tagList.add(it)
        }
        item.twoText2?.let {
            tagList.add(it)
        }
        item.twoText3?.let {
            tagList.add(it)
        }
        tagList.forEach {
            val view = ItemPoiInfoTagBinding.inflate(BackgroundLibrary.inject(context))
            view.root.text = it
            tagLayoutView.addView(view.root)
        }
    }

    /**
     * Works like bindTypeTwo, except that every tag's text color is set to a fixed gray.
     */
    private fun bindTypeFour(holder: BaseViewHolder, item: PoiInfoCardData) {
        holder.setGone(R.id.tv_item_1,item.oneText == null)
        holder.setGone(R.id.tv_1,item.oneText == null)
        holder.setText(R.id.tv_item_1,item.oneText)
        holder.setText(R.id.tv_name,item.title)
        holder.setGone(R.id.tv_3,item.threeText == null)
        holder.setText(R.id.tv_3,item.threeText)
        ImageLoader.load(context, item.logo, R.drawable.app_map_poi_bottom_card_icon, holder.getView(R.id.img))
        val tagLayoutView = holder.getView<QMUIFloatLayout>(R.id.tag_layout)
        tagLayoutView.removeAllViews()
        val tagList = mutableListOf<String>()
        item.twoText1?.let {
            tagList.add(it)
        }
        item.twoText2?.let {
            tagList.add(it)
        }
        item.twoText3?.let {
            tagList.add(it)
        }
        tagList.forEach {
            val view = ItemPoiInfoTagBinding.inflate(BackgroundLibrary.inject(context))
            view.root.setTextColor(Color.parseColor("#676C84"))
            view.root.text = it
            tagLayoutView.addView(view.root)
        }
    }


}
