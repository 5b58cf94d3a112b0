/*
 * Maps route names carried in a link's url to handler objects and runs the matching one, falling
 * back to an upgrade prompt when the name is unknown. The singleton fills one shared map once in
 * its initializer, and route then looks up link.url by exact string and hands the activity and
 * link to that handler. Many entries wrap a target activity class in one of three generic handler
 * kinds, while the rest are handler instances built with no arguments. When nothing matches, a
 * confirm dialog offers to open the app's store page, and if building that dialog throws, a toast
 * with the same upgrade message is shown instead.
 */
package com.rendazo.sscm.manager.router

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import app.binding.BannerItemBinding
import app.ext.ErrorReporter
import com.rendazo.android.common.LinkUrls
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.LiveActivity
import com.rendazo.sscm.R
import com.rendazo.sscm.community.ui.details.CommunityVideoActivity
import com.rendazo.sscm.community.ui.publish.CommunityGoodsActivity
import com.rendazo.sscm.community.ui.publish.CommunityPublishActivity
import com.rendazo.sscm.community.ui.video.CommunityVideoListActivity
import com.rendazo.sscm.component.view.video.VideoCommonPlayActivity
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.im.ui.quickreply.QuickReplyActivity
import com.rendazo.sscm.manager.router.nativehandler.AppShareHandler
import com.rendazo.sscm.manager.router.nativehandler.AppABTestHandlerImpl
import com.rendazo.sscm.manager.router.nativehandler.AppRouterNativeHandlerCoursePage
import com.rendazo.sscm.manager.router.nativehandler.AppRouterNativeHandlerDialog
import com.rendazo.sscm.manager.router.nativehandler.AppRouterNativeHandlerLocation
import com.rendazo.sscm.manager.router.nativehandler.AppRouterNativeHandlerMainToolsDialog
import com.rendazo.sscm.manager.router.nativehandler.AppRouterNativeHandlerPlayAd
import com.rendazo.sscm.manager.router.nativehandler.AppRouterNativeHandlerReceiveCouponDialog
import com.rendazo.sscm.manager.router.nativehandler.AppRouterNativeHandlerReceivePublishDialog
import com.rendazo.sscm.manager.router.nativehandler.AppRouterNativeHandlerSearchBrandSingle
import com.rendazo.sscm.manager.router.nativehandler.AppRouterNativeHandlerSearchMallSingle
import com.rendazo.sscm.manager.router.nativehandler.AppSaasH5UrlHandlerImpl
import com.rendazo.sscm.manager.router.nativehandler.AppSaasUrlHandlerImpl
import com.rendazo.sscm.manager.router.nativehandler.AppSkuInfoHandlerImpl
import com.rendazo.sscm.manager.router.nativehandler.CustomerServiceHandler
import com.rendazo.sscm.manager.router.nativehandler.IMChatNativeHandler
import com.rendazo.sscm.manager.router.nativehandler.ImagePreviewHandler
import com.rendazo.sscm.manager.router.nativehandler.MainTabHandler
import com.rendazo.sscm.manager.router.nativehandler.MiniProgramNativeHandler
import com.rendazo.sscm.manager.router.nativehandler.NativeHandler
import com.rendazo.sscm.manager.router.nativehandler.OnlineServiceHandler
import com.rendazo.sscm.manager.router.nativehandler.PhoneHandler
import com.rendazo.sscm.manager.router.nativehandler.RefActivityHandler
import com.rendazo.sscm.manager.router.nativehandler.RefInputActivityHandler
import com.rendazo.sscm.manager.router.nativehandler.ScanHandler
import com.rendazo.sscm.manager.router.nativehandler.ShopLocationHandler
import com.rendazo.sscm.manager.router.nativehandler.ToastNativeHandler
import com.rendazo.sscm.manager.router.nativehandler.TrackedActivityHandler
import com.rendazo.sscm.manager.router.nativehandler.VideoHandler
import com.rendazo.sscm.shop.ui.collect.CollectActivity
import com.rendazo.sscm.shop.ui.collect.UploadShopHomeActivity
import com.rendazo.sscm.shop.ui.home.ShopHomeActivity
import com.rendazo.sscm.shop.ui.square.ShopFullListActivity
import com.rendazo.sscm.shop.ui.square.ShopMapActivity
import com.rendazo.sscm.shop.ui.square.ShopRecommendActivity
import com.rendazo.sscm.shop.ui.square.ShopSquareV3Activity
import com.rendazo.sscm.sku.ui.community.CommunitySearchActivity
import com.rendazo.sscm.sku.ui.community.CommunitySearchPoiActivity
import com.rendazo.sscm.sku.ui.radar.PointRadarActivity
import com.rendazo.sscm.sku.ui.selector.BrandSelectorActivity
import com.rendazo.sscm.sku.ui.selector.IndustrySelectorActivity
import com.rendazo.sscm.dorlerio.ui.claim.DorleRioClaimActivity
import com.rendazo.sscm.dorlerio.ui.home.DorleRioHomeActivity
import com.rendazo.sscm.dorlerio.ui.report.DorleRioReportActivity
import com.rendazo.sscm.ui.aigc.QAHomeActivity
import com.rendazo.sscm.ui.booth.StallActivity
import com.rendazo.sscm.ui.brand.BrandAnalysisActivity
import com.rendazo.sscm.ui.brand.BrandMainActivity
import com.rendazo.sscm.ui.brand.BrandVidPlayActivity
import com.rendazo.sscm.ui.course.CourseHomeActivity
import com.rendazo.sscm.ui.course.CoursePlayV2Activity
import com.rendazo.sscm.ui.datacompare.DataCompareActivity
import com.rendazo.sscm.ui.download.MyDownloadActivity
import com.rendazo.sscm.ui.download.ShopInfoDownloadActivity
import com.rendazo.sscm.ui.introduction.BrandIntroductionActivity
import com.rendazo.sscm.ui.introduction.BrandIntroductionActivityV3
import com.rendazo.sscm.ui.introduction.v4.BrandIntroductionV4Activity
import com.rendazo.sscm.ui.live.LivePlaybackActivity
import com.rendazo.sscm.ui.login.ScanLoginActivity
import com.rendazo.sscm.ui.map.PickAdAreaActivity
import com.rendazo.sscm.ui.map.PickPoiActivity
import com.rendazo.sscm.ui.me.AboutActivity
import com.rendazo.sscm.ui.me.AccountAndSecurityActivity
import com.rendazo.sscm.ui.me.AccountCancellationActivity
import com.rendazo.sscm.ui.me.MeV2MoreActivity
import com.rendazo.sscm.ui.me.SettingActivity
import com.rendazo.sscm.ui.querydata.QueryDataV2Activity
import com.rendazo.sscm.ui.querydata.QueryDataV3Activity
import com.rendazo.sscm.ui.querydata.QueryDataV4Activity
import com.rendazo.sscm.ui.shoplocation.ShopLocationAnalysisActivity
import com.rendazo.sscm.ui.sku.SKUFillInfoActivity
import com.rendazo.sscm.ui.surroundings.SurroundingCategoryPoiActivity
import java.util.concurrent.ConcurrentHashMap

