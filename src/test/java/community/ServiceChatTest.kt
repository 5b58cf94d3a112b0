package community

import android.content.Intent
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.main.ServiceMessageActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** The customer-service entry: ONLINE_SERVICE opens the QiYu chat; QiYu's notification entrance opens it again. */
@RunWith(RobolectricTestRunner::class)
class ServiceChatTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    private val qiyuChat = com.qiyukf.unicorn.ui.activity.ServiceMessageActivity::class.java.name

    @Test
    fun onlineServiceLinkOpensTheServiceChatAndTheNotificationReopensIt() {
        TestApp.agree(); TestApp.login("13800000041")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        AppRouter.openLink(Nav.host(), LinkData(type = 5, url = "ONLINE_SERVICE", params = JSONObject().put("title", "选址顾问").put("sendText", "我想咨询开店选址").toString()))
        TestApp.settle(5.0) { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity ?: throw AssertionError("ONLINE_SERVICE opened nothing")
        assertEquals(qiyuChat, intent.component?.className)
        val chat = Nav.open<android.app.Activity>(intent)
        assertTrue(Nav.shows(chat, "选址顾问"))
        assertTrue(Nav.shows(chat, "在线客服暂不可用"))

        // A tap on QiYu's notification starts the app's ServiceMessageActivity: it opens the same chat and closes.
        val entry = Robolectric.buildActivity(ServiceMessageActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ServiceMessageActivity::class.java).putExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT", "1")).setup().get()
        assertTrue(entry.isFinishing)
        val again = shadowOf(entry).nextStartedActivity
        assertEquals(qiyuChat, again.component?.className)
        assertTrue(Nav.shows(Nav.open(again), "选址顾问"))
    }
}
