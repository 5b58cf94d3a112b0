/*
 * Gives short names to the app's R.id values used by the shop screens, each copied from the
 * matching R.id field. Several names are shared with other classes that read the same fields, so
 * their values are equal everywhere. A view found by one of these ids is known only within the
 * layout it was looked up in.
 */
package resources;

/**
 * The view id resources this package reads by name, each the app's generated
 * {@code R.id} value (numbers pinned in res/values/public*.xml).
 */
public final class ShopResourceId {
    public static final int area_title_tv = com.rendazo.sscm.R.id.area_title_tv;
    public static final int city_tv = com.rendazo.sscm.R.id.city_tv;
    public static final int iv_avatar = com.rendazo.sscm.R.id.iv_avatar;
    public static final int iv_contact = com.rendazo.sscm.R.id.iv_contact;
    /**
     * iv_icon and iv_image equal ViewIds.iv_icon and ViewIds.iv_image, since all four read the
     * same two R.id fields.
     */
    public static final int iv_icon = com.rendazo.sscm.R.id.iv_icon;
    public static final int iv_image = com.rendazo.sscm.R.id.iv_image;
    public static final int iv_pic = com.rendazo.sscm.R.id.iv_pic;
    public static final int iv_tag = com.rendazo.sscm.R.id.iv_tag;
    public static final int iv_video = com.rendazo.sscm.R.id.iv_video;
    /**
     * The left, middle and right content ids come in title and content pairs, one pair per column.
     */
    public static final int left_content_title_tv = com.rendazo.sscm.R.id.left_content_title_tv;
    public static final int left_content_tv = com.rendazo.sscm.R.id.left_content_tv;
    public static final int middle_content_title_tv = com.rendazo.sscm.R.id.middle_content_title_tv;
    public static final int middle_content_tv = com.rendazo.sscm.R.id.middle_content_tv;
    public static final int qfl_tag = com.rendazo.sscm.R.id.qfl_tag;
    public static final int right_content_title_tv = com.rendazo.sscm.R.id.right_content_title_tv;
    public static final int right_content_tv = com.rendazo.sscm.R.id.right_content_tv;
    public static final int tag_rv = com.rendazo.sscm.R.id.tag_rv;
    public static final int title_tv = com.rendazo.sscm.R.id.title_tv;
    public static final int tv_detail = com.rendazo.sscm.R.id.tv_detail;
    public static final int tv_find_shop = com.rendazo.sscm.R.id.tv_find_shop;
    public static final int tv_left_subtitle = com.rendazo.sscm.R.id.tv_left_subtitle;
    /**
     * The same R.id.tv_name that HomeLiveProviderBinding looks up for its name text.
     */
    public static final int tv_name = com.rendazo.sscm.R.id.tv_name;
    public static final int tv_rent = com.rendazo.sscm.R.id.tv_rent;
    public static final int tv_right_subtitle = com.rendazo.sscm.R.id.tv_right_subtitle;
    public static final int tv_service_name = com.rendazo.sscm.R.id.tv_service_name;
    public static final int tv_site_select = com.rendazo.sscm.R.id.tv_site_select;
    public static final int tv_transfer = com.rendazo.sscm.R.id.tv_transfer;
    /**
     * v_divider is a view id like the others; what it draws is set by its layout.
     */
    public static final int v_divider = com.rendazo.sscm.R.id.v_divider;


    /**
     * Private constructor: the class only carries constants.
     */
    private ShopResourceId() {
    }
}
