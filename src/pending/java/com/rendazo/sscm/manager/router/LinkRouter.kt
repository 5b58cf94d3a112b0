/*
 * Resolves an in-app link by looking up its url string in a fixed table of handlers and passing
 * the activity and link to the match. The table is filled once, when the object is first used, and
 * afterwards only route reads it. Each entry either wraps a target Activity class in one of three
 * handler classes or uses a dedicated handler object. A url with no entry falls back to an upgrade
 * dialog whose download button opens the app's store page. The dialog step and the store launch
 * each catch their own failures.
 */
package com.rendazo.sscm.manager.router

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import com.rendazo.android.common.LinkUrls
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.LiveActivity
import com.rendazo.sscm.R
import com.rendazo.sscm.community.ui.details.CommunityVideoActivity
import com.rendazo.sscm.community.ui.publish.CommunityGoodsActivity
import com.rendazo.sscm.community.ui.publish.CommunityPublishActivity
import com.rendazo.sscm.community.ui.video.CommunityVideoListActivity
import com.rendazo.sscm.component.view.video.VideoCommonPlayActivity
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.im.ui.quickreply.QuickReplyActivity
import com.rendazo.sscm.manager.router.nativehandler.ActivityLinkHandler
import com.rendazo.sscm.manager.router.nativehandler.ActivityRefLinkHandler
import com.rendazo.sscm.manager.router.nativehandler.ActivityParamsLinkHandler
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
import com.rendazo.sscm.manager.router.nativehandler.AppShareHandler
import com.rendazo.sscm.manager.router.nativehandler.ChangeMainTabHandler
import com.rendazo.sscm.manager.router.nativehandler.CustomerServiceByIdHandler
import com.rendazo.sscm.manager.router.nativehandler.IMChatHandler
import com.rendazo.sscm.manager.router.nativehandler.ImagePreviewHandler
import com.rendazo.sscm.manager.router.nativehandler.LinkHandler
import com.rendazo.sscm.manager.router.nativehandler.MiniProgramHandler
import com.rendazo.sscm.manager.router.nativehandler.OnlineServiceHandler
import com.rendazo.sscm.manager.router.nativehandler.PhoneCallHandler
import com.rendazo.sscm.manager.router.nativehandler.ScanHandler
import com.rendazo.sscm.manager.router.nativehandler.ShopLocationAnalysisHandler
import com.rendazo.sscm.manager.router.nativehandler.ToastHandler
import com.rendazo.sscm.manager.router.nativehandler.VideoPlayerHandler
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
import databinding.DialogContentBinding
import app.ext.ErrorReporter

