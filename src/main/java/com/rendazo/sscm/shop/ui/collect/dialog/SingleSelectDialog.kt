/*
 * Shows a full-width, bottom-anchored dialog that lists CheckableOption items, of which one can be
 * picked. Factory.create hands over the list and flags before the view exists, and onCreateView
 * then binds the list into a SingleSelectAdapter. Picking a row marks only that option as checked,
 * reports it to listener and dismisses the dialog. The optional clear entry unchecks all options
 * and reports null. The same option objects the caller passed in are changed in place, so the
 * caller's list reflects the new check states.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.sscm.shop.ui.collect.adapter.SingleSelectAdapter
import app.res4.DrawableIds
import app.res4.LayoutIds
import app.shop.binding.ShopCollectSingleSelectDialogBinding
import app.shop.callback.CheckableOption
import listeners.OnItemClickListener2
import listeners.ViewClickListener

class SingleSelectDialog<T : CheckableOption> : BaseDialogFragment() {

    private lateinit var binding: ShopCollectSingleSelectDialogBinding
    private var options: List<T>? = null

    /**
     * Set by Factory.create; in the shown code it only decides isWindowAnimationDisabled.
     */
    private var cancelable = false

    /**
     * When this is false, the clear entry is never made visible here, even if an option is
     * checked.
     */
    private var showClearOption = true

    override fun getLayoutWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun isWindowAnimationDisabled() = cancelable
    override fun getGravity(): Int  = Gravity.BOTTOM


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShopCollectSingleSelectDialogBinding.inflate(inflater)


        binding.cancelTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                dismiss()
            }
        })
        // A missing list binds as empty, which shows the empty view and no clear entry.
        bindOptions(options ?: arrayListOf())

        return binding.root
    }

    private fun bindOptions(data: List<T>) {
        // The clear entry is only offered when something is already selected
        if (showClearOption && data.any { it.isCheckedOption() }) {
            binding.emptyTv.setOnClickListener(ClearClickListener(data, this))
            binding.emptyTv.visibility = View.VISIBLE
        }
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), DrawableIds.shop_collect_single_select_divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        val singleSelectAdapter = SingleSelectAdapter(data as MutableList<T>)
        // i is the clicked adapter position. For example, clicking index 2 of four options leaves
        // only option 2 checked and options 0, 1 and 3 unchecked before it is reported.
        singleSelectAdapter.setOnItemClickListener(ItemClickListener { _, _, i ->
            data.forEachIndexed { index, t ->
                t.setCheckedOption(i == index)
            }
            listener?.onOptionSelected(data[i])
            dismiss()
        })
        binding.listRv.run {
            addItemDecoration(dividerItemDecoration)
            layoutManager = LinearLayoutManager(this@SingleSelectDialog.context)
            adapter = singleSelectAdapter
        }
        // The adapter shows this layout when the list has no rows.
        singleSelectAdapter.setEmptyView(LayoutIds.shop_collect_empty_text)
    }

    /**
     * Receives the picked option, or null after the clear entry. When it is null, a choice only
     * changes the check states of the options.
     */
    var listener: SelectListener? = null

    fun interface SelectListener {
        fun onOptionSelected(option: CheckableOption?)
    }

    // Unchecks every option and reports that nothing is selected
    private class ClearClickListener(
        private val data: List<CheckableOption>,
        private val dialog: SingleSelectDialog<*>
    ) : ViewClickListener {

        override fun onViewClick(v: View) {
            data.forEach {
                it.setCheckedOption(false)
            }
            dialog.listener?.onOptionSelected(null)
            dialog.dismiss()
        }
    }

    /**
     * Adapts a lambda to OnItemClickListener2, so the click handler can be written inline in
     * bindOptions.
     */
    private class ItemClickListener(
        private val handler: (BaseQuickAdapter<*, *>, View, Int) -> Unit
    ) : OnItemClickListener2 {

        override fun onItemClicked(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            i: Int
        ) {
            handler(adapter, view, i)
        }
    }

    companion object Factory {
        fun<T: CheckableOption> create(data: List<T>, cancelable: Boolean = false, showClearOption: Boolean = true): SingleSelectDialog<T> {
            val dialog = SingleSelectDialog<T>()
            dialog.options = data
            dialog.showClearOption = showClearOption
            dialog.cancelable = cancelable
            return dialog
        }
    }
}
