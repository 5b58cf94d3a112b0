/*
 * Runs one-time start-up of the app's third-party services, split by when each may run: the video
 * player setup, the steps allowed once the privacy agreement is accepted, and the map, location
 * and ad services. Each guarded entry point is @Synchronized on this object and checks its own
 * flag. The flag is set before the work starts, so later calls return at once. resetFlags clears
 * the flags so the steps can run again. initPlayer and initUploader have no flag and redo their
 * setup on every call.
 */
package com.rendazo.sscm.util

import android.app.Application
import android.content.Context
import android.widget.ImageView
import app.ext.ErrorReporter
import cachedir.CacheDirProvider
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.blankj.utilcode.util.PathUtils
import com.rendazo.android.common.manager.CrashProtector
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.monitor.MonitorManager
import com.rendazo.library.map.utils.AmapLocationUtil
import com.rendazo.library.map.utils.MapLocationUtil
import com.rendazo.sscm.R
import com.rendazo.sscm.adv.manager.TTManager
import com.rendazo.sscm.help.MapProxyGeocoderHelper
import com.rendazo.sscm.help.QuickLoginHelper
import com.rendazo.sscm.im.InsM
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.messageservice.NetEaseQiyu
import com.rendazo.sscm.push.NotifyManager
import com.rendazo.sscm.ui.main.ServiceMessageActivity
import com.rendazo.sscm.ui.splash.SplashActivity
import com.rendazo.sscm.uploader.obs.ObsUploader
import com.melvarex.android.vplayer.constants.GlobalPlayerConfig
import imageloader.ImageLoader
import java.io.File

object Initializer {
    /**
     * Each flag is set at the start of its step, not after it succeeds, so a step that fails
     * partway stays marked as done until resetFlags.
     */
    @Volatile
    private var agreementInitDone = false

    @Volatile
    private var extraInitDone = false

    @Volatile
    private var mapInitDone = false

    /**
     * A null view is skipped, so the player's image callback does nothing when no ImageView is
     * given.
     */
    private fun loadImage(url: String, view: ImageView?) {
        view?.let { ImageLoader.loadImage(it.context, url, it) }
    }

    fun initPlayer(application: Application) {
        try {
            GlobalPlayerConfig.imageLoader = {
                    url, imageView -> loadImage(url, imageView)
            }
            //检查实验室开关
            GlobalPlayerConfig.GlobalOptional.debugEnabled = true
            //缓存策略配置
            GlobalPlayerConfig.PlayerCacheConfig.shouldCache = true
            // The cache goes under the app's internal cache directory, in the video_player
            // subfolder.
            GlobalPlayerConfig.PlayerCacheConfig.cachePath = PathUtils.getInternalAppCachePath() + File.separator + "video_player"
            GlobalPlayerConfig.PlayerCacheConfig.maxCacheFileSize = 3600
            GlobalPlayerConfig.PlayerCacheConfig.maxCacheFilesCount = 1024
        } catch (e: Throwable) {
            // Failures are logged and swallowed, so a config step that throws leaves the steps
            // after it unset.
            LogUtils.error(e.message, e)
        }
    }

    // 同意隐私后步骤
    @Synchronized
    fun initWithAgreementGrant(application: Application) {
        if(agreementInitDone) return
        try {
            // Set inside the try, so if a later SDK init throws, the remaining steps are skipped
            // and are not retried.
            agreementInitDone = true
            //初始化推送
            PushServiceFactory.init(application)
            //七鱼
            NetEaseQiyu.init(application,AgreementCallback(application), ServiceMessageActivity::class.java, false)
            //启动性能监控
            MonitorManager.init(application)
            //Tracker
            PageTracker.initialize(application)
            //七鱼初始化
            NetEaseQiyu.initialize()
            //CacheDir
            CacheDirProvider.init(application)
            //崩溃上报
            CrashReporter.init(application)
            // 消息栏
            NotifyManager.init(application)
            //释放WebView锁
            WebViewCrashFixer.releaseWebViewLock()
            // OAID & 上传用户信息
            AppInfoUtils.initializeOaid(application){
                // Runs in the OAID callback, so the upload may happen after this method has
                // returned.
                UserManager.uploadUserInfoWhenAppStart()
            }
            // 一键登录
            QuickLoginHelper.initQuickLogin(application)
            //IM
            InsM.init(application, R.mipmap.ic_launcher, SplashActivity::class.java)
        } catch (e: Throwable) {
            // Wrapped with a fixed message and reported, not rethrown, so callers never see the
            // failure.
            ErrorReporter.report(Throwable("initWithAgreementGrant error", e))
        }
    }

    @Synchronized
    fun initMap(application: Application) {
        // No try here: an exception from any step reaches the caller, while mapInitDone is already
        // true.
        if(mapInitDone) return
        else mapInitDone = true
        //逆地址编码服务
        MapProxyGeocoderHelper.registerBridgeIfNeeded()
        //定位
        MapLocationUtil.init(application)
        AmapLocationUtil.initLocationClient(application)
        //穿山甲
        TTManager.initSdk(application)
        //崩溃保护
        CrashProtector.init()

    }

    /**
     * The agreed start's steps that belong on the main thread (App, beside initWithAgreementGrant in the
     * background): the map services.
     */
    @Synchronized
    fun initOnMainThread(application: Application) {
        if (extraInitDone) return
        extraInitDone = true
        // Calling this synchronized method from another one on the same object is fine, because
        // the lock is reentrant; initMap still checks its own flag.
        initMap(application)
    }

    fun initUploader(appContext: Context) {
        ObsUploader.initialize(false)
    }

    @Synchronized
    fun resetFlags() {
        // Clearing the flags only lets the init calls run again; it does not undo any SDK that was
        // already set up.
        agreementInitDone = false
        mapInitDone = false
        extraInitDone = false
    }
}
