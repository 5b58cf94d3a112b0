/*
 * Shows a year-month-day wheel picker inside this fragment's layout and keeps the item's value as
 * a yyyy-MM-dd string. onCreateView inflates the binding and wires the cancel and confirm bar
 * before building the picker, which needs binding.wheelView as its decor view. Every wheel
 * movement goes through onTimeSelect, which writes the value and echoes it in the header, so the
 * value follows the wheels without a submit. The picker opens on the stored date if it can be
 * read, otherwise on the item's initial date. It is bounded by the item's date range when one is
 * set.
 */
package com.rendazo.sscm.shop.ui.collect.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.view.TimePickerView as PickerView
import com.blankj.utilcode.util.TimeUtils
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView
import app.res4.LayoutIds
import app.shop.binding.ShopInputDateBinding
import listeners.ViewClickListener
import com.bigkoo.pickerview.builder.TimePickerBuilder as PickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener as DateSelectListener
import java.util.Calendar
import java.util.Date

class DateSelectorFragment(headerView: InputHeaderView, data: Item, listener: SelectorFragment.SelectionListener) :
    SelectorFragment(headerView, data, listener), DateSelectListener {

    companion object

    private lateinit var binding: ShopInputDateBinding

    private lateinit var picker: PickerView

    /**
     * Reads the stored value as a yyyy-MM-dd date, or null when nothing readable is stored.
     */
    private fun parseCurrentCalendar(): Calendar? {
        val str = data.value ?: return null
        val format = "yyyy-MM-dd"
        // A string that does not parse in this format returns null and is treated the same as no
        // value.
        val date = TimeUtils.string2Date(str, format) ?: return null
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    private fun initPicker() {
        val currentCalendar = parseCurrentCalendar()
        val builder = PickerBuilder(context, this)
            .setSubmitColor(0xff2d2f33.toInt())
            .setCancelColor(0xff999999.toInt())
            .setItemVisibleCount(7)
            .setContentTextSize(22)
            .setLabel("", "", "", "", "", "")
            .setDecorView(binding.wheelView)
            .setLayoutRes(LayoutIds.shop_custom_date_picker) { _ -> }
            .setOutSideCancelable(false)
            .setTimeSelectChangeListener { date -> onTimeSelect(date, null) }
            .setType(booleanArrayOf(true, true, true, false, false, false))
        // The item's initial date is used only when nothing readable is stored. A stored date is
        // applied after build instead.
        if (currentCalendar == null) {
            data.selfInitDate?.let {
                val calendar = Calendar.getInstance()
                calendar.time = it
                builder.setDate(calendar)
            }
        }
        data.selfRangeDate?.let { pair ->
            val startCalendar = Calendar.getInstance()
            startCalendar.time = pair.first
            val endCalendar = Calendar.getInstance()
            endCalendar.time = pair.second
            builder.setRangDate(startCalendar, endCalendar)
        }
        picker = builder.build()
        picker.show()
        if (currentCalendar != null) {
            // onTimeSelect is called directly so the stored date is rewritten in the same format
            // and shown in the header at once.
            picker.setDate(currentCalendar)
            onTimeSelect(currentCalendar.time, null)
        }
    }

    private fun bindActions() {
        binding.actionLayout.emptyHintTv.text = data.emptyValueHintMsg()
        binding.actionLayout.cancelTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                listener.onCancel()
            }
        })
        binding.actionLayout.confirmTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // If the wheels were never moved, the value is still empty. returnData makes the
                // picker deliver its current date through onTimeSelect, so that date is stored
                // before the listener is told.
                if (data.isEmptyValue()) {
                    picker.returnData()
                }
                listener.onConfirm()
            }
        })
    }

    override fun onTimeSelect(date: Date?, v: View?) {
        // A null date clears the value.
        data.value = if (date == null) null else TimeUtils.date2String(date, "yyyy-MM-dd")
        headerView.setText(data.value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShopInputDateBinding.inflate(inflater, container, false)
        bindActions()
        initPicker()
        return binding.root
    }
}