object LinkRouter {
    /**
     * Keys are matched by exact, case-sensitive string equality with LinkData.url, so a link
     * string must match a key character for character. Calling put on a key that is already
     * present replaces the earlier handler, so if two lines share a key the later one wins.
     * ConcurrentHashMap accepts neither null keys nor null values, so every key and handler built
     * here must be non-null, or the first access to LinkRouter fails during initialisation.
     */
    private val handlers = ConcurrentHashMap<String, LinkHandler>().apply {

        //圈商圈位置分析
        put("COMMUNITY_SKU_HOME", ActivityParamsLinkHandler(CommunitySearchActivity::class.java))//位置分析首页
        put("COMMUNITY_SEARCH_PAGE", ActivityParamsLinkHandler(CommunitySearchPoiActivity::class.java))//选择位置(新版圈商圈)
        put("PICK_LOCATION", ActivityParamsLinkHandler(ShopLocationAnalysisActivity::class.java))//位置分析门店号卡页面

        //位置分析入口
        put("SURROUNDING_DATA", ActivityParamsLinkHandler(SurroundingCategoryPoiActivity::class.java))//指定位置周边页
        // CARD uses a dedicated handler object instead of an Activity-class wrapper, so what it
        // opens is decided inside ShopLocationAnalysisHandler, not in this table.
        put("CARD", ShopLocationAnalysisHandler())//我的-卡片

        //我的
        put("MY_DOWNLOAD", ActivityParamsLinkHandler(MyDownloadActivity::class.java)) //我的下载
        // OPEN_SHOP wraps its activity in ActivityLinkHandler, while its neighbour MY_DOWNLOAD
        // uses ActivityParamsLinkHandler. These are different handler classes, so keep the wrapper
        // type when you retarget a key.
        put("OPEN_SHOP", ActivityLinkHandler(ShopInfoDownloadActivity::class.java)) //我要开店
        put("SETTINGS", ActivityLinkHandler(SettingActivity::class.java))
        // SETTINGS and SETINGS are separate keys bound to the same screen, so links carrying
        // either spelling open SettingActivity.
        put("SETINGS", ActivityLinkHandler(SettingActivity::class.java))
        put("ACCOUNT_AND_SECURITY", ActivityLinkHandler(AccountAndSecurityActivity::class.java)) //账号与安全
        put("ACCOUNT_CANCELLATION", ActivityLinkHandler(AccountCancellationActivity::class.java)) //注销账号
        put("ABOUT", ActivityLinkHandler(AboutActivity::class.java)) //关于

        // Home - Course
        put("COURSE_LIST_PAGE", ActivityLinkHandler(CourseHomeActivity::class.java))
        put("COURSE_DETAIL_PAGE", ActivityParamsLinkHandler(CoursePlayV2Activity::class.java))
        put("COURSE_PAGE", AppRouterNativeHandlerCoursePage())
        put("ONLINE_SERVICE", OnlineServiceHandler())

        // 品牌页
        put("PICK_POI", ActivityParamsLinkHandler(PickPoiActivity::class.java))//选择位置
        put("PICK_AD_AREA", ActivityParamsLinkHandler(PickAdAreaActivity::class.java))//选择位置(新版圈商圈)
        // This key is read from LinkUrls during initialisation instead of being a literal.
        // Changing that value changes which link string reaches SKUFillInfoActivity, and if it
        // ever equals another key here, whichever put runs later keeps the slot.
        put(
            LinkUrls.SkuFillInfoPage.getUrl(),
            ActivityParamsLinkHandler(SKUFillInfoActivity::class.java)
        );//手动选址页
        // SKU_INFO_PAGE opens BrandIntroductionV4Activity. SKU_INFO_LINK further down is a
        // separate key with its own handler, so the two are not interchangeable.
        put("SKU_INFO_PAGE", ActivityParamsLinkHandler(BrandIntroductionV4Activity::class.java));//SKU详情页
        put("LIVE", ActivityParamsLinkHandler(LiveActivity::class.java))
        // These two entries are the only uses of ActivityRefLinkHandler in the table. The V3 and
        // main-page brand keys below use ActivityParamsLinkHandler instead.
        put("BRAND_JOIN_LOCATE", ActivityRefLinkHandler(BrandAnalysisActivity::class.java)) //品牌入驻优选点
        put("BRAND_INTRODUCTION", ActivityRefLinkHandler(BrandIntroductionActivity::class.java)) //品牌介绍
        put("BRAND_INTRODUCTION_V3", ActivityParamsLinkHandler(BrandIntroductionActivityV3::class.java)) //品牌介绍V3
        put("BRAND_MAIN_PAGE", ActivityParamsLinkHandler(BrandMainActivity::class.java))//品牌主页

        // 通用
        put("ACTIVITY", AppShareHandler())
        put("SERVICE_PRODUCT_CARD_POPUP", CustomerServiceByIdHandler())
        // 原生
        put("TOAST", ToastHandler())
        put("SEARCH_BRAND_SINGLE", AppRouterNativeHandlerSearchBrandSingle())
        put("SEARCH_MALL_SINGLE", AppRouterNativeHandlerSearchMallSingle())
        put("DIALOG", AppRouterNativeHandlerDialog())
        put("CHANGE_MAIN_TAB", ChangeMainTabHandler())
        put("RECEIVE_COUPON", AppRouterNativeHandlerReceiveCouponDialog())


        //收藏
        put("SHOP_COLLECT_HOME", ActivityLinkHandler(ShopHomeActivity::class.java))//开店首页
        put("SHOP_COLLECT_PAGE", ActivityParamsLinkHandler(CollectActivity::class.java))//我要开店
        put("UPLOAD_SHOP_HOME", ActivityParamsLinkHandler(UploadShopHomeActivity::class.java))//上传门店

        //创建门店
        put("SHOP_SQUARE_HOME_V2", ActivityParamsLinkHandler(ShopSquareV3Activity::class.java))/*创建门店*/
        put("SHOP_RECOMMEND_PAGE", ActivityParamsLinkHandler(ShopRecommendActivity::class.java))/*推荐门店*/
        put("FIND_SHOP_MAP", ActivityParamsLinkHandler(ShopMapActivity::class.java))//查找门店
        put("SHOP_LIST_ALL", ActivityParamsLinkHandler(ShopFullListActivity::class.java))//全名单门店

        //选址
        put("SELECT_BRAND", ActivityParamsLinkHandler(BrandSelectorActivity::class.java))
        put("SELECT_INDUSTRY", ActivityParamsLinkHandler(IndustrySelectorActivity::class.java))

        //占据商圈雷达
        put("POINT_RADAR", ActivityParamsLinkHandler(PointRadarActivity::class.java))/*占据商圈雷达*/

        //数据地图
        put("DATA_MAP_PAGE_V2", ActivityParamsLinkHandler(QueryDataV2Activity::class.java))
        // DATA_MAP_PAGE, which has no suffix, opens QueryDataV3Activity. The _V2 and _V4 keys open
        // the matching V2 and V4 activities, so the key suffix and the activity version do not
        // line up for this entry.
        put("DATA_MAP_PAGE", ActivityParamsLinkHandler(QueryDataV3Activity::class.java))
        put(
            "DATA_MAP_PAGE_V4",
            ActivityParamsLinkHandler(QueryDataV4Activity::class.java)
        )

        //快捷回复页
        put("QUICK_REPLY_PAGE", ActivityParamsLinkHandler(QuickReplyActivity::class.java))

        //品牌主页kol视频
        put("BRAND_KOL", ActivityParamsLinkHandler(BrandVidPlayActivity::class.java))

        //公共视频组件页
        put("COMMON_VIDEO_PAGE", ActivityParamsLinkHandler(VideoCommonPlayActivity::class.java))

        //UGC地图认领与纠错
        put("UGC_MAP_CLAIM_PAGE", ActivityParamsLinkHandler(DorleRioClaimActivity::class.java))
        put("UGC_MAP_REPORT_PAGE", ActivityParamsLinkHandler(DorleRioReportActivity::class.java))
        put("UGC_MAP_HOME", ActivityParamsLinkHandler(DorleRioHomeActivity::class.java))

        //数据对比
        put("DATA_COMPARE", ActivityParamsLinkHandler(DataCompareActivity::class.java))

        //ai 应答
        put("QA_HOME", ActivityParamsLinkHandler(QAHomeActivity::class.java))

        //展档页面
        put("STALL_PAGE", ActivityParamsLinkHandler(StallActivity::class.java))

        //me页面跳转
        put("ME_MORE", ActivityParamsLinkHandler(MeV2MoreActivity::class.java))//我的更多
        // From here to MAKEACALL, most keys use dedicated handlers. Only LIVE_PLAYBACK and
        // SCANCODE_LOGIN_PAGE wrap an activity class.
        put("MINI_PROGRAM", MiniProgramHandler())//小程序跳转
        put("START_IM_CHAT", IMChatHandler())
        put("PLAY_VIDEO_PAGE", VideoPlayerHandler())//视频播放页
        put("IMAGE_PREVIEW_PAGE", ImagePreviewHandler())//图片预览页

        put("LIVE_PLAYBACK", ActivityParamsLinkHandler(LivePlaybackActivity::class.java))//直播回放页
        put("SCAN_KIT", ScanHandler()) // 启动扫码
        put("AB_TEST", AppABTestHandlerImpl())
        put("SAAS", AppSaasUrlHandlerImpl())
        put("SAAS_H5", AppSaasH5UrlHandlerImpl())
        put("CALL_AD", AppRouterNativeHandlerPlayAd())
        put("SKU_INFO_LINK", AppSkuInfoHandlerImpl())
        put("GET_LINK_BY_LOCATION", AppRouterNativeHandlerLocation())
        put("SCANCODE_LOGIN_PAGE", ActivityParamsLinkHandler(ScanLoginActivity::class.java))//扫码登录页
        put("MAKEACALL", PhoneCallHandler())

        //社区
        put("COMMUNITY_VIDEO_PAGE", ActivityParamsLinkHandler(CommunityVideoActivity::class.java))/*社区视频播放页*/
        put("COMMUNITY_PUBLISH_PAGE", ActivityParamsLinkHandler(CommunityPublishActivity::class.java))/*社区发布页*/
        put("COMMUNITY_GOODS_PAGE", ActivityParamsLinkHandler(CommunityGoodsActivity::class.java))/*社区选择商品*/
        put("COMMUNITY_LIST_VIDEO_PAGE", ActivityParamsLinkHandler(CommunityVideoListActivity::class.java))/*社区视频列表*/
        // These two keys end in _DIALOG but have their own handler classes, so they do not go
        // through the DIALOG entry's AppRouterNativeHandlerDialog.
        put("COMMUNITY_PUBLISH_DIALOG", AppRouterNativeHandlerReceivePublishDialog()) //领取发布位资格弹窗
        put("MAIN_TOOLS_DIALOG", AppRouterNativeHandlerMainToolsDialog()) //首页快捷入口弹窗
    }

