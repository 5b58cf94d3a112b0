/*
 * Collects ten layout ids as constants of one class, covering list items, filter items,
 * empty-state views and a loading dialog, so code in the package inflates them by these names.
 */
package resources;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class ShopResourceLayout {
    public static final int shop_no_shop_data = com.rendazo.sscm.R.layout.shop_no_shop_data;
    public static final int shop_layout_no_content = com.rendazo.sscm.R.layout.shop_layout_no_content;
    public static final int dialog_loading = com.rendazo.sscm.R.layout.dialog_loading;
    public static final int shop_rent_shop_item_view = com.rendazo.sscm.R.layout.shop_rent_shop_item_view;
    public static final int shop_rent_square_filter_item = com.rendazo.sscm.R.layout.shop_rent_square_filter_item;
    /**
     * The no-data layouts 1 and 2 are separate resources with separate ids; callers pick which one
     * to show.
     */
    public static final int shop_rent_square_no_data_1 = com.rendazo.sscm.R.layout.shop_rent_square_no_data_1;
    public static final int shop_rent_square_no_data_2 = com.rendazo.sscm.R.layout.shop_rent_square_no_data_2;
    public static final int shop_rv_adviser_item = com.rendazo.sscm.R.layout.shop_rv_adviser_item;
    public static final int shop_rv_square_service_item = com.rendazo.sscm.R.layout.shop_rv_square_service_item;
    public static final int shop_square_rv_item_v2 = com.rendazo.sscm.R.layout.shop_square_rv_item_v2;

    /**
     * Private constructor: the class is a holder of constants only.
     */
    private ShopResourceLayout() {
    }
}
