package brand

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.rendazo.sscm.ui.dialogs.question.QuestionDialog
import org.junit.Assert.assertFalse
import com.rendazo.sscm.R
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.ui.introduction.v4.BrandIntroductionV4Activity
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.sku.SKUFillInfoActivity
import com.rendazo.sscm.ui.brand.InputBrandListActivity
import com.rendazo.sscm.ui.map.PickPoiActivity
import com.rendazo.sscm.ui.industry.PickIndustryTwoLevelsActivity
import com.rendazo.sscm.ui.view.brand_intro.SkuConditionInputView
import com.rendazo.library.map.views.SscmMapView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.TestApp

/** SKU conditions: the fill page loads its conditions, submits the free report (kept by the server), then sends a second try to the purchase page; a goods that needs data at the picked district outlines it and is pre-checked there. */
@RunWith(RobolectricTestRunner::class)
class SkuFillTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    private fun fillPage(host: Activity, id: String = "3001"): SKUFillInfoActivity {
        BrandScreens.open(host, "SKU_FILL_INFO_PAGE", id, "{\"id\":$id}")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SKUFillInfoActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(SKUFillInfoActivity::class.java, intent).setup().get()
        TestApp.settle(8.0) { page.findViewById<TextView>(R.id.btn_next).text.toString() == "立即生成" }
        return page
    }

    private fun reportTitles(): String =
        runBlocking { HttpUtils.appService.getMeLocationAssetsPage("{\"current\":1,\"size\":10}") }.data.toString()


    @Test
    fun fillPageSubmitsTheFreeReport_thenLeadsToPurchase() {
        TestApp.agree()
        TestApp.login("13800000031")
        val host = BrandScreens.host()
        val page = fillPage(host)
        val shown = BrandScreens.texts(page.window.decorView)
        assertTrue(shown.toString(), shown.contains("经营行业") && shown.contains("立即生成"))
        // No location permission is given here: locating fails and the page asks for it.
        TestApp.settle(2.0) { page.findViewById<View>(R.id.layout_gps_or_permission).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layout_gps_or_permission).visibility)
        assertEquals("定位权限未开启", page.findViewById<TextView>(R.id.tv_gps_title).text.toString())

        page.findViewById<TextView>(R.id.btn_next).performClick()
        // The report is kept, and its link opens through the main screen (DensityUtils.openLink).
        TestApp.settle(6.0) { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(host).nextStartedActivity?.component?.className)
        assertTrue(reportTitles(), reportTitles().contains("品牌加盟选址报告"))

        // The free report is used: the next submit goes to the goods' purchase page, and no second report is made.
        val again = fillPage(host)
        TestApp.settle(1.0) // a person's time: the same button tapped within 0.5 s is taken as a double tap (ClickFilter)
        again.findViewById<TextView>(R.id.btn_next).performClick()
        TestApp.settle(2.0)
        assertEquals(BrandIntroductionV4Activity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
        assertEquals(1, Regex("\"source\":\"free\"").findAll(BrandScreens.rows("reports")).count())

        // 社区店评估 (更多服务) needs data at the picked district: the page outlines the district's communities on the
        // map, and its pre-check refuses a district without any.
        val check = fillPage(host, "10092")
        val map = check.findViewById<com.rendazo.library.map.views.SscmMapView>(R.id.map_view).map as com.tencent.tencentmap.mapsdk.maps.TencentMap
        val overlays = map.javaClass.getDeclaredField("overlays").apply { isAccessible = true }
        fun outlines() = (overlays.get(map) as List<*>).toTypedArray().count { it is com.tencent.tencentmap.mapsdk.maps.model.Polygon }
        fun pick(district: Int, outlined: Int) {
            TestApp.freshClickFilter()
            check.findViewById<View>(R.id.cl_location_info).performClick()
            TestApp.settle(5.0) { BrandScreens.views(check.window.decorView).count { it is NumberPicker } == 3 }
            BrandScreens.views(check.window.decorView).filterIsInstance<NumberPicker>()[2].value = district
            assertTrue(TestApp.click(check.window.decorView, "确定"))
            TestApp.settle(5.0) { outlines() == outlined }
            assertEquals(outlined, outlines())
        }
        pick(0, 2) // 上海市 静安区: two communities
        pick(2, 0) // 浦东新区: none
        TestApp.settle(1.0)
        check.findViewById<TextView>(R.id.btn_next).performClick()
        TestApp.settle(5.0) { TestApp.toast()?.contains("暂无小区数据") == true }
        assertEquals("浦东新区暂无小区数据，请换个区域", TestApp.toast())
        assertFalse(BrandScreens.rows("reports").contains("\"goodsId\":\"10092\""))
        pick(0, 2)
        TestApp.settle(1.0)
        check.findViewById<TextView>(R.id.btn_next).performClick()
        TestApp.settle(6.0) { BrandScreens.rows("reports").contains("\"goodsId\":\"10092\"") }
        assertTrue(BrandScreens.rows("reports"), BrandScreens.rows("reports").contains("\"goodsId\":\"10092\""))
        val unknown = java.net.URL(System.getProperty("sscm.appUrl") + "_stub/unknown").readText()
        assertFalse(unknown, unknown.contains("areaShape") || unknown.contains("checkData"))
    }

    /** A report at a point (goods 3005, 更多服务's 点位选址): the map's fix, a drag, 我的位置 and the place picker fill the location row; the rows' choices and the shop name go with the place's point into the free report; on 门店落位 (3004, no price row) an industry pick fills its row. */
    @Test
    fun reportAtAPointTakesThePlaceAndTheRowsChoices() {
        TestApp.agree()
        TestApp.login("13800000431")
        val host = BrandScreens.host()
        fun next(page: Activity) { TestApp.freshClickFilter(); page.findViewById<View>(R.id.btn_next).performClick(); TestApp.settle(1.0) }
        // No fix yet: an empty shop name is refused, then the missing point.
        val bare = fillPage(host, "3005")
        val rows = bare.findViewById<SkuConditionInputView>(R.id.condition_input_view)
        assertTrue(BrandScreens.texts(rows).containsAll(listOf("选点", "分析半径", "辐射范围", "2公里", "客单价", "商圈偏好", "街铺", "竞争偏好", "避开竞品")))
        next(bare)
        assertEquals("请输入店铺名称", TestApp.toast())
        rows.shopNameView!!.findViewById<EditText>(R.id.shop_name_et).setText("小满茶铺")
        next(bare)
        assertEquals("请选择点位", TestApp.toast())

        // With the permission and a fix at 静安嘉里中心, the map centres there and the nearest place fills the row.
        val app = RuntimeEnvironment.getApplication()
        val gps = app.getSystemService(LocationManager::class.java)
        shadowOf(gps).setLocationEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = LatLng(31.2253, 121.4478)
        shadowOf(gps).simulateLocation(Location("gps").apply { latitude = fix.latitude; longitude = fix.longitude; time = System.currentTimeMillis() })
        val page = fillPage(host, "3005")
        val form = page.findViewById<SkuConditionInputView>(R.id.condition_input_view)
        val map = page.findViewById<SscmMapView>(R.id.map_view)
        fun place() = form.locationView!!.findViewById<TextView>(R.id.if_tv_location).text.toString()
        fun at(p: LatLng) = map.map.cameraPosition.target.let { Math.abs(it.latitude - p.latitude) < 1e-4 && Math.abs(it.longitude - p.longitude) < 1e-4 }
        TestApp.settle(10.0) { place().contains("静安嘉里中心") }
        assertEquals("以 静安嘉里中心 为中心", place())
        assertTrue(at(fix))
        // A finger drags a shop in 徐家汇 under the centre: the place there fills the row; 我的位置 goes back to the fix.
        pickers.dragMap(map, LatLng(31.1936, 121.4380), map.width / 2, map.height / 2)
        TestApp.settle(10.0) { place().contains("麦野烘焙") }
        assertEquals("以 麦野烘焙(徐家汇店) 为中心", place())
        TestApp.freshClickFilter()
        page.findViewById<View>(R.id.iv_my_location).performClick()
        TestApp.settle(10.0) { at(fix) && place().contains("静安嘉里中心") }
        assertTrue(place(), at(fix) && place().contains("静安嘉里中心"))

        // The row's tap opens the place picker; the place picked there fills the row.
        TestApp.freshClickFilter()
        form.locationView!!.findViewById<View>(R.id.cl_location_info).performClick()
        val started = shadowOf(page).nextStartedActivity
        assertEquals(PickPoiActivity::class.java.name, started?.component?.className)
        val picker = Robolectric.buildActivity(PickPoiActivity::class.java, started).setup().get()
        TestApp.settle(10.0) { "南京西路商圈" in pickers.textsOf(picker.window.decorView) }
        assertTrue(pickers.tap(picker.window.decorView, "南京西路商圈"))
        TestApp.settle(2.0)
        TestApp.freshClickFilter()
        picker.findViewById<View>(R.id.btnConfirm).performClick()
        TestApp.settle(5.0) { place().contains("南京西路商圈") }
        assertEquals("以 南京西路商圈 为中心", place())

        // A radius, a price, business and competition choices are picked; the report is asked for with them.
        assertTrue(BrandScreens.clickRow(form.radiusView!!, "2公里"))
        assertTrue(BrandScreens.clickRow(form.businessPrefView!!, "商场"))
        assertTrue(BrandScreens.clickRow(form.competitionPrefView!!, "避开竞品"))
        TestApp.freshClickFilter()
        form.priceView!!.performClick()
        TestApp.settle(5.0) { BrandScreens.views(page.window.decorView).any { it is NumberPicker } }
        BrandScreens.views(page.window.decorView).filterIsInstance<NumberPicker>()[0].value = 1
        assertTrue(TestApp.click(page.window.decorView, "确定"))
        TestApp.settle(1.0)
        assertEquals("30-60元", form.priceView!!.findViewById<TextView>(R.id.tv_price).text.toString())
        form.shopNameView!!.findViewById<EditText>(R.id.shop_name_et).setText("小满茶铺")
        next(page)
        TestApp.settle(6.0) { BrandScreens.rows("reports").contains("\"goodsId\":\"3005\"") }
        assertTrue(TestApp.toast(), TestApp.started(MainActivity::class.java, host, page, picker) != null)
        val report = com.google.gson.JsonParser.parseString(BrandScreens.rows("reports")).asJsonObject.getAsJsonArray("data").map { it.asJsonObject }
            .single { it.get("goodsId").asString == "3005" }.getAsJsonArray("reportAssts")[0].asJsonObject.get("content").asString
        val asked = org.json.JSONObject(report)
        assertEquals(31.2296, asked.getJSONObject("gps").getDouble("lat"), 1e-4)
        assertEquals(121.455, asked.getJSONObject("gps").getDouble("lng"), 1e-4)
        assertEquals("南京西路商圈", asked.getJSONObject("gps").getString("poiName"))
        assertEquals("2", asked.getJSONObject("gps").getString("radiusKm"))
        assertEquals("小满茶铺", asked.getJSONObject("inputTypeShopReq").getString("name"))
        assertEquals("30-60", asked.getJSONObject("atv").getString("priceKey"))
        assertEquals("mall", asked.getJSONObject("inputTypePreferReq").getString("business"))
        assertEquals("avoid", asked.getJSONObject("inputTypePreferReq").getString("competition"))

        // The other rows the view builds (门店落位, goods 3004) each show their title and controls.
        val spot = fillPage(host, "3004")
        val other = spot.findViewById<SkuConditionInputView>(R.id.condition_input_view)
        assertTrue(BrandScreens.texts(other).toString(), BrandScreens.texts(other).containsAll(listOf("选点", "添加", "排除范围", "1公里 内不再推荐", "经营行业", "辐射范围", "3公里", "目标客群", "客群特征", "添加特征")))
        // 门店落位 has no price row: 餐饮 - 茶饮 picked in the industry picker fills the row, and nothing is reported.
        ShadowLog.clear()
        TestApp.freshClickFilter()
        other.industryView!!.performClick()
        val pick = shadowOf(spot).nextStartedActivityForResult
        val industries = Robolectric.buildActivity(PickIndustryTwoLevelsActivity::class.java, pick.intent).setup().get()
        TestApp.settle(10.0) { "餐饮" in pickers.textsOf(industries.window.decorView) }
        assertTrue(pickers.tap(industries.window.decorView, "餐饮"))
        TestApp.settle(0.5)
        assertTrue(pickers.tap(industries.window.decorView, "茶饮"))
        TestApp.settle(0.5)
        industries.findViewById<View>(R.id.primaryButton).performClick()
        TestApp.settle(0.5)
        shadowOf(spot).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(industries).resultIntent)
        TestApp.settle(1.0)
        assertEquals("餐饮 - 茶饮", other.industryView!!.findViewById<TextView>(R.id.tv_select).text.toString())
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").map { it.msg }.toString(), ShadowLog.getLogsForTag("ErrorReporter").isEmpty())
    }

    private fun questions(): String =
        runBlocking { HttpUtils.appService.getAigcHomeData("{\"tabType\":1,\"current\":1,\"size\":20}") }.data.toString()

    /** A question: the DIALOG link (type 1) shows QuestionDialog; an empty question is refused, each sent one is kept and listed with the questions. */
    @Test
    fun questionDialogKeepsEachQuestion_andRefusesAnEmptyOne() {
        TestApp.agree()
        TestApp.login("13800000131")
        val host = BrandScreens.host()
        fun ask(text: String): QuestionDialog {
            BrandScreens.open(host, "DIALOG", "3001", "{\"type\":1,\"id\":\"3001\",\"title\":\"向顾问提问\"}")
            val d = BrandScreens.dialog<QuestionDialog>()
            assertTrue(BrandScreens.dialogTexts(d).contains("向顾问提问"))
            d.findViewById<EditText>(R.id.input)!!.setText(text)
            d.findViewById<View>(R.id.confirm_button)!!.performClick()
            TestApp.settle(5.0) { !d.isShowing }
            return d
        }
        val empty = ask("")
        assertTrue(empty.isShowing)
        assertEquals("提交失败", TestApp.toast())
        empty.dismiss()
        TestApp.settle(1.0)

        assertFalse(ask("加盟费包含哪些费用？").isShowing)
        assertEquals("提交成功", TestApp.toast())
        TestApp.settle(1.0)
        assertFalse(ask("开店需要多大面积？").isShowing)
        val listed = questions()
        assertTrue(listed, listed.contains("加盟费包含哪些费用？") && listed.contains("开店需要多大面积？"))
    }

    /** The competitor to avoid: the fill page's row opens InputBrandListActivity, which lists brands by category, searches the shown category and hands one back. */
    @Test
    fun avoidCompetitionPicksABrandFromTheBrandList() {
        TestApp.agree()
        TestApp.login("13800000331")
        val page = fillPage(BrandScreens.host())
        assertTrue(BrandScreens.texts(page.window.decorView).contains("需要避开的竞争品牌"))
        page.findViewById<View>(R.id.ll_select).performClick()
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(InputBrandListActivity::class.java.name, pick.intent.component?.className)
        val list = Robolectric.buildActivity(InputBrandListActivity::class.java, pick.intent).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(list.window.decorView).contains("茶里小满") }
        val shown = BrandScreens.texts(list.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("茶饮", "烘焙", "咖啡", "茶里小满")))

        // The search looks in the shown category only: another category's brand is not found there.
        val input = list.findViewById<EditText>(R.id.search_input)
        val results = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        input.setText("拾光")
        TestApp.settle(3.0)
        assertFalse(BrandScreens.texts(results).contains("拾光咖啡"))
        input.setText("")
        assertTrue(media.Media.selectTab(list.window.decorView, "咖啡"))
        input.setText("拾光")
        TestApp.settle(8.0) { BrandScreens.texts(results).contains("拾光咖啡") }
        assertTrue(BrandScreens.clickRow(results, "拾光咖啡"))
        assertTrue(list.isFinishing)
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).resultIntent)
        TestApp.settle(1.0)
        assertEquals("拾光咖啡", page.findViewById<TextView>(R.id.tv_no).text.toString())
    }
}
