/*
 * Shows the item's options as a two-column linked wheel inside the fragment's own layout, and
 * writes the chosen second-level option back into the item. onCreateView inflates the binding and
 * wires the buttons. composeData then fills the column lists from data.selfOptionList, builds the
 * picker and moves it to the stored value. Picker results arrive in onOptionsSelect, which looks
 * the option up again by index and stores it as JSON key/value plus header text. The picker is
 * only built when the list is non-empty and the columns build, so the confirm handler checks for
 * it first.
 */
package com.rendazo.sscm.shop.ui.collect.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.shop.binding.InputWheelViewBinding
import com.bigkoo.pickerview.listener.OnOptionsSelectListener as OptionsListener
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.common.data.KeyValue
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.ui.collect.utils.CollectDataHelper
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView
import listeners.ViewClickListener
import com.bigkoo.pickerview.view.OptionsPickerView
import app.ext.ErrorReporter

open class Level2SelectorFragment(
    headerView: InputHeaderView,
    data: Item,
    listener: SelectorFragment.SelectionListener,
) : SelectorFragment(headerView, data, listener), OptionsListener {

    protected lateinit var mBinding: InputWheelViewBinding
    /**
     * Assigned only in setupPicker, and left uninitialized when the option list is empty or
     * building the columns fails.
     */
    protected lateinit var mPickerView: OptionsPickerView<Option>

    // 渲染数据
    protected val firstColumn = arrayListOf<Option>()
    /**
     * The picker treats secondColumn[i] as the choices shown for firstColumn[i], so the two lists
     * must stay index-aligned.
     */
    protected val secondColumn = arrayListOf<MutableList<Option>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = InputWheelViewBinding.inflate(inflater, container, false)
        // Both calls read mBinding, so the inflate has to come first; composeData also needs
        // wheelView as the picker's decor view.
        bindActions()
        composeData()
        return mBinding.root
    }

    protected open fun composeData() {
        val list = data.selfOptionList
        if (list.isNullOrEmpty()) return
        if (!SelectorFragment.buildTwoLevels(list, firstColumn, secondColumn)) {
            ErrorReporter.report(Throwable("composeLevel3Data error: Level2SelectorFragment"))
            return
        }
        setupPicker()
        // Runs after setupPicker because it moves the wheels of mPickerView.
        selectCurrentValue(list)
    }

    protected open fun setupPicker() {
        mPickerView = createPickerBuilder(this)
            .setDecorView(mBinding.wheelView).build<Option>()
        mPickerView.setPicker(firstColumn, secondColumn)
        mPickerView.show()
    }

    protected open fun selectCurrentValue(list: List<Option>) {
        // The stored value may be a JSON key/value or a bare key: a parsed key wins, otherwise the
        // raw string is compared. Only second-level keys are searched. For list [A(a1,a2),
        // B(b1,b2)] and key "b2", the wheels go to (1, 1) and returnData pushes that through
        // onOptionsSelect. With no match the wheels stay at their default and data.value is
        // untouched.
        data.value?.let { value: String ->
            var key: String = value
            CollectDataHelper.parseKeyValue(value)?.run {
                this.key?.let {
                    key = it
                }
            }
            //只支持两层
            var index1 = 0
            for (item in list) {
                var index2 = 0
                item.childList?.let { children1 ->
                    for (child1 in children1) {
                        if (key == child1.key) {
                            mPickerView.setSelectOptions(index1, index2)
                            mPickerView.returnData()
                            return
                        }
                        index2++
                    }

                }
                index1++
            }
        }
    }

    protected open fun bindActions() {
        mBinding.actionLayout.hintTv.setText(data.emptyValueHintMsg())
        mBinding.actionLayout.cancelTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                listener.onCancel()
            }
        })
        mBinding.actionLayout.confirmTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // The wheel's current position is requested whenever the picker is built, so
                // confirming reports the shown selection, including an untouched wheel.
                if (::mPickerView.isInitialized) {
                    mPickerView.returnData()
                }
                listener.onConfirm()
            }
        })
    }

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // Indices are resolved against data.selfOptionList, not the column lists; any index out of
        // range clears both the value and the header.
        val result = data.selfOptionList?.getOrNull(options1)?.childList?.getOrNull(options2)
        if (result != null) {
            val keyValue = KeyValue(result.key, result.value)
            data.value = GsonUtils.toJson(keyValue)
            headerView.setText(result.value)
        } else {
            data.value = null
            headerView.setText(null)
        }
    }
}
