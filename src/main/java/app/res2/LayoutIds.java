package app.res2;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class LayoutIds {
    public static final int ugcm_activity_map_home = com.rendazo.sscm.R.layout.ugcm_activity_map_home;
    public static final int ugcm_activity_media_preview = com.rendazo.sscm.R.layout.ugcm_activity_media_preview;
    public static final int ugcm_activity_report = com.rendazo.sscm.R.layout.ugcm_activity_report;
    public static final int ugcm_dialog_home_empty_report = com.rendazo.sscm.R.layout.ugcm_dialog_home_empty_report;
    public static final int ugcm_dialog_home_report = com.rendazo.sscm.R.layout.ugcm_dialog_home_report;
    public static final int ugcm_dialog_layout_claim_map_submit = com.rendazo.sscm.R.layout.ugcm_dialog_layout_claim_map_submit;
    public static final int ugcm_fragment_best_position = com.rendazo.sscm.R.layout.ugcm_fragment_best_position;
    public static final int ugcm_fragment_gather_guest = com.rendazo.sscm.R.layout.ugcm_fragment_gather_guest;
    public static final int ugcm_fragment_main_guest_group = com.rendazo.sscm.R.layout.ugcm_fragment_main_guest_group;
    public static final int ugcm_fragment_suitable_industry = com.rendazo.sscm.R.layout.ugcm_fragment_suitable_industry;
    public static final int ugcm_item_feature_tag = com.rendazo.sscm.R.layout.ugcm_item_feature_tag;
    public static final int ugcm_item_industry_tag = com.rendazo.sscm.R.layout.ugcm_item_industry_tag;
    public static final int ugcm_layout_claim_bottom_content = com.rendazo.sscm.R.layout.ugcm_layout_claim_bottom_content;
    public static final int ugcm_layout_claim_common_input_main = com.rendazo.sscm.R.layout.ugcm_layout_claim_common_input_main;
    public static final int ugcm_layout_claim_gathering_point_inputbox = com.rendazo.sscm.R.layout.ugcm_layout_claim_gathering_point_inputbox;
    public static final int ugcm_layout_home_bottom_content = com.rendazo.sscm.R.layout.ugcm_layout_home_bottom_content;
    public static final int ugcm_layout_home_empty_view = com.rendazo.sscm.R.layout.ugcm_layout_home_empty_view;
    public static final int ugcm_layout_report_bottom_content = com.rendazo.sscm.R.layout.ugcm_layout_report_bottom_content;
    public static final int ugcm_layout_report_card_aoi = com.rendazo.sscm.R.layout.ugcm_layout_report_card_aoi;
    public static final int ugcm_layout_report_card_shop = com.rendazo.sscm.R.layout.ugcm_layout_report_card_shop;
    public static final int ugcm_layout_report_sex = com.rendazo.sscm.R.layout.ugcm_layout_report_sex;
    public static final int ugcm_marker_aoi = com.rendazo.sscm.R.layout.ugcm_marker_aoi;
    public static final int ugcm_marker_object = com.rendazo.sscm.R.layout.ugcm_marker_object;
    public static final int ugcm_marker_shop = com.rendazo.sscm.R.layout.ugcm_marker_shop;
    public static final int ugcm_rv_item_aoi_params = com.rendazo.sscm.R.layout.ugcm_rv_item_aoi_params;
    public static final int ugcm_rv_item_claim_explanation = com.rendazo.sscm.R.layout.ugcm_rv_item_claim_explanation;
    public static final int ugcm_rv_item_claim_menu = com.rendazo.sscm.R.layout.ugcm_rv_item_claim_menu;
    public static final int ugcm_rv_item_home_report = com.rendazo.sscm.R.layout.ugcm_rv_item_home_report;

    private LayoutIds() {
    }
}
