/*
 * Shows and removes a permission explanation banner on top of an Activity's content view, keeps
 * per-type flags in MMKV that suppress the banner, opens the app's system settings page and checks
 * camera, location and storage grants. The banner and the flags work together: saveRequestFlag
 * sets the flag for a permission type, and showPermissionCover returns early while that flag is
 * set. Permission type 1 selects the camera text and icon, and type 2 selects the storage text and
 * icon.
 */
package app.common.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ext.DrawableResources
import app.ext.LayoutIds
import app.ext.ViewIds
import common.dpToPx
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.noober.background.BackgroundLibrary
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.ScreenUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.tencent.mmkv.MMKV

object PermissionHelper {
    private fun permissionKey(permissionType: Int): String {
        return "key_permission_type_request_$permissionType"
    }

    /**
     * 显示权限说明遮罩。
     */
    fun showPermissionCover(activity: Activity?, permissionType: Int) {
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return
        // When the top Activity is UtilsTransActivity, the flag for this type is cleared first, so
        // the banner shows even after an earlier saveRequestFlag.
        if (ActivityUtils.getTopActivity() is UtilsTransActivity) {
            MMKV.defaultMMKV().putBoolean(permissionKey(permissionType), false)
        }
        if (MMKV.defaultMMKV().getBoolean(permissionKey(permissionType), false)) {
            return
        }
        // 获取 Activity 的根布局（FrameLayout）
        val rootView = act.findViewById<FrameLayout>(android.R.id.content) ?: return
        val layoutIflater = BackgroundLibrary.inject(act)
        val permissionView = layoutIflater.inflate(
            LayoutIds.lib_common_layout_permission_desc, null, false
        )
        val tvTitle = permissionView.findViewById<TextView>(ViewIds.tv_permission_title)
        val tvDesc = permissionView.findViewById<TextView>(ViewIds.tv_permission_desc)
        val ivIcon = permissionView.findViewById<ImageView>(ViewIds.iv_permission)
        // Any other type value leaves the title, description and icon as the layout defines them.
        if (permissionType == 2) {
            tvTitle.text = "存储权限使用说明"
            tvDesc.text = "为了帮您实现保存报告等地图资产以及照片保存和分享功能"
            ivIcon.setImageResource(DrawableResources.lib_common_ic_permission_storage)
        }
        if (permissionType == 1) {
            tvTitle.text = "相机权限使用说明"
            tvDesc.text = "为了帮您实现扫码、拍摄、录视频等功能"
            ivIcon.setImageResource(DrawableResources.lib_common_ic_permission_camera)
        }

        // 创建 FrameLayout 的 LayoutParams
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // A top margin equal to the status bar height keeps the banner below the status bar,
            // with 15dp insets on each side.
            topMargin = ScreenUtils.getStatusBarHeight()
            leftMargin = 15.dpToPx()
            rightMargin = 15.dpToPx()
        }

        // 添加到 Activity 的根布局
        rootView.addView(permissionView, rootView.childCount, params)
    }

    /**
     * 移除已显示的权限遮罩。
     */
    fun removePermissionCover(activity: Activity?) {
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return
        val rootView = act.findViewById<FrameLayout>(android.R.id.content) ?: return
        // The banner is looked up by id inside the content view, where showPermissionCover added
        // it.
        val coverView = rootView.findViewById<View>(ViewIds.cl_permission_cover)
        rootView.removeView(coverView)
    }

    /**
     * rationale 或 permanentlyDenied 为 true 时将请求标志存入 MMKV，key 按权限类型区分。
     */
    fun saveRequestFlag(permissionType: Int, rationale: Boolean, permanentlyDenied: Boolean) {
        // A request that was neither rationale-shown nor permanently denied leaves the stored flag
        // as it was, so an earlier true stays.
        if (rationale or permanentlyDenied) {
            MMKV.defaultMMKV().putBoolean(permissionKey(permissionType), true)
        }
    }

    /**
     * 跳转到系统应用设置页。
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", BaseApplication.getAppContext().packageName, null)
        intent.data = uri
        // NEW_TASK is needed because the application context, not an Activity, starts the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            BaseApplication.getAppContext().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils2.showToast("跳转失败")
        }
    }

    fun hasCameraPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasLocationPermission(context: Context): Boolean {
        // Both the fine and the coarse location grants are required; if either is missing, the
        // result is false.
        return hasFineLocation(context) && hasCoarseLocation(context)
    }

    private fun hasFineLocation(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasCoarseLocation(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked; read access is not queried here.
     */
    fun hasStoragePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }
}
