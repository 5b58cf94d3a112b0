package account

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.rendazo.android.common.view.NormalTabLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.community.ui.video.CommunityVideoListActivity
import com.rendazo.sscm.ui.dialogs.EventDialog
import com.rendazo.sscm.ui.dialogs.brand_intro.BrandIntroV3ReceiveCouponDialog
import com.rendazo.sscm.ui.dialogs.vip.VipPayDialog
import com.rendazo.sscm.ui.home.v7.Home7Fragment
import com.rendazo.sscm.ui.home.v8.view.HomeTopHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.shadows.ShadowDialog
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

/**
 * The main shell builds its bottom tabs from the server's config (the community tab opens its link), shows a new
 * user's pop and fills the drawer with the user, the member card and menus.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun tabsFromServerAndDrawerWithUser() {
        AccountTestKit.freshActivityStack()
        TestApp.agree()
        val user = TestApp.login("13800000051")
        // Login starts MainActivity as startMainActivity builds the intent.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val shell = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = shell.get()
        val root = main.window.decorView
        val tabs = listOf("首页", "查数据", "社区", "消息", "我的")
        TestApp.settle(10.0) { AccountTestKit.texts(root).containsAll(tabs) }
        assertTrue(AccountTestKit.texts(root).toString(), AccountTestKit.texts(root).containsAll(tabs))

        // A new user is greeted by the new-user pop (its picture from the stand-in); a tap on it opens its coupons.
        val pop = { ShadowDialog.getShownDialogs().firstOrNull { it is EventDialog && it.isShowing } }
        TestApp.settle(10.0) { pop() != null }
        pop()!!.findViewById<View>(R.id.image_view).performClick()
        TestApp.settle(8.0) { ShadowDialog.getLatestDialog() is BrandIntroV3ReceiveCouponDialog }
        assertTrue(ShadowDialog.getLatestDialog()?.javaClass?.name, ShadowDialog.getLatestDialog() is BrandIntroV3ReceiveCouponDialog)
        ShadowDialog.getLatestDialog().dismiss()
        // The community tab opens the community's videos; the home tab has its pull-to-refresh header.
        var tab: View = AccountTestKit.find(root, "社区")!!
        while (tab.parent !is NormalTabLayout) tab = tab.parent as View
        AccountTestKit.tap(tab)
        TestApp.settle(2.0)
        assertEquals(CommunityVideoListActivity::class.java.name, TestApp.started(CommunityVideoListActivity::class.java, main)?.component?.className)
        val home = main.supportFragmentManager.fragments.filterIsInstance<Home7Fragment>().first()
        assertTrue((home.view as SmartRefreshLayout).refreshHeader is HomeTopHeader)

        // Opening the drawer loads the user's drawer info from the server.
        val content = main.findViewById<ViewGroup>(R.id.content_layout_019e)
        (content.parent as DrawerLayout).openDrawer(content, false)
        TestApp.settle(10.0) { AccountTestKit.texts(content).contains("报告") }
        val drawer = AccountTestKit.texts(content)
        assertTrue(drawer.toString(), drawer.containsAll(listOf("报告", "课程", "收藏")))
        assertEquals(user.username, content.findViewById<TextView>(R.id.tv_name)?.text?.toString())
        // The member card offers the VIP purchase.
        content.findViewById<View>(R.id.cl_vip).performClick()
        TestApp.settle(8.0) { ShadowDialog.getLatestDialog() is VipPayDialog }
        assertTrue(ShadowDialog.getLatestDialog()?.javaClass?.name, ShadowDialog.getLatestDialog() is VipPayDialog)
        ShadowDialog.getLatestDialog().dismiss()
        (content.parent as DrawerLayout).closeDrawer(content, false)

        // One Back by mistake does not leave the app; a second one right after does.
        main.onBackPressed()
        TestApp.settle(0.5)
        assertEquals(main.getString(R.string.toast_press_again_to_exit), TestApp.toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
        // Destroyed after its state was saved (as the system does), the shell removes its tabs without a crash.
        shell.pause().saveInstanceState(android.os.Bundle()).stop().destroy()
    }
}
