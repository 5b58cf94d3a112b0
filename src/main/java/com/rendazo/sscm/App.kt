/*
 * Sets up the application in every process: logging, activity tracking and base URLs. It then
 * branches on the current process name. The main process runs a fixed chain of initializers and
 * ends with startBackgroundInit. The ':core' process does nothing more. The ':channel' process
 * starts push only once the user agreement is accepted. Work that needs the agreement is gated by
 * AgreementState in both of those branches.
 */
package com.rendazo.sscm

import android.content.Context
import android.os.Process
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.Utils
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.CommonInitializer
import com.blankj.utilcode.util.ProcessUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.network.HttpHandler
import com.rendazo.sscm.push.NotifyManager
import com.rendazo.sscm.util.ActivityLifecycleObserver
import com.rendazo.sscm.util.AgreementState
import com.rendazo.sscm.util.CrashRestartHandler
import com.rendazo.sscm.util.ImageCacheManager
import com.rendazo.sscm.util.Initializer
import com.rendazo.sscm.util.MmkvInitializer
import com.rendazo.sscm.util.WebViewCrashFixer
import me.jessyan.autosize.AutoSizeConfig
import app.activity.ActivityStackHolder
import app.font.FontManager

class App : BaseApplication() {

    /**
     * Returns without doing anything until the agreement is accepted. Otherwise it starts
     * initInBackground on a new thread and runs the main-thread init at the same time, so the two
     * halves have no set order between them.
     */
    private fun startBackgroundInit() {
        if (!AgreementState.isAgreed()) return
        Thread { initInBackground() }.start()
        Initializer.initOnMainThread(this)
    }

    private fun initInBackground() {
        // 短期后台线程，完成后自动回收
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        Initializer.initWithAgreementGrant(this)
        ImageCacheManager.init()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.isDebug = false
        registerActivityLifecycleCallbacks(ActivityLifecycleObserver())
        // A system property can override the app base URL. trim strips surrounding whitespace from
        // whichever value is used.
        HttpHandler.appUrl = System.getProperty("sscm.appUrl", "https://app.example/").trim()
        HttpHandler.webUrl = "https://web.example/".trim()

        val processName = ProcessUtils.getCurrentProcessName()
        // onCreate runs in each process, so comparing names keeps the main-process setup out of
        // the ':core' and ':channel' processes.
        if (processName == packageName) {
            //主进程
            CommonInitializer.init(applicationContext)
            MmkvInitializer.init(this)
            ActivityStackHolder.init(this)
            UserManager.restoreUserData()
            Utils.init(this)
            AutoSizeConfig.getInstance().isCustomFragment = true
            // Replaces the default handler for uncaught exceptions on every thread of this
            // process.
            Thread.setDefaultUncaughtExceptionHandler(CrashRestartHandler(this))
            NotifyManager.init(this)
            FontManager.loadFonts(this)
            WebViewCrashFixer.applyFix(this)

            Initializer.initPlayer(this)

            // Called last, so the agreement-gated work starts only after all the setup above.
            startBackgroundInit()
        } else if (processName == packageName + ":core") {
        } else if (processName == packageName + ":channel") {
            if (AgreementState.isAgreed()) {
                //推送进程
                NotifyManager.startPush(this)
            }
        }
    }
}
