/*
 * Base activity that sets content, applies system-bar styling and manages a loading dialog.
 * onCreate runs a fixed sequence: content view, portrait lock, both init overloads, initData, then
 * a restart check. The restart check sends any recreated instance back to SplashActivity. The
 * status bar is styled from darkMode on every resume. The navigation bar is set to white after
 * each styling change. A thread-safe list collects AppUserOperateData records for callers.
 */
package com.rendazo.android.common.base

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ext.ErrorReporter
import com.rendazo.android.common.data.AppUserOperateData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.ui.splash.SplashActivity
import java.util.concurrent.CopyOnWriteArrayList
import dialog.LoadingDialog
import statusbar.ServiceActivityHelper

abstract class CommonBaseActivity : AppCompatActivity() {
    private var statusBarMode: String? = null
    private var loadingDialog: LoadingDialog? = null

    //夜间模式
    private var darkMode: Boolean = false
    private var rootView: ViewGroup? = null
    /**
     * CopyOnWriteArrayList allows adds from any thread while another thread iterates.
     */
    private val userOperates = CopyOnWriteArrayList<AppUserOperateData>()
    open fun init(savedInstanceState: Bundle?) {

    }

    /**
     * Subclasses that override this without calling super skip the fitsSystemWindows and
     * translucent status bar setup.
     */
    open fun init() {
        setFitsSystemWindows(fitsSystemWindows())
    }

    open fun initData() {
    }

    open fun getLayoutId(): Int = 0

    open fun fitsSystemWindows(): Boolean = false

    /**
     * Returns the first child of the content frame, which is null until setContentView has run.
     */
    private fun findActivityContentView(ac: Activity): View? {
        val contentParent = ac.window.decorView.findViewById<FrameLayout>(android.R.id.content)
        return contentParent.getChildAt(0)
    }

    fun addUserOperate(appUserOperateData: AppUserOperateData) {
        LogUtils.logInfo("addUserOperate with appUserOperateData=$appUserOperateData")
        userOperates.add(appUserOperateData)
    }

    fun clearUserOperates() {
        userOperates.clear()
    }

    /**
     * Returns the live list itself, typed read-only, so later adds or clears show through it.
     */
    fun getUserOperates(): List<AppUserOperateData> = userOperates

    fun isDarkMode(): Boolean = darkMode

    fun setDarkMode(darkMode: Boolean) {
        this.darkMode = darkMode
    }

    /**
     * Order matters: the content view must exist before init(), because setFitsSystemWindows
     * casts the first child of android.R.id.content, which is null until content is set.
     * Orientation is always forced to portrait.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewInternal()
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        init(savedInstanceState)
        init()
        initData()
        restartToSplash(savedInstanceState)
    }

    open fun setContentViewInternal() {
        setContentView(getLayoutId())
    }

    private fun restartToSplash(savedInstanceState: Bundle?) {
        // A non-null state means the activity is being recreated (for example after process death
        // or a configuration change). It then finishes and starts SplashActivity in a new cleared
        // task, so the app restarts from the splash screen.
        if (savedInstanceState != null) {
            try {
                val intent = Intent(this, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                finish()
                this.startActivity(intent)
            } catch (ex: Throwable) {
                ErrorReporter.report(Throwable("onTryToCheckRestartApp failed", ex))
            }
        }
    }

    override fun onDestroy() {
        // Dismisses the loading dialog before destruction so it does not outlive the window.
        dismissLoading()
        super.onDestroy()
    }

    private fun setFitsSystemWindows(translucentFull: Boolean) {
        // The cast throws if there is no content child or it is not a ViewGroup.
        rootView = (findActivityContentView(this) as ViewGroup).apply {
            fitsSystemWindows = translucentFull
        }
        ServiceActivityHelper.setTranslucentStatusBar(this)
    }

    fun setStatusBarMode(data: String?) {
        // A repeated value is ignored, including a repeated null.
        if (statusBarMode == data) return
        // Only "white" turns darkMode on; any other value, including null, turns it off. Unknown
        // values change no status bar colors here.
        darkMode = data == "white"
        statusBarMode = data
        when (data) {
            "black" -> {
                //修改状态栏
                ServiceActivityHelper.setBlackStatusBar(this)
            }

            "white" -> {
                ServiceActivityHelper.setWhiteStatusBar(this)
            }
        }
        applyNavigationBarColor()
    }

    override fun onResume() {
        LogUtils.log("white screen:${this::class.java.canonicalName}:onResume")
        super.onResume()
        // The colors are reapplied on every resume from darkMode, so they match this activity's
        // last mode.
        if (darkMode) {
            ServiceActivityHelper.setWhiteStatusBar(this)
        } else {
            ServiceActivityHelper.setBlackStatusBar(this)
        }

        applyNavigationBarColor()
    }

    private fun applyNavigationBarColor() {
        val activity = this
        // Posted to the decor view, so it runs on the main thread after the current frame's work
        // rather than immediately.
        window.decorView.post {
            activity.window.navigationBarColor = Color.WHITE
        }
    }

    fun showLoading(text: String) {
        // A dialog that is already showing is reused as is, so its message is not updated.
        if (loadingDialog != null && loadingDialog!!.isShowing) return
        try {
            loadingDialog = LoadingDialog.Builder(this)
                .setMessage(text)
                .setCancelable(false)
                .build()
            if (loadingDialog != null) {
                loadingDialog!!.show()
            }
        } catch (ex: Throwable) {
        }
    }

    fun showLoading(textId: Int) {
        showLoading(getString(textId))
    }

    /**
     * The reference is kept; exceptions are swallowed.
     */
    fun dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog!!.dismiss()
            }
        } catch (ex: Throwable) {
        }
    }
}
