/*
 * Top-level helpers shared across the app: dialogs for the usage limit and expired login,
 * navigation to the main, login and web screens, dp and image-height math, null-tolerant checks,
 * and click listeners that route LinkData. The login-expiry path ties several of them together.
 * checkLoginExpired spots a Result2.Success with code 401, and showLoginExpiredDialog waits for
 * the user to confirm. Then logout tears down push, messaging and user state before LoginActivity
 * starts in a cleared task. observeSafely runs LiveData emissions through that check, and the
 * dialog and click helpers catch any Throwable and hand it to ErrorReporter instead of letting it
 * propagate.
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
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.alibaba.sdk.android.push.CommonCallback
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.WebUrls
import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.DimenUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.data.CourseDetailData
import com.rendazo.sscm.data.CourseItemData
import com.rendazo.sscm.data.User
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.im.InsM
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.messageservice.NetEaseQiyu
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.push.NotifyManager
import com.rendazo.sscm.ui.login.LoginActivity
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.web.WebActivity
import com.tencent.mmkv.MMKV
import com.rendazo.android.common.utils.ScreenUtils
import app.common.ui.DrawableHelper
import app.common.ui.JsonHelper
import listeners.ViewClickListener
import org.json.JSONObject
import app.ext.ErrorReporter

/**
 * 显示超出限制文案的对话框
 */
fun showUsedUpDialog(
    activity: Activity,
    msg: String?,
    linkData: LinkData? = null
) {
    // Any failure while inflating or showing is wrapped with a label and reported, so the caller
    // never sees an exception and simply gets no dialog.
    try {
        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_info_tips, null)
        contentView.findViewById<TextView>(R.id.mInfoTip).text = msg
        val btnLeft = activity.getString(R.string.cancel)
        val btnRight = activity.getString(R.string.view_member_rights)
        DialogFactory.showViewConfirmDialog(activity, contentView, btnLeft, btnRight, object : DialogFactory.ConfirmDialogListener {
            override fun onLeftClicked(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onRightClicked(dialog: Dialog) {
                dialog.dismiss()
                // A supplied link takes precedence; without one the button falls back to the VIP
                // page tagged with source=out.
                if (linkData != null) {
                    AppRouter.openLink(activity, linkData)
                } else {
                    activity.openWebPage(WebUrls.Vip.getUrl() + "?source=out")
                }
            }
        }).show()
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("showDialogUsedUpToday error", e))
    }
}

fun checkLoginExpired(resData: Any?, context: Context): Boolean {
    // Returns false, after opening the expiry dialog, when the value is a success wrapper carrying
    // code 401. Any other value, including null or a non-Result2 object, returns true, meaning the
    // caller may go on with the result.
    return if (resData is Result2.Success<*> && resData.code == 401) {
        showLoginExpiredDialog(context)
        false
    } else {
        true
    }
}

/**
 * Resolves against the application context, so it can be called without a view or activity at
 * hand.
 */
@ColorInt
fun getColor(@ColorRes colorResId: Int): Int {
    return DrawableHelper.resolveColor(BaseApplication.getAppContext(), colorResId)
}

fun getDrawable(@DrawableRes drawableResId: Int): Drawable {
    return DrawableHelper.getDrawable(BaseApplication.getAppContext(), drawableResId)
}

fun startMainActivity(user: User?, context: Context, extra: Map<*, *>? = null) {
    // The extra map is serialized to a JSON string and travels under "notification_extra".
    val extraData = JsonHelper.toJsonSafely(extra)
    val intent = Intent(context, MainActivity::class.java)
    // NEW_TASK with CLEAR_TASK discards every activity already in the task, so MainActivity
    // becomes the only screen and Back does not return to the previous one.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.putExtra("notification_extra", extraData)
    context.startActivity(intent)
}

fun Int.dp2px(): Int {
    return DimenUtils.dpToPx(BaseApplication.getAppContext(), this)
}

// Every caller passes a size in dp (getDimenPx(6), getDimenPx(250)), not a dimen resource id.
fun getDimenPx(dp: Int): Int {
    return DimenUtils.dpToPx(BaseApplication.getAppContext(), dp)
}

