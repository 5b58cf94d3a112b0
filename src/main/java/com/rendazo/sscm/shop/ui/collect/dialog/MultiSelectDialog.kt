/*
 * Shows a list of checkable options in a full-width dialog at the bottom of the screen and reports
 * the checked ones when the user confirms. newInstance stores the list in a field, and the adapter
 * receives that same list. Tapping a row therefore flips isCheckedOption on the shared object and
 * redraws only that row. Confirm filters the list by isCheckedOption and passes the result to
 * listener before dismissing, while cancel only dismisses and leaves any toggled flags as they
 * are.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.sscm.shop.ui.collect.adapter.MultiSelectAdapter
import listeners.ViewClickListener
import app.shop.callback.CheckableOption
import app.res4.LayoutIds
import app.shop.binding.ShopCollectMultiSelectDialogBinding

class MultiSelectDialog<T : CheckableOption> : BaseDialogFragment() {
    private lateinit var binding: ShopCollectMultiSelectDialogBinding
    private var items: List<T>? = null
    var listener: OnSelectedListener? = null

    companion object {
        fun <T : CheckableOption> newInstance(data: List<T>): MultiSelectDialog<T> {
            val dialog = MultiSelectDialog<T>()
            dialog.items = data
            return dialog
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShopCollectMultiSelectDialogBinding.inflate(inflater)
        binding.cancelTv.setOnClickListener(object : ViewClickListener{
            override fun onViewClick(v: View) {
                dismiss()
            }

        })
        binding.okTv.setOnClickListener(object : ViewClickListener{
            override fun onViewClick(v: View) {
                // The callback runs only when both listener and items are set, and it receives the
                // original option objects in list order; the dialog closes either way.
                listener?.let { selectedListener ->
                    items?.let { list ->
                        selectedListener.onSelected(list.filter { option ->
                            option.isCheckedOption
                        })
                    }
                }
                dismiss()
            }
        })
        val adapter = MultiSelectAdapter(items as MutableList<T>?)
        adapter.setOnItemClickListener { _, _, position ->
            (adapter.data[position] as CheckableOption).isCheckedOption =
                !(adapter.data[position] as CheckableOption).isCheckedOption
            adapter.notifyItemChanged(position)
        }
        binding.listRv.layoutManager = LinearLayoutManager(requireContext())
        binding.listRv.adapter = adapter
        adapter.setEmptyView(LayoutIds.shop_collect_empty_text)
        return binding.root
    }

    /**
     * Declared as a fun interface, so callers can assign a lambda to listener.
     */
    fun interface OnSelectedListener {
        fun onSelected(list: List<CheckableOption>)
    }
}
