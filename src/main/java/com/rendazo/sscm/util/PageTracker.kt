/*
 * Records which screens the user visits as track points, saves the pending points to a file and
 * uploads them in batches. initialize must run first: it sets the cache file, registers the
 * lifecycle listener and restores points saved by an earlier run. Each resumed activity becomes a
 * point through track and insertTrackPoint, which saves the pending list and uploads a copy once
 * more than ten points wait or an end marker arrives. The main thread adds points while coroutines
 * write the file and upload. mPendingPoints, isUploading and mCacheLock are shared between them,
 * and points leave the list only after the server accepts them.
 */
package com.rendazo.sscm.util

import android.app.Activity
import android.app.Application
import android.os.Parcelable

import androidx.annotation.Keep

import app.activity.ActivityStackHolder
import app.common.ui.JsonHelper
import app.ext.ErrorReporter

import com.alipay.sdk.app.H5PayActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.blankj.utilcode.util.UtilsTransActivity4MainProcess
import com.blankj.utilcode.util.FileIOUtils
import com.cmic.sso.sdk.view.LoginAuthActivity
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity
import com.qiyukf.uikit.common.media.picker.activity.PickerAlbumActivity
import com.qiyukf.uikit.common.media.picker.activity.PickerAlbumPreviewActivity
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.SimpleActivityLifecycleCallbacks
import com.rendazo.sscm.LiveActivity
import com.rendazo.sscm.community.ui.details.CommunityVideoActivity
import com.rendazo.sscm.community.ui.publish.CommunityPublishActivity
import com.rendazo.sscm.community.ui.video.CommunityVideoListActivity
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.im.IMOnlineMsgHandleActivity
import com.rendazo.sscm.im.ui.center.ConversationFragment
import com.rendazo.sscm.im.ui.quickreply.EditQuickReplyActivity
import com.rendazo.sscm.im.ui.quickreply.QuickReplyActivity
import com.rendazo.sscm.manager.message.MessageManager
import com.rendazo.sscm.manager.service.OnlineServiceManager
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.shop.ui.collect.CollectActivity
import com.rendazo.sscm.shop.ui.collect.LeaseInfoActivity
import com.rendazo.sscm.shop.ui.collect.StartCollectActivity
import com.rendazo.sscm.shop.ui.collect.SubmitSuccessActivity
import com.rendazo.sscm.shop.ui.collect.UnitPickerActivity
import com.rendazo.sscm.shop.ui.collect.UploadMediaActivity
import com.rendazo.sscm.shop.ui.collect.UploadShopHomeActivity
import com.rendazo.sscm.shop.ui.home.ShopHomeActivity
import com.rendazo.sscm.shop.ui.square.ShopFullListActivity
import com.rendazo.sscm.shop.ui.square.ShopListFragment
import com.rendazo.sscm.shop.ui.square.ShopMapActivity
import com.rendazo.sscm.shop.ui.square.ShopRecommendActivity
import com.rendazo.sscm.shop.ui.square.ShopSquareV3Activity
import com.rendazo.sscm.sku.ui.community.CommunitySearchActivity
import com.rendazo.sscm.sku.ui.community.CommunitySearchPoiActivity
import com.rendazo.sscm.sku.ui.radar.PointRadarActivity
import com.rendazo.sscm.dorlerio.ui.claim.DorleRioClaimActivity
import com.rendazo.sscm.dorlerio.ui.home.DorleRioHomeActivity
import com.rendazo.sscm.dorlerio.ui.home.DorleRioHomeFragment
import com.rendazo.sscm.dorlerio.ui.report.DorleRioReportActivity
import com.rendazo.sscm.ui.aigc.AigcFragment
import com.rendazo.sscm.ui.aigc.QAHomeActivity
import com.rendazo.sscm.ui.booth.StallActivity
import com.rendazo.sscm.ui.brand.BrandAnalysisActivity
import com.rendazo.sscm.ui.brand.BrandListActivity
import com.rendazo.sscm.ui.brand.BrandMainActivity
import com.rendazo.sscm.ui.brand.BrandVidPlayActivity
import com.rendazo.sscm.ui.brand.InputBrandListActivity
import com.rendazo.sscm.ui.course.CourseBuyActivity
import com.rendazo.sscm.ui.course.CourseHomeActivity
import com.rendazo.sscm.ui.course.CoursePlayActivity
import com.rendazo.sscm.ui.course.CoursePlayV2Activity
import com.rendazo.sscm.ui.datacompare.DataCompareActivity
import com.rendazo.sscm.ui.download.MyDownloadActivity
import com.rendazo.sscm.ui.download.ShopInfoDownloadActivity
import com.rendazo.sscm.ui.home.v7.Home7Fragment
import com.rendazo.sscm.ui.industry.PickIndustryThreeLevelsActivity
import com.rendazo.sscm.ui.industry.PickIndustryTwoLevelsActivity
import com.rendazo.sscm.ui.introduction.BrandIntroductionActivity
import com.rendazo.sscm.ui.introduction.BrandIntroductionActivityV3
import com.rendazo.sscm.ui.introduction.v4.BrandIntroductionV4Activity
import com.rendazo.sscm.ui.live.LivePlaybackActivity
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.ui.login.LoginActivity
import com.rendazo.sscm.ui.login.SecurityCodeActivity
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.main.ServiceMessageActivity
import com.rendazo.sscm.ui.map.PickAdAreaActivity
import com.rendazo.sscm.ui.map.PickPoiActivity
import com.rendazo.sscm.ui.me.AboutActivity
import com.rendazo.sscm.ui.me.AccountAndSecurityActivity
import com.rendazo.sscm.ui.me.AccountCancellationActivity
import com.rendazo.sscm.ui.me.EditUserInfoActivity
import com.rendazo.sscm.ui.me.EditUserNameActivity
import com.rendazo.sscm.ui.me.MeV2Fragment
import com.rendazo.sscm.ui.me.MeV2MoreActivity
import com.rendazo.sscm.ui.me.SettingActivity
import com.rendazo.sscm.ui.pref.BrandPrefSelectionActivity
import com.rendazo.sscm.ui.pref.PortraitPrefSelectionActivity
import com.rendazo.sscm.ui.querydata.QueryDataV2Activity
import com.rendazo.sscm.ui.querydata.QueryDataV2Fragment
import com.rendazo.sscm.ui.querydata.QueryDataV3Activity
import com.rendazo.sscm.ui.querydata.QueryDataV3Fragment
import com.rendazo.sscm.ui.querydata.QueryDataV4Activity
import com.rendazo.sscm.ui.querydata.QueryDataV4Fragment
import com.rendazo.sscm.ui.report.IndustryReportActivity
import com.rendazo.sscm.ui.shoplocation.ShopLocationAnalysisActivity
import com.rendazo.sscm.ui.sku.SKUFillInfoActivity
import com.rendazo.sscm.ui.splash.GuideFragment
import com.rendazo.sscm.ui.splash.SplashActivity
import com.rendazo.sscm.ui.surroundings.SurroundingCategoryPoiActivity
import com.rendazo.sscm.ui.web.WebActivity
import com.melvarex.android.vplayer.VideoPlayerActivity
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity

