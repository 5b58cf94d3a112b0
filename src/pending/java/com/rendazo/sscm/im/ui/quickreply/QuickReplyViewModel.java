/*
 * View model whose String state starts as the text "null", not a null reference.
 */
package com.rendazo.sscm.im.ui.quickreply;

import com.rendazo.android.common.base.BaseStateViewModel;

public final class QuickReplyViewModel extends BaseStateViewModel<String> {
    @Override
    public String createDefaultState() {
        return "null";
    }
}
