/*
 * Holds a String state and supplies a fixed default state for BaseStateViewModel.
 */
package com.rendazo.sscm.im.ui.quickreply

import com.rendazo.android.common.base.BaseStateViewModel

class QuickReplyViewModel: BaseStateViewModel<String, Any>() {

    override fun createDefaultState(): String {
        return "null"
    }
}
