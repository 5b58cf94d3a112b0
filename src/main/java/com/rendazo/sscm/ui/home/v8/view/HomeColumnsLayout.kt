/*
 * Shows a five-column grid of link entries under an optional title row. bindData takes the title
 * from the first TopItemData and merges the columnList of the first two entries into one list. It
 * then installs a new layout manager and adapter on every call. Item taps are passed to
 * LinkClickTracker with a position label.
 */
package com.rendazo.sscm.ui.home.v8.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FlowListBinding2
import app.ext.getLayoutInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.R
import com.rendazo.sscm.entity.TopItemData
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.ui.home.v7.adapter.HomeGrid1RvAdapter
import listeners.OnItemClickListener2

class HomeColumnsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: FlowListBinding2
    /**
     * Number of spans per row, so items fill rows of five from left to right.
     */
    private val columnCount = 5

    init {
        val view = context.getLayoutInflater().inflate(R.layout.flow_list, this, false)
        binding = FlowListBinding2.bind(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Type 1 labels the click main and any other value labels it sub, followed by the item
     * position. bindData always passes 1.
     */
    private fun setAdapterClick(adapter: BaseQuickAdapter<*, *>, type: Int) {
        adapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // getOrNull skips taps whose position is no longer in the data. Each item must be
                // a ColumnData or the cast throws.
                adapter.data.getOrNull(position)?.let {
                    it as ColumnData
                    val point = if (type == 1) {
                        "main:${position}\""
                    } else {
                        "sub:${position}\""
                    }
                    LinkClickTracker.trackLinkClick(it.link, point)
                }
            }
        })
    }

    fun bindData(data: List<TopItemData>) {
        // data[0] throws IndexOutOfBoundsException on an empty list, so callers must pass at least
        // one entry.
        val columnsName = data[0].name
        // A null or empty name hides binding.flow, and the grid below is still filled.
        if (columnsName.isNullOrEmpty()) {
            binding.flow.visibility = View.GONE
        } else {
            binding.flow.visibility = View.VISIBLE
            binding.tvTitle.text = "更多"
            binding.tvTitleDesc.text = data[0].name
        }

        // Only entries 0 and 1 contribute items. For example, entries with 5 and 3 columns give 8
        // cells in two rows, and any third entry is ignored.
        val allItem = ArrayList<ColumnData>()
        data.getOrNull(0)?.columnList?.let {
            allItem.addAll(it)
        }
        data.getOrNull(1)?.columnList?.let {
            allItem.addAll(it)
        }

        val adapter = HomeGrid1RvAdapter(allItem)
        binding.recyclerView.layoutManager = GridLayoutManager(context, columnCount)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        //关闭变更动画
        binding.recyclerView.itemAnimator = null
        setAdapterClick(adapter, 1)
    }

}
