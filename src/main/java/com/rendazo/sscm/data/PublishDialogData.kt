/*
 * Holds a title and an item list, both nullable.
 */
package com.rendazo.sscm.data

data class PublishDialogData(
        val title: String?,
        val items: List<PublishItemData>?
) {
    companion object {
        /**
         * One shared, mutable slot for every caller; null until assigned.
         */
        var mPublishDialogData: PublishDialogData? = null
    }
}
