package pickers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Texts on screen under [root] (for asserting what a person sees). */
fun textsOf(root: View): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}

/** Opens [url] as the app's links do (AppRouter, a type-5 native link) from a plain host and builds the activity it starts. */
fun routeTo(url: String, params: String? = null, id: String? = null): android.app.Activity {
    val host = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    com.rendazo.sscm.manager.router.AppRouter.openLink(host, com.rendazo.android.common.data.LinkData(5, id, url, params))
    val started = org.robolectric.Shadows.shadowOf(host).nextStartedActivity
        ?: throw AssertionError("the router started nothing for $url")
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(started.component!!.className) as Class<android.app.Activity>
    return org.robolectric.Robolectric.buildActivity(cls, started).setup().get()
}

/** Taps the view showing [text] as a person would: the nearest view up from it that takes clicks (a list row). */
fun tap(root: View, text: String): Boolean {
    fun find(v: View): TextView? {
        if (v is TextView && v.visibility == View.VISIBLE && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    var v: View? = find(root) ?: return false
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    return v?.performClick() ?: false
}

/** Taps the tab titled [text] of a TabLayout under [root] (its own title or its custom view's text). */
fun tapTab(root: View, text: String): Boolean {
    fun find(v: View): com.google.android.material.tabs.TabLayout.Tab? {
        if (v is com.google.android.material.tabs.TabLayout) for (i in 0 until v.tabCount) {
            val tab = v.getTabAt(i) ?: continue
            if (tab.text?.toString() == text || tab.customView?.let { textsOf(it).contains(text) } == true) return tab
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    return find(root)?.view?.performClick() ?: false
}

/** A person's tap on the shown view reading [text]: it must have room on screen, and the tap goes in through the window at its middle. */
fun touchText(root: View, text: String) {
    fun find(v: View): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    val v = find(root) ?: throw AssertionError("'$text' not shown: ${textsOf(root)}")
    val r = android.graphics.Rect()
    org.junit.Assert.assertTrue("'$text' has no room on screen (${v.width}x${v.height})", v.getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0)
    touch(root, android.view.MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY())
    touch(root, android.view.MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY())
}

private fun touch(v: View, action: Int, x: Float, y: Float) {
    val t = android.os.SystemClock.uptimeMillis()
    val e = android.view.MotionEvent.obtain(t, t, action, x, y, 0)
    v.dispatchTouchEvent(e)
    e.recycle()
}

/** Taps the map at [at] as a finger would. */
fun tapMap(map: com.tencent.tencentmap.mapsdk.maps.MapView, at: com.tencent.tencentmap.mapsdk.maps.model.LatLng) {
    val p = map.map.projection.toScreenLocation(at)
    touch(map, android.view.MotionEvent.ACTION_DOWN, p.x.toFloat(), p.y.toFloat())
    touch(map, android.view.MotionEvent.ACTION_UP, p.x.toFloat(), p.y.toFloat())
}

/** Drags the map with a finger until [at] lies under the screen point ([x], [y]). */
fun dragMap(map: com.tencent.tencentmap.mapsdk.maps.MapView, at: com.tencent.tencentmap.mapsdk.maps.model.LatLng, x: Int, y: Int) {
    val p = map.map.projection.toScreenLocation(at)
    val cx = map.width / 2f; val cy = map.height / 2f
    touch(map, android.view.MotionEvent.ACTION_DOWN, cx, cy)
    touch(map, android.view.MotionEvent.ACTION_MOVE, cx + 40, cy + 40)
    touch(map, android.view.MotionEvent.ACTION_MOVE, cx + (x - p.x), cy + (y - p.y))
    touch(map, android.view.MotionEvent.ACTION_UP, cx + (x - p.x), cy + (y - p.y))
}
