/*
 * Copies each text change into the item's value. For a float input it drops one trailing decimal
 * point, so "12." is stored as "12" while the field still shows "12.". A null sequence stores
 * null.
 */
package com.rendazo.sscm.shop.ui.collect.fragment

import com.rendazo.android.common.utils.SimpleTextWatcher
import com.rendazo.sscm.shop.data.Item

class InputTextWatcher(private val item: Item): SimpleTextWatcher() {

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(sequence, start, before, count)
        val text = sequence?.toString()
        // a trailing decimal point is not stored for float input
        if (item.inputType == Item.InputType.FLOAT.value && !text.isNullOrEmpty() && text.endsWith(".")) {
            item.value = text.substring(0, text.length - 1)
        } else {
            item.value = text
        }
    }
}
