/*
 * Opens a course screen for a routed link. The link id is parsed as a course id, the course detail
 * is fetched while a loading dialog shows, and the screen to start depends on whether the course
 * is purchased. A missing or unparsable id ends with a parameter-error toast, and a nonzero
 * response code shows the server message. The fetch runs in the activity's lifecycleScope, so it
 * is tied to the activity's lifecycle.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.ext.ErrorReporter
import app.launch.ActivityLauncher
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.course.CourseBuyActivity
import com.rendazo.sscm.ui.course.CoursePlayActivity
import kotlinx.coroutines.launch

class AppRouterNativeHandlerCoursePage : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        LogUtils.d("AppRouterNativeHandlerCoursePage with link=${link}")
        // Only a ComponentActivity has the lifecycleScope used below; other activities are ignored
        // without any feedback.
        if (activity !is ComponentActivity) return
        // A null id quietly gives null, while a non-numeric id such as "abc" makes toLong throw;
        // that failure is reported and also turned into null.
        val courseId: Long? = try {
            link.id?.toLong()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("AppRouterNative onGotoCoursePage parse courseId failed with link=${link}", e))
            null
        }
        if (courseId == null) {
            ToastUtils2.showResToast(R.string.string_common_param_err)
            return
        }
        val loadingDialog = DialogFactory.buildMessageDialog(
            activity,
            R.string.string_common_loading, false
        )
        loadingDialog.show()
        activity.lifecycleScope.launch {
            val result = RetrofitUtil.requestForBaseResponse({
                HttpUtils.appService.getCourseDetail(courseId)
            })
            // Any exception from dismissing is swallowed so the response is still handled.
            try {
                loadingDialog.dismiss()
            } catch (e: Throwable) {
            }
            // When checkLoginExpired returns false the coroutine stops here, and this handler
            // shows no toast.
            if (!AppHelper.checkLoginExpired(result, activity)) return@launch
            if (result.code == 0) {
                val courseDetailData = result.data
                if (courseDetailData != null) {
                    // Both target screens receive the same extras: the course detail under
                    // course_detail_data and the link's trackData under key_track_data.
                    if (AppHelper.isCoursePurchased(courseDetailData)) {
                        ActivityLauncher.startActivity(
                            activity,
                            CoursePlayActivity::class.java,
                            null,
                            null,
                            *arrayOf(
                                "course_detail_data" to result.data,
                                "key_track_data" to link.trackData
                            )
                        )
                    } else {
                        ActivityLauncher.startActivity(
                            activity,
                            CourseBuyActivity::class.java,
                            null,
                            null,
                            *arrayOf(
                                "course_detail_data" to result.data,
                                "key_track_data" to link.trackData
                            )
                        )
                    }
                } else {
                    ToastUtils2.showResToast(R.string.string_app_router_course_detail_error)
                }
            } else {
                ToastUtils2.showToast(result.msg)
            }
        }
    }
}
