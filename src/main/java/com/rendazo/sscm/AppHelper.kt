/*
 * Lets Java call the app's top-level Kotlin helpers as static methods. @JvmStatic puts each one on
 * the class itself, and @JvmOverloads gives Java the shorter forms that the Kotlin default
 * arguments allow.
 */
package com.rendazo.sscm

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.data.CourseDetailData
import com.rendazo.sscm.data.CourseItemData
import com.rendazo.sscm.data.User

/**
 * Java-style entry to the app helpers of MainNavigator.kt (one copy of them; CommonUtilsKt.kt holds
 * an older duplicate that stays out of the build). Each member forwards to the top-level function.
 */
/** The name most callers import (`com.rendazo.sscm.MainNavigator.getColor(...)`). */
typealias MainNavigator = AppHelper

object AppHelper {

    /**
     * Helpers whose names match a member here are fully qualified, since an unqualified call
     * inside the object would resolve to the member itself and recurse.
     */
    @JvmStatic
    fun getDimenPx(dp: Int): Int = com.rendazo.sscm.getDimenPx(dp)

    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes colorResId: Int): Int = com.rendazo.sscm.getColor(colorResId)

    @JvmStatic
    fun getDrawable(@DrawableRes drawableResId: Int): Drawable = com.rendazo.sscm.getDrawable(drawableResId)

    /**
     * dp.dp2px() reaches the Int extension, not this member, because the member takes its value as
     * a parameter rather than as a receiver.
     */
    @JvmStatic
    fun dp2px(dp: Int): Int = dp.dp2px()

    /**
     * Java sees startMainActivity(user, context), with extra null, as well as the three-argument
     * form.
     */
    @JvmStatic
    @JvmOverloads
    fun startMainActivity(user: User?, context: Context, extra: Map<*, *>? = null) =
        com.rendazo.sscm.startMainActivity(user, context, extra)

    @JvmStatic
    fun loginUser(context: Context, user: User) = context.loginUser(user)

    /**
     * Java gets four overloads that drop trailing defaults from the right: if left out, title is
     * empty, showTitle is false and useUserAgent is true.
     */
    @JvmStatic
    @JvmOverloads
    fun openWebPage(activity: Activity, url: String, showTitle: Boolean? = false, title: String = "", useUserAgent: Boolean = true) =
        activity.openWebPage(url, showTitle, title, useUserAgent)

    @JvmStatic
    fun checkLoginExpired(resData: Any?, context: Context): Boolean = com.rendazo.sscm.checkLoginExpired(resData, context)

    /**
     * From Java, onChanged is a Function1 that must return Unit.
     */
    @JvmStatic
    fun <T> observeSafely(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) =
        liveData.observeSafely(owner, onChanged)

    @JvmStatic
    fun setRouteClick(view: View, data: LinkData?) = view.setRouteClick(data)

    @JvmStatic
    fun setLazyRouteClick(view: View, block: () -> LinkData?) = view.setLazyRouteClick(block)

    @JvmStatic
    fun isValidDouble(value: Double?): Boolean = value.isValidDouble()

    @JvmStatic
    fun isNullOrEmptyText(text: String?): Boolean = text.isNullOrEmptyText()

    @JvmStatic
    @JvmOverloads
    fun showUsedUpDialog(activity: Activity, msg: String?, linkData: LinkData? = null) =
        com.rendazo.sscm.showUsedUpDialog(activity, msg, linkData)

    /** JS "showOpenMemberBenefitsDialog": the member-benefits text with the button to the VIP page. */
    @JvmStatic
    fun showOpenMemberBenefitsDialog(activity: Activity, content: String?) =
        com.rendazo.sscm.showUsedUpDialog(activity, content)

    @JvmStatic
    fun showLoginExpiredDialog(context: Context) = com.rendazo.sscm.showLoginExpiredDialog(context)

    /**
     * The extension called here must take a nullable receiver, since view is passed on without a
     * null check; the same holds for the four checks below.
     */
    @JvmStatic
    fun removeFromParent(view: View?) = view.removeFromParent()

    @JvmStatic
    fun isCoursePurchased(data: CourseDetailData?): Boolean = data.isCoursePurchased()

    @JvmStatic
    fun isItemPurchased(data: CourseItemData?): Boolean = data.isItemPurchased()
}
