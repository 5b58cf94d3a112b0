package res;

/**
 * The view id resources this package reads by name, each the app's generated
 * {@code R.id} value (numbers pinned in res/values/public*.xml).
 */
public final class ViewIds {
    public static final int iv_icon = com.rendazo.sscm.R.id.iv_icon;
    public static final int iv_image = com.rendazo.sscm.R.id.iv_image;
    public static final int tv_price = com.rendazo.sscm.R.id.tv_price;
    public static final int tv_title = com.rendazo.sscm.R.id.tv_title;

    private ViewIds() {
    }
}