import java.io.File
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * A process-wide singleton, so every activity in the app feeds the same pending list and cache
 * file.
 */
@Keep
object PageTracker {

    /**
     * Used as the pageId of the marker point. insertTrackPoint checks for it to upload every
     * pending point at once, whatever the count.
     */
    private const val PAGE_END = "end"

    const val KEY_OPERATE_DATA = "key_operate_data"

    /**
     * Makes initialize run only once and makes trackEnd do nothing before setup. The other track
     * methods do not check it.
     */
    @Volatile
    private var initialized = false
    /**
     * Both lateinit fields are assigned only in initialize, so reading them before initialize
     * throws.
     */
    private lateinit var mApplication: Application
    private lateinit var mCacheTrackFile: File

    /**
     * The most recently inserted point, including end markers. It is volatile so reads from other
     * threads see the latest write.
     */
    @Volatile
    private var mLatestTrackPoint: PageTrackPoint? = null
    /**
     * Receives a copy of the points restored from the cache file at startup. Nothing in this
     * object removes them.
     */
    private val mCachedPoints = CopyOnWriteArrayList<PageTrackPoint>()
    /**
     * Points not yet accepted by the server, oldest first. The copy-on-write list lets coroutines
     * copy or iterate it while the main thread keeps adding.
     */
    private val mPendingPoints = CopyOnWriteArrayList<PageTrackPoint>()
    /**
     * Allows one upload at a time. It is set before the request coroutine starts and cleared when
     * the request finishes.
     */
    private val isUploading = AtomicBoolean(false)
    /**
     * Serializes the file writes started by onCacheTrack, so two coroutines never write track.data
     * at the same time.
     */
    private val mCacheLock = Any()