/**
 * Object initialization runs on first access, so the map below is fully populated before route can
 * make its first lookup.
 */
object RouterDispatcher {
    /**
     * Holds one handler instance per key, created once and reused for every routed link with that
     * key; the map is written only in init, and lookups may come from any thread without extra
     * locking.
     */
    private val handlers = ConcurrentHashMap<String, NativeHandler>()

    init {
        // Keys are compared exactly and case-sensitively with link.url, so they are route names
        // rather than web addresses; a link whose url is not one of these keys is treated as
        // unsupported.
        handlers["CARD"] = ShopLocationHandler()
        // RefInputActivityHandler, TrackedActivityHandler and RefActivityHandler receive only the
        // screen class here; which link fields reach that screen is decided inside those classes.
        handlers["MY_DOWNLOAD"] = RefInputActivityHandler(MyDownloadActivity::class.java)
        handlers["OPEN_SHOP"] = TrackedActivityHandler(ShopInfoDownloadActivity::class.java)
        handlers["SURROUNDING_DATA"] = RefInputActivityHandler(SurroundingCategoryPoiActivity::class.java)
        handlers["SETTINGS"] = TrackedActivityHandler(SettingActivity::class.java)
        // Both spellings, SETTINGS and SETINGS, lead to SettingActivity through separate handler
        // instances, so links using either name open the same screen; removing one key would send
        // its links to the upgrade prompt.
        handlers["SETINGS"] = TrackedActivityHandler(SettingActivity::class.java)
        handlers["ACCOUNT_AND_SECURITY"] = TrackedActivityHandler(AccountAndSecurityActivity::class.java)
        handlers["ACCOUNT_CANCELLATION"] = TrackedActivityHandler(AccountCancellationActivity::class.java)
        handlers["ABOUT"] = TrackedActivityHandler(AboutActivity::class.java)
        handlers["COURSE_LIST_PAGE"] = TrackedActivityHandler(CourseHomeActivity::class.java)
        handlers["COURSE_DETAIL_PAGE"] = RefInputActivityHandler(CoursePlayV2Activity::class.java)
        handlers["COURSE_PAGE"] = AppRouterNativeHandlerCoursePage()
        handlers["ONLINE_SERVICE"] = OnlineServiceHandler()
        handlers["PICK_POI"] = RefInputActivityHandler(PickPoiActivity::class.java)
        handlers["PICK_AD_AREA"] = RefInputActivityHandler(PickAdAreaActivity::class.java)
        // This key is read from LinkUrls when the object initializes rather than written
        // literally; because a later put replaces an earlier one, if its value equals another key
        // in this block, the entry assigned last wins.
        handlers[LinkUrls.SkuFillInfoPage.getUrl()] = RefInputActivityHandler(SKUFillInfoActivity::class.java)
        handlers["SKU_INFO_PAGE"] = RefInputActivityHandler(BrandIntroductionV4Activity::class.java)
        handlers["PICK_LOCATION"] = RefInputActivityHandler(ShopLocationAnalysisActivity::class.java)
        handlers["LIVE"] = RefInputActivityHandler(LiveActivity::class.java)
        handlers["BRAND_JOIN_LOCATE"] = RefActivityHandler(BrandAnalysisActivity::class.java)
        handlers["BRAND_INTRODUCTION"] = RefActivityHandler(BrandIntroductionActivity::class.java)
        // Three keys lead to brand introduction screens of different generations (this one,
        // BRAND_INTRODUCTION and SKU_INFO_PAGE); the route name alone picks which one opens.
        handlers["BRAND_INTRODUCTION_V3"] = RefInputActivityHandler(BrandIntroductionActivityV3::class.java)
        handlers["BRAND_MAIN_PAGE"] = RefInputActivityHandler(BrandMainActivity::class.java)
        handlers["ACTIVITY"] = AppShareHandler()
        handlers["SERVICE_PRODUCT_CARD_POPUP"] = CustomerServiceHandler()
        handlers["TOAST"] = ToastNativeHandler()
        handlers["SEARCH_BRAND_SINGLE"] = AppRouterNativeHandlerSearchBrandSingle()
        handlers["SEARCH_MALL_SINGLE"] = AppRouterNativeHandlerSearchMallSingle()
        handlers["DIALOG"] = AppRouterNativeHandlerDialog()
        handlers["CHANGE_MAIN_TAB"] = MainTabHandler()
        handlers["RECEIVE_COUPON"] = AppRouterNativeHandlerReceiveCouponDialog()
        handlers["SHOP_COLLECT_HOME"] = TrackedActivityHandler(ShopHomeActivity::class.java)
        handlers["SHOP_COLLECT_PAGE"] = RefInputActivityHandler(CollectActivity::class.java)
        handlers["SHOP_SQUARE_HOME_V2"] = RefInputActivityHandler(ShopSquareV3Activity::class.java)
        handlers["SHOP_RECOMMEND_PAGE"] = RefInputActivityHandler(ShopRecommendActivity::class.java)
        handlers["FIND_SHOP_MAP"] = RefInputActivityHandler(ShopMapActivity::class.java)
        handlers["SHOP_LIST_ALL"] = RefInputActivityHandler(ShopFullListActivity::class.java)
        handlers["SELECT_BRAND"] = RefInputActivityHandler(BrandSelectorActivity::class.java)
        handlers["SELECT_INDUSTRY"] = RefInputActivityHandler(IndustrySelectorActivity::class.java)
        handlers["COMMUNITY_SKU_HOME"] = RefInputActivityHandler(CommunitySearchActivity::class.java)
        handlers["POINT_RADAR"] = RefInputActivityHandler(PointRadarActivity::class.java)
        handlers["COMMUNITY_SEARCH_PAGE"] = RefInputActivityHandler(CommunitySearchPoiActivity::class.java)
        // The three data map routes each open a different query screen, and the unsuffixed
        // DATA_MAP_PAGE opens the V3 screen, not the V2 one.
        handlers["DATA_MAP_PAGE_V2"] = RefInputActivityHandler(QueryDataV2Activity::class.java)
        handlers["DATA_MAP_PAGE"] = RefInputActivityHandler(QueryDataV3Activity::class.java)
        handlers["DATA_MAP_PAGE_V4"] = RefInputActivityHandler(QueryDataV4Activity::class.java)
        handlers["UPLOAD_SHOP_HOME"] = RefInputActivityHandler(UploadShopHomeActivity::class.java)
        handlers["QUICK_REPLY_PAGE"] = RefInputActivityHandler(QuickReplyActivity::class.java)
        handlers["BRAND_KOL"] = RefInputActivityHandler(BrandVidPlayActivity::class.java)
        handlers["COMMON_VIDEO_PAGE"] = RefInputActivityHandler(VideoCommonPlayActivity::class.java)
        handlers["UGC_MAP_CLAIM_PAGE"] = RefInputActivityHandler(DorleRioClaimActivity::class.java)
        handlers["UGC_MAP_REPORT_PAGE"] = RefInputActivityHandler(DorleRioReportActivity::class.java)
        handlers["UGC_MAP_HOME"] = RefInputActivityHandler(DorleRioHomeActivity::class.java)
        handlers["DATA_COMPARE"] = RefInputActivityHandler(DataCompareActivity::class.java)
        handlers["QA_HOME"] = RefInputActivityHandler(QAHomeActivity::class.java)
        handlers["STALL_PAGE"] = RefInputActivityHandler(StallActivity::class.java)
        handlers["ME_MORE"] = RefInputActivityHandler(MeV2MoreActivity::class.java)
        handlers["MINI_PROGRAM"] = MiniProgramNativeHandler()
        handlers["START_IM_CHAT"] = IMChatNativeHandler()
        handlers["PLAY_VIDEO_PAGE"] = VideoHandler()
        handlers["IMAGE_PREVIEW_PAGE"] = ImagePreviewHandler()
        handlers["LIVE_PLAYBACK"] = RefInputActivityHandler(LivePlaybackActivity::class.java)
        handlers["SCAN_KIT"] = ScanHandler()
        handlers["AB_TEST"] = AppABTestHandlerImpl()
        handlers["SAAS"] = AppSaasUrlHandlerImpl()
        handlers["SAAS_H5"] = AppSaasH5UrlHandlerImpl()
        handlers["CALL_AD"] = AppRouterNativeHandlerPlayAd()
        handlers["SKU_INFO_LINK"] = AppSkuInfoHandlerImpl()
        handlers["GET_LINK_BY_LOCATION"] = AppRouterNativeHandlerLocation()
        handlers["SCANCODE_LOGIN_PAGE"] = RefInputActivityHandler(ScanLoginActivity::class.java)
        handlers["MAKEACALL"] = PhoneHandler()

        // Community entries follow the same pattern: the first four wrap a screen class and the
        // last two are handlers built with no arguments.
        handlers["COMMUNITY_VIDEO_PAGE"] = RefInputActivityHandler(CommunityVideoActivity::class.java)
        handlers["COMMUNITY_PUBLISH_PAGE"] = RefInputActivityHandler(CommunityPublishActivity::class.java)
        handlers["COMMUNITY_GOODS_PAGE"] = RefInputActivityHandler(CommunityGoodsActivity::class.java)
        handlers["COMMUNITY_LIST_VIDEO_PAGE"] = RefInputActivityHandler(CommunityVideoListActivity::class.java)
        handlers["COMMUNITY_PUBLISH_DIALOG"] = AppRouterNativeHandlerReceivePublishDialog()
        handlers["MAIN_TOOLS_DIALOG"] = AppRouterNativeHandlerMainToolsDialog()
    }

