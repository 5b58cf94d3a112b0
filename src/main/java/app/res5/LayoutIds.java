/*
 * Holds 18 public int layout constants, each copied from the same-named field of
 * com.rendazo.sscm.R.layout and all named with the comm_ prefix, with no other state or behaviour.
 * Unlike the shop_ holder in app.res4, which has the same simple name, these entries are not in
 * alphabetical order, so finding one by eye means scanning the whole list.
 */
package app.res5;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class LayoutIds {
    public static final int comm_activity_publish_layout = com.rendazo.sscm.R.layout.comm_activity_publish_layout;
    public static final int comm_activity_relevance_layout = com.rendazo.sscm.R.layout.comm_activity_relevance_layout;
    public static final int comm_activity_video_details_layout = com.rendazo.sscm.R.layout.comm_activity_video_details_layout;
    public static final int comm_dialog_more_layout = com.rendazo.sscm.R.layout.comm_dialog_more_layout;
    public static final int comm_item_publish_tag_layout = com.rendazo.sscm.R.layout.comm_item_publish_tag_layout;
    public static final int comm_item_comment_list_layout = com.rendazo.sscm.R.layout.comm_item_comment_list_layout;
    public static final int comm_item_recover_list_layout = com.rendazo.sscm.R.layout.comm_item_recover_list_layout;
    /**
     * Each field name matches its R.layout entry letter for letter, so renaming this layout
     * resource means changing this line to the new name too.
     */
    public static final int comm_view_reply_defalut_list_load_more = com.rendazo.sscm.R.layout.comm_view_reply_defalut_list_load_more;
    public static final int comm_item_relevance_layout = com.rendazo.sscm.R.layout.comm_item_relevance_layout;
    public static final int comm_item_relevance_v2_layout = com.rendazo.sscm.R.layout.comm_item_relevance_v2_layout;
    public static final int comm_layout_send_comment = com.rendazo.sscm.R.layout.comm_layout_send_comment;
    public static final int comm_layout_tags_edit_comment = com.rendazo.sscm.R.layout.comm_layout_tags_edit_comment;
    public static final int comm_layout_video_play_view = com.rendazo.sscm.R.layout.comm_layout_video_play_view;
    public static final int comm_reply_dialog_more_layout = com.rendazo.sscm.R.layout.comm_reply_dialog_more_layout;
    public static final int comm_video_list_layout = com.rendazo.sscm.R.layout.comm_video_list_layout;
    public static final int comm_video_list_video_view = com.rendazo.sscm.R.layout.comm_video_list_video_view;
    public static final int comm_view_no_content = com.rendazo.sscm.R.layout.comm_view_no_content;
    /**
     * Entries are not sorted, so check the whole list for an existing entry before adding one, or
     * two fields will copy the same layout.
     */
    public static final int comm_video_list_item_layout = com.rendazo.sscm.R.layout.comm_video_list_item_layout;

    /**
     * Private and empty so no instance can be made.
     */
    private LayoutIds() {
    }
}
