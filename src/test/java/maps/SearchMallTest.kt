package maps

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.surroundings.SearchMallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import androidx.fragment.app.FragmentActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import start.TestApp

/** The mall search (nothing opens it; its plain intent) lists the malls a keyword names: two, one, none; a tapped mall gets its report. */
@RunWith(RobolectricTestRunner::class)
class SearchMallTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    /** The stand-in's stored report [id]. */
    private fun storedReport(id: String) = com.google.gson.JsonParser.parseString(URL(System.getProperty("sscm.appUrl") + "_stub/rows?table=reports").readText())
        .asJsonObject["data"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == id }

    private fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { ShopLocationAnalysisTest.texts(it.window!!.decorView) }

    @Test
    fun keywordListsTheMallsItNames() {
        TestApp.agree(); TestApp.login()
        val a = Robolectric.buildActivity(SearchMallActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SearchMallActivity::class.java)).setup().get()
        val root = a.window.decorView
        fun shown() = ShopLocationAnalysisTest.texts(root)
        // The page's head and the first search (no keyword, 全国): every mall.
        TestApp.settle(10.0) { "浦东嘉里城" in shown() && "静安嘉里中心" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("搜索商场", "筛选", "排序", "静安嘉里中心", "浦东嘉里城", "180家  11万㎡")))

        fun search(keyword: String) {
            val edit = root.findViewById<android.widget.EditText>(R.id.search_edit)
            edit.setText(keyword)
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // 嘉里 names two malls.
        search("嘉里")
        TestApp.settle(10.0) { "浦东嘉里城" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("静安嘉里中心", "浦东嘉里城")))
        // 花木路 (an address) names one.
        search("花木路")
        TestApp.settle(10.0) { "静安嘉里中心" !in shown() }
        assertTrue(shown().toString(), "浦东嘉里城" in shown())
        assertFalse(shown().toString(), "静安嘉里中心" in shown())
        // A keyword no mall has: the list shows its empty picture and no mall.
        search("万达")
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        TestApp.settle(10.0) { "浦东嘉里城" !in shown() }
        assertFalse(shown().toString(), "浦东嘉里城" in shown())
        assertEquals(1, list.adapter!!.itemCount) // the empty view only
        val empty = (list.getChildAt(0) as android.view.ViewGroup).getChildAt(0) // the adapter's empty layout holds the picture
        assertTrue(empty is android.widget.ImageView && empty.isShown)
    }

    /** A found mall tapped: its report is made and its charts page opens; a second one this month meets the used-up dialog. */
    @Test
    fun aTappedMallOpensItsReport_andTheMonthsFreeReportIsUsedUp() {
        TestApp.agree(); TestApp.login("13800002301")
        val a = Robolectric.buildActivity(SearchMallActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SearchMallActivity::class.java)).setup().get()
        val root = a.window.decorView
        TestApp.settle(10.0) { "浦东嘉里城" in ShopLocationAnalysisTest.texts(root) }
        while (shadowOf(a).nextStartedActivity != null) Unit // what login started
        assertTrue(DigBusinessTest.clickRow(root, "浦东嘉里城"))
        TestApp.settle(15.0) { shadowOf(a).peekNextStartedActivity() != null }
        val url = shadowOf(a).nextStartedActivity?.getStringExtra("url") ?: "nothing opened"
        val id = Regex("#/charts/(\\d+)").find(url)?.groupValues?.get(1) ?: throw AssertionError(url)
        val stored = storedReport(id)
        assertEquals("浦东嘉里城", stored["poiName"].asString)
        assertEquals("10032", stored["goodsId"].asString)
        // The month's free report is used: the next tap opens nothing and shows the used-up dialog.
        TestApp.settle(1.0)
        assertTrue(DigBusinessTest.clickRow(root, "静安嘉里中心"))
        val usedUp = "本月免费报告已用完，开通会员可继续生成"
        TestApp.settle(10.0) { usedUp in dialogTexts() }
        assertTrue(dialogTexts().toString(), usedUp in dialogTexts())
        assertNull(shadowOf(a).nextStartedActivity)
    }

    /**
     * The SEARCH_MALL_SINGLE link (its id names the goods and the mall): a link without an id is refused with a toast;
     * a mall's link shows the finding dialog, then its report's charts page opens; the month's second meets the used-up dialog.
     */
    @Test
    fun searchMallSingleLinkOpensTheMallsReport_andTheMonthsFreeReportIsUsedUp() {
        TestApp.agree(); TestApp.login("13800002302")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        while (shadowOf(host).nextStartedActivity != null) Unit // what login started
        fun route(id: String?) = AppRouter.openLink(host, LinkData(5, id, "SEARCH_MALL_SINGLE", null))
        route(null)
        assertEquals("查询商场失败，请重试！", TestApp.toast())

        route("""{"goodsId":"10032","code":"1007","text":"浦东嘉里城"}""")
        val finding = ShadowDialog.getLatestDialog()
        assertTrue(finding.isShowing && "正在查找商场…" in ShopLocationAnalysisTest.texts(finding.window!!.decorView))
        TestApp.settle(15.0) { shadowOf(host).peekNextStartedActivity() != null }
        val opened = shadowOf(host).nextStartedActivity ?: throw AssertionError("nothing opened")
        assertFalse(finding.isShowing)
        // The report's charts page loads in the web screen.
        val web = Robolectric.buildActivity(com.rendazo.sscm.ui.web.WebActivity::class.java, opened).setup().get()
        TestApp.settle(2.0)
        val url = shadowOf(home.findIn<android.webkit.WebView>(web.window.decorView)!!).lastLoadedUrl
        val id = Regex("#/charts/(\\d+)").find(url)?.groupValues?.get(1) ?: throw AssertionError(url)
        val stored = storedReport(id)
        assertEquals("浦东嘉里城", stored["poiName"].asString)
        assertEquals("1007", stored["mallCode"].asString)

        route("""{"goodsId":"10032","code":"1003","text":"静安嘉里中心"}""")
        val usedUp = "本月免费报告已用完，开通会员可继续生成"
        TestApp.settle(10.0) { usedUp in dialogTexts() }
        assertTrue(dialogTexts().toString(), usedUp in dialogTexts())
        assertNull(shadowOf(host).nextStartedActivity)
    }

    /** A SEARCH_MALL_SINGLE link after the login expired: the login-expired dialog shows and the finding dialog goes. */
    @Test
    fun searchMallSingleLinkWithAnExpiredLoginLeavesNoFindingDialog() {
        TestApp.agree(); val user = TestApp.login("13800002303")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        while (shadowOf(host).nextStartedActivity != null) Unit // what login started
        // The session is closed on the server (the app's own logout call, from another client).
        account.AccountTestKit.call("app/v1/user/logout", "{}", token = user.session)
        AppRouter.openLink(host, LinkData(5, """{"goodsId":"10032","code":"1007","text":"浦东嘉里城"}""", "SEARCH_MALL_SINGLE", null))
        val finding = ShadowDialog.getLatestDialog()
        assertTrue(finding.isShowing)
        val expired = host.getString(R.string.login_expire)
        TestApp.settle(10.0) { expired in dialogTexts() }
        assertTrue(dialogTexts().toString(), expired in dialogTexts())
        assertFalse("the finding dialog stays up", finding.isShowing)
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
