/*
 * Holds the layout ids used in app.ext as public static final ints. Each one is read from the
 * same-named field of the app's generated R.layout, so a name that is missing from R stops
 * compilation. The class shares its simple name with app.res2.LayoutIds, so a caller's import or
 * qualified name decides which one it gets.
 */
package app.ext;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class LayoutIds {
    /**
     * Entries are sorted by name, and each is a plain int, so reading one needs no Context or
     * Resources.
     */
    public static final int lib_common_dialog_base = com.rendazo.sscm.R.layout.lib_common_dialog_base;
    public static final int lib_common_empty_fragment = com.rendazo.sscm.R.layout.lib_common_empty_fragment;
    public static final int lib_common_layout_dialog_common = com.rendazo.sscm.R.layout.lib_common_layout_dialog_common;
    public static final int lib_common_layout_dialog_info = com.rendazo.sscm.R.layout.lib_common_layout_dialog_info;
    public static final int lib_common_layout_dialog_multi_selection = com.rendazo.sscm.R.layout.lib_common_layout_dialog_multi_selection;
    public static final int lib_common_layout_page_state = com.rendazo.sscm.R.layout.lib_common_layout_page_state;
    public static final int lib_common_layout_permission_desc = com.rendazo.sscm.R.layout.lib_common_layout_permission_desc;
    public static final int lib_common_rv_item_multi_selection = com.rendazo.sscm.R.layout.lib_common_rv_item_multi_selection;
    public static final int lib_common_view_loading_page_child = com.rendazo.sscm.R.layout.lib_common_view_loading_page_child;
    public static final int lib_common_view_title = com.rendazo.sscm.R.layout.lib_common_view_title;

    /**
     * The empty private constructor means the class, which holds only constants, cannot be
     * instantiated from outside.
     */
    private LayoutIds() {
    }
}