    fun getLatestTrackPoint(): PageTrackPoint? = mLatestTrackPoint

    /**
     * Looks up a class name in a fixed table of id strings. Null or empty gives null, and a name
     * not in the table is returned unchanged. For example, SplashActivity's full class name gives
     * "10000", while "com.x.Other" gives "com.x.Other". Some activity and fragment pairs share one
     * id.
     */
    fun getPageIdByPageName(pageName: String?): String? {
        if (pageName.isNullOrEmpty()) return null
        return when (pageName) {
            SplashActivity::class.java.name -> "10000"
            LoginActivity::class.java.name -> "10001"
            LoginAuthActivity::class.java.name, "javaClass" -> "10002"
            SecurityCodeActivity::class.java.name -> "10005"
            MeV2Fragment::class.java.name -> "10593"
            MeV2MoreActivity::class.java.name -> "10594"
            ConversationFragment::class.java.name -> "10331"
            AigcFragment::class.java.name -> "10521"
            SurroundingCategoryPoiActivity::class.java.name -> "10018"
            // This is the fully qualified ServiceMessageActivity from the qiyukf library. It is
            // not the imported com.rendazo.sscm.ui.main one.
            com.qiyukf.unicorn.ui.activity.ServiceMessageActivity::class.java.name -> "10029"
            SelectOpenCityActivity::class.java.name -> "10030"
            ShopLocationAnalysisActivity::class.java.name -> "10031"
            EditUserInfoActivity::class.java.name -> "10035"
            EditUserNameActivity::class.java.name -> "10036"
            BrandListActivity::class.java.name, InputBrandListActivity::class.java.name -> "10037"
            MyDownloadActivity::class.java.name -> "10043"
            SettingActivity::class.java.name -> "10054"
            AccountAndSecurityActivity::class.java.name -> "10055"
            AccountCancellationActivity::class.java.name -> "10056"
            AboutActivity::class.java.name -> "10057"
            BrandAnalysisActivity::class.java.name -> "10060"
            PickPoiActivity::class.java.name -> "10195"
            IndustryReportActivity::class.java.name -> "10063"
            GuideFragment::class.java.name -> "10064"
            CourseBuyActivity::class.java.name -> "10073"
            CourseHomeActivity::class.java.name -> "10639"
            CoursePlayV2Activity::class.java.name -> "10640"
            BrandIntroductionActivity::class.java.name -> "10012"
            PortraitPrefSelectionActivity::class.java.name -> "10122"
            BrandPrefSelectionActivity::class.java.name -> "10123"
            LiveActivity::class.java.name -> "10145"
            PickIndustryTwoLevelsActivity::class.java.name -> "10153"
            PickIndustryThreeLevelsActivity::class.java.name -> "10154"
            ShopInfoDownloadActivity::class.java.name -> "10162"
            PickAdAreaActivity::class.java.name -> "10196"
            SKUFillInfoActivity::class.java.name -> "10197"
            BrandIntroductionActivityV3::class.java.name -> "10198"
            BrandIntroductionV4Activity::class.java.name -> "10603"
            ShopHomeActivity::class.java.name -> "10357"
            CollectActivity::class.java.name -> "10213"
            PictureSelectorSupporterActivity::class.java.name -> "10214"
            PickerAlbumActivity::class.java.name -> "10215"
            PickerAlbumPreviewActivity::class.java.name -> "10216"
            VideoPlayerActivity::class.java.name -> "10222"
            StartCollectActivity::class.java.name -> "10358"
            UnitPickerActivity::class.java.name -> "10359"
            ShopSquareV3Activity::class.java.name -> "10557"
            ShopRecommendActivity::class.java.name -> "10559"
            ShopMapActivity::class.java.name -> "10369"
            LeaseInfoActivity::class.java.name -> "10245"
            PointRadarActivity::class.java.name -> "10309"
            CommunitySearchPoiActivity::class.java.name -> "10303"
            CommunitySearchActivity::class.java.name -> "10307"
            TUIC2CChatActivity::class.java.name -> "10322"
            // Two names in one branch share an id. The separate V3 and V4 branches below do the
            // same.
            QueryDataV2Fragment::class.java.name,
            QueryDataV2Activity::class.java.name -> "10336"

            QueryDataV3Fragment::class.java.name -> "10548"
            QueryDataV3Activity::class.java.name -> "10548"
            QueryDataV4Fragment::class.java.name -> "10583"
            QueryDataV4Activity::class.java.name -> "10583"

            UploadShopHomeActivity::class.java.name -> "10353"
            SubmitSuccessActivity::class.java.name -> "10354"
            BrandVidPlayActivity::class.java.name -> "10383"
            QuickReplyActivity::class.java.name -> "10384"
            EditQuickReplyActivity::class.java.name -> "10385"
            DorleRioClaimActivity::class.java.name -> "10395"
            DorleRioHomeActivity::class.java.name -> "10393"
            DorleRioHomeFragment::class.java.name -> "10393"
            DorleRioReportActivity::class.java.name -> "10398"
            DataCompareActivity::class.java.name -> "10517"
            StallActivity::class.java.name -> "10543"
            ShopFullListActivity::class.java.name -> "10565"
            ShopListFragment::class.java.name -> "10565"

            Home7Fragment::class.java.name -> "10592"
            BrandMainActivity::class.java.name -> "10646"
            LivePlaybackActivity::class.java.name -> "10657"
            CommunityVideoActivity::class.java.name -> "10745"
            CommunityPublishActivity::class.java.name -> "10747"
            CommunityVideoListActivity::class.java.name -> "10745"
            else -> pageName
        }
    }

