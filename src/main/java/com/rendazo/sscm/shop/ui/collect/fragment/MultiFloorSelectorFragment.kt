/*
 * Lets the user pick a multi-floor range on three linked wheels, built from
 * CollectDataHelper.getMultiFloorList() instead of the item's own options, and stores the pick in
 * data.value as FloorData JSON. It reuses Level3SelectorFragment's view creation and column
 * building, but swaps in a custom picker layout and hides the action buttons. It also restores the
 * stored selection by decoding FloorData rather than matching a single key. firstIndex,
 * secondIndex and thirdIndex hold the last applied selection, so onOptionsSelect can tell which
 * column moved and keep the lower wheels on the same keys where possible. refresh, from FloorPage,
 * re-reads the wheels through returnData.
 */
package com.rendazo.sscm.shop.ui.collect.fragment

import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder as PickerOptionsBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener as OptionsListener
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.sscm.shop.data.FloorData
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.ui.collect.utils.CollectDataHelper
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView
import app.res4.LayoutIds

class MultiFloorSelectorFragment(headerView: InputHeaderView, data: Item, listener: SelectorFragment.SelectionListener) :
    Level3SelectorFragment(headerView, data, listener), FloorSelectorFragment.FloorPage {

    /**
     * A single instance is reused: type is fixed here, and applyFloorSelection overwrites begin,
     * end and total on every pick before serialising.
     */
    private val floorData = FloorData().apply { type = FloorData.Type.MULTIPLE_FLOORS.value }
    private val options: List<Option> = CollectDataHelper.getMultiFloorList()
    /**
     * Start at (0, 0, 0), the position selectCurrentValue falls back to when nothing stored
     * matches.
     */
    private var firstIndex = 0
    private var secondIndex = 0
    private var thirdIndex = 0

    override fun createPickerBuilder(listener: OptionsListener): PickerOptionsBuilder {
        return super.createPickerBuilder(listener).apply {
            // The empty lambda means the custom layout gets no extra view setup.
            setLayoutRes(LayoutIds.shop_input_floor_level3_view) {
            }
        }
    }

    override fun composeData() {
        // Columns come from the fixed floor list, so data.selfOptionList is not used here or in
        // onOptionsSelect.
        SelectorFragment.buildThreeLevels(
            options,
            firstColumn, secondColumn, thirdColumn
        )
        setupPicker()
        selectCurrentValue(options)
    }

    override fun refresh() {
        // Makes the picker report its current wheels to onOptionsSelect, which writes data.value
        // and the header.
        mPickerView.returnData()
    }

    override fun selectCurrentValue(list: List<Option>) {
        // When a stored value decodes, the indices are saved before onOptionsSelect is called.
        // That call then sees columns one and two unchanged and applies the selection directly,
        // rewriting data.value and the header. Otherwise the wheels go to the remembered indices
        // and data.value is left as it is.
        val selectedOptions = parseIndices(list)
        if (selectedOptions != null) {
            firstIndex = selectedOptions.first
            secondIndex = selectedOptions.second
            thirdIndex = selectedOptions.third
            mPickerView.setSelectOptions(firstIndex, secondIndex, thirdIndex)
            onOptionsSelect(firstIndex, secondIndex, thirdIndex, null)
        } else {
            mPickerView.setSelectOptions(firstIndex, secondIndex, thirdIndex)
        }
    }

    /**
     * Returns null unless data.value is non-empty FloorData JSON of the multiple-floors type whose
     * begin, end and total, compared as strings, match keys on the first, second and third levels
     * in turn. For begin and end the last matching key wins; for total the first. Example: begin
     * 2, end 6, total 5, with top key "2" at index 1, its child "6" at index 3 and that child's
     * child "5" at index 0, gives (1, 3, 0).
     */
    private fun parseIndices(list: List<Option>): Triple<Int, Int, Int>? {
        data.value?.run {
            if (this.isEmpty()) {
                return null
            }
            val floorData: FloorData = try {
                val floorData: FloorData = GsonUtils.fromJson(this, FloorData::class.java)
                floorData
            } catch (e: Throwable) {
                e.printStackTrace()
                return null
            }
            if (floorData.type != FloorData.Type.MULTIPLE_FLOORS.value) return null
            floorData.begin?.toString()?.let { begin ->
                var index1: Int? = null
                list.forEachIndexed { _index1, option1 ->
                    if (option1.key == begin) {
                        index1 = _index1
                    }
                }
                index1?.let { _index1 ->
                    list.getOrNull(_index1)?.run {
                        val children = this.childList ?: return null
                        floorData.end?.toString()?.let { end ->
                            var index2: Int? = null
                            children.forEachIndexed { _index2, option2 ->
                                if (option2.key == end) {
                                    index2 = _index2
                                }
                            }
                            index2?.let { _index2 ->
                                children.getOrNull(_index2)?.run {
                                    val children1 = this.childList ?: return null
                                    floorData.total?.toString()?.let { total ->
                                        children1.forEachIndexed { _index3, option3 ->
                                            if (option3.key == total) {
                                                return Triple(_index1, _index2, _index3)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Any index outside the floor list clears the value and the header, but the indices are still
     * recorded as the last selection.
     */
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val item1 = options.getOrNull(options1)
        val item2 = item1?.childList?.getOrNull(options2)
        val item3 = item2?.childList?.getOrNull(options3)
        if (item1 == null || item2 == null || item3 == null) {
            this.firstIndex = options1
            this.secondIndex = options2
            this.thirdIndex = options3
            data.value = null
            headerView.setText(null)
            return
        }
        // Compared against the last applied indices: when only the third wheel moved, the picked
        // options are used as they are.
        if (firstIndex == options1 && secondIndex == options2) {
            this.firstIndex = options1
            this.secondIndex = options2
            this.thirdIndex = options3
            //第一、二列未变化
            applyFloorSelection(item1, item2, item3)
            return
        }
        // The previous selection lets the lower wheels keep the same keys after an upper wheel
        // moves.
        val lastItem1: Option? = options.getOrNull(firstIndex)
        val lastItem2: Option? = lastItem1?.childList?.getOrNull(secondIndex)
        val lastItem3: Option? = lastItem2?.childList?.getOrNull(thirdIndex)
        //第一列变化了，第二列、第三列优先选择与之前相同的项
        if (firstIndex != options1) {
            // First choice: under the new first option, find a second-level option with the
            // previous second key that also contains the previous third key. Example: after keys
            // (2, 6, 5), moving the first wheel to "3" jumps to "6" and "5" under "3" if both
            // exist there.
            item1.childList?.let { item2s ->
                var _option2 = 0
                for (i in item2s) {
                    if (i.key == lastItem2?.key) {
                        i.childList?.let { item3s ->
                            var _options3 = 0
                            for (j in item3s) {
                                if (j.key == lastItem3?.key) {
                                    this.firstIndex = options1
                                    this.secondIndex = _option2
                                    this.thirdIndex = _options3
                                    mPickerView.setSelectOptions(
                                        options1,
                                        _option2,
                                        _options3
                                    )
                                    applyFloorSelection(item1, i, j)
                                    return
                                }
                                _options3++
                            }
                        }
                    }
                    _option2++
                }
            }
            //第二列取第一项，第三列优先选择与之前相同的项
            item1.childList?.getOrNull(0)?.let { _item2 ->
                _item2.childList?.let { item3s ->
                    var _options3 = 0
                    for (j in item3s) {
                        if (j.key == lastItem3?.key) {
                            this.firstIndex = options1
                            this.secondIndex = 0
                            this.thirdIndex = _options3
                            mPickerView.setSelectOptions(options1, 0, _options3)
                            applyFloorSelection(item1, _item2, j)
                            return
                        }
                        _options3++
                    }
                }
            }
            //否则第二列、第三列都选择第一项
            item1.childList?.getOrNull(0)?.let { _item2 ->
                _item2.childList?.getOrNull(0)?.let { _item3 ->
                    this.firstIndex = options1
                    this.secondIndex = 0
                    this.thirdIndex = 0
                    mPickerView.setSelectOptions(options1, 0, 0)
                    applyFloorSelection(item1, _item2, _item3)
                    return
                }
            }
        }
        //第三列优先选择与之前相同的项，否则选择第一项
        item2.childList?.let { item3s ->
            var _options3 = 0
            // Reached when only the second wheel moved, or when the first moved and none of the
            // fallbacks above found a third-level option; the incoming first and second indices
            // are kept.
            for (j in item3s) {
                if (j.key == lastItem3?.key) {
                    this.firstIndex = options1
                    this.secondIndex = options2
                    this.thirdIndex = _options3
                    mPickerView.setSelectOptions(options1, options2, _options3)
                    applyFloorSelection(item1, item2, j)
                    return
                }
                _options3++
            }
        }
        item2.childList?.getOrNull(0)?.let { i3 ->
            this.firstIndex = options1
            this.secondIndex = options2
            this.thirdIndex = 0
            mPickerView.setSelectOptions(options1, options2, 0)
            applyFloorSelection(item1, item2, i3)
            return
        }
        this.firstIndex = options1
        this.secondIndex = options2
        this.thirdIndex = options3
        applyFloorSelection(item1, item2, item3)
    }

    /**
     * Keys are stored as integers, so a non-numeric key becomes null in floorData. The header
     * joins the first key with the display texts of the other two. Example: keys 2, 6, 5 with
     * display texts "6" and "5" give begin 2, end 6, total 5 and the header "2~6/5".
     */
    private fun applyFloorSelection(item1: Option, item2: Option, item3: Option) {
        floorData.begin = item1.key?.toIntOrNull()
        floorData.end = item2.key?.toIntOrNull()
        floorData.total = item3.key?.toIntOrNull()
        data.value = GsonUtils.toJson(floorData)
        val showText = "${item1.key}~${item2.displayText}/${item3.displayText}"
        headerView.setText(showText)
    }

    override fun bindActions() {
        // Replaces the parent's setup completely: the action row is hidden and no hint, cancel or
        // confirm handler is set, so this page writes data.value only through onOptionsSelect.
        mBinding.actionLayout.root.visibility = View.GONE
    }

}
