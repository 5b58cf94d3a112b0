/*
 * Edits the item's value as free text typed into the header's own EditText. This fragment's layout
 * supplies only the cancel and confirm bar. While the view exists, InputTextWatcher copies each
 * edit into the item and the keyboard's Go action confirms. Both are attached in onCreateView and
 * removed in onDestroyView, so they stop writing to this item once the view is gone.
 */
package com.rendazo.sscm.shop.ui.collect.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.shop.binding.InputEditTextBinding
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView
import listeners.ViewClickListener

class EditTextFragment(headerView: InputHeaderView, data: Item, listener: SelectorFragment.SelectionListener) :
    SelectorFragment(headerView, data, listener) {

    private lateinit var binding: InputEditTextBinding

    /**
     * A single kept instance lets onDestroyView remove exactly the watcher that was added.
     */
    private val textWatcher = InputTextWatcher(data)

    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_GO) {
            listener.onConfirm()
            // The Go event is consumed only when the value is empty. When text is present, it is
            // passed on after confirming.
            return@OnEditorActionListener data.value.isNullOrEmpty()
        }
        false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InputEditTextBinding.inflate(inflater, container, false)
        binding.action_layout.emptyHintTv.text = data.emptyValueHintMsg()
        binding.action_layout.cancelTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                listener.onCancel()
            }
        })
        binding.action_layout.confirmTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                listener.onConfirm()
            }
        })
        headerView.mBinding.valueEt.addTextChangedListener(textWatcher)
        headerView.mBinding.valueEt.setOnEditorActionListener(editorActionListener)
        headerView.setText(data.value)
        return binding.root
    }

    override fun onDestroyView() {
        headerView.mBinding.valueEt.removeTextChangedListener(textWatcher)
        headerView.mBinding.valueEt.setOnEditorActionListener(null)
        super.onDestroyView()
    }
}
