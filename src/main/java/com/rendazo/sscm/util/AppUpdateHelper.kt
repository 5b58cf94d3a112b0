/*
 * Checks the server for an app update and drives UpdateManager's prompt-and-install flow.
 * checkUpdate stores forceToast, then posts version and channel to checkVersion; only a response
 * with code 0 and non-null data is handed to UpdateManager as its checker. UpdateManager then
 * calls onPrompt to show an UpdateDialog, or onResult when the check ends. The strategyId from the
 * last response is shared with tracking, which reports dialog shows and install triggers. The init
 * block registers the install callback and logger on first use of the object, before any check can
 * run.
 */
package com.rendazo.sscm.util

import androidx.appcompat.app.AppCompatActivity
import app.ext.ErrorReporter
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.CoroutineScopes
import com.blankj.utilcode.util.AppUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.dialogs.UpdateDialog
import com.rendazo.sscm.update.UpdateManager
import com.rendazo.sscm.update.UpdateResult
import com.rendazo.sscm.update.UpdateSession
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference

object AppUpdateHelper {
  /**
   * Null until a check returns data; every tracking report sends the value from the most recent
   * successful check.
   */
  private var strategyId: String? = null
  /**
   * Overwritten on every checkUpdate call, so the latest caller's flag decides whether onResult
   * shows a toast.
   */
  private var forceToast:Boolean = false
  /**
   * Held weakly so this singleton does not keep the dialog, and the activity it was built with,
   * alive.
   */
  private var dialogRef: WeakReference<UpdateDialog>? = null
  /**
   * Registered with UpdateManager in init; it closes the dialog and reports tracking type 1.
   */
  private var onTriggerInstall: () -> Unit = {
    LogUtils.i("---onTriggerInstall")
    dialogRef?.get()?.dismiss()
    tracking(1)
  }
  /**
   * Does nothing unless the top activity is a non-finishing AppCompatActivity, so no dialog is
   * shown and no type 0 report is sent otherwise.
   */
  private val onPrompt: (client: UpdateSession) -> Unit = { agent ->
    val activity = ActivityUtils.getTopActivity()
    if (activity is AppCompatActivity && !activity.isFinishing) {
      dialogRef = WeakReference(UpdateDialog(activity))
      dialogRef?.get()?.bindUpdater(agent)
      tracking(0)
      activity.runOnUiThread {
        dialogRef?.get()?.show()
      }
    }
  }
  /**
   * A no-update result clears any downloaded apk; every other result code is logged and sent to
   * ErrorReporter as a Throwable.
   */
  private val onResult: (result: UpdateResult) -> Unit = { result ->
    val dialog = dialogRef?.get()
    if (dialog != null && dialog.isShowing) {
      dialogRef?.get()?.dismiss()
    }
    if (forceToast) {
      ToastUtils2.show(result.describeCode(BaseApplication.getAppContext()))
    }
    if (result.code == UpdateResult.CHECK_SUCCESS_NO_UPDATE) {
      // 清理无用apk
      UpdateManager.deleteApk(BaseApplication.getAppContext())
    } else {
      val msg = "checkUpgrade failed:${result.toDisplayString(BaseApplication.getAppContext())}"
      LogUtils.i(msg)
      ErrorReporter.report(Throwable(msg))
    }
  }

  init {
    // 触发安装时的回调
    UpdateManager.setDismissAction(onTriggerInstall)
    // 日志显示
    UpdateManager.setLogger {
      LogUtils.i(it)
    }
  }

  fun checkUpdate(activity: AppCompatActivity?, forceToast:Boolean = false) {
    this.forceToast = forceToast
    checkInternal(activity)
  }

  private fun checkInternal(activity: AppCompatActivity?) {
    if (activity == null) return
    CoroutineScopes.getMainScope().launch {
      val params = JSONObject().apply {
        put("version", AppUtils.getAppVersionName())
        put("channel", AppInfoUtils.getChannel(activity.applicationContext))
      }
      val response = RetrofitUtil.requestForBaseResponse {
        HttpUtils.appService.checkVersion(params.toString())
      }
      // A non-zero code or null data ends the check silently, so UpdateManager is never started
      // and strategyId keeps its old value.
      if (response.code == 0) {
        response.data?.let {
          strategyId = it.strategyId
          // The checker just returns the server data as received.
          UpdateManager.setChecker { it }
          UpdateManager.checkUpdate(activity, onPrompt, onResult)
        }
      }
    }
  }

  /**
   * Called with 0 when the dialog is prompted and 1 when install is triggered; if there is no top
   * activity nothing is sent, and the response is ignored.
   */
  private fun tracking(type: Int) {
    val activity = ActivityUtils.getTopActivity() ?: return
    CoroutineScopes.getMainScope().launch {
      val params = JSONObject().apply {
        put("version", AppUtils.getAppVersionName())
        put("channel", AppInfoUtils.getChannel(activity.applicationContext))
        put("strategyId", strategyId)
        put("type", type)
      }
      RetrofitUtil.requestForBaseResponse {
        HttpUtils.appService.submitRecode(params.toString())
      }
    }
  }
}
