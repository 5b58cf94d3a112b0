package media

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brand.BrandScreens
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.adapter.CourseCatalogAdapter
import com.rendazo.sscm.ui.course.CourseBuyActivity
import com.rendazo.sscm.ui.course.CourseHomeActivity
import com.rendazo.sscm.ui.course.CoursePlayV2Activity
import media.Media.open
import media.Media.route
import media.Media.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** The course list, a course's player, and buying a course (the order stays unpaid). */
@RunWith(RobolectricTestRunner::class)
class CourseTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    /** COURSE_LIST_PAGE lists the courses; a course opens its player, which loads it and takes a comment. */
    @Test
    fun courseListOpensThePlayer() {
        TestApp.agree(); TestApp.login()
        val intent = route("COURSE_LIST_PAGE")
        assertEquals(CourseHomeActivity::class.java.name, intent?.component?.className)
        val home = open(CourseHomeActivity::class.java, intent)
        TestApp.settle(8.0) { shows(home, "读懂客流数据") }
        assertTrue(shows(home, "开店选址入门"))
        assertTrue(shows(home, "读懂客流数据"))
        val play = route("COURSE_DETAIL_PAGE", id = "4001")
        assertEquals(CoursePlayV2Activity::class.java.name, play?.component?.className)
        val player = open(CoursePlayV2Activity::class.java, play)
        TestApp.settle(8.0) { shows(player, "开店选址入门") }
        assertTrue(shows(player, "开店选址入门"))
        // The course's update note closes its chapter list.
        val chapters = player.findViewById<RecyclerView>(R.id.rv_course).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        assertEquals(listOf("- 第7节下周更新 -"), media.Media.texts(chapters.footerLayout!!))
        // The comment box refuses an empty comment; each one sent is stored on the course.
        player.showSendCommentDialog()
        TestApp.settle(1.0)
        val box = player.supportFragmentManager.findFragmentByTag("CommentSendDialog")!!.requireView()
        val input = BrandScreens.views(box).filterIsInstance<EditText>().first()
        val send = BrandScreens.views(box).filterIsInstance<TextView>().first { it !is EditText }
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertEquals("请输入您要发送的内容 ~ ", TestApp.toast())
        for (text in listOf("讲得很实在", "第二节能再细一点吗")) {
            input.setText(text)
            send.performClick()
            TestApp.settle(3.0)
        }
        val conn = java.net.URL(System.getProperty("sscm.appUrl") + "app/v1/course/commentPage").openConnection() as java.net.HttpURLConnection
        conn.requestMethod = "POST"; conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write("""{"refId":"4001"}""".toByteArray()) }
        val comments = conn.inputStream.bufferedReader().readText()
        assertTrue(comments, comments.contains("讲得很实在") && comments.contains("第二节能再细一点吗"))

        // A course not bought: its locked section shows the buy cover, which opens the course's buy page for that section.
        val locked = open(CoursePlayV2Activity::class.java, route("COURSE_DETAIL_PAGE", id = "4002"))
        TestApp.settle(8.0) { shows(locked, "读懂客流数据") }
        val catalog = BrandScreens.views(locked.window.decorView).filterIsInstance<RecyclerView>().first { BrandScreens.texts(it).contains("第2节") }
        assertTrue(BrandScreens.clickRow(catalog, "第2节"))
        TestApp.settle(1.0)
        val cover = locked.findViewById<View>(R.id.flow_buy_course)
        assertEquals(View.VISIBLE, cover.visibility)
        cover.performClick()
        val web = shadowOf(locked).nextStartedActivity?.getStringExtra("url") ?: ""
        assertTrue(web, web.contains("#/course/buy/4002_400202"))
    }

    /** An unbought course opens the buy page; buying places an order that goes to pay, and stays locked. */
    @Test
    fun buyingACourseLeavesItLockedUntilPaid() {
        TestApp.agree(); TestApp.login("13800000037")
        val intent = route("COURSE_PAGE", id = "4002")
        assertEquals(CourseBuyActivity::class.java.name, intent?.component?.className)
        val buy = open(CourseBuyActivity::class.java, intent)
        assertTrue(shows(buy, "读懂客流数据"))
        // A locked chapter of the catalog does not play before buying.
        val catalog = BrandScreens.views(buy.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is CourseCatalogAdapter }
        val locked = (0 until catalog.childCount).map { catalog.getChildAt(it) }
            .first { (catalog.adapter as CourseCatalogAdapter).getItem(catalog.getChildAdapterPosition(it)).isFree != 1 }
        locked.performClick()
        TestApp.settle(1.0)
        assertEquals(buy.getString(2131821162), TestApp.toast())
        assertEquals(null, shadowOf(buy).nextStartedActivity)
        buy.findViewById<android.view.View>(com.rendazo.sscm.R.id.button).performClick()
        TestApp.settle(8.0) { shadowOf(buy).peekNextStartedActivity() != null }
        val pay = shadowOf(buy).nextStartedActivity
        val url = pay.getStringExtra("url") ?: ""
        assertTrue(url, url.contains("#/pay/SO"))
        // The pay page pays the order through the bridge (sscmPay): the server can't take the money, the page hears "not paid".
        val page = org.robolectric.Robolectric.buildActivity(com.rendazo.sscm.ui.web.WebActivity::class.java, pay).setup().get()
        val view = home.findIn<com.rendazo.sscm.ui.webview.ProgressWebView>(page.window.decorView)!!
        val native = shadowOf(view).getJavascriptInterface("JsBridgeNative")
        native.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
            .invoke(native, """{"handlerName":"sscmPay","data":"{\"id\":\"${Regex("SO\\d+").find(url)!!.value}\"}","callbackId":"pay_cb"}""")
        TestApp.settle(4.0) { shadowOf(view).lastEvaluatedJavascript?.contains("paymentResult") == true }
        val answer = shadowOf(view).lastEvaluatedJavascript.replace("\\", "")
        assertTrue(answer, answer.contains("\"state\":9"))
        assertEquals(1, Regex("\"status\":1").findAll(BrandScreens.rows("orders")).count())
        // Not paid: the course page still goes to buying, not to the player.
        assertEquals(CourseBuyActivity::class.java.name, route("COURSE_PAGE", id = "4002")?.component?.className)
        // A second course is bought the same way, and stays locked too.
        val second = open(CourseBuyActivity::class.java, route("COURSE_PAGE", id = "4003"))
        assertTrue(shows(second, "加盟品牌怎么挑"))
        second.findViewById<View>(com.rendazo.sscm.R.id.button).performClick()
        TestApp.settle(8.0) { shadowOf(second).peekNextStartedActivity() != null }
        val url2 = shadowOf(second).nextStartedActivity.getStringExtra("url") ?: ""
        assertTrue(url2, url2.contains("#/pay/SO"))
        assertEquals(2, Regex("\"kind\"").findAll(BrandScreens.rows("orders")).count())
        assertEquals(CourseBuyActivity::class.java.name, route("COURSE_PAGE", id = "4003")?.component?.className)
    }
}
