/*
 * Top-level helpers for the app's UI layer: VIP and login-expired dialogs, navigation into
 * MainActivity, LoginActivity and WebActivity, payment-result handling, small value checks, and
 * resource and dp extensions that resolve against the application context. Values observed through
 * observeSafely pass through interceptUnauthorized, which turns a Success with code 401 into the
 * login-expired dialog and withholds the value from the observer. Confirming that dialog runs
 * logout, which tears down push, customer service, IM and user state, and then opens LoginActivity
 * in a cleared task. The link click listeners route through AppRouterFacade and report failures
 * instead of throwing them.
 */
package com.rendazo.sscm

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.WebUrls
import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.TextEllipsisUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.data.CourseDetailData
import com.rendazo.sscm.data.CourseItemData
import com.rendazo.sscm.data.User
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.help.LinkTracker
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.im.InsM
import com.rendazo.sscm.manager.router.AppRouterFacade
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.messageservice.NetEaseQiyu
import com.rendazo.sscm.network.NetworkResponse
import com.rendazo.sscm.push.NotifyManager
import com.rendazo.sscm.ui.login.LoginActivity
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.web.WebActivity
import com.tencent.mmkv.MMKV
import listener.ViewClickListener
import org.json.JSONObject
import app.ext.ErrorReporter
import com.rendazo.android.common.utils.ScreenUtils
import app.permission.ColorResolver
import app.permission.GsonUtils

/**
 * The right button goes to the given link when there is one; otherwise it opens the VIP web page
 * with source=out appended. Any failure while inflating or showing the dialog is reported, not
 * thrown.
 */
fun showVipDialog(context: Activity, content: String?, link: LinkData? = null) {
    try {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_right, null)
        view.findViewById<TextView>(R.id.tvContent).text = content
        val left = context.getString(R.string.cancel)
        val right = context.getString(R.string.view_member_rights)
        DialogHelper.createCustomDialog(context, view, left, right, object : DialogHelper.DialogDoubleClickListener {
            override fun onLeftClick(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onRightClick(dialog: Dialog) {
                dialog.dismiss()
                if (link != null) {
                    AppRouterFacade.goByLink(context, link)
                } else {
                    openWebPage(context, WebUrls.Vip.url + "?source=out")
                }
            }

        }).show()
    } catch (error: Throwable) {
        ErrorReporter.report(Throwable("showDialogUsedUpToday error", error))
    }
}

/**
 * Returns true when the caller may use the result. Only a NetworkResponse.Success whose code is
 * 401 returns false, and that case also shows the login-expired dialog. Every other type,
 * including null, passes through.
 */
fun <T> interceptUnauthorized(result: T, context: Context): Boolean {
    if (result is NetworkResponse.Success<*> && result.code == 401) {
        showLoginExpiredDialog(context)
        return false
    } else {
        return true
    }
}

/**
 * The receiver is a resource id, resolved against the application context rather than any activity
 * theme.
 */
fun Int.getColor(): Int {
    return ColorResolver.getColor(BaseApplication.getAppContext(), this)
}

fun Int.getDrawable(): Drawable {
    return ColorResolver.getDrawable(BaseApplication.getAppContext(), this)
}

/**
 * Both flags together clear the existing task, so MainActivity becomes its only activity. A null
 * extras map is still serialized and put under notification_extra.
 */
fun startMainWithExtras(user: User?, context: Context, extras: Map<String, String>? = null) {
    val intent = Intent(context, MainActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        putExtra("notification_extra", GsonUtils.toJsonSafely(extras))
    }
    context.startActivity(intent)
}
fun Int.dp2px(): Int {
    return TextEllipsisUtils.dp2px(BaseApplication.getAppContext(), this)
}

/**
 * Scales the image to the screen width minus padding on both sides. For example, a 1080 screen,
 * padding 16 and an 800x600 image give (1080 - 32) * 600 / 800 = 786. A missing image, a missing
 * or non-positive dimension, or a result of zero or less falls back to WRAP_CONTENT.
 */
