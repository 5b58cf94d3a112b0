package account

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.main.MainActivity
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
import start.TestApp

/** Job 5: the main shell builds its bottom tabs from the server's config and fills the drawer with the user and menus. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun job5_tabsFromServerAndDrawerWithUser() {
        TestApp.agree()
        val user = TestApp.login("13800000051")
        // Login starts MainActivity as startMainActivity builds the intent.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val root = main.window.decorView
        val tabs = listOf("首页", "查数据", "社区", "消息", "我的")
        TestApp.settle(10.0) { AccountTestKit.texts(root).containsAll(tabs) }
        assertTrue(AccountTestKit.texts(root).toString(), AccountTestKit.texts(root).containsAll(tabs))

        // Opening the drawer loads the user's drawer info from the server.
        val content = main.findViewById<ViewGroup>(R.id.content_layout_019e)
        (content.parent as DrawerLayout).openDrawer(content, false)
        TestApp.settle(10.0) { AccountTestKit.texts(content).contains("报告") }
        val drawer = AccountTestKit.texts(content)
        assertTrue(drawer.toString(), drawer.containsAll(listOf("报告", "课程", "收藏")))
        assertEquals(user.username, content.findViewById<TextView>(R.id.tv_name)?.text?.toString())
        (content.parent as DrawerLayout).closeDrawer(content, false)

        // One Back by mistake does not leave the app; a second one right after does.
        main.onBackPressed()
        TestApp.settle(0.5)
        assertEquals(main.getString(R.string.toast_press_again_to_exit), TestApp.toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
