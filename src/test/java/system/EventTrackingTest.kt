package system

import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.event.VisitEventManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import home.tap
import com.rendazo.sscm.manager.message.MessageManager
import com.rendazo.sscm.ui.download.MyDownloadActivity
import com.rendazo.sscm.ui.main.MainActivity
import org.robolectric.Robolectric
import com.rendazo.sscm.ui.me.AboutActivity
import com.rendazo.sscm.ui.me.SettingActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.TestApp

/** Event and page tracking: a button click and an ad visit go to the backend, which keeps them for the user. */
@RunWith(RobolectricTestRunner::class)
class EventTrackingTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun clickAndVisitEventsAreKeptForTheUser() {
        TestApp.agree()
        val user = TestApp.login("13800000050")
        ClickEventManager.upload("10764", "ref-50", "7640100", "7640101")
        VisitEventManager.upload("2", 1, "ref-50")

        var click: org.json.JSONObject? = null
        var visit: org.json.JSONObject? = null
        TestApp.settle(10.0) {
            click = Kit.rows("clickEvents").firstOrNull { it.optString("refId") == "ref-50" }
            visit = Kit.rows("adVisits").firstOrNull { it.optString("refId") == "ref-50" }
            click != null && visit != null
        }
        assertNotNull("the click event was not kept", click)
        assertEquals("10764", click!!.getString("pageId"))
        assertEquals(user.id, click!!.getString("userId"))
        assertEquals("7640101", click!!.getJSONObject("source").optString("btnId"))
        assertNotNull("the ad visit was not kept", visit)
        assertEquals("2", visit!!.getString("adId"))
        assertEquals(1, visit!!.getInt("action"))
        assertEquals(user.id, visit!!.getString("userId"))
    }

    /** Pages the user opens are tracked, and sent together when the app goes to the background. Once the main screen
     *  has loaded the message config, leaving a page it names is kept, leaving another page is not. */
    @Test
    fun openedPagesAreSentWhenTheAppIsLeft() {
        TestApp.agree()
        val user = TestApp.login("13800000058")
        val main = Robolectric.buildActivity(MainActivity::class.java, TestApp.started(MainActivity::class.java)).setup().get()
        TestApp.settle(10.0) { MessageManager.getPageConfig() != null && Kit.texts(main.window.decorView).contains("我的下载") }
        assertTrue(Kit.texts(main.window.decorView).toString(), tap(main.window.decorView, "我的下载"))
        val downloads = Robolectric.buildActivity(MyDownloadActivity::class.java, TestApp.started(MyDownloadActivity::class.java, main)).setup()
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        settings.pause().stop() // the user leaves the app from the settings page
        var pages = emptyList<String>()
        TestApp.settle(10.0) {
            pages = Kit.rows("pageTracks").filter { it.optString("userId") == user.id }.map { it.optString("pageId") }
            pages.containsAll(listOf("10057", "10054"))
        }
        assertTrue(pages.toString(), pages.containsAll(listOf("10057", "10054")))
        assertTrue(pages.indexOf("10057") < pages.indexOf("10054"))
        // Leaving the about page (not named by the config), then 我的下载 and settings (named): the server keeps those two.
        about.pause().stop().destroy()
        downloads.pause().stop().destroy()
        settings.destroy()
        var left = emptyList<String>()
        TestApp.settle(10.0) {
            left = Kit.rows("pageLeaves").filter { it.optString("userId") == user.id }.map { it.optString("pageId") }
            left.containsAll(listOf("10043", "10054"))
        }
        TestApp.settle(1.0)
        left = Kit.rows("pageLeaves").filter { it.optString("userId") == user.id }.map { it.optString("pageId") }
        assertEquals(listOf("10043", "10054"), left.sorted())
        assertTrue("leaveUpload" !in java.net.URL(System.getProperty("sscm.appUrl") + "_stub/unknown").readText())
    }
}
