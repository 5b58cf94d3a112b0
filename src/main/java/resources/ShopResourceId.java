package resources;

/**
 * The view id resources this package reads by name, each the app's generated
 * {@code R.id} value (numbers pinned in res/values/public*.xml).
 */
public final class ShopResourceId {
    public static final int iv_contact = com.rendazo.sscm.R.id.iv_contact;

    private ShopResourceId() {
    }
}