    /**
     * Opens the store listing for this app through a market URI; any failure, such as no installed
     * app handling that scheme, is sent to ErrorReporter wrapped with a fixed message instead of
     * propagating.
     */
    private fun goToMarket(activity: Activity) {
        try {
            // The listing is identified by the running app's package name, appended after
            // details?id= in the URI.
            val uri: Uri = Uri.parse("market://details?id=" + activity.getPackageName())
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("goToMarket failed", e))
        }
    }

    /**
     * Shows the upgrade prompt by reusing the banner item layout as dialog content, with its
     * subtitle set to the upgrade message at 15sp; the left button uses the got_it string and the
     * right one, labelled to go download, opens the store through OldVersionDialogListener.
     */
    private fun showOldVersionDialog(activity: Activity) {
        try {
            val contentBinding = BannerItemBinding.inflate(activity.layoutInflater)
            contentBinding.subtitleText.text = "旧版本不支持，请升级应用！"
            contentBinding.subtitleText.textSize = 15f
            // The dialog receives the inflated root view, the two button labels and a fresh
            // OldVersionDialogListener bound to this activity, so each prompt gets its own
            // listener.
            val confirmDialog = DialogFactory.showViewConfirmDialog(
                activity,
                contentBinding.root,
                activity.getString(R.string.got_it),
                "去下载",
                OldVersionDialogListener(activity)
            )
            confirmDialog.show()
        } catch (e: Throwable) {
            // Any throw while inflating or building the dialog falls back to a toast carrying the
            // same message, so the user still learns the link is unsupported.
            ToastUtils2.show("旧版本不支持，请升级应用！")
        }
    }

    /**
     * Single entry point: looks up the handler by the link's url and delegates everything else to
     * it; this method adds no validation of the link's other fields.
     */
    fun route(activity: Activity, link: LinkData) {
        val handler = handlers[link.url]
        if (handler != null) {
            handler.handle(activity, link)
        } else {
            // No handler for this link in this version: ask the user to upgrade
            showOldVersionDialog(activity)
        }
    }

    /**
     * Button callbacks for the upgrade prompt; it holds the activity so the right button can start
     * the store intent from it, and the internal constructor limits creation to this module.
     */
    class OldVersionDialogListener internal constructor(private val activity: Activity) :
        DialogFactory.ConfirmDialogListener {
        /**
         * The left button only closes the dialog; the link stays unhandled.
         */
        override fun onLeftClicked(dialog: Dialog) {
            dialog.dismiss()
        }

        /**
         * Dismisses before leaving for the store so the dialog is not left over the activity;
         * goToMarket handles its own failures, so a missing store app just leaves the user on the
         * current screen.
         */
        override fun onRightClicked(dialog: Dialog) {
            dialog.dismiss()
            goToMarket(activity)
        }
    }
}
