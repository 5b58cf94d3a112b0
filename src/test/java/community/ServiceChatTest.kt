package community

import android.content.Intent
import com.rendazo.android.common.data.LinkData
import com.google.gson.JsonParser
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.web.WebActivity
import com.rendazo.sscm.ui.main.ServiceMessageActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pickers.touchText
import start.TestApp
import java.net.URL

/**
 * The customer-service entry: ONLINE_SERVICE opens the QiYu chat, where an agent joins (the app records the agent with
 * the server) and a link tapped in the agent's message opens the app's page for it; QiYu's notification entrance opens
 * the chat again.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceChatTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    private val qiyuChat = com.qiyukf.unicorn.ui.activity.ServiceMessageActivity::class.java.name

    @Test
    fun onlineServiceLinkOpensTheServiceChatAndTheNotificationReopensIt() {
        TestApp.agree(); val user = TestApp.login("13800000041")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        AppRouter.openLink(Nav.host(), LinkData(type = 5, url = "ONLINE_SERVICE", params = JSONObject().put("title", "选址顾问").put("sendText", "我想咨询开店选址").toString()))
        TestApp.settle(5.0) { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity ?: throw AssertionError("ONLINE_SERVICE opened nothing")
        assertEquals(qiyuChat, intent.component?.className)
        val chat = Nav.open<android.app.Activity>(intent)
        assertTrue(Nav.shows(chat, "选址顾问"))
        // An agent joins as the chat opens: the app sends the server the agent's record, which it keeps.
        fun records() = JsonParser.parseString(URL(System.getProperty("sscm.appUrl") + "_stub/rows?table=serviceRecords").readText())
            .asJsonObject["data"].asJsonArray.map { it.asJsonObject }.filter { it["userId"].asString == user.id }
        TestApp.settle(5.0) { records().isNotEmpty() }
        val staffName = records().single()["staffName"].asString
        assertTrue(Nav.shows(chat, "$staffName 已接入"))
        // A tap on the link in the agent's message: the server gives the app's link for it, and the app opens that web page.
        val url = "https://webclient.service.example/#/address/guide"
        touchText(chat.window.decorView, url)
        TestApp.settle(5.0) { shadowOf(chat).peekNextStartedActivity() != null }
        val page = TestApp.started(WebActivity::class.java, chat) ?: throw AssertionError("the link opened no web page")
        assertEquals(HttpUtils.composeWebUrl("#/address/guide"), page.getStringExtra("url"))
        // The server's quick entries show as the chat's buttons; a tap opens the entry's link.
        assertTrue(Nav.shows(chat, "选址指南"))
        touchText(chat.window.decorView, "我的报告")
        TestApp.settle(5.0) { shadowOf(chat).peekNextStartedActivity() != null }
        val entryPage = TestApp.started(WebActivity::class.java, chat) ?: throw AssertionError("the quick entry opened no web page")
        assertEquals(HttpUtils.composeWebUrl("#/report/list"), entryPage.getStringExtra("url"))
        val unknown = URL(System.getProperty("sscm.appUrl") + "_stub/unknown").readText()
        assertFalse(unknown, "customer/getLink" in unknown || "saveServiceRecord" in unknown || "customer/quickEntries" in unknown)

        // A tap on QiYu's notification starts the app's ServiceMessageActivity: it opens the same chat and closes.
        val entry = Robolectric.buildActivity(ServiceMessageActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ServiceMessageActivity::class.java).putExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT", "1")).setup().get()
        assertTrue(entry.isFinishing)
        val again = shadowOf(entry).nextStartedActivity
        assertEquals(qiyuChat, again.component?.className)
        assertTrue(Nav.shows(Nav.open(again), "选址顾问"))
    }
}
