/*
 * Tests of the brand screens, each opened with BrandScreens.open from a route name and id, read
 * back as the host's next started activity and built with Robolectric. The first test works the
 * analysis screen: the brand picker is a BrandListActivity whose result intent is fed back with
 * receiveResult, then the region dialog. It checks the submitted report in the backend's "reports"
 * rows. The other two work BrandMainActivity: the list, the hot searches, and the category and
 * shop-count filters; then the search box, the link it posts on LiveEventBus, and a hot search.
 * Every test agrees and logs in with its own number before asserting on settled texts.
 */
package brand

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.brand.BrandCategoryDialog
import com.rendazo.sscm.ui.brand.BrandMainFilterView
import com.rendazo.sscm.ui.brand.BrandAnalysisActivity
import com.rendazo.sscm.ui.brand.BrandListActivity
import com.rendazo.sscm.ui.brand.BrandMainActivity
import com.rendazo.sscm.ui.adapter.brand.BrandMainSearchHotAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** Brand analysis: BRAND_JOIN_LOCATE shows the goods and its price; the brand picker lists brands by category and hands one back; BRAND_MAIN_PAGE lists brands, filters them by category and shop count, and searches them by name. */
@RunWith(RobolectricTestRunner::class)
class BrandAnalysisTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun brandJoinLocateShowsTheGoods_andTheBrandListPicksABrand() {
        TestApp.agree()
        TestApp.login("13800000034")
        // The host only launches routes, and nextStartedActivity reads what it started.
        val host = BrandScreens.host()
        BrandScreens.open(host, "BRAND_JOIN_LOCATE", "3001")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(BrandAnalysisActivity::class.java.name, intent.component?.className)
        val analysis = Robolectric.buildActivity(BrandAnalysisActivity::class.java, intent).setup().get()
        // The goods load after setup, so the price text is waited for before the texts are read.
        TestApp.settle(8.0) { BrandScreens.texts(analysis.window.decorView).contains("¥99") }
        val shown = BrandScreens.texts(analysis.window.decorView)
        assertTrue(shown.toString(), shown.contains("品牌加盟选址报告") && shown.contains("¥99"))
        // Nothing picked yet: the analysis can't be submitted.
        assertFalse(analysis.findViewById<android.view.View>(R.id.btn_submit).isEnabled)

