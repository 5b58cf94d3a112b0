/*
 * Stores a year-and-month picker choice as one integer count of months and restores the picker
 * from that integer. onOptionsSelect reads the year key from the first column's option and the
 * month key from that option's child, then writes the total into data.value and the header.
 * selectCurrentValue splits the stored total back into two picker indexes.
 */
package com.rendazo.sscm.shop.ui.collect.fragment

import android.view.View
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.ui.collect.utils.ItemTextHelper
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView

class YearMonthSelectorFragment(
    headerView: InputHeaderView,
    data: Item,
    listener: SelectorFragment.SelectionListener
) : Level2SelectorFragment(headerView, data, listener) {

    override fun onOptionsSelect(
        options1: Int,
        options2: Int,
        options3: Int,
        v: View?
    ) {
        // 年
        val year: Int? = data.selfOptionList?.getOrNull(options1)?.key?.toIntOrNull()
        // 月
        val month: Int? = data.selfOptionList?.getOrNull(options1)?.childList
            ?.getOrNull(options2)?.key?.toIntOrNull()
        if (year != null && month != null) {
            // Example: year key 2 and month key 5 give 2 * 12 + 5 = 29.
            val monthTotal = year * 12 + month
            data.value = monthTotal.toString()
            headerView.setText(ItemTextHelper.formatMonths(monthTotal))
        } else {
            // If either key is missing or not numeric, the stored value and the header text are
            // both cleared.
            data.value = null
            headerView.setText(null)
        }
    }

    override fun selectCurrentValue(list: List<Option>) {
        val value = data.value?.toIntOrNull()
        if (value == null || value == 0) {
            // When there is no value or it is zero, the picker starts at first-column index 1 and
            // second index 0, and returnData is not called.
            mPickerView.setSelectOptions(1, 0)
        } else {
            // The quotient and remainder are used directly as picker indexes, so a total of 29
            // selects index 2 and index 5.
            val year = value / 12
            val month = value % 12
            if (year < list.size) {
                mPickerView.setSelectOptions(year, month)
            } else {
                // A year index past the end of the list falls back to the same (1, 0) start
                // position.
                mPickerView.setSelectOptions(1, 0)
            }
            mPickerView.returnData()
        }
    }
}
