/*
 * Robolectric tests that drive the account screens against the test backend, then read the
 * server's own record back through AccountTestKit.call to show each change was kept. The edit
 * helper builds the edit screen from an intent carrying the old value and a type, types text and
 * taps Save. The tests chain that helper for the nick name and the profile. Cancellation is
 * reached from Account and security and answered through the page's dialogs. The Me test builds
 * MainActivity from the intent the login started, then walks the tab, the collapsing top, the
 * three lists and the menu rows. Each test calls TestApp.agree and logs in with its own phone
 * number first.
 */
package account

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.me.MeV2Fragment
import com.rendazo.sscm.ui.course.CourseHomeActivity
import com.rendazo.sscm.R
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.ui.me.EditUserNameActivity
import com.rendazo.sscm.ui.me.AccountCancellationActivity
import com.rendazo.sscm.ui.login.LoginActivity
import org.robolectric.shadows.ShadowDialog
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
import start.TestApp

/** Editing the nick name and the profile (EditUserNameActivity, as EditUserInfoActivity opens it) saves them on the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    /** Opens the edit screen for [type], types [text] and taps Save. */
    private fun edit(type: String, old: String, text: String): EditUserNameActivity {
        // "name" carries the current value and "type" picks what the screen edits; these tests
        // pass "nick_name" and "personal_profile".
        val intent = Intent(RuntimeEnvironment.getApplication(), EditUserNameActivity::class.java)
            .putExtra("name", old).putExtra("type", type)
        // setup() takes the activity through create, start and resume, so mBinding exists before
        // text is typed into it.
        val edit = Robolectric.buildActivity(EditUserNameActivity::class.java, intent).setup().get()
        edit.mBinding.etUserName.setText(text)
        // The test fails here if click returns false for the Save text.
        assertTrue(TestApp.click(edit.mBinding.root, edit.getString(R.string.save)))
        // The activity is returned whether or not it finished, so callers can assert both the
        // refused case (still open) and the saved case.
        TestApp.settle(10.0) { edit.isFinishing }
        return edit
    }

    @Test
    fun editedNickNameIsKeptByTheServer() {
        TestApp.agree()
        val user = TestApp.login("13800000061")
        // An empty nick name is refused on the screen.
        val empty = edit("nick_name", user.username ?: "", "")
        // The refusal shows up only as the account_security_input toast.
        assertEquals(empty.getString(R.string.account_security_input), TestApp.toast())
        assertFalse(empty.isFinishing)

        // A null username is passed as "" for the old value.
        val nick = edit("nick_name", user.username ?: "", "选址小王")
        assertTrue(AccountTestKit.texts(nick.mBinding.root).contains(nick.getString(R.string.activity_title_edit_nick_name)))
        assertTrue(nick.isFinishing)
        // Once saved, the app's own UserManager live data already holds the new name, without a
        // reload.
        assertEquals("选址小王", UserManager.userLiveData.value?.username)
        // The profile is edited from an empty old value and must finish, that is, be accepted.
        assertTrue(edit("personal_profile", "", "做社区便利店五年").isFinishing)

        // This reads the server's detail rather than anything in the app, so both assertions below
        // prove the edits reached the server.
        val kept = JSONObject(AccountTestKit.call("app/v320/user/detail")).getJSONObject("data")
        assertEquals("选址小王", kept.getString("username"))
        assertEquals("做社区便利店五年", kept.getString("introduction"))
    }

    /** Account cancellation (from Account and security's row): "not now" keeps the account; confirming removes it on the server and returns to login. */
    @Test
    fun cancellationNeedsItsConfirmation() {
        TestApp.agree()
        val user = TestApp.login("13800000062")
        // Account and security's cancellation row opens the cancellation screen.
        val account = Robolectric.buildActivity(com.rendazo.sscm.ui.me.AccountAndSecurityActivity::class.java).setup().get()
        // The click filter is reset so this performClick is not taken as a double tap and dropped.
        TestApp.freshClickFilter()
        account.mBinding.tvAccountCancellation.performClick()
        val page = Robolectric.buildActivity(AccountCancellationActivity::class.java,
            TestApp.started(AccountCancellationActivity::class.java, account)!!).setup().get()
        TestApp.freshClickFilter()
        page.mBinding.confirmButton.performClick()
        // "Not now" is answered in whichever dialog the confirm button opened most recently.
        TestApp.clickInDialog(ShadowDialog.getLatestDialog(), page.getString(R.string.account_cancellation_not))
        TestApp.settle(1.0)
        // The server still returns the user's phone, so declining left the account in place.
        assertEquals(user.phone, JSONObject(AccountTestKit.call("app/v320/user/detail")).getJSONObject("data").getString("phone"))

        page.mBinding.confirmButton.performClick()
        TestApp.clickInDialog(ShadowDialog.getLatestDialog(), page.getString(R.string.account_cancellation_confirm))
        var next: Intent? = null
        // started stays null until the login screen is launched; also captures that intent, which
        // makes the condition true and ends the wait.
        TestApp.settle(10.0) { TestApp.started(LoginActivity::class.java, page)?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        // The cancelled user's own session token now gets code 401 from the detail call.
        assertTrue(JSONObject(AccountTestKit.call("app/v320/user/detail", token = user.session)).getInt("code") == 401)
    }

    /** The Me page: a tap on the "我的" tab shows the user's name and the menu rows; a row opens its screen. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as on a device
    fun meTabShowsTheUserAndItsMenuRowsOpenTheirScreens() {
        AccountTestKit.freshActivityStack()
        TestApp.agree()
        val user = TestApp.login("13800000063")
        // The intent taken right after login is kept for building MainActivity later, after the
        // posts have been liked and collected.
        val mainIntent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The user publishes a post, likes one post and collects another (the post page's like and collect).
        val file = System.getProperty("sscm.appUrl") + "_files/community/mine.png"
        // The post is published straight through the community service; code 0 is taken as
        // accepted.
        assertEquals(0, kotlinx.coroutines.runBlocking { com.rendazo.sscm.community.http.Http.appService.doCommunityUpData(
            """{"title":"我的铺位实拍","content":"开业","isPublic":1,"fileList":[{"fileName":"mine.png","fileType":1,"fileUrl":"$file"}]}""") }.code)
        // Post 7002 is liked and 7003 is collected, and each pair names the flow view to tap.
        for ((id, flow) in listOf("7002" to R.id.give_like_flow, "7003" to R.id.collect_flow)) {
            val post = community.Nav.open<com.rendazo.sscm.community.ui.details.CommunityVideoActivity>(community.Nav.route("COMMUNITY_VIDEO_PAGE", id = id))
            val count = post.findViewById<TextView>(if (flow == R.id.give_like_flow) R.id.give_like_tv else R.id.collect_tv)
            // The wait for the post's title ensures that before holds the loaded count, not the
            // empty one.
            TestApp.settle(8.0) { community.Nav.shows(post, if (id == "7002") "社区烘焙店的一天" else "徐家汇新开业门店") }
            val before = count.text.toString()
            post.findViewById<android.view.View>(flow).performClick()
            // A changed count text is taken as the server having accepted the like or the collect.
            TestApp.settle(5.0) { count.text.toString() != before }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        val root = main.window.decorView
        TestApp.settle(10.0) { AccountTestKit.find(root, "我的") != null }
        var tab: android.view.View? = AccountTestKit.find(root, "我的")
        // The climb stops at the view whose parent is NormalTabLayout, which is the tab itself; a
        // null result makes the tap fail on !!.
        while (tab != null && tab.parent !is com.rendazo.android.common.view.NormalTabLayout) tab = tab.parent as? android.view.View
        AccountTestKit.tap(tab!!)
        // A lambda, because MeV2Fragment exists only after the tab tap and must be looked up anew
        // on every check.
        val me = { main.supportFragmentManager.fragments.filterIsInstance<MeV2Fragment>().firstOrNull()?.view }
        TestApp.settle(10.0) { me()?.let { AccountTestKit.texts(it).contains(user.username) } == true }
        val page = me() ?: throw AssertionError("no Me page; tab ${tab.left},${tab.top} ${tab.width}x${tab.height}; " + main.supportFragmentManager.fragments)
        assertTrue(page.isShown)
        assertTrue(AccountTestKit.texts(page).toString(), AccountTestKit.texts(page).contains(user.username))
        val rows = page.findViewById<RecyclerView>(R.id.rv_main_menu)
        // At least three rows must be laid out before their texts are compared.
        TestApp.settle(2.0) { rows.childCount >= 3 }
        assertTrue(AccountTestKit.texts(rows).toString(), AccountTestKit.texts(rows).containsAll(listOf("报告", "课程", "收藏")))

        // A finger's drags up the screen scroll the top away (iv_top fading with it) and leave the tabs and their lists.
        val bar = page.findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.app_bar)
        // Each drag runs from 75% to 25% of the screen height, and no more drags are made once the
        // bar is fully collapsed. For example, with a scroll range of 300, a top of -300 skips the
        // rest.
        repeat(3) { if (bar.top > -bar.totalScrollRange) AccountTestKit.drag(root, 0.75f, 0.25f) }
        // A range of 0 would make top == -range true at once, so a positive range is required too.
        assertTrue("${bar.top} of ${bar.totalScrollRange}", bar.totalScrollRange > 0 && bar.top == -bar.totalScrollRange)
        assertEquals(0f, page.findViewById<android.view.View>(R.id.iv_top).alpha)

        // 我的发布, 收藏 and 赞过 list the user's post, the collected post and the liked post.
        val tabs = page.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        val pager = page.findViewById<android.view.View>(R.id.view_pager)
        // Tab 0 shows the published post, tab 1 the collected 7003 and tab 2 the liked 7002,
        // matching the titles waited on above.
        for ((pos, title) in listOf(0 to "我的铺位实拍", 1 to "徐家汇新开业门店", 2 to "社区烘焙店的一天")) {
            tabs.getTabAt(pos)!!.view.performClick()
            TestApp.settle(8.0) { AccountTestKit.texts(pager).contains(title) }
            assertTrue("${pager.width}x${pager.height} " + AccountTestKit.texts(pager), AccountTestKit.texts(pager).contains(title))
            if (pos != 1) continue
            // 收藏's card shows whole, above the bottom bar, once the pager has moved to it.
            val seen = android.graphics.Rect()
            // The window y of the bottom tab bar, the parent of the tab tapped earlier.
            val barTop = IntArray(2).also { (tab.parent as android.view.View).getLocationInWindow(it) }[1]
            // The climb goes from the title's view to the card directly under a RecyclerView. The
            // card counts as whole only if its visible rect equals its full size and ends at or
            // above the bar. A 300-pixel card with 250 pixels showing fails.
            val whole = { generateSequence(AccountTestKit.find(pager, title)) { it.parent as? android.view.View }.first { it.parent is RecyclerView }
                .let { it.getGlobalVisibleRect(seen) && seen.width() == it.width && seen.height() == it.height && seen.bottom <= barTop } }
            TestApp.settle(3.0, whole)
            assertTrue("$seen, bar at $barTop", whole())
        }
        // The backend lists requests it did not handle, and the 我的发布 list's publish/listPage must
        // not be one of them.
        val unknown = java.net.URL(System.getProperty("sscm.appUrl") + "_stub/unknown").readText()
        assertFalse(unknown, "publish/listPage" in unknown)

        TestApp.freshClickFilter()
        // clickRow returns whether a row with that text was found and tapped.
        assertTrue(AccountTestKit.clickRow(rows, "课程"))
        TestApp.settle(2.0)
        assertEquals(CourseHomeActivity::class.java.name, TestApp.started(CourseHomeActivity::class.java, main)?.component?.className)
        assertTrue(AccountTestKit.clickRow(rows, "报告"))
        TestApp.settle(2.0)
        val web = TestApp.started(com.rendazo.sscm.ui.web.WebActivity::class.java, main)
        // The failure message carries the URL actually started, or null.
        assertTrue(web?.getStringExtra("url").toString(), web?.getStringExtra("url")?.endsWith("#/my/reports") == true)
    }
}
