/*
 * Shows the item's option list in a one-column wheel picker placed inside the fragment's layout.
 * Every selection writes the option's key to data.value and its display text to the header.
 * onCreateView inflates the binding, wires the buttons, creates the picker and then restores the
 * stored value. Subclasses can change the options, the picker setup, how the stored value is
 * restored and the button actions.
 */
package com.rendazo.sscm.shop.ui.collect.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.shop.binding.InputWheelViewBinding
import com.bigkoo.pickerview.view.OptionsPickerView
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView
import listeners.ViewClickListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

/**
 * The fragment itself is passed to the picker builder as its select listener.
 */
open class SingleSelectorFragment(
    headerView: InputHeaderView,
    data: Item,
    listener: SelectionListener
) : SelectorFragment(headerView, data, listener),
    OnOptionsSelectListener {
    protected lateinit var binding: InputWheelViewBinding
    /**
     * Only initialized when there are options, which is why the confirm button checks
     * isInitialized first.
     */
    protected lateinit var pickerView: OptionsPickerView<Option>

    // 初始化基础UI
    protected open fun initViews() {
        val list = getOptions()
        // With no options, no picker is created and pickerView stays uninitialized.
        if (list.isNullOrEmpty()) {
            return
        }

        // 创建滚轮选择器
        createPicker(list)
        // 设置滚轮选中项，无则用默认
        selectCurrentValue(list)
    }

    protected open fun createPicker(list: List<Option>) {
        // Selections arrive both through this listener and through the setOptionsSelectChangeListener callback. Both go to onOptionsSelect()
        // with a null view.
        pickerView = createPickerBuilder(this@SingleSelectorFragment)
            .setDecorView(binding.wheelView)
            .setOptionsSelectChangeListener { options1: Int, options2: Int, options3: Int ->
                onOptionsSelect(
                    options1,
                    options2,
                    options3,
                    null
                )
            }
            .build<Option>()
        // Only one column is given, so options2 and options3 carry no meaning here.
        pickerView.setPicker(list)
        pickerView.show()
    }

    protected open fun getOptions(): List<Option>? {
        return data.selfOptionList
    }

    protected open fun selectCurrentValue(list: List<Option>) {
        val value = data.value
        // With no stored value, the wheel stays at its default item and data.value remains null
        // until the user picks something.
        if (value == null) {
            return
        }
        //滚轮选中项
        list.forEachIndexed { index, option ->
            if (option.key == value) {
                pickerView.setSelectOptions(index)
                onOptionsSelect(index, 0, 0, null)
            }
        }
    }

    // 绑定取消、确定事件
    protected open fun bindActions() {
        binding.actionLayout.hintTv.text = data.emptyValueHintMsg()
        binding.actionLayout.cancelTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                listener.onCancel()
            }
        })

        binding.actionLayout.confirmTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                //未选择时取当前滚轮项
                if (data.value == null && ::pickerView.isInitialized) {
                    // Reports the wheel's current item through onOptionsSelect, so an untouched
                    // wheel on index 2 stores the key of option 2 before confirming.
                    pickerView.returnData()
                }
                listener.onConfirm()
            }
        })
    }

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // An out-of-range index is ignored, and the previous value is kept.
        getOptions()?.getOrNull(options1)?.let {option ->
            //保存选中的数据
            data.value = option.key
            //展示选中的数据
            headerView.setText(option.displayText)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InputWheelViewBinding.inflate(inflater, container, false)
        // 绑定按钮事件
        bindActions()
        // 初始化视图
        initViews()
        return binding.root
    }
}
