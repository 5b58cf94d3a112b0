/*
 * Checks runtime permissions and shows or removes an explanatory banner at the top of an activity.
 * A per-type MMKV boolean, keyed by permissionRequestKey, suppresses the banner:
 * showPermissionDesc returns early when it is true, markPermissionShown sets it from the request
 * outcome, and showPermissionDesc clears it whenever the top activity is a UtilsTransActivity.
 * removePermissionCover detaches the banner from the activity's content frame.
 */
package app.permission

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

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.noober.background.BackgroundLibrary
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.ScreenUtils
import com.rendazo.android.common.utils.ToastHelper
import com.tencent.mmkv.MMKV

import utils.DensityUtils
import common.R

/**
 * 权限辅助类：权限检查及权限说明展示。
 */
object PermissionHelper {

    /**
     * 打开应用设置页面，供用户手动授予权限。
     */
    fun openAppSettings() {
        // Targets this app's details page through a package URI; NEW_TASK is needed because the
        // start comes from the application context, not an activity.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            val uri = Uri.fromParts("package", BaseApplication.getAppContext().packageName, null)
            data = uri
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            BaseApplication.getAppContext().startActivity(intent)
        } catch (e: Exception) {
            // A failure to start, such as no matching activity, is logged and reported with a
            // toast.
            e.printStackTrace()
            ToastHelper.showToast("跳转失败")
        }
    }

    /**
     * 判断是否有位置权限（精确位置和大致位置）。
     */
    fun hasLocationPermission(context: Context): Boolean {
        // Both must be granted; missing either one returns false.
        return hasFineLocation(context) && hasCoarseLocation(context)
    }

    /**
     * 判断是否有精确位置权限。
     */
    private fun hasFineLocation(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 判断是否有大致位置权限。
     */
    private fun hasCoarseLocation(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 判断是否有存储权限。
     */
    fun hasStoragePermission(context: Context): Boolean {
        // Only WRITE_EXTERNAL_STORAGE is checked, not read access.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 判断是否有相机权限。
     */
    fun hasCameraPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 显示权限说明UI（如相机、存储等），
     * @param activity 当前Activity
     * @param permissionType 权限类型（1 相机，2 存储）
     */
    fun showPermissionDesc(activity: Activity?, permissionType: Int) {
        // Silently does nothing for a null, finishing or destroyed activity.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        if (ActivityUtils.getTopActivity() is UtilsTransActivity) {
            // Resets the flag, e.g. key "key_permission_type_request_1" for the camera, so the
            // check below lets the banner show again.
            MMKV.defaultMMKV().putBoolean(permissionRequestKey(permissionType), false)
        }
        if (MMKV.defaultMMKV().getBoolean(permissionRequestKey(permissionType), false)) return
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return

        // Inflated without a parent, so the banner takes its layout from clPermissionDesc when
        // added.
        val view = BackgroundLibrary
            .inject(activity)
            .inflate(R.layout.lib_common_layout_permission_desc, null, false)

        val title = view.findViewById<TextView>(R.id.tv_permission_title)
        val desc = view.findViewById<TextView>(R.id.tv_permission_desc)
        val image = view.findViewById<ImageView>(R.id.iv_permission)

        // Types other than 1 and 2 keep the layout's default title, text and image.
        if (permissionType == 2) {
            title.text = "存储权限使用说明"
            desc.text = "为了帮您实现保存报告等地图资产以及照片保存和分享功能"
            image.setImageResource(R.drawable.lib_common_ic_permission_storage)
        }
        if (permissionType == 1) {
            title.text = "相机权限使用说明"
            desc.text = "为了帮您实现扫码、拍摄、录视频等功能"
            image.setImageResource(R.drawable.lib_common_ic_permission_camera)
        }
        val clPermissionDesc = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // The top margin clears the status bar, and 15dp side margins inset the banner.
            topMargin = ScreenUtils.getStatusBarHeight()
            leftMargin = DensityUtils.dpToPx(15)
            rightMargin = DensityUtils.dpToPx(15)
        }
        // Index childCount appends the banner last, so it draws above existing content.
        content.addView(view, content.childCount, clPermissionDesc)
    }

    /**
     * 移除权限说明UI。
     * @param activity 当前Activity
     */
    fun removePermissionCover(activity: Activity?) {
        if (activity == null || activity.isFinishing or activity.isDestroyed) return
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        // Looks up the banner by cl_permission_cover anywhere under the content frame.
        val view = content.findViewById<View>(R.id.cl_permission_cover)
        content.removeView(view)
    }

    /**
     * 标记权限说明已显示，避免重复弹出。
     * @param permissionType 权限类型
     * @param shouldShowRequestPermissionRationale 是否应显示说明
     * @param grantResult 授权结果
     */
    fun markPermissionShown(
        permissionType: Int,
        shouldShowRequestPermissionRationale: Boolean,
        grantResult: Boolean
    ) {
        // The flag is set when a rationale is due or the permission was granted; a denial with no
        // rationale leaves it unchanged. Example: a denial with rationale true stores true, so
        // later calls skip the banner.
        if (shouldShowRequestPermissionRationale or grantResult) {
            MMKV.defaultMMKV().putBoolean(permissionRequestKey(permissionType), true)
        }
    }

    /**
     * 生成权限说明显示的MMKV key。
     * @param permissionType 权限类型
     */
    private fun permissionRequestKey(permissionType: Int) = "key_permission_type_request_$permissionType"
}
