package pickers

import android.view.View
import android.widget.TextView
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.LocationManager
import com.rendazo.sscm.R
import com.rendazo.sscm.sku.ui.community.CommunitySearchActivity
import com.rendazo.sscm.sku.ui.community.CommunitySearchPoiActivity
import com.rendazo.sscm.sku.ui.radar.PointRadarActivity
import com.rendazo.sscm.sku.ui.selector.BrandSelectorActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.LinkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.TestApp

/** Position analysis (community SKU search, its district filter and quota) and the point radar, opened through the router. */
@RunWith(RobolectricTestRunner::class)
class SkuPositionTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    @Test
    fun communitySearchShowsTheHomeDataAndOpensTheSearch() {
        TestApp.agree(); TestApp.login()
        LocationManager.updateSelectedCity(MapCityLocation(latitude = 31.23, longitude = 121.47, city = "上海市", cityCode = "310100", poiName = "人民广场"))
        val opened = routeTo("COMMUNITY_SKU_HOME")
        assertTrue(opened is CommunitySearchActivity)
        val page = opened as CommunitySearchActivity
        val search = page.findViewById<TextView>(R.id.tv_search_content)
        TestApp.settle(10.0) { search.text.toString() == "搜索小区名称" }
        assertEquals("搜索小区名称", search.text.toString())
        // The map shows the city's districts; the filter panels stay closed until their tab is tapped.
        val root = page.window.decorView
        TestApp.settle(10.0) { districts(page) == listOf("徐汇区(2)", "静安区(2)") }
        assertEquals(listOf("徐汇区(2)", "静安区(2)"), districts(page))
        assertEquals(null, shownText(root, "1000-3000户"))
        // 户数 -> 1000-3000户 -> 确定: one community in each district is in that range, and the map shows it.
        assertTrue(tap(root, "户数"))
        TestApp.settle(2.0) { shownText(root, "1000-3000户") != null }
        assertTrue(shownText(root, "1000-3000户")!!.performClick())
        assertTrue(shownText(root, "确定")!!.performClick())
        TestApp.settle(10.0) { page.markerData?.poi?.map { it.name } == listOf("静安新城", "汇翠花园") }
        assertEquals(listOf("静安新城", "汇翠花园"), page.markerData?.poi?.map { it.name })
        TestApp.settle(5.0) { districts(page) == listOf("徐汇区(1)", "静安区(1)") }
        assertEquals(listOf("徐汇区(1)", "静安区(1)"), districts(page))
        assertEquals(null, shownText(root, "1000-3000户"))
        page.findViewById<android.view.View>(R.id.ll_search).performClick()
        assertEquals(CommunitySearchPoiActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
    }

    /** A new user who picks 上海市: the page's own loads of the whole city are free, three narrowing filters are answered, the fourth offers VIP. */
    @Test
    fun districtFilterFindsItsCommunitiesUntilTheFreeSearchesAreUsedUp() {
        TestApp.agree(); TestApp.login("13800002801")
        val page = openInShanghai()
        val root = page.window.decorView
        TestApp.settle(10.0) { page.markerData != null }
        fun offer() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && textsOf(it.window!!.decorView).contains("开通vip") }
        fun district(name: String) {
            assertTrue(tap(root, "区域"))
            TestApp.settle(5.0) { textsOf(root).contains(name) }
            assertTrue(textsOf(root).toString(), tap(root, name))
            page.findViewById<View>(R.id.bt_confirm).performClick()
        }
        // 1: 静安区; the map shows the answer, the district markers with their counts.
        district("静安区")
        TestApp.settle(10.0) { page.markerData?.poi?.map { it.region }?.toSet() == setOf("静安区") }
        assertEquals(listOf("静安新城", "梅陇小区"), page.markerData?.poi?.map { it.name })
        TestApp.settle(5.0) { districts(page) == listOf("静安区(2)") }
        assertEquals(listOf("静安区(2)"), districts(page))
        // 2: 户数 1000-3000户 in 静安区; 3: 徐汇区 with those households.
        assertTrue(tap(root, "户数"))
        TestApp.settle(2.0) { shownText(root, "1000-3000户") != null }
        assertTrue(shownText(root, "1000-3000户")!!.performClick())
        assertTrue(shownText(root, "确定")!!.performClick())
        TestApp.settle(10.0) { page.markerData?.poi?.map { it.name } == listOf("静安新城") }
        assertEquals(listOf("静安新城"), page.markerData?.poi?.map { it.name })
        district("徐汇区")
        TestApp.settle(10.0) { page.markerData?.poi?.map { it.name } == listOf("汇翠花园") }
        assertEquals(listOf("汇翠花园"), page.markerData?.poi?.map { it.name })
        assertTrue(offer() == null)
        // 4: the day's free searches are used up; the search answers with the VIP offer.
        district("静安区")
        TestApp.settle(10.0) { offer() != null }
        assertTrue("no VIP offer: ${TestApp.toast()}", offer() != null)
        assertEquals(listOf("汇翠花园"), page.markerData?.poi?.map { it.name })
    }

    /** A person opens 区域 before its districts have come, then the city list, and backs out of it without a pick: the filter keeps 上海市. */
    @Test
    fun backingOutOfTheCityListKeepsTheCity() {
        TestApp.agree(); TestApp.login()
        val page = openInShanghai()
        val root = page.window.decorView
        assertTrue(tap(root, "区域"))
        val change = page.findViewById<View>(R.id.bt_modify_city)
        val panel = change.parent as View
        val city = panel.findViewById<TextView>(R.id.tv_city_name)
        // The panel fits the districts, even when they come after it opened: the last one, 静安区, shows.
        TestApp.settle(10.0) { city.text.toString() == "上海市" && shownText(panel, "静安区") != null }
        assertEquals("上海市", city.text.toString())
        assertTrue(textsOf(panel).toString(), shownText(panel, "静安区") != null)
        change.performClick()
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(com.rendazo.sscm.ui.location.SelectOpenCityActivity::class.java.name, pick?.intent?.component?.className)
        shadowOf(page).receiveResult(pick!!.intent, android.app.Activity.RESULT_CANCELED, null)
        TestApp.settle(3.0)
        assertEquals("上海市", city.text.toString())
        assertTrue(textsOf(panel).toString(), textsOf(panel).contains("静安区"))
    }

    /** A brand picked under 偏好 stays picked when the brand list is opened again and left with back. */
    @Test
    fun backingOutOfTheBrandListKeepsThePickedBrand() {
        TestApp.agree(); TestApp.login()
        val page = openInShanghai()
        val root = page.window.decorView
        TestApp.settle(10.0) { page.markerData != null }
        assertTrue(tap(root, "偏好"))
        TestApp.settle(2.0)
        // The brand row's 选品牌 opens the brand list; what the list hands back on closing goes to the page.
        fun brandList(use: (BrandSelectorActivity) -> Unit) {
            community.Nav.findAll(root) { it.id == R.id.tv_preference_choose && it.isShown }.first().performClick()
            val pick = shadowOf(page).nextStartedActivityForResult
            val list = org.robolectric.Robolectric.buildActivity(BrandSelectorActivity::class.java, pick.intent).setup().get()
            use(list)
            shadowOf(page).receiveResult(pick.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
            TestApp.settle(1.0)
        }
        brandList { list ->
            TestApp.settle(10.0) { textsOf(list.window.decorView).contains("茶里小满") }
            assertTrue(tap(list.window.decorView, "茶里小满"))
            TestApp.settle(0.5)
            list.findViewById<View>(R.id.btn_confirm).performClick()
        }
        assertTrue(textsOf(root).toString(), shownText(root, "茶里小满") != null)
        brandList { it.onBackPressed() }
        assertTrue(textsOf(root).toString(), shownText(root, "茶里小满") != null)
    }

    /** The community search, opened with 上海市's 人民广场 as the selected place. */
    private fun openInShanghai(): CommunitySearchActivity {
        LocationManager.updateSelectedCity(MapCityLocation(latitude = 31.23, longitude = 121.47, city = "上海市", cityCode = "310100", poiName = "人民广场"))
        return routeTo("COMMUNITY_SKU_HOME") as CommunitySearchActivity
    }

    /** The district markers on the page's map, as "name(count)". */
    private fun districts(page: CommunitySearchActivity): List<String> {
        val map = page.findViewById<com.tencent.tencentmap.mapsdk.maps.MapView>(R.id.mv_map).map
        return maps.QueryDataMapTest.markers(map).mapNotNull { it.tag as? com.rendazo.sscm.sku.data.MarkerItem }.map { "${it.name}(${it.count})" }.sorted()
    }

    /** The text [text] that a person sees (not hidden nor clipped away, as in a closed filter panel). */
    private fun shownText(root: View, text: String): TextView? =
        community.Nav.findAll(root) { it is TextView && it.isShown && it.text.toString() == text && it.getGlobalVisibleRect(android.graphics.Rect()) }.firstOrNull() as TextView?

    @Test
    fun pointRadarShowsItsPage() {
        TestApp.agree(); TestApp.login()
        val page = routeTo("POINT_RADAR")
        assertTrue(page is PointRadarActivity)
        val root = page.window.decorView
        TestApp.settle(10.0) { textsOf(root).contains("开始分析") }
        assertTrue("radar page not shown: ${textsOf(root)}", textsOf(root).contains("开始分析"))
        // Under the title, the subtitle reads the server's sentence for the page.
        assertEquals("选定点位，一键看清周边客群、配套与竞品", page.findViewById<TextView>(R.id.sub_title_tv).text.toString())
        // The radius and district tabs show, the radius tab with its choices; 开始分析 opens the report for the point.
        assertTrue(textsOf(root).toString(), textsOf(root).containsAll(listOf("半径", "行政区", "500米")))
        touchText(root, "500米")
        var posted: LinkData? = null
        LiveEventBus.get<LinkData>("link").observe(page as PointRadarActivity) { posted = it }
        touchText(root, "开始分析")
        TestApp.settle(1.0) { posted != null }
        val url = posted?.url.orEmpty()
        assertEquals(6, posted?.type)
        assertTrue(url, url.startsWith("#/radar/report?type=location&") && url.contains("radius=500"))
    }
}
