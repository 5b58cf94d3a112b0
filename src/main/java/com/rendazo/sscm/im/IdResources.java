package com.rendazo.sscm.im;

/**
 * The view id resources this package reads by name, each the app's generated
 * {@code R.id} value (numbers pinned in res/values/public*.xml).
 */
public final class IdResources {
    public static final int btn_close = com.rendazo.sscm.R.id.btn_close;
    public static final int cl_root = com.rendazo.sscm.R.id.cl_root;
    public static final int ll_call_phone = com.rendazo.sscm.R.id.ll_call_phone;
    public static final int tv_content = com.rendazo.sscm.R.id.tv_content;
    public static final int tv_phone = com.rendazo.sscm.R.id.tv_phone;
    public static final int tv_text = com.rendazo.sscm.R.id.tv_text;
    public static final int view_line = com.rendazo.sscm.R.id.view_line;

    private IdResources() {
    }
}
