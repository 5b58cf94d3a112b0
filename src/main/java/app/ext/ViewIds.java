package app.ext;

import com.rendazo.sscm.R;

/**
 * View ids the common library's views read, taken from the app's R.id (pinned in public.xml).
 */
public final class ViewIds {

    public static final int bt_cancel = R.id.bt_cancel;
    public static final int bt_confirm = R.id.bt_confirm;
    public static final int bt_retry = R.id.bt_retry;
    public static final int bt_single_confirm = R.id.bt_single_confirm;
    public static final int cl_permission_cover = R.id.cl_permission_cover;
    public static final int cl_root = R.id.cl_root;
    public static final int fl_content = R.id.fl_content;
    public static final int flow_empty = R.id.flow_empty;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_image = R.id.iv_image;
    public static final int iv_permission = R.id.iv_permission;
    public static final int iv_right = R.id.iv_right;
    public static final int layout_load_failed = R.id.layout_load_failed;
    public static final int layout_loading = R.id.layout_loading;
    public static final int layout_no_net = R.id.layout_no_net;
    public static final int rv_list = R.id.rv_list;
    public static final int sfl_root = R.id.sfl_root;
    public static final int tl_title = R.id.tl_title;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_desc = R.id.tv_desc;
    public static final int tv_loading = R.id.tv_loading;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_permission_desc = R.id.tv_permission_desc;
    public static final int tv_permission_title = R.id.tv_permission_title;
    public static final int tv_right = R.id.tv_right;
    public static final int tv_title = R.id.tv_title;
    public static final int view_tag_skip_status_handle = R.id.view_tag_skip_status_handle;

    private ViewIds() {
    }
}
