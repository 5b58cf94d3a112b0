package home

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.rendazo.android.common.JSMethod
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.adv.ui.RewardVideoActivity
import com.rendazo.sscm.community.ui.view.CommunityVideoView
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.TestActivity
import com.rendazo.sscm.ui.dialogs.NoticeEnableTipDialog
import com.rendazo.sscm.ui.dialogs.share.AppShareV2SaasDemandDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import start.TestApp

/**
 * First-commit screens that nothing in the program opens: each is started (or shown) the way its own code allows,
 * after consent and login, and what it shows or does is checked.
 */
@RunWith(RobolectricTestRunner::class)
class OrphanScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** A page's CALL_AD asking for a reward video; what the page is told back (OnAdClose's JSON). */
    private fun pageAsksForAd(): String {
        val page = host()
        val web = BridgeWebView(page).apply { tag = "BridgeWebView" }
        page.setContentView(web)
        AppRouter.openLink(page, LinkData(type = 5, url = "CALL_AD", params = """{"adType":1,"adCodeAndroid":"981234567"}"""))
        TestApp.settle(3.0) { shadowOf(web).lastEvaluatedJavascript?.contains(JSMethod.OnAdClose.getMethod()) == true }
        return shadowOf(web).lastEvaluatedJavascript ?: ""
    }

    /** RewardVideoActivity's "load" asks TTManager for a reward video (the SDK's loader answers: no ad here, as
     *  the app logs); the request closes, so a page's ad request afterwards goes out; "show" asks again. */
    @Test
    fun rewardVideoActivityRequestsAnAd() {
        TestApp.agree(); TestApp.login()
        val activity = Robolectric.buildActivity(RewardVideoActivity::class.java).setup().get()
        TestApp.settle(1.0)
        fun adAnswers() = ShadowLog.getLogs().count { it.msg.startsWith("REWARD LOAD ERROR 20001") }
        ShadowLog.clear()
        assertTrue(activity.findViewById<View>(R.id.tv_load).performClick())
        TestApp.settle(2.0) { adAnswers() == 1 }
        assertEquals("the ad SDK's answer to the screen's request", 1, adAnswers())
        // The request closed: a page's ad request goes out (no ad here) instead of being turned down as too frequent.
        val after = pageAsksForAd()
        assertTrue(after, after.contains(JSMethod.OnAdClose.getMethod()) && after.contains("no ad") && !after.contains("广告请求频繁"))
        // "show" sends the same request again.
        TestApp.settle(1.0)
        assertTrue(activity.findViewById<View>(R.id.tv_show).performClick())
        TestApp.settle(2.0) { adAnswers() == 3 }
        assertEquals(3, adAnswers())
    }

    /** The dev TestActivity shows a video view with a seek bar at 0 that carries the player's thumb. */
    @Test
    fun testActivityShowsPlayerWithSeekBar() {
        TestApp.agree(); TestApp.login()
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        TestApp.settle(1.0)
        assertNotNull(activity.findViewById<CommunityVideoView>(R.id.video_view))
        val bar = activity.findViewById<SeekBar>(R.id.progress_bar)
        assertEquals(0, bar.progress)
        assertNotNull(bar.thumb)
    }

    /** NoticeEnableTipDialog: with notifications off, "sure" opens the app's notification settings and the tip stays;
     *  "cancel" closes it. */
    @Test
    fun noticeTipOpensNotificationSettings() {
        TestApp.agree(); TestApp.login()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val activity = host()
        val dialog = NoticeEnableTipDialog()
        dialog.show(activity.supportFragmentManager, "notice")
        TestApp.settle(1.0)
        val root = dialog.requireView()
        root.findViewById<View>(R.id.secondTextView).performClick()
        TestApp.settle(0.5)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started?.action)
        assertEquals(app.packageName, started?.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertTrue(dialog.isAdded)
        root.findViewById<View>(R.id.tv_cancel).performClick()
        TestApp.settle(0.5)
        assertFalse(dialog.isAdded)
    }

    /** AppShareV2SaasDemandDialog: its share button sends the card to WeChat, which is not installed here: the person
     *  is told so, and the card closes. */
    @Test
    fun saasDemandCardSharesAndCloses() {
        TestApp.agree(); TestApp.login()
        val activity = host()
        val dialog = AppShareV2SaasDemandDialog()
        dialog.show(activity.supportFragmentManager, "demand")
        TestApp.settle(1.0)
        val root = dialog.requireView()
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 480)
        root.findViewById<View>(R.id.iv_share).performClick()
        TestApp.settle(1.0)
        val toast = ShadowToast.getLatestToast()
        val said = toast?.view?.let { textsOf(it).joinToString(" ") } ?: ShadowToast.getTextOfLatestToast()
        assertEquals("未安装微信", said)
        assertFalse(dialog.isAdded)
        assertNull(activity.supportFragmentManager.findFragmentByTag("demand"))
    }

    /** AppShareV2SaasDemandDialog made for a demand entry: the card shows the entry's area, rent and text. */
    @Test
    fun saasDemandCardShowsItsEntry() {
        TestApp.agree(); TestApp.login()
        val data = com.rendazo.sscm.data.AppShareSaasDemandData("需求面积", "80-120㎡", "预算租金", "2万元/月", "临街餐饮铺",
            "gh_demand", "找铺需求", "找铺需求", "https://example.invalid/d", "pages/demand", "t1")
        val dialog = AppShareV2SaasDemandDialog.newInstance(data)
        dialog.show(host().supportFragmentManager, "demand")
        TestApp.settle(1.0)
        assertTrue(textsOf(dialog.requireView()).toString(),
            textsOf(dialog.requireView()).containsAll(listOf("需求面积", "80-120㎡", "预算租金", "2万元/月", "临街餐饮铺")))
    }
}
