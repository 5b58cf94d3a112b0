package com.rendazo.sscm.im;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class ImLayout {
    public static final int im_layout_dialog_shop_list = com.rendazo.sscm.R.layout.im_layout_dialog_shop_list;
    public static final int im_rv_conversation_empty_layout = com.rendazo.sscm.R.layout.im_rv_conversation_empty_layout;

    private ImLayout() {
    }
}
