/*
 * Header row of the input panel: it shows an item's name and unit, sets up an edit field for that
 * item, and highlights itself when the item is checked. bindItem fills the row and then calls
 * updateCheckedState. updateCheckedState can also be called alone when only the checked flag has
 * changed. The focus and keyboard helpers and setText all act on the same edit field held in
 * mBinding.
 */
package com.rendazo.sscm.shop.ui.collect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import app.shop.binding.InputPanelHeaderBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.ui.collect.dialog.InputDialog

/**
 * 输入面板 - 子Header
 */
class InputHeaderView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    var mBinding: InputPanelHeaderBinding

    /**
     * Built on first use and reused after that: a gradient at angle 270 from the first color to
     * white, used as the background of the checked state.
     */
    private val checkedDrawable by lazy {
        DrawableCreator.Builder()
            .setGradientColor(0xFFEDF3FF.toInt(), 0xFFFFFFFF.toInt())
            .setGradientAngle(270)
            .build()
    }
    private val normalDrawable by lazy {
        DrawableCreator.Builder()
            .setSolidColor(0xFFFFFFFF.toInt())
            .build()
    }

    init {
        mBinding = InputPanelHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    //绑定数据
    fun bindItem(item: Item) {
        // The unit is added in full-width parentheses only when it is non-null and non-empty, so
        // name "Area" with unit "m²" shows "Area（m²）", while a null or empty unit shows the bare
        // name.
        mBinding.nameTv.text = if (item.unit.orEmpty().isNotEmpty()) {
            "${item.name}（${item.unit.orEmpty()}）"
        } else {
            item.name
        }
        mBinding.valueEt.hint = item.hint()
        mBinding.valueEt.isEnabled = item.isInputType()
        mBinding.valueEt.inputType = InputDialog.toInputType(item.inputType)
        mBinding.valueEt.imeOptions = EditorInfo.IME_ACTION_GO
        //更新选中状态
        updateCheckedState(item)
    }

    //收起输入框焦点
    fun dismissInputFocus() {
        mBinding.valueEt.clearFocus()
        KeyboardUtils.hideSoftInput(mBinding.valueEt)
    }

    //聚焦输入框
    fun focusInputAtEnd() {
        KeyboardUtils.showSoftInput(mBinding.valueEt)
        // Moves the cursor to the end of any existing text; when text is null the selection is
        // left unchanged.
        mBinding.valueEt.text?.length?.let { count ->
            mBinding.valueEt.setSelection(count)
        }
    }

    //更新选中状态
    fun updateCheckedState(item: Item) {
        LogUtils.log("III-input: updateCheckedState = $item")
        // When the item is checked, touchView is hidden only for input-type items; in every other
        // case, including any unchecked item, it stays visible.
        if (!item.selfIsChecked) {
            mBinding.contentRoot.background = normalDrawable
            mBinding.indicatorIv.visibility = GONE
            mBinding.touchView.visibility = VISIBLE
        } else {
            mBinding.contentRoot.background = checkedDrawable
            mBinding.indicatorIv.visibility = VISIBLE
            if (item.isInputType()) {
                mBinding.touchView.visibility = GONE
            } else {
                mBinding.touchView.visibility = VISIBLE
            }
        }
    }

    //设置文本
    fun setText(text: String?) {
        mBinding.valueEt.setText(text)
    }

}
