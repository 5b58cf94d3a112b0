/*
 * Lists custom maps as single-select entries. The selected row gets a light-blue rounded
 * background and blue text, and the others get white and black. A missing name falls back to a
 * default label. The selection index changes only through selectPosition, which redraws the old
 * and new rows. getSelectedItem and getSelectedPosition read the index back.
 */
package com.rendazo.sscm.ui.adapter.query_data

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.QDCustomMapData
import app.ext.dpToPx

class QueryDataCustomMapAdapter : BaseQuickAdapter<QDCustomMapData, BaseViewHolder>(com.rendazo.sscm.R.layout.item_query_data_custom_map) {

    private var selectedPosition = RecyclerView.NO_POSITION
    private var previousPosition = RecyclerView.NO_POSITION
    /**
     * Built on first use and then shared by every row that draws as selected. The corner radius is
     * 2.5 dp converted to pixels.
     */
    private val mSelectBackGround by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(dpToPx(2.5).toFloat())
            .setSolidColor(Color.parseColor("#DFEDFF"))
            .build()
    }
    private val mUnSelectBackGround by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(dpToPx(2.5).toFloat())
            .setSolidColor(AppHelper.getColor(com.qiyukf.unicorn.R.color.white))
            .build()
    }

    override fun convert(holder: BaseViewHolder, item: QDCustomMapData) {
        // Selection is tied to the row index, not the item, so it stays on the same index if the
        // data changes.
        val position = holder.layoutPosition
        val background = if (selectedPosition == position) {
            mSelectBackGround
        } else {
            mUnSelectBackGround
        }
        val textColor = if (selectedPosition == position) {
            Color.parseColor("#347FFF")
        } else {
            AppHelper.getColor(R.color.black)
        }
        holder.itemView.background = background
        holder.setTextColor(2131298891, textColor)
        holder.setText(2131298891, item.name ?: "未命名")
    }

    fun getSelectedItem(): QDCustomMapData? {
        // Returns null when nothing is selected (-1) or when the stored index is past the end of
        // data.
        return if (selectedPosition < 0 || selectedPosition >= data.size) {
            null
        } else {
            getItem(selectedPosition)
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun selectPosition(position: Int) {
        if (position == selectedPosition) return // 如果点击相同的行，无需重复加载
        previousPosition = selectedPosition
        selectedPosition = position
        // For example, selecting row 3 after row 1 redraws rows 1 and 3. Passing NO_POSITION
        // clears the selection and redraws only the old row.
        if (previousPosition >= 0) {
            notifyItemChanged(previousPosition)
        }
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition)
        }
    }

}