    private fun goToMarket(activity: Activity) {
        try {
            val uri: Uri = Uri.parse("market://details?id=" + activity.getPackageName())
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("goToMarket failed", e))
        }
    }

    /**
     * Shows the upgrade prompt for links this build cannot route. The content view is inflated
     * anew on every call and its text is set to the upgrade message. It is then passed to
     * DialogHelper with the got_it string resource on the left button and a hard-coded download
     * label on the right. If inflation, dialog creation or show throws, the catch shows an error
     * toast with the same message instead, so the user is told either way.
     */
    private fun showOldVersionDialog(activity: Activity) {
        try {
            DialogContentBinding.inflate(activity.layoutInflater).apply {
                tvContent.text = "旧版本不支持，请升级应用！"
                // A bare float passed to setTextSize is read as sp, so this is 15sp and scales
                // with the user's font-size setting.
                tvContent.setTextSize(15F)
            }.root.let {
                DialogHelper.createContentDialog(
                    activity,
                    it,
                    activity.getString(R.string.got_it),
                    "去下载",
                    object : DialogHelper.ClickListener {
                        override fun onLeftClicked(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onRightClicked(dialog: Dialog) {
                            // Dismissing before goToMarket closes the dialog even when the store
                            // launch fails, since goToMarket swallows its own errors.
                            dialog.dismiss()
                            goToMarket(activity)
                        }
                    }).show()
            }
        } catch (e: Throwable) {
            ToastHelper.showErrorToast("旧版本不支持，请升级应用！")
        }
    }

    /**
     * Looks up the handler by link.url and hands it both arguments. The elvis fallback runs
     * whenever the left side is null, which is the case when no key matches. For example, a url of
     * "SETTING" matches neither SETTINGS nor SETINGS, so it shows the upgrade dialog instead of
     * opening settings.
     */
    fun route(activity: Activity, link: LinkData) {
        handlers[link.url]?.handle(activity, link) ?: showOldVersionDialog(activity)
    }

}
