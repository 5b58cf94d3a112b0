/*
 * Holds the layout ids used in app.res2 as public static final ints, each read from the same-named
 * field of the app's generated R.layout, so a name that is missing from R stops compilation.
 * Entries are grouped by the segment after ugcm_ (activity, dialog, fragment, item, layout,
 * marker, rv_item) and sorted by name. The class shares its simple name with app.ext.LayoutIds, so
 * a caller's import or qualified name decides which one it gets.
 */
package app.res2;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class LayoutIds {
    /**
     * The four ugcm_activity_ entries lead the sorted list. Each field is a plain int, so reading
     * it needs no Context or Resources.
     */
    public static final int ugcm_activity_claim = com.rendazo.sscm.R.layout.ugcm_activity_claim;
    public static final int ugcm_activity_map_home = com.rendazo.sscm.R.layout.ugcm_activity_map_home;
    public static final int ugcm_activity_media_preview = com.rendazo.sscm.R.layout.ugcm_activity_media_preview;
    public static final int ugcm_activity_report = com.rendazo.sscm.R.layout.ugcm_activity_report;
    /**
     * ugcm_dialog_home_report and ugcm_dialog_home_empty_report are separate R.layout fields with
     * different ids. ugcm_rv_item_home_report further down is a third, distinct one.
     */
    public static final int ugcm_dialog_home_empty_report = com.rendazo.sscm.R.layout.ugcm_dialog_home_empty_report;
    public static final int ugcm_dialog_home_report = com.rendazo.sscm.R.layout.ugcm_dialog_home_report;
    public static final int ugcm_dialog_layout_claim_map_submit = com.rendazo.sscm.R.layout.ugcm_dialog_layout_claim_map_submit;
    /**
     * There are five ugcm_fragment_ entries, sorted by spelling, so a new one goes by name order.
     */
    public static final int ugcm_fragment_best_position = com.rendazo.sscm.R.layout.ugcm_fragment_best_position;
    public static final int ugcm_fragment_gather_guest = com.rendazo.sscm.R.layout.ugcm_fragment_gather_guest;
    public static final int ugcm_fragment_home = com.rendazo.sscm.R.layout.ugcm_fragment_home;
    public static final int ugcm_fragment_main_guest_group = com.rendazo.sscm.R.layout.ugcm_fragment_main_guest_group;
    public static final int ugcm_fragment_suitable_industry = com.rendazo.sscm.R.layout.ugcm_fragment_suitable_industry;
    /**
     * The ugcm_item_ entries are separate from the ugcm_rv_item_ group at the end. For example,
     * ugcm_item_feature_tag and ugcm_rv_item_feature are different fields.
     */
    public static final int ugcm_item_feature_tag = com.rendazo.sscm.R.layout.ugcm_item_feature_tag;
    public static final int ugcm_item_industry_tag = com.rendazo.sscm.R.layout.ugcm_item_industry_tag;
    public static final int ugcm_item_shop_tag = com.rendazo.sscm.R.layout.ugcm_item_shop_tag;
    /**
     * ugcm_layout_claim_add_marker and ugcm_rv_item_add_marker below are different resources with
     * different ids, even though both end in add_marker.
     */
    public static final int ugcm_layout_claim_add_marker = com.rendazo.sscm.R.layout.ugcm_layout_claim_add_marker;
    public static final int ugcm_layout_claim_bottom_content = com.rendazo.sscm.R.layout.ugcm_layout_claim_bottom_content;
    public static final int ugcm_layout_claim_common_input_main = com.rendazo.sscm.R.layout.ugcm_layout_claim_common_input_main;
    /**
     * This field reads the same R.layout field as the one of the same name in
     * app.dorlerio.util.LayoutRes, so the two constants hold one value.
     */
    public static final int ugcm_layout_claim_gathering_point_inputbox = com.rendazo.sscm.R.layout.ugcm_layout_claim_gathering_point_inputbox;
    public static final int ugcm_layout_claim_gathering_point_media = com.rendazo.sscm.R.layout.ugcm_layout_claim_gathering_point_media;
    public static final int ugcm_layout_claim_gathering_point_multi_picker = com.rendazo.sscm.R.layout.ugcm_layout_claim_gathering_point_multi_picker;
    public static final int ugcm_layout_claim_gathering_point_new = com.rendazo.sscm.R.layout.ugcm_layout_claim_gathering_point_new;
    public static final int ugcm_layout_claim_gathering_point_single_grid = com.rendazo.sscm.R.layout.ugcm_layout_claim_gathering_point_single_grid;
    public static final int ugcm_layout_claim_gathering_point_single_picker = com.rendazo.sscm.R.layout.ugcm_layout_claim_gathering_point_single_picker;
    /**
     * Character order puts ugcm_layout_claim_gathering_points_main after every
     * ugcm_layout_claim_gathering_point_ entry, because '_' sorts before 's'.
     */
    public static final int ugcm_layout_claim_gathering_points_main = com.rendazo.sscm.R.layout.ugcm_layout_claim_gathering_points_main;
    public static final int ugcm_layout_claim_industry_analysis_main = com.rendazo.sscm.R.layout.ugcm_layout_claim_industry_analysis_main;
    public static final int ugcm_layout_claim_industry_input = com.rendazo.sscm.R.layout.ugcm_layout_claim_industry_input;
    public static final int ugcm_layout_claim_input_gender_ratio = com.rendazo.sscm.R.layout.ugcm_layout_claim_input_gender_ratio;
    /**
     * Because '_' sorts before 'e', ugcm_layout_claim_ names come before ugcm_layout_claimed_
     * names.
     */
    public static final int ugcm_layout_claim_main = com.rendazo.sscm.R.layout.ugcm_layout_claim_main;
    public static final int ugcm_layout_claim_tab = com.rendazo.sscm.R.layout.ugcm_layout_claim_tab;
    /**
     * This field and the main_shop marker on the next line also appear in
     * app.dorlerio.util.LayoutRes. Both copies read the same R fields.
     */
    public static final int ugcm_layout_claimed_map_aoi_marker = com.rendazo.sscm.R.layout.ugcm_layout_claimed_map_aoi_marker;
    public static final int ugcm_layout_claimed_map_main_shop_marker = com.rendazo.sscm.R.layout.ugcm_layout_claimed_map_main_shop_marker;
    public static final int ugcm_layout_home_bottom_content = com.rendazo.sscm.R.layout.ugcm_layout_home_bottom_content;
    public static final int ugcm_layout_home_empty_view = com.rendazo.sscm.R.layout.ugcm_layout_home_empty_view;
    public static final int ugcm_layout_marker_infowindow = com.rendazo.sscm.R.layout.ugcm_layout_marker_infowindow;
    /**
     * The image and video preview layouts are separate ids, one per name.
     */
    public static final int ugcm_layout_preview_image = com.rendazo.sscm.R.layout.ugcm_layout_preview_image;
    public static final int ugcm_layout_preview_video = com.rendazo.sscm.R.layout.ugcm_layout_preview_video;
    public static final int ugcm_layout_report_bottom_content = com.rendazo.sscm.R.layout.ugcm_layout_report_bottom_content;
    /**
     * The aoi and shop report cards are two R.layout fields, so choosing between them means
     * choosing the matching constant.
     */
    public static final int ugcm_layout_report_card_aoi = com.rendazo.sscm.R.layout.ugcm_layout_report_card_aoi;
    public static final int ugcm_layout_report_card_shop = com.rendazo.sscm.R.layout.ugcm_layout_report_card_shop;
    public static final int ugcm_layout_report_sex = com.rendazo.sscm.R.layout.ugcm_layout_report_sex;
    public static final int ugcm_layout_view_no_content = com.rendazo.sscm.R.layout.ugcm_layout_view_no_content;
    /**
     * ugcm_marker_aoi and ugcm_layout_claimed_map_aoi_marker are distinct R.layout fields. Using
     * one where the other is meant compiles but points to a different layout.
     */
    public static final int ugcm_marker_aoi = com.rendazo.sscm.R.layout.ugcm_marker_aoi;
    public static final int ugcm_marker_object = com.rendazo.sscm.R.layout.ugcm_marker_object;
    public static final int ugcm_marker_shop = com.rendazo.sscm.R.layout.ugcm_marker_shop;
    /**
     * The ugcm_rv_item_ group closes the list, sorted with ugcm_rv_item_claim_ before
     * ugcm_rv_item_claimed_ by the same character order as above.
     */
    public static final int ugcm_rv_item_add_marker = com.rendazo.sscm.R.layout.ugcm_rv_item_add_marker;
    public static final int ugcm_rv_item_aoi_params = com.rendazo.sscm.R.layout.ugcm_rv_item_aoi_params;
    public static final int ugcm_rv_item_best_shop_area = com.rendazo.sscm.R.layout.ugcm_rv_item_best_shop_area;
    public static final int ugcm_rv_item_claim_ba_options = com.rendazo.sscm.R.layout.ugcm_rv_item_claim_ba_options;
    public static final int ugcm_rv_item_claim_explanation = com.rendazo.sscm.R.layout.ugcm_rv_item_claim_explanation;
    public static final int ugcm_rv_item_claim_gathering_point = com.rendazo.sscm.R.layout.ugcm_rv_item_claim_gathering_point;
    /**
     * This field differs from ugcm_layout_claim_gathering_point_single_grid above; each is its own
     * id.
     */
    public static final int ugcm_rv_item_claim_gathering_point_single_grid = com.rendazo.sscm.R.layout.ugcm_rv_item_claim_gathering_point_single_grid;
    public static final int ugcm_rv_item_claim_menu = com.rendazo.sscm.R.layout.ugcm_rv_item_claim_menu;
    public static final int ugcm_rv_item_claimed_media_add = com.rendazo.sscm.R.layout.ugcm_rv_item_claimed_media_add;
    public static final int ugcm_rv_item_claimed_media_display = com.rendazo.sscm.R.layout.ugcm_rv_item_claimed_media_display;
    public static final int ugcm_rv_item_feature = com.rendazo.sscm.R.layout.ugcm_rv_item_feature;
    public static final int ugcm_rv_item_home_report = com.rendazo.sscm.R.layout.ugcm_rv_item_home_report;
    public static final int ugcm_rv_item_industry_analysis_multi_selection = com.rendazo.sscm.R.layout.ugcm_rv_item_industry_analysis_multi_selection;
    public static final int ugcm_rv_item_industry_analysis_open_shop = com.rendazo.sscm.R.layout.ugcm_rv_item_industry_analysis_open_shop;
    public static final int ugcm_rv_item_legend = com.rendazo.sscm.R.layout.ugcm_rv_item_legend;
    /**
     * ugcm_rv_item_media and ugcm_layout_claim_gathering_point_media are separate resources.
     */
    public static final int ugcm_rv_item_media = com.rendazo.sscm.R.layout.ugcm_rv_item_media;
    /**
     * ugcm_rv_item_sex and ugcm_layout_report_sex are separate resources with separate ids.
     */
    public static final int ugcm_rv_item_sex = com.rendazo.sscm.R.layout.ugcm_rv_item_sex;

    /**
     * The empty private constructor means this constant holder cannot be instantiated from
     * outside.
     */
    private LayoutIds() {
    }
}
