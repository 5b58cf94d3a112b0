package media

import android.view.View
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.rendazo.android.common.JSMethod
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.brand.BrandVidPlayActivity
import com.rendazo.sscm.ui.web.WebActivity
import com.rendazo.sscm.component.view.video.VideoCommonPlayActivity
import com.rendazo.sscm.imagepreview.ImagePreviewActivity
import com.rendazo.sscm.ui.aigc.QAHomeActivity
import media.Media.host
import media.Media.open
import media.Media.route
import media.Media.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** The video and image viewers, the reward-video ad and the AIGC Q&A home. */
@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    /** A common video page loads its title from the backend; an image link opens the previewer on its picture; a brand's videos load, with the brand's link and its join form a tap away; the filled form sends the join intention. */
    @Test
    fun videoPageAndImagePreview() {
        TestApp.agree(); TestApp.login()
        val video = route("COMMON_VIDEO_PAGE", id = "5001")
        assertEquals(VideoCommonPlayActivity::class.java.name, video?.component?.className)
        val page = open(VideoCommonPlayActivity::class.java, video)
        TestApp.settle(8.0) { shows(page, "三分钟看懂南京西路商圈") }
        assertTrue(shows(page, "三分钟看懂南京西路商圈"))

        val images = route("IMAGE_PREVIEW_PAGE", params = """{"images":"https://img.app.example/a.jpg,https://img.app.example/b.jpg","index":1}""")
        assertEquals(ImagePreviewActivity::class.java.name, images?.component?.className)
        val preview = open(ImagePreviewActivity::class.java, images)
        TestApp.settle(2.0)
        val pager = preview.findViewById<androidx.viewpager.widget.ViewPager>(com.rendazo.sscm.R.id.view_pager)
        assertEquals(2, pager.adapter?.count)
        assertEquals(1, pager.currentItem)

        // A brand's promotion videos (BRAND_KOL): the play token and the videos come from the backend.
        val kol = route("BRAND_KOL", id = "5002")
        assertEquals(BrandVidPlayActivity::class.java.name, kol?.component?.className)
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        fun reported() = org.robolectric.shadows.ShadowLog.getLogsForTag("ErrorReporter").size
        val reportedBefore = reported()
        // The page's swipe tip loops until dismissed: frames follow the clock, as on a device, so the looper doesn't chase it forever.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val brandVideos = open(BrandVidPlayActivity::class.java, kol)
        TestApp.settle(8.0) { shows(brandVideos, "茶里小满开店实录") }
        assertTrue(shows(brandVideos, "茶里小满开店实录"))
        // The first video plays through the player into its row's render container; the cover is gone with the first frame; the seek bar follows.
        val list = brandVideos.findViewById<androidx.recyclerview.widget.RecyclerView>(com.rendazo.sscm.R.id.recycler_view)
        val first = list.getChildAt(0)
        fun <T : View> View.part(id: Int) = findViewById<T>(id)
        val render = com.rendazo.sscm.R.id.render_container_layout; val cover = com.rendazo.sscm.R.id.image_view
        val hint = first.part<View>(com.rendazo.sscm.R.id.hint_view)
        val seek = first.part<android.widget.SeekBar>(com.rendazo.sscm.R.id.progress_bar)
        TestApp.settle(3.0)
        assertTrue(first.part<android.view.ViewGroup>(render).getChildAt(0) is android.view.TextureView)
        assertEquals(View.GONE, first.part<View>(cover).visibility)
        assertTrue("${seek.progress}/${seek.max}", seek.max > 0 && seek.progress > 0)
        assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount())
        assertEquals(reportedBefore, reported())
        // The swipe tip lies over the videos until a tap hides it.
        val tip = brandVideos.findViewById<View>(com.rendazo.sscm.R.id.header)
        assertTrue(tip.isShown && tip.height > list.height / 2)
        account.AccountTestKit.tap(tip)
        TestApp.settle(1.0)
        assertEquals(View.GONE, tip.visibility)
        // A tap on the video pauses it and shows the hint; a tap on the hint resumes it.
        account.AccountTestKit.tap(first.part(render))
        TestApp.settle(2.0)
        val paused = seek.progress
        assertTrue(hint.isShown)
        TestApp.settle(2.0)
        assertEquals(paused, seek.progress)
        account.AccountTestKit.tap(hint)
        TestApp.settle(2.0)
        assertTrue(!hint.isShown && seek.progress > paused)
        // A drag on the seek bar seeks: the player goes on from there.
        val decor = brandVideos.window.decorView
        val t0 = android.os.SystemClock.uptimeMillis()
        fun finger(action: Int, x: Float, y: Float, step: Int) = android.view.MotionEvent.obtain(t0, t0 + step * 40L, action, x, y, 0)
            .also { decor.dispatchTouchEvent(it); it.recycle() }
        val bar = IntArray(2).also { seek.getLocationInWindow(it) }
        val barY = bar[1] + seek.height / 2f
        finger(android.view.MotionEvent.ACTION_DOWN, bar[0] + seek.width * 0.1f, barY, 0)
        (1..5).forEach { finger(android.view.MotionEvent.ACTION_MOVE, bar[0] + seek.width * (0.1f + 0.1f * it), barY, it) }
        finger(android.view.MotionEvent.ACTION_UP, bar[0] + seek.width * 0.6f, barY, 6)
        TestApp.settle(1.0)
        assertTrue("${seek.progress}/${seek.max}", seek.progress > seek.max / 2)
        // A swipe up brings the second video: its cover shows while the finger is on it, then it plays; the first row has its cover back.
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        finger(android.view.MotionEvent.ACTION_DOWN, x, at[1] + list.height * 0.9f, 10)
        (1..5).forEach { finger(android.view.MotionEvent.ACTION_MOVE, x, at[1] + list.height * (0.9f - 0.15f * it), 10 + it) }
        val second = list.getChildAt(1)
        assertTrue(Media.texts(second).contains("茶里小满门店一天"))
        assertTrue(second.part<View>(cover).isShown && second.part<android.view.ViewGroup>(render).childCount == 0)
        finger(android.view.MotionEvent.ACTION_UP, x, at[1] + list.height * 0.15f, 16)
        TestApp.settle(3.0) { second.part<android.view.ViewGroup>(render).childCount > 0 }
        assertTrue(second.part<android.view.ViewGroup>(render).getChildAt(0) is android.view.TextureView)
        assertEquals(View.GONE, second.part<View>(cover).visibility)
        TestApp.settle(1.0)
        assertTrue(second.part<android.widget.SeekBar>(com.rendazo.sscm.R.id.progress_bar).progress > 0)
        assertEquals(View.VISIBLE, first.part<View>(cover).visibility)
        assertEquals(0, first.part<android.view.ViewGroup>(render).childCount)
        assertEquals(reportedBefore, reported())
        // The video's 品牌详情 (linked_text) posts its brand's link; 我要加盟 (brand_agent_text) opens the form with the area choice.
        var posted: LinkData? = null
        com.jeremyliao.liveeventbus.LiveEventBus.get<LinkData>("link").observe(brandVideos) { posted = it }
        val linked = brandVideos.findViewById<android.widget.TextView>(com.rendazo.sscm.R.id.linked_text)
        assertTrue(linked.isShown && linked.text.toString() == "品牌详情")
        TestApp.freshClickFilter()
        linked.performClick()
        TestApp.settle(2.0) { posted != null }
        assertEquals("SKU_INFO_PAGE" to "2001", posted?.url to posted?.id)
        val agent = brandVideos.findViewById<android.widget.TextView>(com.rendazo.sscm.R.id.brand_agent_text)
        assertTrue(agent.isShown && agent.text.toString() == "我要加盟")
        assertFalse(shows(brandVideos, "选择开店区域"))
        TestApp.freshClickFilter()
        agent.performClick()
        TestApp.settle(2.0) { shows(brandVideos, "选择开店区域") }
        assertTrue(brandVideos.findViewById<View>(com.rendazo.sscm.R.id.input_layout).isShown)
        // The form is filled through its views: a name, an area from the picker, then 提交 sends the intention, which the server keeps.
        brandVideos.findViewById<android.widget.EditText>(com.rendazo.sscm.R.id.input_field).setText("王先生")
        TestApp.freshClickFilter()
        brandVideos.findViewById<View>(com.rendazo.sscm.R.id.input_layout).performClick()
        TestApp.settle(8.0) { shows(brandVideos, "确定") }
        assertTrue(TestApp.click(brandVideos.window.decorView, "确定"))
        val area = brandVideos.findViewById<android.widget.TextView>(com.rendazo.sscm.R.id.item_title).text.toString()
        assertTrue(area, area.isNotEmpty())
        val submit = brandVideos.findViewById<android.widget.TextView>(com.rendazo.sscm.R.id.submit_button)
        assertTrue(submit.isShown && submit.text.toString() == "提交")
        TestApp.freshClickFilter()
        submit.performClick()
        TestApp.settle(8.0) { TestApp.toast() == "提交成功，品牌方将尽快与您联系" }
        assertEquals("提交成功，品牌方将尽快与您联系", TestApp.toast())
        assertFalse(brandVideos.findViewById<View>(com.rendazo.sscm.R.id.input_layout).isShown)
        val kept = java.net.URL(System.getProperty("sscm.appUrl") + "_stub/rows?table=joinIntentions").readText()
        assertTrue(kept, "\"liaison\":\"王先生\"" in kept && "\"zone\":\"$area\"" in kept && "\"mobile\":\"13800000001\"" in kept)
    }

    /** A web page's CALL_AD link asks for a reward video; no ad loads, so the page is told the ad closed with an error and no reward. */
    @Test
    fun rewardVideoAdThatLoadsNothingTellsThePageItClosed() {
        TestApp.agree()
        val from = host()
        AppRouter.openLink(from, LinkData(type = 6, url = "static/page/SSCM/brandweek.html"))
        val activity = open(WebActivity::class.java, shadowOf(from).nextStartedActivity)
        val web = activity.findViewById<BridgeWebView>(com.rendazo.sscm.R.id.web_view)
        route("CALL_AD", params = """{"adType":1,"adCodeAndroid":"981234567"}""", from = activity)
        TestApp.settle(3.0) { shadowOf(web).lastEvaluatedJavascript?.contains(JSMethod.OnAdClose.getMethod()) == true }
        val js = shadowOf(web).lastEvaluatedJavascript ?: ""
        assertTrue(js, js.contains(JSMethod.OnAdClose.getMethod()) && js.contains("adError"))
        assertFalse(js.contains(JSMethod.OnAdReward.getMethod()))
    }

    /** QA_HOME opens the AIGC Q&A home: its two tabs, the college tab listing the school's courses and columns (its membership card's button offers the membership), the Q&A tab the asked questions and the ask button. */
    @Test
    fun qaHomeShowsItsTabs() {
        TestApp.agree(); TestApp.login()
        val intent = route("QA_HOME")
        assertEquals(QAHomeActivity::class.java.name, intent?.component?.className)
        val qa = open(QAHomeActivity::class.java, intent)
        TestApp.settle(8.0) { shows(qa, "共2节") }
        assertTrue(shows(qa, "不会就学"))
        assertTrue(shows(qa, "不懂就问"))
        // The college's columns count their sections ("共2节").
        assertTrue(Media.texts(qa.window.decorView).toString(), shows(qa, "共2节") && !shows(qa, "null2节"))
        // The membership card's button shows its picture and offers the membership.
        var posted: com.rendazo.android.common.data.LinkData? = null
        com.jeremyliao.liveeventbus.LiveEventBus.get<com.rendazo.android.common.data.LinkData>("link").observe(qa) { posted = it }
        val subscribe = qa.findViewById<android.view.View>(com.rendazo.sscm.R.id.iv_subscribe)
        TestApp.settle(5.0) { subscribe.isShown && subscribe.width > 0 && subscribe.height > 0 }
        assertTrue(subscribe.isShown && subscribe.width > 0 && subscribe.height > 0)
        TestApp.freshClickFilter()
        subscribe.performClick()
        TestApp.settle(1.0) { posted != null }
        assertEquals("DIALOG", posted?.url)
        posted = null
        // The news rows lie under the college's header: scrolled down to, they show.
        val news = qa.findViewById<androidx.recyclerview.widget.RecyclerView>(com.rendazo.sscm.R.id.rv_info)
        TestApp.settle(8.0) { news.scrollBy(0, 200); shows(qa, "读懂客流数据") }
        assertTrue(shows(qa, "读懂客流数据"))
        // The Q&A tab opens on its newest-questions list ("最新问答"), which loads the asked questions.
        assertTrue(Media.selectTab(qa.window.decorView, "不懂就问"))
        TestApp.settle(8.0) { shows(qa, "社区底商做生鲜，租金多少合适？") }
        assertTrue(shows(qa, "社区底商做生鲜，租金多少合适？"))
        assertTrue(shows(qa, "南京西路开奶茶店，工作日客流够吗？"))
        // The ask button opens the page for asking.
        TestApp.freshClickFilter()
        qa.findViewById<android.view.View>(com.rendazo.sscm.R.id.ai_cc_title_icon).performClick()
        TestApp.settle(1.0) { posted != null }
        assertEquals("#/question/ask", posted?.url)
        posted = null
        // A question's 回答 opens its reply page; the page's notify_reply (a reply sent) reloads that question's card.
        val asked = "社区底商做生鲜，租金多少合适？"
        fun find(v: View): View? = if (v is android.widget.TextView && v.isShown && v.text.toString() == asked) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row: View = find(qa.window.decorView)!!
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        val list = row.parent as androidx.recyclerview.widget.RecyclerView
        val adapter = list.adapter as com.rendazo.sscm.ui.aigc.adapter.AigcQuestionAdapter
        val position = list.getChildAdapterPosition(row)
        val card = adapter.getItem(position)
        TestApp.freshClickFilter()
        row.findViewById<View>(com.rendazo.sscm.R.id.tv_reply).performClick()
        TestApp.settle(1.0) { posted != null }
        assertEquals(6 to "#/question/reply/${card.id}", posted?.type to posted?.url)
        while (shadowOf(qa).nextStartedActivity != null) Unit
        AppRouter.openLink(qa, posted)
        val page = open(WebActivity::class.java, shadowOf(qa).nextStartedActivity)
        val web = home.findIn<com.rendazo.sscm.ui.webview.ProgressWebView>(page.window.decorView)!!
        val native = shadowOf(web).getJavascriptInterface("JsBridgeNative")
        native.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
            .invoke(native, """{"handlerName":"notify_reply","data":"{\"questionId\":\"${card.id}\"}","callbackId":"reply_cb"}""")
        TestApp.settle(8.0) { adapter.getItem(position) !== card }
        assertTrue("the card was not reloaded", adapter.getItem(position) !== card)
        assertEquals(card, adapter.getItem(position))
        val unknown = java.net.URL(System.getProperty("sscm.appUrl") + "_stub/unknown").readText()
        assertFalse(unknown, "questionDetail" in unknown)
    }
}
