package app.ext

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import app.common.ui.JsonHelper
import app.common.ui.ResourceUtils
import app.common.ui.ScreenUtils
import app.track.EventTracker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.android.common.utils.DimenUtils

fun getColor(colorRes: Int): Int {
    return ResourceUtils.resolveColor(BaseApplication.getAppContext(), colorRes)
}

fun getDrawable(resId: Int): Drawable {
    return ResourceUtils.getDrawable(BaseApplication.getAppContext(), resId)
}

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
 * 适配 activity 和 非 activity 的上下文，获取 layoutInflater
 */
fun Context.getLayoutInflater(): LayoutInflater {
    // An Activity returns its window's own inflater; any other context falls back to
    // LayoutInflater.from.
    if (this is Activity) return this.layoutInflater
    return LayoutInflater.from(this)
}

fun getDimenPx(resId: Int): Int {
    return DimenUtils.getDimenPx(BaseApplication.getAppContext(),resId)
}

//util ext
fun Activity.startPoiSearch(keyword: String?, requestCode: Int) {
    // Any throwable from building or starting the picker is reported, not rethrown, so the caller
    // gets no crash and no result.
    try {
        val intent = ScreenUtils.buildPickerIntent(this, keyword)
        startActivityForResult(intent, requestCode)
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("goSearchPoiActivity error", e))
    }
}

fun Fragment.startPoiSearch(keyword: String?, requestCode: Int) {
    // requireContext throws when the fragment is detached; that is caught and reported below like
    // any other failure.
    try {
        val intent = ScreenUtils.buildPickerIntent(requireContext(), keyword)
        startActivityForResult(intent, requestCode)
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("goSearchPoiActivity error", e))
    }
}

fun Any.toJson(): String {
    return JsonHelper.toJsonSafely(this)
}

fun LinkData.postLinkEvent() {
    // Subscribers receive this only if they observe the same "link" key.
    LiveEventBus.get("link")
        .post(this)
}

fun Int.getTintedDrawable(@ColorInt tintColor: Int): Drawable {
    return ResourceUtils.tintDrawable(getDrawable(this), tintColor)
}

fun LinkTrackData.trackLink(pageName: String? = null, pageId: String? = null){
    // Nothing is tracked unless moduleId or btnId is set. A null pageId is sent as an empty
    // string.
    if (moduleId == null && btnId == null) return
    EventTracker.trackClick(pageName = pageName, pageId = pageId ?: "", moduleId = moduleId, elementId = btnId)
}
