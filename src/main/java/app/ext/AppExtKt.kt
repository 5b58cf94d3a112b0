/*
 * Top-level helpers that let any code resolve colors, drawables and dimensions through the
 * application context from BaseApplication, so no Activity is needed. The dp and sp helpers
 * convert density-independent sizes into whole pixels, and several have both an extension form and
 * a plain-function form. The plain forms carry a @JvmName so their JVM names stay distinct. The
 * rest forwards errors to ErrorReporter, launches the map POI picker, serializes to JSON, posts
 * link events on the event bus, tints drawables and reports link clicks to EventTracker.
 */
@file:JvmName("AppExtKt")

package app.ext

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import app.common.ui.JsonHelper
import app.common.ui.DrawableHelper
import app.common.ui.MapPickerHelper
import analytics.EventTracker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.android.common.utils.DimenUtils

/**
 * Resolves against the application context, so it works from any class that holds no Context.
 */
fun getColor(colorRes: Int): Int {
    return DrawableHelper.resolveColor(BaseApplication.getAppContext(), colorRes)
}

fun getDrawable(resId: Int): Drawable {
    return DrawableHelper.getDrawable(BaseApplication.getAppContext(), resId)
}

/**
 * The Double is narrowed to Float first, so the result follows the same DimenUtils rounding as the
 * Float overload.
 */
fun Double.dpToPx(): Int {
    return DimenUtils.dpToPx(BaseApplication.getAppContext(), this.toFloat())
}

fun Float.dpToPx(): Int {
    return DimenUtils.dpToPx(BaseApplication.getAppContext(), this)
}

fun Int.dpToPx(): Int {
    return DimenUtils.dpToPx(BaseApplication.getAppContext(),this)
}

/**
 * Inside the getter, the call with parentheses resolves to the Int.dpToPx() extension function,
 * not back to this property.
 */
val Int.dpToPx: Int
    get() = dpToPx()

val Float.dpToPx: Int
    get() = dpToPx()

/**
 * Without the new name, this function and the Int.dpToPx() extension would both compile to a
 * static dpToPx(int) and clash on the JVM.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

@JvmName("dpToPxOf")
fun dpToPx(dp: Float): Int = dp.dpToPx()

@JvmName("dpToPxOf")
fun dpToPx(dp: Double): Int = dp.dpToPx()

val Int.dp: Int
    get() = dpToPx()

val Double.dp: Int
    get() = dpToPx()

val Float.dp: Int
    get() = dpToPx()

/** [value] dp in pixels, with the fraction kept. */
fun dp(value: Double): Float = DimenUtils.dpToPx(value.toFloat())

/**
 * Converts against the receiver Context rather than the application context.
 */
fun Context.dp(value: Float): Int = DimenUtils.dpToPx(this, value)

fun Int.spToPx(): Int = spToPx(this)

/**
 * Named spToPxOf for the same reason as dpToPxOf: Int.spToPx() has the same JVM signature.
 */
@JvmName("spToPxOf")
fun spToPx(sp: Int): Int {
    val metrics = BaseApplication.getAppContext().resources.displayMetrics
    // applyDimension scales by density and font scale, and toInt truncates. For example, 14sp at
    // density 2.75 and font scale 1 gives 38.5, which becomes 38.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics).toInt()
}

fun reportThrowable(throwable: Throwable) {
    ErrorReporter.report(throwable)
}

/**
 * Renamed so it does not clash with the Throwable.reportError() extension, which compiles to the
 * same static signature.
 */
@JvmName("reportErrorOf")
fun reportError(throwable: Throwable) {
    ErrorReporter.report(throwable)
}

fun Throwable.reportError() {
    ErrorReporter.report(this)
}

fun getAppDrawable(resId: Int): Drawable = getDrawable(resId)

fun Context.resolveColor(colorRes: Int): Int = DrawableHelper.resolveColor(this, colorRes)

/**
 * 适配 activity 和 非 activity 的上下文，获取 layoutInflater
 */
fun Context.getLayoutInflater(): LayoutInflater {
    // An Activity supplies its own inflater. Any other Context goes through LayoutInflater.from.
    if (this is Activity) return this.layoutInflater
    return LayoutInflater.from(this)
}

fun getDimenPx(resId: Int): Int {
    return DimenUtils.getDimenPx(BaseApplication.getAppContext(),resId)
}

//util ext
fun Activity.startPoiSearch(keyword: String?, requestCode: Int) {
    // Any failure while building the intent or starting the activity, such as no matching
    // activity, is reported and swallowed, so the caller gets no result callback.
    try {
        val intent = MapPickerHelper.buildPickerIntent(this, keyword)
        startActivityForResult(intent, requestCode)
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("goSearchPoiActivity error", e))
    }
}

fun Fragment.startPoiSearch(keyword: String?, requestCode: Int) {
    try {
        // requireContext throws when the fragment is not attached, and that is caught and reported
        // the same way.
        val intent = MapPickerHelper.buildPickerIntent(requireContext(), keyword)
        startActivityForResult(intent, requestCode)
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("goSearchPoiActivity error", e))
    }
}

@JvmName("startPoiSearchOf")
fun startPoiSearch(activity: Activity, keyword: String?, requestCode: Int) = activity.startPoiSearch(keyword, requestCode)

@JvmName("startPoiSearchOf")
fun startPoiSearch(fragment: Fragment, keyword: String?, requestCode: Int) = fragment.startPoiSearch(keyword, requestCode)

fun Any.toJson(): String {
    return JsonHelper.toJsonSafely(this)
}

fun LinkData.postLinkEvent() {
    // Observers receive the event only if they subscribe with the same "link" key and LinkData
    // type.
    LiveEventBus.get<LinkData>("link")
        .post(this)
}

@JvmName("postLinkEventOf")
fun postLinkEvent(linkEvent: LinkData) = linkEvent.postLinkEvent()

@JvmName("getTintedDrawableOf")
fun getTintedDrawable(resId: Int, @ColorInt tintColor: Int): Drawable = resId.getTintedDrawable(tintColor)

/**
 * getDrawable(this) here is the top-level resource-id helper in this file, so the resource
 * resolves against the application context.
 */
fun Int.getTintedDrawable(@ColorInt tintColor: Int): Drawable {
    return DrawableHelper.tintDrawable(getDrawable(this), tintColor)
}

fun LinkTrackData.trackLink(pageName: String? = null, pageId: String? = null){
    // No event is sent when both ids are null. A null pageId is sent as an empty string, while
    // pageName is passed through as is.
    if (moduleId == null && btnId == null) return
    EventTracker.trackClick(pageName, pageId ?: "", moduleId, btnId)
}

/**
 * Passes no pageId, so the click is tracked with an empty page id.
 */
fun trackLink(data: LinkTrackData, pageName: String? = null) = data.trackLink(pageName)