    /**
     * Re-inserts a point the caller already built. It keeps the caller's pageId, timestamp and
     * source instead of mapping a name or stamping the current time. A null point is ignored.
     */
    fun track(trackPoint: PageTrackPoint?) {
        if (trackPoint == null) return
        insertTrackPoint(
            PageTrackPoint(
                trackPoint.pageId,
                trackPoint.refId,
                trackPoint.extra,
                trackPoint.timestamp,
                trackPoint.source,
            )
        )
    }

    /**
     * Maps the class name to its id and stamps the current time, so the point's time is when track
     * is called. A null or empty name records nothing.
     */
    fun track(pageName: String?, refId: String? = null, extra: String? = null, trackData: LinkTrackData? = null) {
        if (pageName.isNullOrEmpty()) return
        val point = PageTrackPoint(
            getPageIdByPageName(pageName),
            refId,
            extra,
            System.currentTimeMillis(),
            trackData,
        )
        insertTrackPoint(point)
    }

    /**
     * Inserts the end marker, which makes insertTrackPoint send every pending point, the marker
     * included.
     */
    fun trackEnd() {
        if (!initialized) return
        val point = PageTrackPoint(
            PAGE_END,
            null,
            null,
            System.currentTimeMillis(),
        )
        insertTrackPoint(point)
    }

