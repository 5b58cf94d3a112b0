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
