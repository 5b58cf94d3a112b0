/*
 * Names the layout resources used in this package, each constant copying the R.layout field of the
 * same name, so a renamed or removed layout stops this class from compiling.
 */
package com.rendazo.sscm.im;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class ImLayout {
    /**
     * Passed wherever a layout resource id is expected, such as LayoutInflater.inflate; the value
     * equals R.layout of the same name.
     */
    public static final int im_layout_dialog_shop_list = com.rendazo.sscm.R.layout.im_layout_dialog_shop_list;
    public static final int im_rv_conversation_empty_layout = com.rendazo.sscm.R.layout.im_rv_conversation_empty_layout;
    public static final int im_fragment_conversation = com.rendazo.sscm.R.layout.im_fragment_conversation;
    public static final int im_rv_conversation_item = com.rendazo.sscm.R.layout.im_rv_conversation_item;
    public static final int im_rv_item_identify = com.rendazo.sscm.R.layout.im_rv_item_identify;
    public static final int im_rv_item_quick_entry = com.rendazo.sscm.R.layout.im_rv_item_quick_entry;
    public static final int im_rv_service_item = com.rendazo.sscm.R.layout.im_rv_service_item;
    public static final int im_layout_dialog_brand_card = com.rendazo.sscm.R.layout.im_layout_dialog_brand_card;
    public static final int im_layout_dialog_check_phone = com.rendazo.sscm.R.layout.im_layout_dialog_check_phone;
    public static final int im_rv_item_intent_brand_card = com.rendazo.sscm.R.layout.im_rv_item_intent_brand_card;
    public static final int im_layout_dialog_brand_card_list = com.rendazo.sscm.R.layout.im_layout_dialog_brand_card_list;
    public static final int im_view_no_intent_content = com.rendazo.sscm.R.layout.im_view_no_intent_content;
    public static final int im_layout_dialog_greeting = com.rendazo.sscm.R.layout.im_layout_dialog_greeting;
    public static final int im_rv_item_service_market_card = com.rendazo.sscm.R.layout.im_rv_item_service_market_card;
    public static final int im_view_no_cards = com.rendazo.sscm.R.layout.im_view_no_cards;

    /**
     * Private so the class holds only constants and is never instantiated.
     */
    private ImLayout() {
    }
}
