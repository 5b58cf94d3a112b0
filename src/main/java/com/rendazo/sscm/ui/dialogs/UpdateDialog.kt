/*
 * Shows an app update prompt. bindUpdater fills the version and release notes from an
 * UpdateSession and hides cancel when the update is forced. Tapping update checks for storage
 * permission and asks for it if missing, then adds a DownloadListener to the session and starts
 * the download. While the download runs, the listener swaps the button row for a progress bar, and
 * swaps it back when it finishes; these view changes go through the top activity's UI thread.
 * bindUpdater must run before update is tapped, or the tap does nothing.
 */
package com.rendazo.sscm.ui.dialogs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.qiyukf.unicorn.R
import com.rendazo.sscm.update.DownloadListener
import com.rendazo.sscm.update.UpdateSession
import app.common.ui.PermissionHelper
import com.qiyukf.unicorn.R as UnicornR

class UpdateDialog(context: Context) : Dialog(context, 2131886371),
    View.OnClickListener {


    private lateinit var tvVersionTitle: TextView
    private lateinit var tvVersion: TextView
    private lateinit var tvUpdateContent: TextView
    private lateinit var pbDownload: ProgressBar
    private lateinit var layoutButton: LinearLayout
    private lateinit var tvCancel: TextView
    private lateinit var tvUpdate: TextView
    private lateinit var tvForceUpdate: TextView

    /**
     * Stays null until bindUpdater receives a non-null session, and startDownloadTask does nothing
     * while it is null.
     */
    private var updater: UpdateSession? = null

    init {
        // 可以通过 getOwnerActivity() 拿到外部传入的 activity
        if (context is Activity) {
            ownerActivity = context
        }
        // The content view is set inside init so that initViews can find its children and
        // bindUpdater can be called right after construction.
        setContentView(2131493133)
        initViews()
        // Back presses and outside touches cannot close the dialog, so the cancel button is the
        // only way out, and it is hidden for forced updates.
        setCancelable(false)
    }

    private fun initViews() {
        tvVersionTitle = findViewById(R.id.tv_version_title)
        tvVersion = findViewById(R.id.tv_version)
        tvUpdateContent = findViewById(R.id.tv_update_content)
        pbDownload = findViewById(R.id.pb_download)

        layoutButton = findViewById(R.id.layout_button)
        tvCancel = findViewById(UnicornR.id.tv_cancel)
        tvUpdate = findViewById(R.id.tv_update)
        tvForceUpdate = findViewById(R.id.tv_force_update)

        tvUpdate.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        // Lets long update notes scroll inside the TextView instead of being cut off.
        tvUpdateContent.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun closeDialog() {
        dismiss()
    }

    private fun startDownloadFlow() {
        // If permission is already held, the download starts at once. Otherwise it starts only
        // after the request is granted, and a refusal shows a toast and leaves the dialog open.
        if (!PermissionHelper.hasStoragePermission(context)) {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback { isGranted, _, _, _ ->
                    if (isGranted) {
                        // 真正执行下载的方法
                        startDownloadTask()
                    } else {
                        ToastUtils2.show(context.getString(2131821674))
                    }
                }.request()
            return
        }
        startDownloadTask()
    }

    private fun startDownloadTask() {
        // Registers the listener on the session before runUpdate, so the session has it before the
        // download begins.
        updater?.run {
            this.addListener(object : DownloadListener {
                override fun onStart() {
                    updateDownloadState(true)
                }

                override fun onProgress(progress: Float) {
                    // Progress is applied through the top activity's UI thread because it changes
                    // a view. The update is dropped if there is no top activity or it is
                    // finishing.
                    val ac = ActivityUtils.getTopActivity()
                    if (ac != null && !ac.isFinishing) {
                        ac.runOnUiThread { updateProgress(progress) }
                    }
                }

                override fun onFinish() {
                    updateDownloadState(false)
                }

                private fun updateProgress(progress: Float) {
                    // Multiplying by ten and then integer-dividing by ten drops the fraction, so
                    // 57.8 becomes 578 and then 57.
                    val p = (progress * 10).toInt() / 10
                    pbDownload.progress = p
                }
            })
        }
        updater?.runUpdate()
    }

    private fun updateDownloadState(isDownloading: Boolean) {
        val currentActivity = ActivityUtils.getTopActivity()
        // With no live top activity, the visibility change is skipped and the layout keeps its
        // current state.
        if (currentActivity == null || currentActivity.isFinishing) {
            return
        }
        currentActivity.runOnUiThread {
            applyDownloadState(isDownloading)
        }
    }

    private fun applyDownloadState(isDownloading: Boolean) {
        if (isDownloading) {
            layoutButton.visibility = View.GONE
            pbDownload.visibility = View.VISIBLE
        } else {
            layoutButton.visibility = View.VISIBLE
            pbDownload.visibility = View.GONE
        }
    }


    fun bindUpdater(updater: UpdateSession?) {
        // A null session is ignored and leaves any earlier binding in place.
        if (updater == null) return
        this.updater = updater
        val info = updater.info

        tvVersion.text = context.resources.getString(2131822161, info.newVersion)
        // Forced updates hide cancel, so the user can only proceed with the update.
        tvCancel.visibility = if (info.isForce) View.GONE else View.VISIBLE
        tvUpdateContent.text = info.updateContent

    }

    override fun onClick(v: View) {
        when (v.id) {
            UnicornR.id.tv_cancel -> {
                closeDialog()
            }

            R.id.tv_update -> {
                startDownloadFlow()
            }
        }
    }
}
