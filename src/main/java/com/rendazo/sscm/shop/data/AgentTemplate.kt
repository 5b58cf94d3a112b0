/*
 * A selectable template with an id, shown in CheckableOption lists under its collection name
 * (empty if null) and carrying a mutable checked flag.
 */
package com.rendazo.sscm.shop.data

import app.shop.callback.CheckableOption

data class AgentTemplate(
    val id: Long = 0,
    val collectionName: String? = null,
    var isChecked: Boolean = false,
) : CheckableOption {
    override fun getDisplayText(): String {
        return collectionName.orEmpty()
    }

    override fun isCheckedOption(): Boolean {
        return isChecked
    }

    override fun setCheckedOption(checked: Boolean) {
        isChecked = checked
    }
}
