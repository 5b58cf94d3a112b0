/*
 * Collects the view ids used in app.ext as public static final ints, each read from the same-named
 * field of the app's generated R.id. A name that is missing from R, such as after an id is renamed
 * in layout XML, stops compilation here. The entries are sorted by name and need no Context to
 * read.
 */
package app.ext;

/**
 * The view id resources this package reads by name, each the app's generated
 * {@code R.id} value (numbers pinned in res/values/public*.xml).
 */
public final class ViewIds {
    /**
     * Each name maps to its own R.id field. Ids that share a prefix, such as bt_confirm and
     * bt_single_confirm, are still separate resources with different values.
     */
    public static final int bt_cancel = com.rendazo.sscm.R.id.bt_cancel;
    public static final int bt_confirm = com.rendazo.sscm.R.id.bt_confirm;
    public static final int bt_retry = com.rendazo.sscm.R.id.bt_retry;
    public static final int bt_single_confirm = com.rendazo.sscm.R.id.bt_single_confirm;
    public static final int cl_permission_cover = com.rendazo.sscm.R.id.cl_permission_cover;
    public static final int cl_root = com.rendazo.sscm.R.id.cl_root;
    public static final int fl_content = com.rendazo.sscm.R.id.fl_content;
    public static final int flow_empty = com.rendazo.sscm.R.id.flow_empty;
    public static final int iv_back = com.rendazo.sscm.R.id.iv_back;
    public static final int iv_close = com.rendazo.sscm.R.id.iv_close;
    public static final int iv_image = com.rendazo.sscm.R.id.iv_image;
    public static final int iv_permission = com.rendazo.sscm.R.id.iv_permission;
    public static final int iv_right = com.rendazo.sscm.R.id.iv_right;
    public static final int layout_load_failed = com.rendazo.sscm.R.id.layout_load_failed;
    public static final int layout_loading = com.rendazo.sscm.R.id.layout_loading;
    public static final int layout_no_net = com.rendazo.sscm.R.id.layout_no_net;
    public static final int rv_list = com.rendazo.sscm.R.id.rv_list;
    public static final int sfl_root = com.rendazo.sscm.R.id.sfl_root;
    public static final int tl_title = com.rendazo.sscm.R.id.tl_title;
    public static final int tv_cancel = com.rendazo.sscm.R.id.tv_cancel;
    public static final int tv_confirm = com.rendazo.sscm.R.id.tv_confirm;
    public static final int tv_desc = com.rendazo.sscm.R.id.tv_desc;
    public static final int tv_loading = com.rendazo.sscm.R.id.tv_loading;
    /**
     * This field reads the same R.id.tv_name field as IdRes.tv_name in app.dorlerio.util, so both
     * constants hold one value.
     */
    public static final int tv_name = com.rendazo.sscm.R.id.tv_name;
    public static final int tv_permission_desc = com.rendazo.sscm.R.id.tv_permission_desc;
    public static final int tv_permission_title = com.rendazo.sscm.R.id.tv_permission_title;
    public static final int tv_right = com.rendazo.sscm.R.id.tv_right;
    public static final int tv_title = com.rendazo.sscm.R.id.tv_title;
    /**
     * Although this name does not follow the widget-prefix pattern of the others, it is still an
     * R.id value like the rest.
     */
    public static final int view_tag_skip_status_handle = com.rendazo.sscm.R.id.view_tag_skip_status_handle;

    /**
     * The empty private constructor means the class cannot be instantiated from outside.
     */
    private ViewIds() {
    }
}