fun calcImageHeight(context: Context, imgData: ImageData?, horizontalPadding: Int): Int {
    // Without image data the view is left to size itself to its content.
    if (imgData == null) return ViewGroup.LayoutParams.WRAP_CONTENT
    val width = imgData.width
    val height = imgData.height
    // Scales the image to the screen width minus padding on both sides, keeping its aspect ratio.
    // On a 1080 px screen with 30 px padding and a 750x300 image, (1080 - 60) * 300 / 750 = 408.
    // Missing or non-positive sizes, or a result of zero or less, fall back to WRAP_CONTENT.
    val bannerHeight = if (width != null && width > 0 && height != null && height > 0) {
        ((ScreenUtils.getScreenWidth(context) - horizontalPadding * 2) * height * 1.0f / width).toInt()
    } else null
    return if (bannerHeight == null || bannerHeight <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else bannerHeight
}

fun JSONObject?.getJsonString(key: String?): String? {
    // isNull is true both for an absent key and for a JSON null, so getString below never meets a
    // missing key; a null or empty key also yields null.
    if (this == null || key.isNullOrEmpty() || this.isNull(key)) {
        return null
    }
    // org.json getString coerces non-string values, so a stored number 5 comes back as "5".
    return getString(key)
}

fun Activity.openWebPage(url: String, showTitle: Boolean? = false, title: String = "", useUserAgent: Boolean = true) {
    // The given path is completed by HttpUtils.composeWebUrl before it is handed to WebActivity
    // under "url".
    val webUrl = HttpUtils.composeWebUrl(url)
    val intent = Intent(this, WebActivity::class.java)
    intent.putExtra("url", webUrl)
    // Both flags travel as strings: false becomes "false", and a null showTitle becomes "null", so
    // WebActivity must read these extras as text.
    intent.putExtra("showTitle", showTitle.toString())
    intent.putExtra("title", title)
    intent.putExtra("useUserAgent", useUserAgent.toString())
    startActivity(intent)
}

/** The same page for callers that pass the activity. */
@JvmName("openWebPageOf")
fun openWebPage(activity: Activity, url: String, showTitle: Boolean? = false, title: String = "", useUserAgent: Boolean = true) =
    activity.openWebPage(url, showTitle, title, useUserAgent)

fun handlePayResult(activity: Activity?, pay: Result2.Success<String>) {
    if (activity == null) return
    // Code 0 with non-empty data opens the pay route built from that data, e.g. data "A1" opens
    // "#/pay/A1". Code 0 with empty data shows the generic pay error, and any other code shows the
    // message carried in the result.
    if (pay.code == 0) {
        if (pay.data.isNullOrEmpty()) {
            ToastUtils2.show(activity.getString(R.string.pay_error))
        } else {
            activity.openWebPage("#/pay/${pay.data}")
        }
    } else {
        ToastUtils2.show(pay.msg)
    }
}

/**
 * 课程是否已经购买
 */
fun CourseDetailData?.isCoursePurchased(): Boolean {
    // A price of exactly the string "0" also counts as purchased, so free courses unlock without
    // isBuy; a null receiver gives false.
    return this?.isBuy == true || this?.price == "0"
}

/**
 * 小节是否已经购买
 */
fun CourseItemData?.isItemPurchased(): Boolean {
    return this?.isBuy == true
}

/**
 * 是否是有效的DOUBLE数值
 */
fun Double?.isValidDouble(): Boolean {
    // Zero is rejected along with null, NaN and both infinities, so 0.0 and 1.0 / 0 both return
    // false.
    return this != null && this != 0.0 && !this.isNaN() && !this.isInfinite()
}

/**
 * 是否是空字符串，兼容到null这个文字内容
 */
fun String?.isNullOrEmptyText(): Boolean {
    // Also true for the literal four-letter text "null", not only for null or "".
    return this.isNullOrEmpty() || this == "null"
}

/**
 * 显示登录过期对话框
 */
fun showLoginExpiredDialog(context: Context) {
    try {
        val title = context.getString(R.string.login_expire)
        val right = context.getString(R.string.confirmed)
        val dialog = DialogFactory.showTitleButtonDialog(context, title, right, object : DialogFactory.ButtonClickListener {
            override fun onButtonClicked(dialog: Dialog) {
                dialog.dismiss()
                logout()
                // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, and
                // CLEAR_TASK also removes every screen left from the expired session.
                val appContext = BaseApplication.getAppContext()
                val intent = Intent(appContext, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("", "")
                appContext.startActivity(intent)
            }
        })
        // Back and outside taps cannot close the dialog, so the only way out is the button that
        // logs out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("loginStatusExpired error", e))
    }
}

fun Context.loginUser(user: User) {
    // The user data is attached before MainActivity starts, so the new screen finds the logged-in
    // user already in UserManager.
    UserManager.attachUserData(user)
    startMainActivity(user, this)
}

fun logout() {
    // The alias is removed using the id still held in userLiveData, read before UserManager.logout
    // runs below. A null push service skips this step and the unbind.
    NotifyManager.getPushService()?.removeAlias(UserManager.userLiveData.value?.id, null)
    // Unbinding is asynchronous: a failure is only reported and a success only logged, and the
    // rest of logout does not wait for either.
    NotifyManager.getPushService()?.unbindAccount(object : CommonCallback {
        override fun onFailed(errorCode: String?, errorMessage: String?) {
            ErrorReporter.report(Throwable("pushService bindAccount onFailed with errorCode=$errorCode, errorMessage=$errorMessage"))
        }

        override fun onSuccess(response: String?) {
            LogUtils.log("pushService unbindAccount onSuccess with response=$response")
        }

    })
    NetEaseQiyu.logout()
    InsM.logout()
    NotifyManager.logout()
    UserManager.logout()
    // Also drops the cached splash advertising config from the default MMKV storage.
    MMKV.defaultMMKV().removeValueForKey("splash_advertising_config")
}

fun <T> LiveData<T>.observeSafely(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    // checkLoginExpired may open the login-expired dialog itself, so a 401 emission both shows
    // that dialog and is withheld from onChanged.
    observe(owner) {
        val context: Context? = when (owner) {
            is Fragment -> owner.context
            is Activity -> owner
            else -> BaseApplication.getAppContext()
        }
        // Emissions reach onChanged only when the owner yields a context and the result is not a
        // 401. A detached Fragment drops every value; an owner that is neither Fragment nor
        // Activity uses the application context.
        if (context != null && checkLoginExpired(it, context)) {
            onChanged.invoke(it)
        }
    }
}

fun View?.removeFromParent() {
    if (this == null) return
    // A view without a parent is left alone; a parent, when present, is cast to ViewGroup.
    if (this.parent != null) {
        (parent as ViewGroup).removeView(this)
    }
}

fun View.setRouteClick(data: LinkData?) {
    setOnClickListener(object : ViewClickListener {
        // The view's context is cast to Activity; if that cast or the routing throws, the error is
        // reported and the click does nothing.
        override fun onViewClick(v: View) {
            try {
                AppRouter.openLink(v.context as Activity, data)
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
        }
    })
}

fun View.setLazyRouteClick(block: () -> LinkData?) {
    setOnClickListener(object : ViewClickListener {
        override fun onViewClick(v: View) {
            try {
                // block runs on each click, not when the listener is set, so the link reflects
                // data that arrived after binding.
                AppRouter.openLink(v.context as Activity, block())
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
        }
    })
}

fun View.setTrackedRouteClick(data: LinkData?, track1: String? = null, track2: String? = null) {
    setOnClickListener(object : ViewClickListener {
        override fun onViewClick(v: View) {
            try {
                // Tracking runs first inside the same try, so if the upload throws, navigation
                // does not happen.
                LinkClickTracker.uploadLinkTrack(track1, track2, data)
                AppRouter.openLink(v.context as Activity, data)
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
        }
    })
}

/**
 * 设置带有跳转链接的点击事件
 */
fun View.setLinkClickListener(link: LinkData?) {
    this.setOnClickListener(object : ViewClickListener {
        override fun onViewClick(view: View) {
            try {
                // Routes through AppRouterFacade.goByLink instead of the AppRouter.openLink call
                // used by the other click helpers.
                com.rendazo.sscm.manager.router.AppRouterFacade.goByLink(view.context as Activity, link)
            } catch (error: Throwable) {
                ErrorReporter.report(error)
            }
        }
    })
}

/** Opens the login screen (a request answered 401). */
fun toLogin(activity: Activity) {
    // Starts the login screen on top of the current task with no flags, unlike the expiry path,
    // which clears the task.
    activity.startActivity(Intent(activity, LoginActivity::class.java))
}
