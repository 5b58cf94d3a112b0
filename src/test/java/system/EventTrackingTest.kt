package system

import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.event.VisitEventManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import com.rendazo.sscm.ui.me.AboutActivity
import com.rendazo.sscm.ui.me.SettingActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.TestApp

/** Job 50, event and page tracking: a button click and an ad visit go to the backend, which keeps them for the user. */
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

    /** Pages the user opens are tracked, and sent together when the app goes to the background. */
    @Test
    fun openedPagesAreSentWhenTheAppIsLeft() {
        TestApp.agree()
        val user = TestApp.login("13800000058")
        Robolectric.buildActivity(AboutActivity::class.java).setup()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        settings.pause().stop() // the user leaves the app from the settings page
        var pages = emptyList<String>()
        TestApp.settle(10.0) {
            pages = Kit.rows("pageTracks").filter { it.optString("userId") == user.id }.map { it.optString("pageId") }
            pages.containsAll(listOf("10057", "10054"))
        }
        assertTrue(pages.toString(), pages.containsAll(listOf("10057", "10054")))
        assertTrue(pages.indexOf("10057") < pages.indexOf("10054"))
        // Closing the settings page reports that the user left it; the server keeps the row.
        settings.destroy()
        var left: org.json.JSONObject? = null
        TestApp.settle(10.0) {
            left = Kit.rows("pageLeaves").firstOrNull { it.optString("userId") == user.id && it.optString("pageId") == "10054" }
            left != null
        }
        assertNotNull("the page leave was not kept", left)
        assertTrue("leaveUpload" !in java.net.URL(System.getProperty("sscm.appUrl") + "_stub/unknown").readText())
    }
}
