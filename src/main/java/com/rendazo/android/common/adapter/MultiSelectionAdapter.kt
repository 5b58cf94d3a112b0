/*
 * Backs a RecyclerView list of strings where several rows can be selected at once. A set of
 * adapter positions holds the selection. toggleSelection flips one position and rebinds every row.
 * convert reads the set to style each row. getSelectedPositions hands out a copy of the set.
 */
package com.rendazo.android.common.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import app.common.ui.DrawableHelper
import ext.ColorResources
import app.ext.DrawableResources
import app.ext.LayoutIds
import app.ext.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.BaseApplication
import java.util.ArrayList
import java.util.HashSet

class MultiSelectionAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(LayoutIds.lib_common_rv_item_multi_selection) {

    //多选位置列表
    private val selectedPositions = HashSet<Int>()
    /**
     * Resolved from the theme's primary color on first use, then cached for the adapter's
     * lifetime.
     */
    private val mAppColor by lazy {
        DrawableHelper.resolveColor(BaseApplication.getAppContext(), ColorResources.lib_common_colorPrimary)
    }
    /**
     * A fixed opaque color parsed once and used for unselected rows.
     */
    private val mMainTextColor: Int by lazy {//默认主要的文本颜色
        Color.parseColor("#FF1D2233")
    }

    fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        // Rebinds all rows, not just the toggled one, so convert restyles everything from the
        // current set.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The live binding position is used because the selection set stores positions, not items.
        val position = holder.bindingAdapterPosition
        val isSelected = this.selectedPositions.contains(position)
        val tvName = holder.getView<TextView>(ViewIds.tv_name)
        tvName.text = item
        // Selected rows get the primary color, bold text and the selected icon; all three come
        // from the same flag.
        tvName.setTextColor(if (isSelected) getAppColor() else getMainTextColor())
        tvName.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.getView<ImageView>(ViewIds.iv_image).setImageResource(
            if (isSelected) DrawableResources.lib_common_icon_multi_selection_selected
            else DrawableResources.lib_common_icon_multi_selection_not_select
        )
    }

    //获取多选位置列表
    fun getSelectedPositions(): List<Int> {
        // Returns a new list, so callers cannot change the selection through it; order follows
        // HashSet iteration, not position order, and is empty when nothing is selected.
        val arrays = ArrayList<Int>()
        if (!selectedPositions.isEmpty()) {
            selectedPositions.forEach {
                arrays.add(it)
            }
        }
        return arrays
    }

    private fun getAppColor(): Int {
        return mAppColor
    }

    private fun getMainTextColor(): Int {
        return mMainTextColor
    }
}
