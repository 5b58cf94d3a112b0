/*
 * A three-column cascading picker: the first column lists options1Items, the second lists the
 * inner list of options2Items picked by the first column's index, and the third lists the list in
 * options3Items picked by both earlier indices. A tap in a column stores its index, zeroes the
 * indices to its right, pushes all three indices to the adapters as the highlighted rows, then
 * refills the columns that depend on it. The right button resets every column to index 0. The left
 * button reports the three current indices to the registered listener.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogButtonsBinding
import com.rendazo.sscm.ui.adapter.SWPickerOption1Adapter
import com.rendazo.sscm.ui.adapter.SWPickerOption2Adapter
import listeners.ViewClickListener

class SWPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewClickListener {

    /**
     * Inflated without a parent and attached in init, so the buttons and the three lists live
     * inside this FrameLayout.
     */
    private val binding = DialogButtonsBinding.inflate(LayoutInflater.from(context))
    private val adapter1 = SWPickerOption1Adapter()
    private val adapter2 = SWPickerOption2Adapter()
    private val adapter3 = SWPickerOption2Adapter()

    private var options1Items: List<*>? = null
    private var options2Items: List<List<*>>? = null
    private var options3Items: List<List<List<*>>>? = null
    /**
     * The three indices start at 0 and change only through taps or a reset; they index into the
     * item lists.
     */
    private var selectedIndex1 = 0
    private var selectedIndex2 = 0
    private var selectedIndex3 = 0

    private var pickerOptionsSelectListener: OnPickerOptionsSelectListener? = null

    init {
        addView(binding.root)
        binding.btnLeft.setChangeAlphaWhenPress(false)
        binding.btnRight.setChangeAlphaWhenPress(false)
        binding.btnLeft.setOnClickListener(this)
        binding.btnRight.setOnClickListener(this)

        // 第一列列表
        binding.buttonListFirst.layoutManager = LinearLayoutManager(context)
        binding.buttonListFirst.adapter = adapter1
        // A new first-column choice makes the deeper choices stale, so indices 2 and 3 go back to
        // 0 before the columns refill; e.g. tapping row 2 shows options2Items[2] and
        // options3Items[2][0].
        adapter1.setOnItemClickListener { adapter, _, position ->
            selectedIndex1 = position
            selectedIndex2 = 0
            selectedIndex3 = 0
            syncAdapterSelection()
            rebuildOptions2()
        }

        // 第二列列表
        binding.buttonListSecond.layoutManager = LinearLayoutManager(context)
        binding.buttonListSecond.adapter = adapter2
        adapter2.setOnItemClickListener { adapter, _, position ->
            selectedIndex2 = position
            selectedIndex3 = 0
            syncAdapterSelection()
            rebuildOptions3()
        }

        // 第三列列表
        binding.buttonListThird.layoutManager = LinearLayoutManager(context)
        binding.buttonListThird.adapter = adapter3
        // Nothing depends on the last column, so only the highlight changes.
        adapter3.setOnItemClickListener { adapter, _, position ->
            selectedIndex3 = position
            syncAdapterSelection()
        }
    }

    /**
     * Expects one inner list per first-column row, since it indexes options2Items by
     * selectedIndex1; when options2Items is null or empty, column 2 keeps its current rows, but
     * column 3 is still rebuilt.
     */
    private fun rebuildOptions2() {
        val items2 = options2Items
        if (!items2.isNullOrEmpty()) {
            val source = items2[selectedIndex1]
            adapter2.data.clear()
            adapter2.data.addAll(source as List<PickerItem>)
            adapter2.notifyDataSetChanged()
            binding.buttonListSecond.scrollToPosition(0)
        }
        rebuildOptions3()
    }

    /**
     * Reads options3Items[selectedIndex1][selectedIndex2], so both indices must already be set;
     * each refill scrolls back to the top so that row 0, the selected one, is visible.
     */
    private fun rebuildOptions3() {
        val items3 = options3Items
        if (!items3.isNullOrEmpty()) {
            adapter3.data.clear()
            val source = items3[selectedIndex1][selectedIndex2]
            adapter3.data.addAll(source as List<PickerItem>)
            adapter3.notifyDataSetChanged()
            binding.buttonListThird.scrollToPosition(0)
        }
    }

    private fun syncAdapterSelection() {
        adapter1.setSelectedPosition(selectedIndex1)
        adapter2.setSelectedPosition(selectedIndex2)
        adapter3.setSelectedPosition(selectedIndex3)
    }

    /**
     * Shared by setItems and the right button; rebuildOptions2 runs last so the refilled columns
     * use the zeroed indices.
     */
    private fun resetSelection() {
        selectedIndex1 = 0
        selectedIndex2 = 0
        selectedIndex3 = 0
        syncAdapterSelection()
        binding.buttonListFirst.scrollToPosition(0)
        rebuildOptions2()
    }

    /**
     * The work is posted to the view's message queue, so the lists and adapters change after this
     * call returns, not during it; the elements are cast to PickerItem when they are shown.
     */
    fun setItems(options1Items: List<*>?, options2Items: List<List<*>>?, options3Items: List<List<List<*>>>?) {
        post {
            this.options1Items = options1Items
            this.options2Items = options2Items
            this.options3Items = options3Items
            if (!options1Items.isNullOrEmpty()) {
                adapter1.data.clear()
                adapter1.data.addAll(options1Items as List<PickerItem>)
                adapter1.notifyDataSetChanged()
                adapter1.setSelectedPosition(selectedIndex1)
            }
            resetSelection()
        }
    }

    /**
     * Matches buttons by id; the left button changes no state and passes only indices, so the
     * caller maps them back to its own lists.
     */
    override fun onViewClick(v: View) {
        val id = v.id
        if (id == binding.btnRight.id) {
            resetSelection()
        } else if (id == binding.btnLeft.id) {
            pickerOptionsSelectListener?.onOptionsSelect(selectedIndex1, selectedIndex2, selectedIndex3)
        }
    }

    /**
     * Passing null removes the listener, and the left button then does nothing.
     */
    fun setOnPickerOptionsSelectListener(onPickerOptionsSelectListener: OnPickerOptionsSelectListener?) {
        pickerOptionsSelectListener = onPickerOptionsSelectListener
    }

    interface PickerItem {
        fun getText(): String
    }

    interface OnPickerOptionsSelectListener {
        fun onOptionsSelect(option1: Int, option2: Int, option3: Int)
    }
}
