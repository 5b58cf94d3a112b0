package com.rendazo.android.common.utils

import android.view.Gravity
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.R

object ToastUtils2 {
    @JvmStatic
    fun showToast(@StringRes messageRes: Int) {
        // Resolves the resource through the application context, so it works without an Activity;
        // the styling is kept only in the String overload.
        showToast(BaseApplication.getAppContext().getString(messageRes))
    }

    @JvmStatic
    fun showToast(message: String) {
        ToastUtils.o().s(Gravity.CENTER, 0, 0).A(message)
    }

    @JvmStatic
    fun showErrorToast(@StringRes messageRes: Int) {
        showErrorToast(BaseApplication.getAppContext().getString(messageRes))
    }

    @JvmStatic
    fun showErrorToast(message: String) {
        ToastUtils.o().s(Gravity.CENTER, 0, 0).t("dark")
            .q(R.drawable.lib_common_bg_toast)
            .u(R.drawable.lib_common_toast_wrong).A(message)
    }

    @JvmStatic
    fun showErrorToastWithStyle(message: String) {
        // Same chain as showErrorToast plus r(true); keep the drawables of the two in step.
        ToastUtils.o().r(true).t("dark").s(Gravity.CENTER, 0, 0)
            .q(R.drawable.lib_common_bg_toast)
            .u(R.drawable.lib_common_toast_wrong).A(message)
    }

    @JvmStatic
    fun showSuccessToast(@StringRes messageRes: Int) {
        showSuccessToast(BaseApplication.getAppContext().getString(messageRes))
    }

    @JvmStatic
    fun showSuccessToast(message: String) {
        // Differs from the error toast only in the icon drawable.
        ToastUtils.o().t("dark").s(Gravity.CENTER, 0, 0).q(R.drawable.lib_common_bg_toast)
            .u(R.drawable.lib_common_toast_ok).A(message)
    }
}
