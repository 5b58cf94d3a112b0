/*
 * Holds a search options panel made of two grids: filter conditions on top (three columns,
 * multi-select) and sorting rules below (two columns, single-select). bindData flattens each
 * option group into a header row followed by its value rows for each list. A sort choice is
 * reported to the callback right away. Filter choices are reported only when the confirm button is
 * clicked. The index property switches between the header and footer layouts.
 */
package com.rendazo.sscm.ui.view.surrounding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.ui.adapter.surrouding.MallFilterConditionOptionAdapter
import com.rendazo.sscm.ui.adapter.surrouding.MallSortingRuleOptionAdapter
import com.rendazo.sscm.ui.view.DialogHelper
import app.binding.ButtonListBinding
import com.rendazo.sscm.data.MallSearchOptionAdapterData
import com.rendazo.sscm.data.MallSearchOptionData
import com.rendazo.sscm.data.MallSearchPageData
import listener.ViewClickListener

class MallOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ViewClickListener {

    /**
     * Receives the selected sort row, or the filter rows when confirm is pressed. A listener is
     * registered through setOnCallback.
     */
    interface Callback {
        fun onSortSelected(selected: MallSearchOptionAdapterData?)
        fun onConditionsSelected(selected: List<MallSearchOptionAdapterData>?)
    }

    private var callback: Callback? = null

    private val binding = ButtonListBinding.inflate(LayoutInflater.from(context))

    private lateinit var sortingAdapter: MallSortingRuleOptionAdapter

    init {
        addView(binding.root)
        // The panel itself and the confirm button share this listener, but onViewClick only acts
        // on the confirm button's id.
        this.setOnClickListener(this)
        // Both lateinit adapters are assigned here, during construction, before any click or
        // bindData can reach them.
        initFilterConditions()
        initSortingRules()
        binding.confirmButton.setOnClickListener(this)
    }

    private lateinit var filterAdapter: MallFilterConditionOptionAdapter

    private fun initSortingRules() {
        sortingAdapter = MallSortingRuleOptionAdapter()
        // Taps on header rows are ignored. A value row becomes the single selection, and the
        // callback is posted so it runs after the current click handling finishes.
        val onViewClick: (BaseQuickAdapter<*, *>, View, Int) -> Unit = { _, _, position ->
            if (sortingAdapter.data[position].isHeader) {

            } else {
                sortingAdapter.setSelectedPosition(position)
                binding.bottomList.post {
                    callback?.onSortSelected(sortingAdapter.data[position])
                }
            }
        }
        sortingAdapter.setOnItemClickListener(MallOptionsViewItemClickListener(onViewClick))
        binding.bottomList.adapter = sortingAdapter
        val gridLayoutManager = GridLayoutManager(context, 2)
        // Headers span both columns so each group starts on its own line. For example, a header
        // plus three values lays out as the header, then two values, then one.
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                return if ((sortingAdapter.getItem(i)).isHeader) {
                    2
                } else {
                    1
                }
            }
        })
        // DialogHelper is given the same four spacing values for both lists.
        binding.bottomList.layoutManager = gridLayoutManager
        binding.bottomList.addItemDecoration(
            DialogHelper(
                10f,
                10f,
                0f,
                5f
            ))
    }


    private fun initFilterConditions() {

        filterAdapter = MallFilterConditionOptionAdapter()
        val onViewClick: (BaseQuickAdapter<*, *>, View, Int) -> Unit = { _, _, position ->
            if (filterAdapter.data[position].isHeader) {
            } else {
                // Only toggles the selection state. Nothing is sent to the callback until confirm
                // is pressed.
                filterAdapter.toggleSelection(position)
            }
        }
        filterAdapter.setOnItemClickListener(MallOptionsViewFilterClickListener(onViewClick))
        binding.topList.adapter = filterAdapter
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                // With three columns, a header spans all 3 so its values start on a fresh row.
                return if ((filterAdapter.getItem(i)).isHeader) {
                    3
                } else {
                    1
                }
            }
        })
        binding.topList.layoutManager = gridLayoutManager
        binding.topList.addItemDecoration(
            DialogHelper(
                10f,
                10f,
                0f,
                5f
            ))
    }

    /**
     * 0 shows the header layout and hides the footer, and 1 does the reverse. Any other value is
     * stored but leaves visibility unchanged.
     */
    var index: Int = 0
        set(value) {
            field = value
            when (value) {
                0 -> {
                    binding.headerLayout.visibility = View.VISIBLE
                    binding.footerLayout.visibility = View.GONE
                }

                1 -> {
                    binding.footerLayout.visibility = View.VISIBLE
                    binding.headerLayout.visibility = View.GONE
                }
            }
        }

    fun setOnCallback(onCallback: Callback?) {
        callback = onCallback
    }

    /** Each option group becomes a header row (its column) followed by its name/value rows. */
    fun bindData(data: MallSearchPageData) {
        filterAdapter.setList(toAdapterData(data.search))
        sortingAdapter.setList(toAdapterData(data.order))
    }

    /**
     * Group column "A" with values x and y becomes header(A), (A,x), (A,y). A null column adds no
     * header, but its values are still added with a null column. A null option or a null
     * optionList gives an empty list.
     */
    private fun toAdapterData(option: MallSearchOptionData?): List<MallSearchOptionAdapterData> {
        val list = ArrayList<MallSearchOptionAdapterData>()
        option?.optionList?.forEach { child ->
            child.column?.let { list.add(MallSearchOptionAdapterData(true, null, it)) }
            child.nameValues?.forEach { list.add(MallSearchOptionAdapterData(false, child.column, it)) }
        }
        return list
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            // Sends the current multi-selection from the filter adapter, which may be null or
            // empty.
            binding.confirmButton.id -> callback?.onConditionsSelected(filterAdapter.selectedItems())
        }
    }

    companion object
}
