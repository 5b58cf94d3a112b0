/*
 * Shows search results with every keyword highlighted in the title and tag chips below it. Type 1
 * rows get large tags, and type 2 rows also load a shop photo and get small tags. Each tag is a
 * TextView built in code from the application context and placed into the row's float layout. The
 * layout is cleared on every bind so recycled rows show only the current item's tags.
 */
package com.rendazo.sscm.ui.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.common.ui.DrawableHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.android.common.BaseApplication
import com.rendazo.qmui.QMUIFloatLayout
import com.rendazo.sscm.data.SearchResultData
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.util.CommonUtil
import imageloader.ImageLoader

class SearchResultAdapter :
    BaseMultiItemQuickAdapter<SearchResultData, BaseViewHolder>(), LoadMoreModule {

    /**
     * The item's type selects the row layout: 1 for the large-tag row and 2 for the photo row.
     */
    init {
        addItemType(1, R.layout.item_search_result_row1)
        addItemType(2, R.layout.item_search_result_row2)
    }

    override fun convert(holder: BaseViewHolder, item: SearchResultData) {
        // A null title or keyword list becomes empty, so nothing is highlighted.
        holder.setText(
            R.id.tv_title,
            CommonUtil.highlightAll(
                item.showText ?: "",
                AppHelper.getColor(R.color.bg_blue),
                item.keywords ?: arrayListOf()
            )
        )
        // Rows of any other type show only the highlighted title.
        when (item.itemType) {
            1 -> {
                bindType1Item(holder, item)
            }
            2 -> {
                bindType2Item(holder, item)
            }
            else -> {
            }
        }
    }

    private fun bindType1Item(holder: BaseViewHolder, item: SearchResultData) {
        val flLayout = holder.getView<QMUIFloatLayout>(R.id.fl_layout)
        // Recycled rows keep their earlier tag views, so the layout is cleared first or the tags
        // would pile up across binds.
        flLayout.removeAllViews()
        item.modelTags?.forEachIndexed { _, text ->
            flLayout.addView(createLargeTag(text))
        }
    }

    private fun bindType2Item(holder: BaseViewHolder, item: SearchResultData) {
        // 设置图片
        val ivShopPhoto = holder.getView<ImageView>(R.id.iv_shop_photo)
        // item.ext is used as the image source, with a default shop photo.
        ImageLoader.loadImageWithDrawables(
            context, item.ext, R.mipmap.ic_shop_photo_default, ivShopPhoto
        )

        // 设置标签
        val flLayout = holder.getView<QMUIFloatLayout>(R.id.fl_layout)
        // This clear works the same way as in bindType1Item and keeps tags from collecting on
        // recycled rows.
        flLayout.removeAllViews()
        item.modelTags?.forEachIndexed { _, text ->
            flLayout.addView(createSmallTag(text))
        }
    }


    /**
     * Builds a compact tag with centered 9sp text. The later setTextColor call leaves it in
     * bg_blue. All four corners are rounded by AppHelper.getDimenPx(4), and the padding is
     * getDimenPx(7) horizontally and getDimenPx(3) vertically. The tag is sized to wrap its text.
     */
    fun createSmallTag(text: String): TextView {
        return TextView(BaseApplication.getAppContext()).apply {
            setTextColor(AppHelper.getColor(R.color.blank))
            textSize = 9F
            gravity = Gravity.CENTER
            setText(text)

            // 设置文字颜色
            setTextColor(AppHelper.getColor(R.color.bg_blue))


            // 设置圆角矩形背景
            background = DrawableHelper.roundedRectDrawable(
                BaseApplication.getAppContext(),
                R.color.bg_blue_83_transparent,
                AppHelper.getDimenPx(4),
                AppHelper.getDimenPx(4),
                AppHelper.getDimenPx(4),
                AppHelper.getDimenPx(4)
            )

            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )


            // 设置内边距
            setPadding(
                AppHelper.getDimenPx(7),
                AppHelper.getDimenPx(3),
                AppHelper.getDimenPx(7),
                AppHelper.getDimenPx(3)
            )
            this.layoutParams = layoutParams
        }
    }

    /**
     * Built like createSmallTag, but larger. It has 11sp text that ends in tv_security_gray_1,
     * corners rounded by AppHelper.getDimenPx(6), and horizontal padding of getDimenPx(10) around
     * a wrap-content size.
     */
    fun createLargeTag(text: String): TextView {
        return TextView(BaseApplication.getAppContext()).apply {
            setTextColor(AppHelper.getColor(R.color.blank))
            textSize = 11F
            gravity = Gravity.CENTER
            setText(text)
            setTextColor(AppHelper.getColor(R.color.tv_security_gray_1))

            // 设置圆角矩形背景
            background = DrawableHelper.roundedRectDrawable(
                BaseApplication.getAppContext(),
                R.color.bg_map_top_0_tranparent,
                AppHelper.getDimenPx(6),
                AppHelper.getDimenPx(6),
                AppHelper.getDimenPx(6),
                AppHelper.getDimenPx(6)
            )

            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )


            // 设置内边距
            setPadding(
                AppHelper.getDimenPx(10),
                AppHelper.getDimenPx(3),
                AppHelper.getDimenPx(10),
                AppHelper.getDimenPx(3)
            )
            this.layoutParams = layoutParams
        }
    }

    companion object
}