        analysis.findViewById<android.view.View>(R.id.brand_selector).performClick()
        // The request intent is kept so the result can be handed back against the same request.
        val pick = shadowOf(analysis).nextStartedActivityForResult
        assertEquals(BrandListActivity::class.java.name, pick.intent.component?.className)
        val list = Robolectric.buildActivity(BrandListActivity::class.java, pick.intent).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(list.window.decorView).contains("茶里小满") }
        val brands = BrandScreens.texts(list.window.decorView)
        assertTrue(brands.toString(), brands.contains("茶饮") && brands.contains("茶里小满"))

        // clickRow returns whether the row was found; picking a brand finishes the list with
        // RESULT_OK and a result intent.
        assertTrue(BrandScreens.clickRow(list.window.decorView, "茶里小满"))
        assertTrue(list.isFinishing)
        val result: Intent = shadowOf(list).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        // Robolectric does not pass a result between activities by itself, so the list's result is
        // delivered by hand.
        shadowOf(analysis).receiveResult(pick.intent, Activity.RESULT_OK, result)
        assertEquals("茶里小满", analysis.findViewById<TextView>(R.id.tv_brand).text.toString())
        // The region is not picked yet: the analysis can't be submitted.
        assertFalse(analysis.findViewById<android.view.View>(R.id.btn_submit).isEnabled)

        // Another brand, from another category, replaces it.
        TestApp.settle(1.0)
        // The one-second settle before this second tap lets the click filter's half-second window
        // pass, so the tap is not dropped.
        analysis.findViewById<android.view.View>(R.id.brand_selector).performClick()
        val again = shadowOf(analysis).nextStartedActivityForResult
        val list2 = Robolectric.buildActivity(BrandListActivity::class.java, again.intent).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(list2.window.decorView).contains("咖啡") }
        // The list opens on another category, so the 咖啡 tab is selected before its brand can be
        // tapped.
        assertTrue(media.Media.selectTab(list2.window.decorView, "咖啡"))
        TestApp.settle(8.0) { BrandScreens.texts(list2.window.decorView).contains("拾光咖啡") }
        assertTrue(BrandScreens.clickRow(list2.window.decorView, "拾光咖啡"))
        shadowOf(analysis).receiveResult(again.intent, Activity.RESULT_OK, shadowOf(list2).resultIntent)
        assertEquals("拾光咖啡", analysis.findViewById<TextView>(R.id.tv_brand).text.toString())

        // A region too: the analysis of the brand there is made and kept.
        analysis.findViewById<android.view.View>(R.id.region_selector).performClick()
        TestApp.settle(8.0) { BrandScreens.texts(analysis.window.decorView).contains("确定") }
        // 确定 accepts the region the dialog offers first.
        assertTrue(TestApp.click(analysis.window.decorView, "确定"))
        // btn_submit becomes enabled only once both a brand and a region are picked.
        analysis.findViewById<android.view.View>(R.id.btn_submit).apply { assertTrue(isEnabled) }.performClick()
        // The wait ends when the backend's reports rows hold 2004, which the next line checks as
        // brandCode.
        TestApp.settle(8.0) { BrandScreens.rows("reports").contains("2004") }
        assertTrue(BrandScreens.rows("reports"), BrandScreens.rows("reports").let { it.contains("\"brandCode\":\"2004\"") && it.contains("regionCode") })
    }

    @Test
    fun brandMainPageListsBrandsAndHotSearches() {
        TestApp.agree()
        TestApp.login("13800000134")
        val host = BrandScreens.host()
        // The main page takes no id.
        BrandScreens.open(host, "BRAND_MAIN_PAGE", null)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(BrandMainActivity::class.java.name, intent.component?.className)
        val main = Robolectric.buildActivity(BrandMainActivity::class.java, intent).setup().get()
        val list = main.findViewById<android.view.View>(R.id.rv_brand)
        TestApp.settle(8.0) { BrandScreens.texts(list).contains("鲜果时间") }
        assertTrue(BrandScreens.texts(list).toString(), BrandScreens.texts(list).containsAll(listOf("茶里小满", "麦野烘焙", "一碗面馆", "拾光咖啡", "鲜果时间")))
        // The brands with the most shops are the hot searches.
        assertEquals(listOf("一碗面馆", "鲜果时间", "茶里小满"), (main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_hot).adapter as BrandMainSearchHotAdapter).data.map { it.keyWorld })

        // 品牌分类: the category dialog; a category picked there leaves only its brands.
        var tab = BrandScreens.views(main.window.decorView).first { it is TextView && it.text.toString() == "品牌分类" }
        // The climb stops at the tab view held directly by BrandMainFilterView, which is what
        // takes the tap.
        while (tab.parent !is BrandMainFilterView) tab = tab.parent as android.view.View
        tab.performClick()
        // The dialog is a fragment found by its tag, and its view exists only once it is shown.
        TestApp.settle(8.0) { main.supportFragmentManager.findFragmentByTag("BrandCategoryDialog")?.view?.let { BrandScreens.texts(it).contains("咖啡") } == true }
        val dialog = (main.supportFragmentManager.findFragmentByTag("BrandCategoryDialog") as BrandCategoryDialog).requireView()
        assertTrue(BrandScreens.clickRow(dialog, "咖啡"))
        TestApp.settle(2.0) { BrandScreens.texts(dialog).contains("全部咖啡") }
        // Picking 咖啡 on the left shows its sub-entries, and 全部咖啡 takes the whole category.
        assertTrue(TestApp.click(dialog, "全部咖啡"))
        dialog.findViewById<android.view.View>(R.id.bt_confirm).performClick()
        // The tea brand leaving the list marks the filter as applied.
        TestApp.settle(8.0) { !BrandScreens.texts(list).contains("茶里小满") }
        assertTrue(BrandScreens.texts(list).toString(), BrandScreens.texts(list).containsAll(listOf("拾光咖啡", "街角咖啡")) && !BrandScreens.texts(list).contains("茶里小满"))

        // 门店数: the ranges that hold the brands; a range picked there leaves, of the category's brands, those in it.
        tab = BrandScreens.views(main.window.decorView).first { it is TextView && it.text.toString() == "门店数" }
        while (tab.parent !is BrandMainFilterView) tab = tab.parent as android.view.View
        // The filter tab was tapped moments ago, so the click filter is reset for this second tap.
        TestApp.freshClickFilter()
        tab.performClick()
        TestApp.settle(8.0) { BrandScreens.views(main.window.decorView).any { it is android.widget.NumberPicker } }
        // single() fails unless exactly one wheel is showing.
        val wheel = BrandScreens.views(main.window.decorView).filterIsInstance<android.widget.NumberPicker>().single()
        assertEquals(listOf("不限", "100-299家", "300-499家", "500-999家", "1000家及以上"), wheel.displayedValues.toList())
        // Value 3 indexes the displayed values: 0 不限, 1 100-299家, 2 300-499家, 3 500-999家.
        wheel.value = 3
        assertTrue(TestApp.click(main.window.decorView, "确定"))
        TestApp.settle(8.0) { !BrandScreens.texts(list).contains("街角咖啡") }
        // The category label 咖啡 is excluded, so only brand names ending in 咖啡 are counted: 拾光咖啡
        // stays and 街角咖啡 is gone.
        assertEquals(listOf("拾光咖啡"), BrandScreens.texts(list).filter { it.endsWith("咖啡") && it != "咖啡" })
        // The picked range also shows on the screen as a label.
        assertTrue(BrandScreens.texts(main.window.decorView).contains("500-999家"))
    }

    @Test
    fun brandMainPageSearchesByName_andIgnoresABlankSearch() {
        TestApp.agree()
        TestApp.login("13800000135")
        val host = BrandScreens.host()
        BrandScreens.open(host, "BRAND_MAIN_PAGE", null)
        val main = Robolectric.buildActivity(BrandMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(main.findViewById(R.id.rv_brand)).contains("鲜果时间") }
        val search = main.findViewById<android.view.View>(R.id.search_list_view)
        TestApp.freshClickFilter()
        // A blank search is ignored.
        main.findViewById<TextView>(R.id.et_search).text = "  "
        main.findViewById<android.view.View>(R.id.tv_search).performClick()
        // The result panel stays hidden, so no search ran.
        assertEquals(android.view.View.GONE, search.visibility)
        TestApp.settle(1.0) // a person's time: the same button tapped within 0.5 s is taken as a double tap (ClickFilter)
        // A name shows only the brands that match: here two, each with its category.
        main.findViewById<TextView>(R.id.et_search).text = "咖啡"
        main.findViewById<android.view.View>(R.id.tv_search).performClick()
        TestApp.settle(8.0) { BrandScreens.texts(search).contains("街角咖啡") }
        val found = BrandScreens.texts(search)
        // Both coffee brands show with their numbers, 540 and 150, and their category.
        assertTrue(found.toString(), found.containsAll(listOf("拾光咖啡", "540", "街角咖啡", "150", "咖啡")) && !found.contains("茶里小满"))
        // A hit opens the brand's join analysis: its link names the analysis goods.
        val posted = ArrayList<LinkData>()
        // observeForever needs no lifecycle owner, so every link posted from here on is collected.
        LiveEventBus.get<LinkData>("link").observeForever { posted.add(it) }
        assertTrue(BrandScreens.clickRow(search, "拾光咖啡"))
        TestApp.settle(2.0) { posted.isNotEmpty() }
        // Exactly one link was posted, and the route and id are checked as a pair.
        assertEquals(listOf("BRAND_JOIN_LOCATE" to "3001"), posted.map { it.url to it.id })
        // A hot search searches its brand: one.
        main.onBackPressed()
        assertEquals(android.view.View.GONE, search.visibility)
        // A tapped hot search fills et_search with its name and runs the search.
        assertTrue(BrandScreens.clickRow(main.findViewById(R.id.rv_hot), "鲜果时间"))
        TestApp.settle(8.0) { BrandScreens.texts(search).contains("鲜果时间") }
        assertEquals("鲜果时间", main.findViewById<TextView>(R.id.et_search).text.toString())
        val one = BrandScreens.texts(search)
        // Only the one brand and its category 水果零售 show.
        assertTrue(one.toString(), one.containsAll(listOf("鲜果时间", "水果零售")) && !one.contains("拾光咖啡") && !one.contains("街角咖啡"))
    }
}
