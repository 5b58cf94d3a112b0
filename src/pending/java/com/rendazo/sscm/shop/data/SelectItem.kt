package com.rendazo.sscm.shop.data

import app.shop.callback.CheckableOption

data class SelectItem(
    val name: String,
    val value: String = "",
    var checked: Boolean = false,
) : CheckableOption {
    override val displayText: String
        get() = name

    /**
     * Reads and writes go through checked, so both views always agree.
     */
    override var isCheckedOption: Boolean
        get() = checked
        set(value) {
            checked = value
        }
}
