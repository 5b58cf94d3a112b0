/*
 * Gives short names to the app's R.id values so code in this package can refer to these views by
 * them. Each field simply copies the matching R.id field, so its value is the same one the app's
 * layouts use.
 */
package res;

/**
 * The view id resources this package reads by name, each the app's generated
 * {@code R.id} value (numbers pinned in res/values/public*.xml).
 */
public final class ViewIds {
    /**
     * iv_icon and iv_image read the same R.id fields as ShopResourceId.iv_icon and
     * ShopResourceId.iv_image, so the two classes hold equal values.
     */
    public static final int iv_icon = com.rendazo.sscm.R.id.iv_icon;
    public static final int iv_image = com.rendazo.sscm.R.id.iv_image;
    public static final int iv_small_icon = com.rendazo.sscm.R.id.iv_small_icon;
    /**
     * The text ids come in ordered rows: first, second, third, then a fourth row split into left
     * and right parts.
     */
    public static final int tv_first_text = com.rendazo.sscm.R.id.tv_first_text;
    public static final int tv_fourth_left_text = com.rendazo.sscm.R.id.tv_fourth_left_text;
    public static final int tv_fourth_right_text = com.rendazo.sscm.R.id.tv_fourth_right_text;
    public static final int tv_location = com.rendazo.sscm.R.id.tv_location;
    public static final int tv_price = com.rendazo.sscm.R.id.tv_price;
    public static final int tv_price_pre = com.rendazo.sscm.R.id.tv_price_pre;
    public static final int tv_second_text = com.rendazo.sscm.R.id.tv_second_text;
    public static final int tv_small_text = com.rendazo.sscm.R.id.tv_small_text;
    public static final int tv_third_text = com.rendazo.sscm.R.id.tv_third_text;
    /**
     * tv_title is a plain view id; it says nothing about which layout contains the view.
     */
    public static final int tv_title = com.rendazo.sscm.R.id.tv_title;

    /**
     * Private constructor: the class only carries constants.
     */
    private ViewIds() {
    }
}
