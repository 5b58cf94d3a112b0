/*
 * Wraps a search field and reports its state to one callback as a SearchViewStatus code plus
 * optional text. Typing is debounced on the main thread before a search code is sent. Emptying the
 * field, tapping the clear icon and focus changes each send their own code with null text.
 * setSearchMode sets the hint and installs the callback, so nothing is reported before it is
 * called.
 */
package com.rendazo.sscm.component.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.ComponentViewSearchBinding

class SearchViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object{
        enum class SearchViewStatus(val status: Int) {
            CLEAR_VALUE_STATUS(0),    //清空值
            CLEAR_FOCUS_STATUS(1),  //清空焦点
            HAVA_FOCUS_STATUS(2),   //有焦点
            SEARCH_VALUE_STATUS(3)     //搜索值
        }
    }

    private val binding = ComponentViewSearchBinding.inflate(LayoutInflater.from(context))
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }
    private var callBack: ((Int,String?) -> Unit)? = null

    init {
        bindListeners()
        addView(binding.root)
    }

    private fun bindListeners() {
        binding.closeSearchImage.setOnClickListener { onClearClick(it) }
        binding.searchEdit.setOnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Drops the search still pending from the previous keystroke, so typing a then b
                // within 700 ms sends only ab.
                mHandler.removeCallbacksAndMessages(null)
                // Trimming makes whitespace-only input count as empty, so it hides the clear icon
                // and is wiped from the field below.
                val text = s?.toString()?.trim()
                binding.closeSearchImage.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (!text.isNullOrEmpty()) {
                    // Debounce: search only after input has paused
                    mHandler.postDelayed({
                        // Sends the trimmed text captured for this keystroke, not whatever the
                        // field holds when the delay ends.
                        callBack?.invoke(SearchViewStatus.SEARCH_VALUE_STATUS.status,text)
                    }, 700)
                }else{
                    callBack?.invoke(SearchViewStatus.CLEAR_VALUE_STATUS.status,null)
                    s?.clear()
                }
            }
        })
    }

    private fun onClearClick(view: View) {
        // When the field held text, clearing it runs afterTextChanged, which reports
        // CLEAR_VALUE_STATUS itself. The direct call is made only when the field was already
        // empty.
        val hadText = !binding.searchEdit.text.isNullOrEmpty()
        binding.searchEdit.text?.clear()
        if (!hadText) callBack?.invoke(SearchViewStatus.CLEAR_VALUE_STATUS.status,null)
    }

    private fun onFocusChange(view: View, hasFocus: Boolean) {
        callBack?.invoke(if (hasFocus) SearchViewStatus.HAVA_FOCUS_STATUS.status  else SearchViewStatus.CLEAR_FOCUS_STATUS.status,null)
    }

    fun clearText(){
        binding.searchEdit.text?.clear()
    }

    fun setSearchMode(type: Int,callBack: ((Int,String?) -> Unit)) {
        // 1: city search, 5: brand search
        binding.searchEdit.hint = when (type) {
            5 -> "输入品牌搜索"
            1 -> "输入城市搜索"
            else -> "输入关键词搜索"
        }
        this.callBack = callBack
    }

}
