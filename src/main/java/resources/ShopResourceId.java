package resources;

/**
 * The view id resources this package reads by name, each the app's generated
 * {@code R.id} value (numbers pinned in res/values/public*.xml).
 */
public final class ShopResourceId {

    private ShopResourceId() {
    }
}
