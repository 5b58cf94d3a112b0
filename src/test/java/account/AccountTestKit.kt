package account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.sscm.network.HttpHandler
import java.net.HttpURLConnection
import java.net.URL

/** Small helpers for the account job tests: what is on screen, a tap on a list row, a call to the backend stand-in. */
object AccountTestKit {
    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Sets the app's activity stack up again for this test's app, as App.onCreate does in a new process. The holder
     * keeps the first app it is given for the whole process; here that is an earlier test's app, so the router (which
     * starts a link's screen from the stack's current activity) would start it from a stale screen of that test.
     */
    fun freshActivityStack() {
        app.activity.ActivityStackHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.activity.ActivityStackHolder.init(org.robolectric.RuntimeEnvironment.getApplication())
    }

    /** Taps the row of [list] that shows [text] (the adapter's item click sits on the row, not the label). */
    fun clickRow(list: RecyclerView, text: String): Boolean {
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (texts(row).contains(text)) return row.performClick()
        }
        return false
    }

    /** A call to the backend stand-in as another client makes it (the web page, or the app with the user's token). */
    fun call(path: String, body: String? = null, token: String? = HttpHandler.userToken): String {
        val c = URL(System.getProperty("sscm.appUrl") + path).openConnection() as HttpURLConnection
        if (!token.isNullOrEmpty()) c.setRequestProperty("Authorization", token)
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /** The view showing exactly [text] under [root], or null. */
    fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A person's drag up or down [root], from [from] to [to] of its height (a fling if fast enough), then the app's time to follow it. */
    fun drag(root: View, from: Float, to: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        for (i in 0..6) {
            val action = when (i) { 0 -> android.view.MotionEvent.ACTION_DOWN; 6 -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
            val e = android.view.MotionEvent.obtain(t, t + i * 40L, action, root.width / 2f, root.height * (from + (to - from) * minOf(i, 5) / 5f), 0)
            root.dispatchTouchEvent(e)
            e.recycle()
        }
        start.TestApp.settle(1.0)
    }

    /** A person's tap at the middle of [view]: ACTION_DOWN then ACTION_UP, dispatched through its parent at the view's spot. */
    fun tap(view: View) {
        val bar = view.parent as ViewGroup
        val x = view.left + view.width / 2f
        val y = view.top + view.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        for ((action, time) in listOf(android.view.MotionEvent.ACTION_DOWN to t, android.view.MotionEvent.ACTION_UP to t + 50)) {
            val e = android.view.MotionEvent.obtain(t, time, action, x, y, 0)
            bar.dispatchTouchEvent(e)
            e.recycle()
        }
    }
}
