/*
 * Shows a three-column cascading picker: column 1 lists the items given to setItems, column 2
 * lists options1[i] for the chosen column 1 index i, and column 3 lists options2[i][j] for the
 * chosen i and j. A click in a column stores its index, resets deeper indices to 0, re-highlights
 * every column and refills the deeper ones. Reset sets every index back to 0, and confirm passes
 * the three indices to the listener.
 */
package com.rendazo.sscm.sku.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.LayoutRes
import app.res.ViewIds
import app.sku.databinding.SkuViewPickerBinding
import com.rendazo.sscm.sku.adapter.SWPickerOption1Adapter
import com.rendazo.sscm.sku.adapter.SWPickerOption2Adapter
import listeners.ViewClickListener

class SWPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), ViewClickListener {

    /**
     * Each entry is the column 2 list for one column 1 position, so it needs as many entries as
     * column 1 has items.
     */
    private var options1: List<List<PickerItem>>? = null
    /**
     * Indexed as [column 1][column 2] to get the column 3 list, e.g. options2[1][2] for the third
     * entry under the second item.
     */
    private var options2: List<List<List<PickerItem>>>? = null

    /**
     * Only positions are kept, not items; a deeper index is always 0 right after a shallower
     * column changes.
     */
    private var selectedIndex1 = 0
    private var selectedIndex2 = 0
    private var selectedIndex3 = 0

    private var pickerOptionsSelectListener: PickerOptionsSelectListener? = null

    private var binding: SkuViewPickerBinding? = null
    private lateinit var adapter1: SWPickerOption1Adapter
    private lateinit var adapter2: SWPickerOption2Adapter
    private lateinit var adapter3: SWPickerOption2Adapter

    init {
        // Inflated without attaching and then added by hand, so the binding is made from this
        // exact root view.
        var rootView = LayoutInflater.from(context).inflate(LayoutRes.sku_view_picker, this, false)
        addView(rootView)

        binding = SkuViewPickerBinding.bind(rootView)
        binding?.btnConfirm?.setChangeAlphaWhenPress(false)
        binding?.btnReset?.setChangeAlphaWhenPress(false)
        binding?.btnConfirm?.setOnClickListener(this)
        binding?.btnReset?.setOnClickListener(this)

        binding?.recyclerView1stRow?.layoutManager = LinearLayoutManager(context)
        adapter1 = SWPickerOption1Adapter()
        binding?.recyclerView1stRow?.adapter = adapter1
        // Deeper indices go to 0 before the refill, so the lookups in updateLevel2 and
        // updateLevel3 start from the first entry of the new lists.
        adapter1.setOnItemClickListener { adapter, view, position ->
            selectedIndex1 = position
            selectedIndex2 = 0
            selectedIndex3 = 0
            syncSelections()
            updateLevel2()
        }

        binding?.recyclerView2ndRow?.layoutManager = LinearLayoutManager(context)
        adapter2 = SWPickerOption2Adapter()
        binding?.recyclerView2ndRow?.adapter = adapter2
        adapter2.setOnItemClickListener { adapter, view, position ->
            selectedIndex2 = position
            selectedIndex3 = 0
            syncSelections()
            updateLevel3()
        }

        binding?.recyclerView3rdRow?.layoutManager = LinearLayoutManager(context)
        adapter3 = SWPickerOption2Adapter()
        binding?.recyclerView3rdRow?.adapter = adapter3
        // Column 3 has nothing below it, so a click there only updates the highlight.
        adapter3.setOnItemClickListener { adapter, view, position ->
            selectedIndex3 = position
            syncSelections()
        }
    }

    interface PickerItem {
        var isHighlight: Boolean
        val isDisabled: Boolean
        val isChecked: Boolean
        val text: String
    }

    /**
     * Column 1 shows items; options1 and options2 feed columns 2 and 3 as the class comment says.
     * Every column goes back to its first item.
     */
    fun setItems(items: List<PickerItem>, options1: List<List<PickerItem>>?, options2: List<List<List<PickerItem>>>?) {
        this.options1 = options1
        this.options2 = options2
        adapter1.data.clear()
        adapter1.data.addAll(items)
        adapter1.notifyDataSetChanged()
        // Besides zeroing the indices, this fills columns 2 and 3 from the new options through
        // updateLevel2.
        resetSelections()
    }

    fun setOnPickerOptionsSelectListener(onPickerOptionsSelectListener: PickerOptionsSelectListener?) {
        pickerOptionsSelectListener = onPickerOptionsSelectListener
    }

    /**
     * If options1 is null or empty, column 2 keeps its old contents, but column 3 is still
     * refreshed.
     */
    private fun updateLevel2() {
        options1?.apply {
            if (isNotEmpty()) {
                val option2 = get(selectedIndex1)
                adapter2.data.clear()
                adapter2.data.addAll(option2)
                adapter2.notifyDataSetChanged()
                // A new list replaced the old one, so the view scrolls back to the top.
                binding?.recyclerView2ndRow?.scrollToPosition(0)
            }
        }
        // Column 3 depends on both indices, so it is refreshed whenever column 2 may have changed.
        updateLevel3()
    }

    private fun updateLevel3() {
        options2?.apply {
            if (isNotEmpty()) {
                adapter3.data.clear()
                // Works only while both indices are in range for options2, e.g. selectedIndex1 = 1
                // and selectedIndex2 = 2 need options2[1] to have at least three lists.
                val option3 = this[selectedIndex1][selectedIndex2]
                adapter3.data.addAll(option3)
                adapter3.notifyDataSetChanged()
                binding?.recyclerView3rdRow?.scrollToPosition(0)
            }
        }
    }

    /**
     * All three adapters get their index on every call, even when only one column changed.
     */
    private fun syncSelections() {
        adapter1.select(selectedIndex1)
        adapter2.select(selectedIndex2)
        adapter3.select(selectedIndex3)
    }

    private fun resetSelections() {
        selectedIndex1 = 0
        selectedIndex2 = 0
        selectedIndex3 = 0
        syncSelections()
        // Only column 1 scrolls here; updateLevel2 and updateLevel3 scroll columns 2 and 3.
        binding?.recyclerView1stRow?.scrollToPosition(0)
        updateLevel2()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            ViewIds.btn_reset -> {
                resetSelections()
            }
            ViewIds.btn_confirm -> {
                // Only the positions are reported; the caller maps them back to the lists it gave
                // to setItems.
                pickerOptionsSelectListener?.onOptionsSelect(selectedIndex1, selectedIndex2, selectedIndex3)
            }
        }
    }

    interface PickerOptionsSelectListener {
        fun onOptionsSelect(option1: Int, option2: Int, option3: Int)
    }
}
