/*
 * Gathers the app's tracking entry points in one object. Every track method and reportClick has an
 * empty body, so calls compile but record nothing. reportBannerClick is the only method with
 * behavior: it uploads the link through LinkTracker, then posts the link event, and reports any
 * thrown error instead of passing it to the caller. The nested Event enum pairs each tracked
 * action with a snake_case string.
 */
package com.rendazo.sscm.util

import app.ext.ErrorReporter
import app.ext.postLinkEvent
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.data.EventPopData
import com.rendazo.sscm.help.LinkTracker

/**
 * 埋点工具类，目前各统计方法均为空实现
 */
object AnalyticsUtils {
    /**
     * Empty body: screenName is dropped and nothing is sent, so callers get no error and no
     * effect.
     */
    fun trackScreen(screenName: String?) {
    }

    fun trackEvent(eventName: String?) {
    }

    fun trackAppOpen() {
    }

    fun reportClick(refId: String?) {
    }

    fun trackEventPop(eventPopData: EventPopData?) {
    }

    fun reportBannerClick(
        pageName: String?,
        event: String,
        data: LinkData?,
        index: Int,
        version: String
    ) {
        try {
            // Runs even when data is null, with pageName and data passed and null in the middle
            // argument.
            LinkTracker.upload(pageName, null, data)
            // postLinkEvent is an extension on LinkData and needs a non-null receiver, so a null
            // data skips only this step.
            if (data != null) {
                data.postLinkEvent()
            }
        } catch (e: Throwable) {
            // Catching Throwable keeps the click handler running. If upload throws, postLinkEvent
            // is not reached, and the report wraps the original error as its cause.
            ErrorReporter.report(
                Throwable(
                    "reportBannerClickEventAndRoute error",
                    e
                )
            )
        }
    }

    fun trackToggle(eventName: String?, pageName: String?, status: Boolean) {
    }

    /**
     * Empty body: all six arguments are ignored, including extMap.
     */
    fun trackBusinessMapEvent(
        eventWithSuffix: String?,
        version: String,
        mode: String,
        id: String?,
        name: String?,
        extMap: String?
    ) {
    }

    fun trackPageVersion(pageName: String?, version: String) {
    }

    fun trackPageView(pageName: String?) {
    }

    /**
     * value holds the event string, which differs from the constant's camel-case name, so name and
     * value cannot be used in place of each other.
     */
    enum class Event(val value: String) {
        VisitWebPage("visit_web_page"),//浏览落地页
        EnterMainPage("enter_main_page"),//进入APP
        VisitBrandDetailPage("visit_brand_detail_page"),//浏览品牌介绍
        VisitConditionInputPage("visit_condition_input_page"),//浏览商场信息填写
        NativeSkuPayButtonClick("native_sku_pay_button_click"),//点击支付按钮
        NativeSkuPayDialogShow("native_sku_pay_dialog_show"),
        NativeSkuPayDialogPayButtonClick("native_sku_pay_dialog_pay_button_click"),
        HomeBannerClick("home_banner_click"),
        HomeColumn1Click("home_column1_click"),
        HomeColumn2Click("home_column2_click"),
        HomeBrandColumnClick("home_brand_column_click"),
        HomeBrandHotTitleClick("home_brand_hot_title_click"),
        HomeBrandHotMoreClick("home_brand_hot_more_click"),
        HomeBrandHotMenuItemClick("home_brand_hot_menu_item_click"),
        HomeBrandHotBrandItemClick("home_brand_hot_brand_item_click"),
        EventDialogShow("event_dialog_show"),

        BusinessMapSearchClick("business_map_search_click"),
        BusinessMapLocationClick("business_map_location_click"),
        BusinessMapFeedbackClick("business_map_feedback_click"),
        BusinessMapPictureExampleClick("business_map_picture_example_click"),
        BusinessMapEventClick("business_map_event_click"),
        BusinessMapTimeCircleClick("business_map_time_circle_click"),
        BusinessMapRadiusClick("business_map_radius_click"),
        BusinessMapCreateMapClick("business_map_create_map_click"),
        BusinessMapListCreateMapClick("business_map_list_create_map_click"),
        BusinessMapListItemClick("business_map_list_item_click"),
        BusinessMapCustomListItemClick("business_map_custom_list_item_click"),
        /**
         * Unlike most neighbours, this constant and BusinessMapCameraChangedEvent end in Event,
         * and their values have no _click suffix.
         */
        BusinessMapRadiusChangedEvent("business_map_radius_changed"),//半径改变
        BusinessMapPoiClick("business_map_poi_click"),
        BusinessMapCameraChangedEvent("business_map_camera_changed"),

        //内容报告
        BusinessMapContentReportItemClick("business_map_content_report_item"),
        //内容报告-开通内容报告vip
        BusinessMapContentReportOpenVipClick("business_map_content_report_open_vip_click"),
        //内容报告-工具item
        BusinessMapContentToolItemClick("business_map_content_tool_item_click"),
        //内容报告-门店item
        BusinessMapContentShopItemClick("business_map_content_shop_item_click"),
        //内容报告-门店更多
        BusinessMapContentShopMoreClick("business_map_content_shop_more_click"),
    }
}
