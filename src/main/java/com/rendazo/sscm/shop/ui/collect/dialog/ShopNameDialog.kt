/*
 * Shows a non-cancelable dialog for one Item, where a switch decides whether a shop name is
 * entered and the text field is shown only while the switch is on. Factory.create stores the Item
 * before the view is built. onCreateView then wires the buttons and calls bindItem, and the switch
 * and text watcher keep inputValue current. Saving hands inputValue to the callback, or null when
 * the switch is off, then hides the keyboard and dismisses.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.SimpleTextWatcher
import com.rendazo.sscm.shop.data.Item
import app.shop.binding.ShopCollectShopNameDialogBinding
import listeners.ViewClickListener

class ShopNameDialog : BaseDialogFragment() {

    private lateinit var binding: ShopCollectShopNameDialogBinding
    private var item: Item? = null
    private var callback: InputDialog.OnInputConfirmListener? = null
    /**
     * Passed to the callback on save. It is set by bindItem, the text watcher and
     * updateInputVisibility, and it is null whenever the input is hidden.
     */
    private var inputValue: String? = null

    fun setCallback(callback: InputDialog.OnInputConfirmListener?) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {


        // Back presses and outside taps cannot close it, so cancelTv and saveTv are the ways to
        // close it.
        isCancelable = false
        binding = ShopCollectShopNameDialogBinding.inflate(inflater)
        binding.run {
            cancelTv.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    hideKeyboardAndDismiss()
                }
            })
            saveTv.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    // Without an Item nothing was bound, so save does nothing.
                    item?.let {
                        confirm()
                    }
                }
            })
        }
        item?.let(::bindItem)

        return binding.root
    }

    private fun bindItem(item: Item) {
        val value = item.childList?.firstOrNull()?.value
        inputValue = value
        val hasValue = !value.isNullOrBlank()

        binding.run {
            titleTv.text = item.name
            if (hasValue) {
                // A blank or missing first child value leaves the field empty, even if displayText
                // has text.
                shopNameEt.setText(item.displayText)
            } else {
                shopNameEt.setText(null)
            }
            // This is added after setText, so the initial fill does not fire it. Typed text is
            // stored untrimmed, while toggling the switch stores it trimmed.
            shopNameEt.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    inputValue = s?.toString()
                }
            })
            updateInputVisibility(hasValue)
            // This is set before the listener is attached, so it does not fire it;
            // updateInputVisibility was already called directly above.
            shopNameSwitch.isChecked = hasValue
            shopNameSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateInputVisibility(isChecked)
            }
        }
    }

    private fun hideKeyboardAndDismiss() {
        KeyboardUtils.hideSoftInput(binding.shopNameEt)
        dismissAllowingStateLoss()
    }

    private fun confirm() {
        callback?.onInputConfirmed(inputValue)
        hideKeyboardAndDismiss()
    }

    // Shows or hides the name input; the entered name only counts while it is shown
    private fun updateInputVisibility(checked: Boolean) {
        binding.run {
            if (checked) {
                inputValue = shopNameEt.text?.trim()?.toString()
                shopNameLabelTv.visibility = View.VISIBLE
                shopNameEt.visibility = View.VISIBLE
                shopNameDivider.visibility = View.VISIBLE
                KeyboardUtils.showSoftInput(shopNameEt)
            } else {
                inputValue = null
                shopNameLabelTv.visibility = View.GONE
                shopNameEt.visibility = View.GONE
                shopNameDivider.visibility = View.GONE
                KeyboardUtils.hideSoftInput(shopNameEt)
            }
        }
    }

    companion object Factory {
        fun create(data: Item): ShopNameDialog {
            val dialog = ShopNameDialog()
            dialog.item = data
            return dialog
        }
    }
}
