/*
 * Wraps the utilcode ToastUtils builder into centered toasts with three looks: plain, error and
 * success. The error and success looks use dark mode, a shared background drawable and different
 * top icons. Each string-resource overload resolves its text through the application context and
 * then calls its String twin. The one-line aliases at the end only forward to those same methods,
 * so changing a look means editing one builder chain.
 */
package com.rendazo.android.common.utils

import android.view.Gravity
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.R

object ToastUtils2 {
    @JvmStatic
    fun showToast(@StringRes messageRes: Int) {
        // An unknown id makes getString throw Resources.NotFoundException before any toast is
        // built.
        showToast(BaseApplication.getAppContext().getString(messageRes))
    }

    @JvmStatic
    fun showToast(message: String?) {
        // Each call starts from make(), so settings from one toast do not carry over to the next.
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(message)
    }

    @JvmStatic
    fun showErrorToast(@StringRes messageRes: Int) {
        showErrorToast(BaseApplication.getAppContext().getString(messageRes))
    }

    @JvmStatic
    fun showErrorToast(message: String?) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setMode("dark")
            .setBgResource(R.drawable.lib_common_bg_toast)
            .setTopIcon(R.drawable.lib_common_toast_wrong).show(message)
    }

    @JvmStatic
    fun showErrorToastWithStyle(message: String?) {
        // Differs from showErrorToast only by setDurationIsLong(true). It has no resource-id
        // overload.
        ToastUtils.make().setDurationIsLong(true).setMode("dark").setGravity(Gravity.CENTER, 0, 0)
            .setBgResource(R.drawable.lib_common_bg_toast)
            .setTopIcon(R.drawable.lib_common_toast_wrong).show(message)
    }

    @JvmStatic
    fun showSuccessToast(@StringRes messageRes: Int) {
        showSuccessToast(BaseApplication.getAppContext().getString(messageRes))
    }

    @JvmStatic
    fun showSuccessToast(message: String?) {
        // Same chain as the error toast except for the ok icon in place of the wrong icon.
        ToastUtils.make().setMode("dark").setGravity(Gravity.CENTER, 0, 0).setBgResource(R.drawable.lib_common_bg_toast)
            .setTopIcon(R.drawable.lib_common_toast_ok).show(message)
    }

    // The names other callers use for the toasts above.
    @JvmStatic fun show(message: String?) = showToast(message)
    @JvmStatic fun show(@StringRes messageRes: Int) = showToast(messageRes)
    @JvmStatic fun showText(message: String?) = showToast(message)
    @JvmStatic fun showMessage(message: String?) = showToast(message)
    @JvmStatic fun showShort(message: String?) = showToast(message)
    @JvmStatic fun showShort(@StringRes messageRes: Int) = showToast(messageRes)
    /**
     * showLong, showLongToast and toastLong all go to showToast, which sets no long duration. Only
     * showErrorToastWithStyle sets one.
     */
    @JvmStatic fun showLong(message: String?) = showToast(message)
    @JvmStatic fun showLongToast(message: String?) = showToast(message)
    @JvmStatic fun toastLong(@StringRes messageRes: Int) = showToast(messageRes)
    @JvmStatic fun showTip(message: String?) = showToast(message)
    @JvmStatic fun showInfo(message: String?) = showToast(message)
    @JvmStatic fun showTextToast(message: String?) = showToast(message)
    @JvmStatic fun showToastText(message: String?) = showToast(message)
    @JvmStatic fun showToastMessage(message: String?) = showToast(message)
    @JvmStatic fun toast(message: String?) = showToast(message)
    @JvmStatic fun toast(@StringRes messageRes: Int) = showToast(messageRes)
    @JvmStatic fun showRes(@StringRes messageRes: Int) = showToast(messageRes)
    @JvmStatic fun showResId(@StringRes messageRes: Int) = showToast(messageRes)
    @JvmStatic fun showResText(@StringRes messageRes: Int) = showToast(messageRes)
    @JvmStatic fun showResToast(@StringRes messageRes: Int) = showToast(messageRes)
    @JvmStatic fun showResource(@StringRes messageRes: Int) = showToast(messageRes)
    @JvmStatic fun showStringRes(@StringRes messageRes: Int) = showToast(messageRes)
    @JvmStatic fun showTextRes(@StringRes messageRes: Int) = showToast(messageRes)
    @JvmStatic fun showToastRes(@StringRes messageRes: Int) = showToast(messageRes)
    @JvmStatic fun showMessageRes(@StringRes messageRes: Int) = showToast(messageRes)
    @JvmStatic fun showError(message: String?) = showErrorToast(message)
    @JvmStatic fun showError(@StringRes messageRes: Int) = showErrorToast(messageRes)
    @JvmStatic fun showErrorById(@StringRes messageRes: Int) = showErrorToast(messageRes)
    @JvmStatic fun showErrorToastRes(@StringRes messageRes: Int) = showErrorToast(messageRes)
    @JvmStatic fun showFailure(message: String?) = showErrorToast(message)
    /**
     * Warnings use the error look, with the same icon and background as showErrorToast.
     */
    @JvmStatic fun showWarning(message: String?) = showErrorToast(message)
    @JvmStatic fun showWarning(@StringRes messageRes: Int) = showErrorToast(messageRes)
    @JvmStatic fun error(message: String?) = showErrorToast(message)
    @JvmStatic fun showSuccess(message: String?) = showSuccessToast(message)
    @JvmStatic fun showSuccess(@StringRes messageRes: Int) = showSuccessToast(messageRes)
    @JvmStatic fun showSuccessText(message: String?) = showSuccessToast(message)
    @JvmStatic fun toastSuccess(message: String?) = showSuccessToast(message)
    /**
     * success forwards to the String success toast only; there is no resource-id form of it.
     */
    @JvmStatic fun success(message: String?) = showSuccessToast(message)
}