    /**
     * Every point goes through here. It becomes the latest point, joins the pending list, starts a
     * cache write and may start an upload. For example, with ten points already pending, an
     * eleventh makes the size 11, which is over 10, so all 11 are sent.
     */
    private fun insertTrackPoint(pageTracePoint: PageTrackPoint) {
        mLatestTrackPoint = pageTracePoint
        mPendingPoints.add(pageTracePoint)
        // The cache write runs later on a coroutine while mPendingPoints keeps changing. Each write
        // takes the state of mPendingPoints at write time under a lock, so writes apply in order.
        onCacheTrack()
        LogUtils.debug("insertTrackPoint with total=${JsonHelper.toJsonSafely(mPendingPoints)}")
        when (pageTracePoint.pageId) {
            PAGE_END -> {
                // Copying into a fresh list fixes the batch. Points added later are not sent with
                // it, and removeAll after the upload removes exactly these.
                onUploadTrackData(ArrayList<PageTrackPoint>().apply {
                    addAll(mPendingPoints)
                })
            }

            else -> {
                // Each ordinary point is also reported on its own to MessageManager, apart from
                // the batch upload. End markers are not.
                MessageManager.uploadPage(pageTracePoint.pageId, pageTracePoint.refId)
                // The limit is checked after adding, so an upload starts at eleven pending points.
                // While one is in flight, each further insert tries again and is dropped.
                if (mPendingPoints.size > 10) {
                    onUploadTrackData(ArrayList<PageTrackPoint>().apply {
                        addAll(mPendingPoints)
                    })
                }
            }
        }
    }

    /**
     * 缓存点位信息
     */
    private fun onCacheTrack() {
        // Overwrites the whole file with a JSON array of the pending list's current contents. It
        // does not append, so after a successful upload the file shrinks to what is left.
        CoroutineScopes.getDefaultScope().launch {
            try {
                synchronized(mCacheLock) {
                    // Creates the file and any missing parent directories before the first write.
                    FileUtils.createOrExistsFile(mCacheTrackFile)
                    FileIOUtils.writeFileFromString(
                        mCacheTrackFile,
                        JsonHelper.toJsonSafely(ArrayList(mPendingPoints))
                    )
                }
            } catch (e: Throwable) {
                // Write failures are reported, not thrown, so tracking goes on with the in-memory
                // list only.
                ErrorReporter.report(Throwable("onCacheTrack with mCacheTrackFile=${mCacheTrackFile.absolutePath}", e))
            }
        }
    }

    /**
     * Reads the file left by an earlier run. The file is not deleted here. The next onCacheTrack
     * rewrites it from the pending list, which by then includes the restored points.
     */
    private fun checkCacheTrack() {
        CoroutineScopes.getDefaultScope().launch {
            var cache: String? = null
            try {
                cache = FileIOUtils.readFile2String(mCacheTrackFile)
                LogUtils.debug("checkCacheTrack with list=$cache")
                // A missing or empty file means there is nothing to restore.
                if (cache.isNullOrEmpty()) return@launch
                val trackPoints = JsonHelper.fromJsonType<List<PageTrackPoint>>(
                    cache,
                    object : TypeToken<List<PageTrackPoint>>() {}.type
                )
                LogUtils.debug("trackPoints=$trackPoints")
                // A file that parses to null or an empty list restores nothing and leaves both
                // lists as they are.
                if (trackPoints.isNullOrEmpty()) return@launch
                mCachedPoints.addAll(trackPoints)
                // Restored points go to the front of mPendingPoints so they precede points recorded
                // since startup. This runs on a coroutine, so points from the first resumed
                // activity may already be queued by then.
                mPendingPoints.addAll(0, trackPoints)
            } catch (e: Throwable) {
                // The raw file text is included in the report, so a malformed file can be
                // examined.
                ErrorReporter.report(Throwable("checkCacheTrack failed with cache=$cache", e))
            }
        }
    }

