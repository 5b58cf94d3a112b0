/*
 * Lets the user pick a floor pair from two picker columns built from
 * CollectDataHelper.getSingleFloorList(). The pair is stored in data.value as FloorData JSON
 * tagged with the single-floor type, and the header shows "first/second". composeData builds the
 * columns, sets up the picker, and then restores any stored pair. groupIndex and childIndex
 * remember the current position. When the first column changes, onOptionsSelect tries to keep the
 * same second-column key and moves the picker to match. This page hides its own action row;
 * refresh() asks the picker to report its current position.
 */
package com.rendazo.sscm.shop.ui.collect.fragment

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.sscm.shop.data.FloorData
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.ui.collect.utils.CollectDataHelper
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView

class SingleFloorSelectorFragment(
    headerView: InputHeaderView,
    data: Item,
    listener: SelectionListener
) : Level2SelectorFragment(headerView, data, listener),
    FloorSelectorFragment.FloorPage {

    /**
     * Read once at construction. Every picker index used in this class points into this list.
     */
    private val floorList: List<Option> = CollectDataHelper.getSingleFloorList()
    private val floorData: FloorData = FloorData()
    /**
     * Used as the starting position when no stored value can be restored.
     */
    private var groupIndex = 9
    private var childIndex = 0

    init {
        // Every saved JSON carries this type. findSelectedIndexes rejects stored values whose type
        // differs.
        floorData.type = FloorData.Type.SINGLE_FLOOR.value
    }

    private fun applyFloorSelection(item1: Option, item2: Option) {
        // A key that is not a number gives null, and the null is still written to the JSON.
        floorData.begin = item1.key?.toIntOrNull()
        floorData.total = item2.key?.toIntOrNull()
        data.value = GsonUtils.toJson(floorData)
        headerView.setText("${item1.displayText}/${item2.displayText}")
    }

    // 初始化数据，无则用默认
    override fun composeData() {
        // The order matters: the columns must be filled before the picker is set up, and
        // selectCurrentValue needs the picker in place.
        LevelListBuilder.buildTwoLevels(floorList, firstColumn, secondColumn)
        setupPicker()
        selectCurrentValue(floorList)
    }

    override fun selectCurrentValue(list: List<Option>) {
        val selectedIndexes = findSelectedIndexes(list)
        if (selectedIndexes != null) {
            val (group, child) = selectedIndexes
            groupIndex = group
            childIndex = child
            mPickerView.setSelectOptions(group, child)
            // groupIndex already equals group here, so onOptionsSelect() takes the same-group path and writes
            // the value and header.
            onOptionsSelect(group, child, 0, null)
        } else {
            // With nothing restored, only the picker moves; data.value and the header are left
            // untouched.
            mPickerView.setSelectOptions(groupIndex, childIndex)
        }
    }

    override fun bindActions() {
        // This page shows no cancel or confirm row of its own.
        mBinding.actionLayout.root.visibility = View.GONE
    }

    override fun refresh() {
        // Asks the picker to report its current position through its select listener.
        mPickerView.returnData()
    }

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val item1 = floorList.getOrNull(options1)
        val item2 = item1?.childList?.getOrNull(options2)
        //当 data 不存在的时候，所有存储设为空
        if (item1 == null || item2 == null) {
            // An out-of-range position clears the stored value and the header, but the indexes are
            // still recorded.
            groupIndex = options1
            childIndex = options2
            data.value = null
            headerView.setText(null)
            return
        }

        // 如果是当前选择的一级，那么二级选项正常返回
        if (groupIndex == options1) {
            groupIndex = options1
            childIndex = options2
            applyFloorSelection(item1, item2)
            return
        }

        // 切换一级后，寻找对应的二级选项
        val oldItem1 = floorList.getOrNull(groupIndex)
        // The first column changed. Look up the key that was selected under the previous
        // first-column entry.
        val s1 = oldItem1?.childList?.getOrNull(childIndex)
        if (oldItem1 == null || s1 == null) {
            // If the previous position no longer resolves, this returns without updating the
            // indexes, the value or the header.
            return
        }

        // 如果找到同样选项，直接返回
        item1.childList?.forEachIndexed { index, option ->
            if (option.key == s1.key) {
                groupIndex = options1
                childIndex = index
                // The picker is moved so the wheel shows the matched entry. For example, old child
                // key "7" found at index 3 under the new group moves the second wheel to 3.
                mPickerView.setSelectOptions(groupIndex, childIndex)
                applyFloorSelection(item1, option)
                return
            }
        }

        // 切换一级后，如果二级选项没找到，默认切换至第一个二级选项
        val s = item1.childList?.getOrNull(0)
        if (s != null) {
            groupIndex = options1
            childIndex = 0
            mPickerView.setSelectOptions(groupIndex, childIndex)
            applyFloorSelection(item1, s)
            return
        }

        groupIndex = options1
        childIndex = options2
        applyFloorSelection(item1, item2)
    }

    /**
     * Returns null when the value is empty, is not valid JSON, has a different type, lacks begin
     * or total, or either key is not found. Any of these makes the caller fall back to the default
     * position.
     */
    private fun findSelectedIndexes(list: List<Option>): Pair<Int, Int>? {
        val value = data.value
        if (value.isNullOrEmpty()) {
            return null
        }

        //解析data.value成功需要和floorData的类型相同
        val item = try {
            GsonUtils.fromJson(value, FloorData::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
        if (item.type != FloorData.Type.SINGLE_FLOOR.value) {
            return null
        }

        //找一级title
        val begin = item.begin?.toString() ?: return null
        // If first-column keys repeat, the last match wins; the second column below uses the first
        // match.
        val oneTitleIndex = list.indexOfLast { it.key == begin }.takeIf { it >= 0 } ?: return null

        // 找二级title
        val oneTitle = list.getOrNull(oneTitleIndex)
        val childList = oneTitle?.childList ?: return null
        val total = item.total?.toString() ?: return null
        val twoTitleIndex = childList.indexOfFirst { it.key == total }.takeIf { it >= 0 } ?: return null

        // For example, begin 3 and total 10 give the index of key "3" and the index of key "10"
        // among that entry's children.
        return Pair(oneTitleIndex, twoTitleIndex)
    }
}
