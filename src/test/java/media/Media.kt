package media

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** What the media job tests share: open a link from a plain host screen as the router does, and read what shows. */
object Media {
    fun host(): ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /** Routes a native link (type 5) from [from] and returns the intent of the screen it starts. */
    fun route(url: String, id: String? = null, params: String? = null, from: Activity = host()): Intent? {
        while (shadowOf(from).nextStartedActivity != null) Unit // earlier starts (the login's main screen)
        AppRouter.openLink(from, LinkData(type = 5, id = id, url = url, params = params))
        TestApp.settle(8.0) { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(cls, intent).setup().visible().get()

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun shows(a: Activity, text: String) = texts(a.window.decorView).any { it.contains(text) }

    /** Selects the first tab titled [title] (its text or custom view) as a tap on it does; false if none. */
    fun selectTab(v: View, title: String): Boolean {
        if (v is TabLayout) for (i in 0 until v.tabCount) {
            val tab = v.getTabAt(i)!!
            if (tab.text == title || tab.customView?.let { texts(it).contains(title) } == true) { tab.select(); return true }
        }
        return v is ViewGroup && (0 until v.childCount).any { selectTab(v.getChildAt(it), title) }
    }
}
