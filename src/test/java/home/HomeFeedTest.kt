package home

import android.widget.EditText
import com.rendazo.android.common.view.NormalTabLayout
import com.rendazo.sscm.LiveActivity
import com.rendazo.sscm.R
import com.rendazo.sscm.community.ui.publish.CommunityPublishActivity
import com.rendazo.sscm.dorlerio.ui.home.DorleRioHomeActivity
import com.rendazo.sscm.shop.ui.square.ShopSquareV3Activity
import com.rendazo.sscm.sku.ui.community.CommunitySearchActivity
import com.rendazo.sscm.sku.ui.radar.PointRadarActivity
import com.rendazo.sscm.ui.aigc.QAHomeActivity
import com.rendazo.sscm.ui.brand.BrandAnalysisActivity
import com.rendazo.sscm.ui.brand.BrandMainActivity
import com.rendazo.sscm.ui.dialogs.service.ServiceProductCardDialog
import com.rendazo.sscm.ui.download.ShopInfoDownloadActivity
import com.rendazo.sscm.ui.home.v7.Home7Fragment
import com.rendazo.sscm.ui.live.LivePlaybackActivity
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.me.MeV2Fragment
import com.rendazo.sscm.ui.me.MeV2MoreActivity
import com.rendazo.sscm.ui.shoplocation.ShopLocationAnalysisActivity
import com.rendazo.sscm.ui.querydata.QueryDataV2Activity
import com.rendazo.sscm.ui.querydata.QueryDataV3Activity
import com.rendazo.sscm.ui.querydata.QueryDataV4Activity
import com.rendazo.sscm.ui.introduction.v4.BrandIntroductionV4Activity
import com.rendazo.sscm.ui.sku.SKUFillInfoActivity
import com.rendazo.sscm.ui.web.WebActivity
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
import org.robolectric.shadows.ShadowDialog
import start.TestApp

