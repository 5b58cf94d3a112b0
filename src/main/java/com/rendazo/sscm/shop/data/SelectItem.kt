/*
 * Holds one checkable option, showing its name as display text and reading and writing its checked
 * flag through the CheckableOption methods.
 */
package com.rendazo.sscm.shop.data

import app.shop.callback.CheckableOption

data class SelectItem(
    val name: String,
    val value: String = "",
    var checked: Boolean = false,
) : CheckableOption {
    override fun getDisplayText(): String = name

    override fun isCheckedOption(): Boolean = checked

    override fun setCheckedOption(value: Boolean) {
        checked = value
    }
}
