/*
 * Serves as the base for the selector fragments: it keeps the header view, the Item being edited
 * and the SelectionListener that its subclasses read and write. Its companion, LevelListBuilder,
 * flattens a tree of Option objects into parallel per-column lists for a multi-column picker.
 * Index i of each deeper list belongs to entry i of the level above it. createPickerBuilder gives
 * subclasses one shared picker style with a custom layout.
 */
package com.rendazo.sscm.shop.ui.collect.fragment

import androidx.fragment.app.Fragment
import app.res4.LayoutIds
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

/**
 * Subclasses store the chosen value in data.value, show it through headerView, and call listener
 * when the user confirms or cancels.
 */
open class SelectorFragment(
    val headerView: InputHeaderView,
    val data: Item,
    val listener: SelectionListener
) : Fragment() {

    /**
     * 选择操作监听器
     */
    interface SelectionListener {
        /**
         * 选择确定
         */
        fun onConfirm()

        /**
         * 选择取消
         */
        fun onCancel()
    }

    /**
     * Named so that subclasses can call LevelListBuilder.buildTwoLevels and buildThreeLevels
     * directly.
     */
    companion object LevelListBuilder {
        /**
         * 构建两级列表数据
         * @param data 原始数据列表，每个元素可能包含子列表
         * @param level1 第一级数据（原始数据中的父级）
         * @param level2 第二级数据（原始数据中的子级，与第一级一一对应）
         * @return 是否成功构建（当数据为空时返回 false）
         */
        fun buildTwoLevels(
            data: List<Option>,
            level1: MutableList<Option>,
            level2: MutableList<MutableList<Option>>
        ): Boolean {
            // 数据为空直接返回失败
            if (data.isEmpty()) {
                // On empty input nothing is added to level1 or level2. The output lists are only
                // ever appended to, so callers must pass them in empty.
                return false
            }

            // 添加第一级数据
            level1.addAll(data)

            // 构建第二级数据
            for (item in data) {
                // 提取当前项的子列表，为空则使用空列表
                val children = item.childList ?: emptyList()
                // 复制一份子列表
                val childrenCopy = ArrayList(children)
                // A null child list becomes an empty entry, which keeps level2 the same length as
                // level1. For example, [A(a1, a2), B(null)] gives level1 [A, B] and level2 [[a1,
                // a2], []]. The copy is a new list, but it holds the same Option objects.
                level2.add(childrenCopy)
            }

            return true
        }


        /**
         * 构建三级列表数据
         * @param data 原始数据列表，每个元素可能包含子列表
         * @param level1 第一级数据（原始数据中的第一层）
         * @param level2 第二级数据（原始数据中的第二层，与第一级一一对应）
         * @param level3 第三级数据（原始数据中的第三层，与第二级一一对应）
         * @return 是否成功构建（当数据为空或某一项的子列表为空时返回 false）
         */
        fun buildThreeLevels(
            data: List<Option>,
            level1: MutableList<Option>,
            level2: MutableList<MutableList<Option>>,
            level3: MutableList<MutableList<MutableList<Option>>>
        ): Boolean {
            // 数据为空直接返回失败
            if (data.isEmpty()) {
                // Nothing is added on empty input.
                return false
            }

            // 添加第一级数据
            level1.addAll(data)

            // 构建第二级和第三级数据
            for (item in data) {
                // 提取第一级项的子列表（第二级数据），为空则直接返回失败
                val secondLevel = item.childList
                if (secondLevel.isNullOrEmpty()) {
                    // This failure comes after level1 has been filled, and possibly after earlier
                    // items were added to level2 and level3, so the caller is left with partial
                    // lists. For example, [A(x(x1)), B(null)] leaves level1 [A, B], level2 [[x]],
                    // level3 [[[x1]]] and returns false.
                    return false
                }

                // 复制一份子列表，添加到第二级数据
                val secondLevelCopy = ArrayList(secondLevel)
                level2.add(secondLevelCopy)

                // 构建第三级数据（第二级各项的子列表）
                val thirdLevelItem = mutableListOf<MutableList<Option>>()
                // Each second-level option gets its own third-level list, so level3[i][j] lines up
                // with level2[i][j].
                for (secondItem in secondLevel) {
                    // 提取第二级项的子列表，为空则使用空列表
                    val thirdLevel = secondItem.childList ?: emptyList()

                    val thirdLevelCopy = ArrayList(thirdLevel)
                    // A null grandchild list is stored as an empty list, so the indexes stay
                    // aligned.
                    thirdLevelItem.add(thirdLevelCopy)
                }

                level3.add(thirdLevelItem)
            }

            return true
        }
    }

    // 选择器的通用样式配置，使用自定义布局
    protected open fun createPickerBuilder(
        listener: OnOptionsSelectListener
    ): OptionsPickerBuilder = OptionsPickerBuilder(context, listener)
        .setTextColorCenter(0xFF2D2F33.toInt())
        .setTextColorOut(0xFF999999.toInt())
        .isRestoreItem(true)
        .setItemVisibleCount(7)
        .setContentTextSize(20)
        .isCenterLabel(false)
        .setOutSideCancelable(false)
        .setDividerColor(0)
        .setLayoutRes(LayoutIds.shop_custom_option_picker) {

        }
}