fun getImageHeight(context: Context, imageData: ImageData?, padding: Int): Int {
    var height: Int? = null
    if (null == imageData) {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    } else {
        val imgWidth = imageData.width
        val imgHeight = imageData.height
        if (imgWidth != null && imgWidth > 0 && imgHeight != null && imgHeight > 0) {
            height = ((ScreenUtils.getScreenWidth(context) - padding * 2) * imgHeight * 1.0f / imgWidth).toInt()
        }
        if (height != null && height > 0) {
            return height
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

}

/**
 * isNull is true both for a missing key and for an explicit JSON null, so getString is only
 * reached when a real value exists.
 */
fun getJsonString(jsonObject: JSONObject?, key: String?): String? {
    return if (jsonObject == null || key.isNullOrEmpty() || jsonObject.isNull(key)) {
        null
    } else {
        jsonObject.getString(key)
    }
}

/**
 * Every flag is passed as a string, so a null showTitle arrives as "null". The suffix is turned
 * into a full URL by HttpUtils.composeWebUrl.
 */
fun openWebPage(
    activity: Activity,
    urlSuffix: String,
    showTitle: Boolean? = false,
    titleName: String = "",
    useUserAgent: Boolean = true
) {
    val intent = Intent(activity, WebActivity::class.java).apply {
        putExtra("url", HttpUtils.composeWebUrl(urlSuffix))
        putExtra("showTitle", showTitle.toString())
        putExtra("title", titleName)
        putExtra("useUserAgent", useUserAgent.toString())
    }
    activity.startActivity(intent)
}

/**
 * A code of 0 means success only when data is also non-empty; the data then becomes the path of
 * the pay page, as in "#/pay/<data>". Any other code shows the server message.
 */
fun handlePayResult(activity: Activity?, response: NetworkResponse.Success<String>) {
    if (activity == null) return
    if (response.code == 0) {
        if (response.data.isNullOrEmpty()) {
            ToastHelper.showErrorToast(activity.getString(R.string.pay_error))
        } else {
            openWebPage(activity, "#/pay/${response.data}")
        }
    } else {
        ToastHelper.showErrorToast(response.msg)
    }
}

/**
 * A price of exactly the string "0" counts as purchased. A null detail returns false.
 */
fun isCoursePurchased(courseDetailData: CourseDetailData?): Boolean {
    return courseDetailData?.isBuy == true || courseDetailData?.price == "0"
}

fun isCourseItemBought(courseDetailData: CourseItemData?): Boolean {
    return courseDetailData?.isBuy == true
}

/**
 * Zero is rejected as well as null, NaN and both infinities, so 0.0 returns false.
 */
fun isValidDouble(value: Double?): Boolean {
    return value != null && value != 0.0 && !value.isNaN() && !value.isInfinite()
}

fun isBlankOrNull(string: String?): Boolean {
    // The literal text "null" is treated like a missing value. A blank string such as " " returns
    // false.
    return string.isNullOrEmpty() || string == "null"
}

/**
 * The dialog can be neither cancelled nor dismissed by tapping outside it, so confirming is the
 * only way out. Errors are reported, not thrown.
 */
fun showLoginExpiredDialog(context: Context) {
    try {
        val content: String = context.getString(R.string.login_expire)
        val right: String = context.getString(R.string.confirmed)
        val confirmDialog: Dialog =
            DialogHelper.createConfirmDialog(context, content, right, object : DialogHelper.DialogClickListener {

                override fun onClick(dialog: Dialog) {
                    dialog.dismiss()
                    logout()
                    // Starting an activity from the application context requires NEW_TASK.
                    // CLEAR_TASK drops every screen the expired session had open.
                    BaseApplication.getAppContext().apply {
                        val intent = Intent(this, LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("", "")
                        startActivity(intent)
                    }
                }
            })
        confirmDialog.setCanceledOnTouchOutside(false)
        confirmDialog.setCancelable(false)
        confirmDialog.show()
    } catch (error: Throwable) {
        ErrorReporter.report(Throwable("loginStatusExpired error", error))
    }
}

/**
 * The user is saved before MainActivity starts, so the new task sees the logged-in state.
 */
fun onLoginSuccess(context: Context, user: User) {
    UserManager.saveUser(user)
    startMainWithExtras(user, context)
}

/**
 * Unbinds the push account, signs out of the customer service and IM sessions and clears the local user state.
 */
fun logout() {
    val pushService: CloudPushService? = NotifyManager.getPushService()
    // The alias uses the current user's id, which is read here before UserManager.clear runs
    // further down.
    pushService?.removeAlias(UserManager.getUserLiveData().value?.id, null)
    // Unbinding is asynchronous. The callback only logs or reports, and the remaining teardown
    // does not wait for it.
    NotifyManager.getPushService()?.unbindAccount(object : CommonCallback {
        override fun onFailed(errorCode: String?, errorMessage: String?) {
            ErrorReporter.report(Throwable("pushService bindAccount onFailed with errorCode=$errorCode, errorMessage=$errorMessage"))
        }

        override fun onSuccess(response: String?) {
            LogUtils.debug("pushService unbindAccount onSuccess with response=$response")
        }
    })
    NetEaseQiyu.logout()
    InsM.logout()
    NotifyManager.reset()
    UserManager.clear()
    MMKV.i().x("splash_advertising_config")
}

/**
 * Each emission goes through dispatchIfAlive. A Success with code 401 shows the login-expired
 * dialog and never reaches onChange.
 */
fun <T> LiveData<T>.observeSafely(owner: LifecycleOwner, onChange: (T) -> Unit) {
    this.observe(owner) { value ->
        dispatchIfAlive(owner, value, onChange)
    }
}

private fun <T> dispatchIfAlive(
    owner: LifecycleOwner,
    value: T,
    onChange: (T) -> Unit
) {
    // A Fragment that is no longer attached has no context, so onChange is never called; an owner
    // that is neither Fragment nor Activity uses the application context.
    val context: Context? = when (owner) {
        is Fragment -> owner.context
        is Activity -> owner
        else -> BaseApplication.getAppContext()
    }
    // interceptUnauthorized runs only once a context exists, so a detached Fragment neither shows
    // the dialog nor receives the value.
    if (context != null && interceptUnauthorized(value, context)) {
        onChange(value)
    }
}

/**
 * A view without a parent is left untouched.
 */
fun removeFromParent(view: View?) {
    view?.parent?.let {
        (it as ViewGroup).removeView(view)
    }
}

/**
 * 设置带有跳转链接的点击事件
 */
fun View.setLinkClickListener(link: LinkData?) {
    // The cast fails when the view's context is not an Activity. That failure is caught and
    // reported, so the click does nothing.
    this.setOnClickListener(object : ViewClickListener {
        override fun onViewClick(view: View) {
            try {
                AppRouterFacade.goByLink(view.context as Activity, link)
            } catch (error: Throwable) {
                ErrorReporter.report(error)
            }
        }
    })
}

/**
 * The link is built only when the view is clicked, so it reflects data current at that moment. An
 * exception from the supplier is reported like a navigation failure.
 */
fun View.setLazyLinkClickListener(data: () -> LinkData) {
    this.setOnClickListener(object : ViewClickListener {
        override fun onViewClick(view: View) {
            try {
                AppRouterFacade.goByLink(view.context as Activity, data.invoke())
            } catch (error: Throwable) {
                ErrorReporter.report(error)
            }
        }
    })
}

/**
 * 设置带有跳转链接的点击事件
 * * 默认触发点击事件的同时设置link埋点
 */
fun View.setTrackedLinkClickListener(link: LinkData?, trackType: String? = null, trackName: String? = null) {
    this.setOnClickListener(object : ViewClickListener {
        override fun onViewClick(view: View) {
            try {
                // Tracking runs before navigation inside the same try block, so an exception from
                // upload also skips the navigation.
                LinkTracker.upload(trackType, trackName, link)
                AppRouterFacade.goByLink(view.context as Activity, link)
            } catch (error: Throwable) {
                ErrorReporter.report(error)
            }
        }
    })
}
