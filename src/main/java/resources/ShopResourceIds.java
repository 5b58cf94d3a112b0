/*
 * Collects nine drawable ids as constants of one class inside the package, so its code refers to
 * shop icons, images and square states through these names instead of reaching into the app's R
 * class at each use.
 */
package resources;

/**
 * The drawable resources this package reads by name, each the app's generated
 * {@code R.drawable} value (numbers pinned in res/values/public*.xml).
 */
public final class ShopResourceIds {
    public static final int map_icon_my = com.rendazo.sscm.R.drawable.map_icon_my;
    public static final int shop_image_placeholder = com.rendazo.sscm.R.drawable.shop_image_placeholder;
    public static final int shop_intent_square_selected = com.rendazo.sscm.R.drawable.shop_intent_square_selected;
    public static final int shop_intent_square_unselected = com.rendazo.sscm.R.drawable.shop_intent_square_unselected;
    public static final int shop_rent_square_order_checked = com.rendazo.sscm.R.drawable.shop_rent_square_order_checked;
    public static final int shop_rent_square_order_normal = com.rendazo.sscm.R.drawable.shop_rent_square_order_normal;
    public static final int shop_sahre_shop_avatar = com.rendazo.sscm.R.drawable.shop_sahre_shop_avatar;
    public static final int shop_sahre_shop_bg = com.rendazo.sscm.R.drawable.shop_sahre_shop_bg;
    public static final int shop_square_list_default = com.rendazo.sscm.R.drawable.shop_square_list_default;

    /**
     * The private constructor leaves only the static fields to use; no instance can be made
     * outside the class.
     */
    private ShopResourceIds() {
    }
}
