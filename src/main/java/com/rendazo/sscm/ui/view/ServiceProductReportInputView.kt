/*
 * Shows a vertical list of name/value rows, one inflated item_input_view per NameValueEntity, and
 * hides itself when the list is null or empty.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.qiyukf.unicorn.R
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.entity.NameValueEntity

class ServiceProductReportInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Posted to the message queue, so it runs after the call returns; every call removes the old
     * rows first, so it replaces them rather than appending. A full-width colon is appended to
     * each name, and every row except the first gets a top margin of AppHelper.getDimenPx(2).
     */
    fun setInput(inputList: List<NameValueEntity>?) {
        post {
            visibility = if (inputList.isNullOrEmpty()) View.GONE else View.VISIBLE
            removeAllViews()
            inputList?.forEachIndexed { pos, nameValue ->
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_input_view, this, false)
                val tvName = view.findViewById<TextView>(R.id.tv_name)
                val tvValue = view.findViewById<TextView>(R.id.tv_value)
                tvName.text = "${nameValue.name}："
                tvValue.text = nameValue.value
                val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (pos != 0) params.topMargin = AppHelper.getDimenPx(2)
                addView(view, params)
            }
        }
    }
}
