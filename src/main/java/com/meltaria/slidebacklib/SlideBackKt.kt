@file:JvmName("SlideBackKt")

package com.meltaria.slidebacklib

import android.app.Activity
import java.util.WeakHashMap

/**
 * Weak keys let a destroyed Activity be collected together with its SlideBack.
 */
private val slideBacks = WeakHashMap<Activity, SlideBack>()

/**
 * Enable slide back by swipe left from the screen.
 *
 * @param useInterceptLayout Wrap content view by a layout to intercept touch
 * events to ensure you can swipe first then be passed down to the content
 * view, otherwise, if your content is such as a ScrollContainer, you
 * may not swipe and the events will be consumed internally.
 *
 *
 * @param callBack The call back when slide in safe zone.
 */
public fun Activity.registerSlideBack(
    useInterceptLayout: Boolean,
    callBack: () -> Unit,
) {
    // The empty config block keeps all defaults.
    registerSlideBack(useInterceptLayout, callBack) {

    }
}

/**
 * Enable slide back by swipe left from the screen.
 *
 * @param useInterceptLayout Wrap content view by a layout to intercept touch
 * events to ensure you can swipe first then be passed down to the content
 * view, otherwise, if your content is such as a ScrollContainer, you
 * may not swipe and the events will be consumed internally.
 *
 * @param callBack The call back when slide in safe zone.
 *
 * @param custom The custom config options
 */
public fun Activity.registerSlideBack(
    useInterceptLayout: Boolean,
    callBack: () -> Unit,
    custom: SlideBack.() -> Unit,
) {
    val slideBack = SlideBack(
        this,
        useInterceptLayout,
        callBack
    ).apply {
        // Runs before attachToWindow, so it acts before any views or the touch listener are
        // installed.
        custom()
    }
    slideBack.attachToWindow()
    // Registering twice attaches a second icon and listener; the map keeps only the last.
    slideBacks[this] = slideBack
}

/**
 * Removes the slide back registered for this activity.
 */
public fun Activity.unregisterSlideBack() {
    slideBacks.remove(this)?.detachFromWindow()
}
