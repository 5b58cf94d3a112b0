package com.rendazo.sscm.shop.ui.views

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.NumberFormat
import java.util.Locale

/**
 * Shows the digits typed into [editText] as a price: the [symbol] in front and the [locale]'s
 * grouping, e.g. "￥1,200". Empty text stays empty; the cursor goes to the end after each change.
 */
class PriceTextWatcher(
    private val editText: EditText,
    private val symbol: String,
    locale: Locale
) : TextWatcher {

    private val format = NumberFormat.getIntegerInstance(locale)
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val digits = s.filter { it.isDigit() }.toString()
        val text = if (digits.isEmpty()) "" else symbol + format.format(digits.toBigInteger())
        if (text == s.toString()) return
        formatting = true
        editText.setText(text)
        editText.setSelection(text.length)
        formatting = false
    }
}
