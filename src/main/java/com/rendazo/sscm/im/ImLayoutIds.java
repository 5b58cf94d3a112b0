package com.rendazo.sscm.im;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class ImLayoutIds {
    public static final int im_rv_item_greeting = com.rendazo.sscm.R.layout.im_rv_item_greeting;
    public static final int im_rv_quick_reply = com.rendazo.sscm.R.layout.im_rv_quick_reply;
    public static final int im_layout_dialog_check_phone = com.rendazo.sscm.R.layout.im_layout_dialog_check_phone;

    private ImLayoutIds() {
    }
}
