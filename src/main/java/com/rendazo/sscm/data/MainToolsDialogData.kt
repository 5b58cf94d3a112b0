/*
 * A title plus a nullable list of tool items.
 */
package com.rendazo.sscm.data

data class MainToolsDialogData(
    val title: String?,
    val items: List<MainToolsItemData>?
) {
    companion object {
        /**
         * A single class-wide mutable slot shared by all callers; it stays null until something
         * assigns it.
         */
        var mToolsDialogData: MainToolsDialogData? = null
    }
}
