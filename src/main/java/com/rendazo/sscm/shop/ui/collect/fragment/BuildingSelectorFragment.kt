/*
 * Lets the user pick a building from one wheel and stores the choice in the item's value as
 * FloorData JSON whose type is the building type and whose total is the chosen option's key as an
 * integer. When the page is shown, selectCurrentValue reads any stored JSON back, matches its
 * total against the option keys and turns the wheel there. When the floor tab is shown, refresh
 * makes the picker hand its current choice to onOptionsSelect, which writes the value and the
 * header text.
 */
package com.rendazo.sscm.shop.ui.collect.fragment

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.sscm.shop.data.FloorData
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.ui.collect.utils.CollectDataHelper
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView

class BuildingSelectorFragment(headerView: InputHeaderView, data: Item, listener: SelectionListener) :
    SingleSelectorFragment(headerView, data, listener), FloorSelectorFragment.FloorPage {
    /**
     * One instance is reused for every selection, and only total changes, so each stored value
     * carries the building type.
     */
    private val floorData = FloorData().apply { type = FloorData.Type.BUILDING.value }

    private var options: List<Option>? = CollectDataHelper.getBuildingList()

    private fun findSelectedIndex(list: List<Option>): Int? {
        val str = data.value
        if (str.isNullOrEmpty()) {
            return null
        }
        val floorData = try {
            GsonUtils.fromJson(str, FloorData::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
            return null
        }
        if (floorData.type != FloorData.Type.BUILDING.value) {
            return null
        }
        val total = floorData.total?: return null
        val key = total.toString()
        // Example: a stored total of 3 becomes key "3". If no option has that key, the method
        // returns null instead of -1.
        return list.indexOfFirst { it.key == key }.takeIf { it >= 0 }
    }

    override fun getOptions(): List<Option>? {
        return options
    }

    override fun selectCurrentValue(list: List<Option>) {
        val index = findSelectedIndex(list)
        if (index != null) {
            pickerView.setSelectOptions(index)
            onOptionsSelect(index, 0, 0, null)
        } else {
            // When there is no stored match, the wheel starts at index 10 and no value is written
            // until a selection arrives.
            pickerView.setSelectOptions(10)
        }
    }

    override fun bindActions() {
        // The action bar is hidden because confirm and cancel belong to the enclosing floor
        // selector.
        binding.actionLayout.root.visibility = View.GONE
    }

    override fun refresh() {
        pickerView.returnData()
    }

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val option = options?.getOrNull(options1)
        if (option == null) {
            data.value = null
            // The cast picks which setText overload receives the null.
            headerView.setText(null as String?)
            return
        }
        // A missing or non-numeric key stores a null total.
        floorData.total = option.key?.toIntOrNull()
        data.value = GsonUtils.toJson(floorData)
        headerView.setText(option.displayText)
    }
}