    /**
     * 上传点位信息
     */
    private fun onUploadTrackData(trackPoints: List<PageTrackPoint>?) {
        // While an upload is in flight, further upload requests are dropped. Their points are not
        // lost, because they remain in mPendingPoints until a later successful upload removes them.
        if (!isUploading.get() && !trackPoints.isNullOrEmpty()) {
            // The user id is read on the calling thread before the coroutine starts. With no
            // logged-in user it is sent as an empty string.
            val userId = UserManager.userLiveData.value?.id ?: ""
            // Set before launching, so a second call made before the request ends sees the flag
            // and returns.
            isUploading.set(true)
            LogUtils.debug("track upload with list=${JsonHelper.toJsonSafely(trackPoints)}")
            CoroutineScopes.getDefaultScope().launch {
                val jsonObject = JSONObject()
                // Fixed fields that describe the client, sent with every batch.
                jsonObject.put("deviceType", 1)
                jsonObject.put("platform", "sscm")
                jsonObject.put("version", "6.0.2")
                jsonObject.put("userId", userId)
                // The points are stored as a JSON string inside the JSON body, not as a nested
                // array.
                jsonObject.put("track", JsonHelper.toJsonSafely(trackPoints))

                // The request result is cast to the success type. Only code 0 counts as accepted.
                val result = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.appService.uploadPageTrack(jsonObject.toString())
                } as Result2.Success?
                if (result?.code == 0) {
                    // Only the points sent in this batch are removed. Points inserted while the
                    // request was in flight stay in mPendingPoints and go with the next upload, and the
                    // cache is then rewritten from what remains.
                    mPendingPoints.removeAll(trackPoints)
                    // Rewrites the file so that points now accepted are not restored and sent
                    // again on the next start.
                    onCacheTrack()
                }
                // Cleared whatever the result code, so after a rejected batch the same points stay
                // pending and are sent at the next trigger.
                isUploading.set(false)
            }
        }
    }

    /**
     * Repeated calls return at once. The file path must be set before checkCacheTrack and before
     * the listener's first resume callback, because both use it.
     */
    fun initialize(application: Application) {
        if (initialized) return
        initialized = true
        mApplication = application
        // The cache lives in the app's internal files directory as track.data, so it survives a
        // restart.
        mCacheTrackFile = FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + File.separator + "track.data")
        mApplication.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
        checkCacheTrack()
    }

    /**
     * Activities of the listed classes create no resume point and no leave report. The
     * ServiceMessageActivity here is the imported com.rendazo.sscm.ui.main class, so the qiyukf
     * activity of the same simple name passes this check and is handled separately below.
     */
    private fun isActivityUploadable(activity: Activity): Boolean {
        return activity != null && activity !is MainActivity
                && activity !is WebActivity
                && activity !is PickPoiActivity
                && activity !is AuthWebVeiwActivity
                && activity !is H5PayActivity
                && activity !is CoursePlayActivity
                && activity !is ServiceMessageActivity
                && activity !is IMOnlineMsgHandleActivity
                && activity !is UtilsTransActivity
                && activity !is UtilsTransActivity4MainProcess
                && activity !is QueryDataV3Activity
                && activity !is QueryDataV4Activity
                && activity !is UploadMediaActivity
                && activity !is QAHomeActivity
    }

    /**
     * Reports that the user left a page. It uses the same id mapping as resume and the key_ref_id
     * extra as the reference.
     */
    private fun onHandleActivityDestroyed(activity: Activity) {
        if (!isActivityUploadable(activity)) return
        // Any error from reading or removing the key_track_data extra is swallowed, so the leave
        // report is still sent.
        try {
            activity.intent?.let { intent ->
                if (intent.hasExtra("key_track_data")) {
                    intent.getParcelableExtra<Parcelable>("key_track_data")
                    intent.removeExtra("key_track_data")
                }
            }
        } catch (e: Throwable) {

        }
        // Clears the link data held for the qiyukf service activity when that activity is
        // destroyed.
        if (activity is com.qiyukf.unicorn.ui.activity.ServiceMessageActivity) {
            OnlineServiceManager.linkTrackData
            OnlineServiceManager.linkTrackData = null
        }
        // Writes the page id into the intent if it is missing, so the intent carries its own
        // page_id extra.
        activity.intent?.let {
            if (!it.hasExtra("page_id")) {
                it.putExtra("page_id", getPageIdByPageName(activity::class.java.name))
            }
        }
        val pageId = getPageIdByPageName(activity::class.java.name)
        val refId: String? = activity.intent?.getStringExtra("key_ref_id")
        LogUtils.debug("onHandleActivityDestroyed with pageId=$pageId, refId=$refId")
        // Activities built on CommonBaseActivity also send the operations they recorded. Other
        // activities send only the page id and reference.
        if (activity is CommonBaseActivity) {
            MessageManager.uploadLeavePage(pageId, refId, activity.getUserOperates())
        } else {
            MessageManager.uploadLeavePage(pageId, refId)
        }
    }

    /**
     * Turns each resume of an allowed activity into a track point, with link data taken from the
     * intent once.
     */
    private fun onHandleActivityResumed(activity: Activity) {
        if (!isActivityUploadable(activity)) return
        var data: Parcelable? = null
        try {
            activity.intent?.let { intent ->
                if (intent.hasExtra("key_track_data")) {
                    // The extra is read and then removed. A later resume of the same activity
                    // finds no extra and records the point without link data.
                    data = intent.getParcelableExtra("key_track_data")
                    try {
                        intent.removeExtra("key_track_data")
                    } catch (ignored: Throwable) {
                    }
                }
            }
        } catch (e: Throwable) {
            // If reading the intent fails, the point is recorded without link data rather than
            // being skipped.
            data = null
        }
        // For the qiyukf service activity, link data comes from OnlineServiceManager instead of
        // the intent. It is cleared after reading, so it is used for a single resume.
        if (activity is com.qiyukf.unicorn.ui.activity.ServiceMessageActivity) {
            data = OnlineServiceManager.linkTrackData
            OnlineServiceManager.linkTrackData = null
        }
        activity.intent?.let {
            if (!it.hasExtra("page_id")) {
                it.putExtra("page_id", getPageIdByPageName(activity::class.java.name))
            }
        }
        val refId = activity.intent?.getStringExtra("key_ref_id")
        // Goes through the name-based track, so the class name is mapped to its id and the point
        // is stamped with the resume time.
        track(activity::class.java.name, refId, null, data as LinkTrackData?)
    }

    /**
     * Connects the Application's activity callbacks to this object. It is registered once, by
     * initialize.
     */
    private class ActivityLifecycleListener : SimpleActivityLifecycleCallbacks() {

        override fun onActivityDestroyed(activity: Activity) {
            onHandleActivityDestroyed(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            onHandleActivityResumed(activity)
        }

        /**
         * Inserts an end marker, which forces a full upload, in two cases. One is when
         * MainActivity stops while finishing. The other is when a non-finishing activity stops
         * while ActivityStackHolder still reports it as the current activity. All other stops
         * record nothing.
         */
        override fun onActivityStopped(activity: Activity) {
            try {
                val stack = ActivityStackHolder.getInstance().stack
                val top = stack.currentActivity
                if (activity.isFinishing) {
                    // 页面被销毁
                    if (activity is MainActivity) {
                        trackEnd()
                    }
                } else {
                    // 有activity跳转其他activity
                    if (activity == top) {
                        trackEnd()
                    }
                }
            } catch (e: Throwable) {
                // Errors from the stack lookup are reported and not rethrown, so the lifecycle
                // callback never throws.
                ErrorReporter.report(Throwable("onActivityStopped failed", e))
            }
        }
    }
}