/**
 * The home tab (Home7Fragment, made by MainActivity.buildTabs from the server's tabs) loads the feed and shows it;
 * a city found by the city picker's search brings that city's cards.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun homeTabShowsIconsAndCards() {
        TestApp.agree()
        TestApp.login()
        // Login starts MainActivity as startMainActivity builds the intent; its first tab is the home tab.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val shell = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = shell.get()
        fun home() = main.supportFragmentManager.fragments.filterIsInstance<Home7Fragment>().firstOrNull { it.view != null }
        // The kingkong grid (main columns) and the waterfall cards in the pager below it.
        fun icons() = textsOf(home()?.binding?.columnsLayout)
        fun cards() = textsOf(home()?.binding?.pager)
        TestApp.settle(15.0) { icons().contains("数据地图") && cards().contains("茶里小满") }
        assertTrue("kingkong icons missing: ${icons()}", icons().containsAll(listOf("数据地图", "找品牌", "找铺位")))
        assertTrue("waterfall cards missing: ${cards()}", cards().contains("茶里小满"))
        // The home's start calls the online service, message page and guide configs, which the server answers.
        val unknown = java.net.URL(System.getProperty("sscm.appUrl") + "_stub/unknown").readText()
        assertTrue(unknown, listOf("index/customer", "msg/pageConfig", "indexGuide").none { unknown.contains(it) })

        // The header's row opens the open-city picker; its search lists 北京市 over the city list, and the pick goes back.
        home()!!.binding.flowTop.performClick()
        val pick = shadowOf(main).nextStartedActivity
        val picker = Robolectric.buildActivity(SelectOpenCityActivity::class.java, pick).setup().visible().get()
        TestApp.settle(10.0) { textsOf(picker.window.decorView).contains("北京市") }
        picker.findViewById<EditText>(R.id.searchInput).setText("北京")
        val results = picker.findViewById<android.view.View>(R.id.rvSearchResult)
        TestApp.settle(5.0) { textsOf(results).contains("北京市") }
        assertTrue("search results not shown: ${results.height} px tall", results.isShown && results.height > 0)
        assertTrue(tap(results, "北京市"))
        TestApp.settle(0.5)
        shadowOf(main).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The picked city is reverse geocoded (the map service's city code) and its cards come back.
        TestApp.settle(15.0) { cards().contains("麦野烘焙") && !cards().contains("茶里小满") }
        assertTrue("北京市 cards missing: ${cards()}", cards().contains("麦野烘焙") && !cards().contains("茶里小满"))
        assertTrue(home()!!.binding.subtitleText.text.toString() == "北京市")
        // A home whose search has no hints: a tap on the search area opens the search with an empty keyword.
        val model = androidx.lifecycle.ViewModelProvider(main)[com.rendazo.sscm.ui.home.v7.HomeV7ViewModel::class.java]
        val top = model.topData.value!!
        model.loading.set(false)
        model.topData.value = top.copy(data = top.data!!.copy(searchContent = top.data!!.searchContent!!.copy(textList = emptyList())))
        var posted: com.rendazo.android.common.data.LinkData? = null
        com.jeremyliao.liveeventbus.LiveEventBus.get<com.rendazo.android.common.data.LinkData>("link").observe(main) { posted = it }
        TestApp.freshClickFilter()
        home()!!.binding.dividerTop.performClick()
        TestApp.settle(2.0) { posted != null }
        assertTrue("${posted?.url}", posted?.url?.endsWith("search.html?keyword=") == true)
        // Closed, so that it routes none of the links the next test's screens post on the bus.
        shell.pause().stop().destroy()
    }

    /**
     * The jobs that the server's home grid (its second group), the Me tab's tools and its more page link to open from a
     * tap on them; the more page's 本地商圈 (GET_LINK_BY_LOCATION) opens the page for the city of the device's fix.
     */
    @Test
    fun gridAndMeToolLinksOpenTheirJobs() {
        account.AccountTestKit.freshActivityStack()
        TestApp.agree()
        TestApp.login("13800000028")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val grid = { main.supportFragmentManager.fragments.filterIsInstance<Home7Fragment>().firstOrNull { it.view != null }?.binding?.columnsLayout }
        TestApp.settle(15.0) { textsOf(grid()).contains("AI问答") }
        fun opens(root: () -> android.view.View?, name: String, cls: Class<*>, vararg extra: android.app.Activity): android.content.Intent {
            TestApp.freshClickFilter()
            assertTrue("no '$name' to tap: ${textsOf(root())}", tap(root(), name))
            var started: android.content.Intent? = null
            TestApp.settle(5.0) { started = started ?: TestApp.started(cls, main, *extra); started != null }
            assertNotNull("'$name' opened no ${cls.simpleName}", started)
            return started!!
        }
        opens(grid, "商圈地图", QueryDataV3Activity::class.java)
        opens(grid, "经典地图", QueryDataV2Activity::class.java)
        opens(grid, "新版地图", QueryDataV4Activity::class.java)
        opens(grid, "小区选址", CommunitySearchActivity::class.java)
        opens(grid, "点位雷达", PointRadarActivity::class.java)
        opens(grid, "找铺广场", ShopSquareV3Activity::class.java)
        opens(grid, "商圈认领", DorleRioHomeActivity::class.java)
        opens(grid, "品牌库", BrandMainActivity::class.java)
        opens(grid, "品牌选址", BrandAnalysisActivity::class.java)
        opens(grid, "AI问答", QAHomeActivity::class.java)

        // The Me tab's tools (the server's pullMenus/tool list).
        var tab: android.view.View = account.AccountTestKit.find(main.window.decorView, "我的")!!
        while (tab.parent !is NormalTabLayout) tab = tab.parent as android.view.View
        account.AccountTestKit.tap(tab)
        val tools = { main.supportFragmentManager.fragments.filterIsInstance<MeV2Fragment>().firstOrNull { it.view != null }?.view }
        TestApp.settle(10.0) { textsOf(tools()).contains("我的下载") }
        // The tools stand four to a page of a banner; a swipe brings the next page.
        val banner = findIn<com.youth.banner.Banner<*, *>>(tools())!!
        fun swipeTo(name: String) {
            for (page in 0 until 4) {
                if (textsOf(tools()).contains(name)) return
                banner.setCurrentItem(banner.currentItem + 1, false)
                TestApp.settle(1.0) { textsOf(tools()).contains(name) }
            }
        }
        swipeTo("商圈直播")
        opens(tools, "商圈直播", LiveActivity::class.java)
        swipeTo("直播回放")
        opens(tools, "直播回放", LivePlaybackActivity::class.java)
        swipeTo("开店资料包")
        opens(tools, "开店资料包", ShopInfoDownloadActivity::class.java)
        TestApp.freshClickFilter()
        swipeTo("企业服务")
        assertTrue(tap(tools(), "企业服务"))
        TestApp.settle(5.0) { ShadowDialog.getLatestDialog() is ServiceProductCardDialog }
        assertTrue("企业服务 opened no service cards", ShadowDialog.getLatestDialog() is ServiceProductCardDialog)
        ShadowDialog.getLatestDialog().dismiss()
        swipeTo("发布动态")
        opens(tools, "发布动态", CommunityPublishActivity::class.java)
        swipeTo("更多服务")
        opens(tools, "更多服务", MeV2MoreActivity::class.java)
        val more = Robolectric.buildActivity(MeV2MoreActivity::class.java).setup().get()
        TestApp.settle(10.0) { textsOf(more.window.decorView).contains("选址分析") }
        opens({ more.window.decorView }, "选址分析", ShopLocationAnalysisActivity::class.java, more)

        // 本地商圈 (GET_LINK_BY_LOCATION): with the location permission and a fix in Jing'an, the stand-in's page for that city opens.
        val app = RuntimeEnvironment.getApplication()
        val gps = app.getSystemService(android.location.LocationManager::class.java)
        val location = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(gps).setLocationEnabled(true)
        shadowOf(app).grantPermissions(*location)
        shadowOf(gps).simulateLocation(android.location.Location("gps").apply { latitude = 31.2235; longitude = 121.445; time = System.currentTimeMillis() })
        fun tapCityLink() {
            TestApp.freshClickFilter()
            findIn<androidx.recyclerview.widget.RecyclerView>(more.window.decorView)!!.scrollToPosition(7)
            TestApp.settle(1.0)
            assertTrue("no 本地商圈: ${textsOf(more.window.decorView)}", tap(more.window.decorView, "本地商圈"))
        }
        tapCityLink()
        var cityPage: android.content.Intent? = null
        TestApp.settle(10.0) { cityPage = cityPage ?: TestApp.started(com.rendazo.sscm.ui.web.WebActivity::class.java, more); cityPage != null }
        val page = cityPage?.extras?.let { e -> e.keySet().map { e.get(it) } }.toString()
        assertTrue(page, page.contains("h5/#/city/business?cityCode=310100") && page.contains("districtCode=310106"))
        // With the permission refused, the request goes without a location: the stand-in says so and nothing opens.
        shadowOf(app).denyPermissions(*location)
        tapCityLink()
        val noPlace = "未获取到您的位置，请开启定位后重试"
        TestApp.settle(10.0) { TestApp.toast() == noPlace }
        assertEquals(noPlace, TestApp.toast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the 加载中… dialog is gone
        assertNull(TestApp.started(com.rendazo.sscm.ui.web.WebActivity::class.java, more))
        // The more page's links whose handlers ask the server where to go open what its answer names: the goods' page,
        // its fill-in page (a free report is left), the SaaS pages, the brand report (a brand check is one of the day's
        // three free searches, so the fourth meets the used-up dialog) and the tools grid, whose tool opens its file.
        val rows = findIn<androidx.recyclerview.widget.RecyclerView>(more.window.decorView)!!
        fun row(name: String): () -> android.view.View? = {
            repeat(20) { if (name !in textsOf(rows)) rows.scrollBy(0, if (rows.canScrollVertically(1)) 150 else -2000) }
            rows
        }
        fun web(name: String) = opens(row(name), name, WebActivity::class.java, more).getStringExtra("url")!!
        assertEquals("3001", opens(row("加盟选址报告"), "加盟选址报告", BrandIntroductionV4Activity::class.java, more).getStringExtra("key_ref_id"))
        assertEquals("3001", opens(row("生成选址报告"), "生成选址报告", SKUFillInfoActivity::class.java, more).getStringExtra("key_ref_id"))
        fun assertEnds(url: String, end: String) = assertTrue(url, url.endsWith(end))
        assertEnds(web("店铺管理"), "saas/#/shop/manage")
        assertEnds(web("招商需求"), "saas/#/demand/list?cityCode=310100")
        repeat(3) { assertEnds(web("品牌速查"), "#/report/brandLoader?reportId=2001") }
        fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { textsOf(it.window!!.decorView) }
        TestApp.freshClickFilter()
        assertTrue(tap(row("品牌速查")(), "品牌速查"))
        TestApp.settle(5.0) { "今日免费查询次数已用完，开通会员可继续查询" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "今日免费查询次数已用完，开通会员可继续查询" in dialogTexts())
        ShadowDialog.getLatestDialog().dismiss()
        TestApp.freshClickFilter()
        assertTrue(tap(row("开店工具")(), "开店工具"))
        TestApp.settle(5.0) { dialogTexts().containsAll(listOf("开店工具", "开店预算表", "租赁合同要点", "排班表")) }
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("开店工具", "开店预算表", "租赁合同要点", "排班表")))
        val toolGrid = ShadowDialog.getLatestDialog()
        assertEnds(opens({ toolGrid.window!!.decorView }, "租赁合同要点", WebActivity::class.java, more).getStringExtra("url")!!, "_files/tool/6002.pdf")
        val unknown = java.net.URL(System.getProperty("sscm.appUrl") + "_stub/unknown").readText()
        assertTrue(unknown, listOf("getLinkByLocation", "abtest", "saas/get", "brand/check", "tools/dialog").none { unknown.contains(it) })
    }
}
