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

    /** Taps (or with [long], long-presses) the list row (the child of a RecyclerView) that shows [text]. */
    fun clickRow(root: View, text: String, long: Boolean = false): Boolean {
        if (root is TextView && root.text.toString() == text) {
            var v: View = root
            while (v.parent is View && v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
            return v.parent is androidx.recyclerview.widget.RecyclerView && (if (long) v.performLongClick() else v.performClick())
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) if (clickRow(root.getChildAt(i), text, long)) return true
        return false
    }

    /**
     * Selects the main screen's bottom tab that shows [text], as a tap on the tab bar does, once the tab bar
     * shows that word (it loads after the screen opens, later on a busy machine).
     */
    fun selectTab(root: View, text: String): Boolean {
        fun tab(): View? {
            var v: View? = find(root, text) ?: return null
            while (v != null && v.parent !is com.rendazo.android.common.view.NormalTabLayout) v = v.parent as? View
            return v
        }
        TestApp.settle(20.0) { tab()?.isShown == true }
        val v = tab() ?: return false
        val bar = v.parent as com.rendazo.android.common.view.NormalTabLayout
        bar.setSelection(bar.indexOfChild(v))
        return true
    }

    /** Every view under [root] that [pick] takes. */
    fun findAll(root: View, pick: (View) -> Boolean): List<View> =
        listOf(root).filter(pick) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it), pick) } } ?: emptyList())

    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Consent (withdrawn first, so this test's app sets the SDKs up again), SMS login, the main screen login opens,
     * and its IM login as [account]; [fresh] false logs another user in on the same app.
     */
    fun loginWithIm(phone: String, account: String, fresh: Boolean = true): com.rendazo.sscm.ui.main.MainActivity {
        if (fresh) { com.rendazo.sscm.privacy.PrivacyManager.revokeWithCleanup(); TestApp.agree() }
        TestApp.login(phone)
        val main = open<com.rendazo.sscm.ui.main.MainActivity>(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        TestApp.settle(10.0) { com.tencent.imsdk.v2.V2TIMManager.getInstance().loginUser == account }
        org.junit.Assert.assertEquals(account, com.tencent.imsdk.v2.V2TIMManager.getInstance().loginUser)
        return main
    }

    /** The one-to-one chat that START_IM_CHAT opens with [id]. */
    fun openChat(id: String, name: String): com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity {
        val intent = route("START_IM_CHAT", org.json.JSONObject().put("chatId", id).put("chatName", name).toString())
        return open<com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity>(intent).also { TestApp.settle(2.0) }
    }

    fun shows(a: Activity, text: String) = texts(a.window.decorView).any { it.contains(text) }

    /** Runs the open-city picker [intent] starts, taps [city] there, and hands its answer back to [caller]. */
    fun pickCity(caller: Activity, intent: Intent, city: String) {
        val picker = Robolectric.buildActivity(com.rendazo.sscm.ui.location.SelectOpenCityActivity::class.java, intent).setup().get()
        TestApp.settle(10.0) { shows(picker, city) }
        org.junit.Assert.assertTrue("'$city' not listed", clickRow(picker.window.decorView, city))
        TestApp.settle(0.5)
        shadowOf(caller).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }
}
