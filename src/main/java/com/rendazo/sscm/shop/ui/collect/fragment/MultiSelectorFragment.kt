/*
 * Shows the item's own option list as a three-column grid of checkable options and turns every tap
 * into a new stored value. onCreateView inflates the binding first, then wires the cancel and
 * confirm buttons, then fills the grid. Each tap changes the checked flags on the shared Option
 * objects, rebuilds data.value from all checked options, and refreshes the header text. The "无"
 * option clears every other choice, and picking any other option unchecks "无". Cancel and confirm
 * only notify the listener, because the value is already up to date.
 */
package com.rendazo.sscm.shop.ui.collect.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.ui.collect.adapter2.MultiSelectAdapter
import com.rendazo.sscm.shop.ui.collect.utils.CollectDataHelper
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView
import app.ext.dpToPx
import app.shop.binding.ShopInputMultiSelectBinding
import listeners.OnItemClickListener2
import listeners.ViewClickListener

/**
 * The warning is suppressed because a tap on "无" redraws the whole grid with notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class MultiSelectorFragment(
    headerView: InputHeaderView,
    data: Item,
    listener: SelectionListener
) :
    SelectorFragment(headerView, data, listener) {

    companion object

    /**
     * Set in onCreateView before either bind method runs. Both methods read it, so calling them
     * any earlier would throw.
     */
    private lateinit var binding: ShopInputMultiSelectBinding

    // 绑定List
    private fun bindSelfOptionList() {
        val list = data.selfOptionList
        // With no options, no adapter is set and the header text is left as it was, so the grid
        // stays empty.
        if (list.isNullOrEmpty()) {
            return
        }
        setupRecyclerView(list)
        headerView.setText(data.displayText)
    }

    private fun setupRecyclerView(list: List<Option>) {
        // The adapter and the click handler share this list instance, so flags changed in the
        // handler show up when the adapter redraws.
        val adapter: BaseQuickAdapter<Option, BaseViewHolder> = MultiSelectAdapter(list as MutableList<Option>)
        adapter.setOnItemClickListener(OnItemClickListener2 { quickAdapter, _, position ->
            val item = list[position]
            // "无" 逻辑
            if (item.value == "无") {
                // 取消所有选中
                list.forEach { it.checked = false }
                // "无" is set to checked rather than toggled, so tapping it again keeps it as the
                // only checked option.
                item.checked = true
                // 刷新所有项
                quickAdapter.notifyDataSetChanged()
            } else {
                // 取消 "无" 的选中
                list.find { it.value == "无" }?.checked = false
                // 切换当前选中状态
                item.isCheckedOption = !item.isCheckedOption
                // 单独刷新当前项
                quickAdapter.notifyItemChanged(position)
                // 刷新最后一项
                quickAdapter.notifyItemChanged(list.size - 1)
            }
            // The value is rebuilt from the whole list after every tap, so it reflects all checked
            // options and not just the last tap.
            data.value = CollectDataHelper.joinCheckedKeys(list)
            headerView.setText(data.displayText)
        })

        binding.listRv.apply {
            setAdapter(adapter)
            // The decoration is also given a column count of 3. It has to match this span count
            // for the spacing to line up.
            layoutManager = GridLayoutManager(this@MultiSelectorFragment.context, 3)
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    10.dpToPx(),
                    false
                )
            )
        }
    }

    // 绑定取消、确定事件
    private fun bindActionButtons() {
        // The hint shown in the header comes from the item itself.
        binding.headerLayout.emptyHintTv.text = data.emptyValueHintMsg()
        binding.headerLayout.cancelTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                listener.onCancel()
            }
        })

        binding.headerLayout.confirmTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // Nothing is collected here, because every tap has already written data.value.
                listener.onConfirm()
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container attaches the returned root view
        // itself.
        binding = ShopInputMultiSelectBinding.inflate(inflater, container, false)

        // 绑定按钮事件
        bindActionButtons()
        // 绑定 recyclerView
        bindSelfOptionList()
        return binding.root
    }
}
