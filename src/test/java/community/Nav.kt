package community

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** What the community tests share: open a link through the app's router and start the screen it asks for. */
object Nav {
    fun host(): Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** The intent the router starts for a native link (type 5) named [url]. */
    fun route(url: String, params: String? = null, id: String? = null, from: Activity = host()): Intent {
        AppRouter.openLink(from, LinkData(type = 5, url = url, params = params, id = id))
        TestApp.settle(0.5)
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: throw AssertionError("the router started nothing for $url")
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun texts(root: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (root is TextView && root.isShown) out.add(root.text.toString())
        if (root is ViewGroup) for (i in 0 until root.childCount) texts(root.getChildAt(i), out)
        return out
    }

    /** The text of the latest toast (ToastUtils puts it in a view of its own). */
    fun toast(): String? {
        val t = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
        return t.view?.let { allTexts(it).joinToString(" ") } ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
    }

    /** Every TextView's text under [root], shown or not (a toast's view is never attached here). */
    private fun allTexts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until root.childCount).flatMap { allTexts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the list row (the child of a RecyclerView) that shows [text]. */
    fun clickRow(root: View, text: String): Boolean {
        if (root is TextView && root.text.toString() == text) {
            var v: View = root
            while (v.parent is View && v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
            return v.parent is androidx.recyclerview.widget.RecyclerView && v.performClick()
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) if (clickRow(root.getChildAt(i), text)) return true
        return false
    }

    fun shows(a: Activity, text: String) = texts(a.window.decorView).any { it.contains(text) }
}
