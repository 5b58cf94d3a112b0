package com.rendazo.android.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.rendazo.android.common.BaseApplication

/**
 * Soft keyboard helpers: show and hide it, and hide it when a touch lands outside an input.
 */
object KeyboardUtils {

    private fun imm(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun showSoftInput(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        imm(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideSoftInput(view: View) {
        imm(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        imm(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(view: View) = hideSoftInput(view)

    /** True when the touch [ev] lies outside [view]'s area on screen. */
    @JvmStatic
    fun isTouchOutsideView(view: View?, ev: MotionEvent?): Boolean {
        if (view == null || ev == null) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        return !rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
    }

    /** On a finger down outside [input], hides the keyboard that [input] opened. */
    @JvmStatic
    fun hideIfTouchOutside(activity: Activity, ev: MotionEvent?, input: View?) {
        if (ev?.action == MotionEvent.ACTION_DOWN && input != null && isTouchOutsideView(input, ev)) {
            hideSoftInput(activity)
        }
    }

    @JvmStatic
    fun hideIfTouchOutside(group: View, ev: MotionEvent?, input: View?) {
        if (ev?.action == MotionEvent.ACTION_DOWN && input != null && isTouchOutsideView(input, ev)) {
            imm(group.context).hideSoftInputFromWindow(group.windowToken, 0)
        }
    }

    @JvmStatic
    fun hideKeyboardOnTouchOutside(activity: Activity, ev: MotionEvent?, input: View?) =
        hideIfTouchOutside(activity, ev, input)

    @JvmStatic
    fun hideSoftInputOnTouchOutside(activity: Activity, ev: MotionEvent?, input: View?) =
        hideIfTouchOutside(activity, ev, input)

    @JvmStatic
    fun hideOnTouch(activity: Activity, ev: MotionEvent?, input: View?) =
        hideIfTouchOutside(activity, ev, input)

    @JvmStatic
    fun hideOnTouchOutside(activity: Activity, ev: MotionEvent?, input: View?) =
        hideIfTouchOutside(activity, ev, input)

    @JvmStatic
    fun hideWhenTouchOutside(activity: Activity, ev: MotionEvent?, input: View?) =
        hideIfTouchOutside(activity, ev, input)

    @JvmStatic
    fun handleTouchOutside(activity: Activity, ev: MotionEvent?, input: View?) =
        hideIfTouchOutside(activity, ev, input)

    @JvmStatic
    fun handleTouchEvent(activity: Activity, ev: MotionEvent?, input: View?) =
        hideIfTouchOutside(activity, ev, input)

    /** As [hideIfTouchOutside], and [input] also gives up its focus. */
    @JvmStatic
    fun clearFocusIfOutside(activity: Activity, ev: MotionEvent?, input: View?) {
        if (ev?.action == MotionEvent.ACTION_DOWN && input != null && isTouchOutsideView(input, ev)) {
            input.clearFocus()
            hideSoftInput(activity)
        }
    }

    /**
     * On a finger down while one of [inputs] has the focus ([focused]) and the touch lands outside
     * all of them, hides the keyboard and clears that focus.
     */
    @JvmStatic
    fun handleTouch(focused: View?, ev: MotionEvent?, inputs: List<EditText>?) {
        if (ev?.action != MotionEvent.ACTION_DOWN || focused == null || inputs.isNullOrEmpty()) return
        if (inputs.none { it === focused }) return
        if (inputs.all { isTouchOutsideView(it, ev) }) {
            focused.clearFocus()
            hideSoftInput(focused)
        }
    }

    /** Height of the navigation bar, 0 where the system names none. */
    @JvmStatic
    fun getNavBarHeight(): Int {
        val res = BaseApplication.getAppContext().resources
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id != 0) res.getDimensionPixelSize(id) else 0
    }
}
