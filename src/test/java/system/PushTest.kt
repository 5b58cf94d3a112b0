package system

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.rendazo.sscm.push.SscmMessageReceiver
import com.rendazo.sscm.receivers.NotificationReceiver
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.me.AboutActivity
import com.rendazo.sscm.ui.me.MeV2MoreActivity
import com.rendazo.sscm.ui.splash.SplashActivity
import com.rendazo.sscm.ui.me.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.TestApp

/**
 * Push: a pass-through message naming a pop (msgType 1) makes the app fetch that pop from the backend and show
 * it on the current page; a click on a push notification opens the main screen and then the message's link, once.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun messageShowsItsPopAndANotificationClickOpensTheLink() {
        TestApp.agree()
        TestApp.login("13800000048")
        TestApp.started(MainActivity::class.java) ?: error("login did not start the main screen")
        val app = RuntimeEnvironment.getApplication()
        // A page that lets event pops show on it (its page id), in front.
        val page = Robolectric.buildActivity(AppCompatActivity::class.java, Intent().putExtra("page_id", "10764")).setup().get()

        // Aliyun hands the app's receiver a message naming pop 201.
        SscmMessageReceiver().onReceive(app, Intent(MessageReceiver.ACTION_RECEIVE).putExtra("type", "message")
            .putExtra("id", "m-48").putExtra("content", """{"msgType":1,"msgBody":"{\"dialogId\":201}"}"""))
        TestApp.settle(8.0) { Kit.texts(page.window.decorView).contains("报告已生成") }
        val shown = Kit.texts(page.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("报告已生成", "您的选址报告已生成，点击查看")))

        // A message of a type the app does not know (msgType 9) is ignored: its pop is not fetched or shown.
        SscmMessageReceiver().onReceive(app, Intent(MessageReceiver.ACTION_RECEIVE).putExtra("type", "message")
            .putExtra("id", "m-48b").putExtra("content", """{"msgType":9,"msgBody":"{\"dialogId\":103}"}"""))
        TestApp.settle(3.0)
        assertFalse(Kit.texts(page.window.decorView).contains("分享有礼"))

        // The user taps two push notifications in turn, linking to the settings and the about page.
        for ((id, url, screen) in listOf(Triple("n-48", "SETTINGS", SettingActivity::class.java), Triple("n-48b", "ABOUT", AboutActivity::class.java))) {
            val message = CPushMessage().apply {
                messageId = id
                content = """{"title":"提醒","body":"打开页面","link":{"type":5,"url":"$url"}}"""
            }
            NotificationReceiver().onReceive(app, Intent(app, NotificationReceiver::class.java)
                .putExtra("click_intent", 1).putExtra("push_message", message))
            TestApp.settle(1.0)
            // (the latest start first)
            assertNotNull("the link's page $url did not open", TestApp.started(screen, page))
            assertNotNull("the main screen did not open", TestApp.started(MainActivity::class.java))
        }

        // A notification that starts the app hands the splash its link: the next main screen opens it, a later one not.
        Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("link", """{"type":5,"url":"ME_MORE"}""")).setup()
        for (opens in listOf(true, false)) {
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
            TestApp.settle(1.0)
            assertEquals(opens, TestApp.started(MeV2MoreActivity::class.java, main) != null)
        }
    }
}
