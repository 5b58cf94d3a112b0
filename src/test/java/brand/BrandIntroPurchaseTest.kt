/*
 * Drives BrandIntroductionV4Activity for several goods opened through SKU_INFO_PAGE, and checks
 * what the backend kept in its "orders", "reports" and "fenceRecommends" rows, read with
 * BrandScreens.rows. The first test works the pay dialog: it is refused without the agreement,
 * then a membership and a package are ordered, and getSkuFillInfoData shows nothing granted. The
 * second fills condition rows through pickers, the brand list, the brand selector and the map
 * picker, whose results are fed back with receiveResult. It counts the pages posted on
 * LiveEventBus's "link" channel to tell each report apart. Matches written with \\\" look for
 * quotes escaped inside a stored string.
 */
package brand

import android.view.View
import android.widget.CheckBox
import android.widget.NumberPicker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.LinkData
import android.widget.TextView
import com.rendazo.sscm.R
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.ui.dialogs.brand_intro.BrandIntroV6PayDialog
import com.rendazo.sscm.ui.introduction.v4.BrandIntroductionV4Activity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pickers.tap
import start.TestApp

/** Brand introduction then purchase: SKU_INFO_PAGE shows the goods; "buy" opens the pay dialog with its packages; the order stays unpaid and nothing unlocks. */
@RunWith(RobolectricTestRunner::class)
class BrandIntroPurchaseTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun introductionOpensThePayDialog_andAnUnpaidOrderUnlocksNothing() {
        TestApp.agree()
        TestApp.login("13800000030")
        val host = BrandScreens.host()
        // Goods 3002 is opened with the same route.
        BrandScreens.open(host, "SKU_INFO_PAGE", "3002")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(BrandIntroductionV4Activity::class.java.name, intent.component?.className)
        val intro = Robolectric.buildActivity(BrandIntroductionV4Activity::class.java, intent).setup().get()
        // The goods' title is waited for, since it loads after setup.
        TestApp.settle(8.0) { BrandScreens.texts(intro.window.decorView).contains("商圈评估报告") }
        assertTrue(BrandScreens.texts(intro.window.decorView).toString(), BrandScreens.texts(intro.window.decorView).contains("商圈评估报告"))

        TestApp.freshClickFilter()
        intro.findViewById<android.view.View>(R.id.iv_next).performClick()
        // The dialog helper returns the shown BrandIntroV6PayDialog and fails the test otherwise.
        val pay = BrandScreens.dialog<BrandIntroV6PayDialog>()
        val texts = BrandScreens.dialogTexts(pay)
        assertTrue(texts.toString(), texts.contains("选择套餐") && texts.contains("199") && texts.contains("立即支付"))

        // Without the agreement ticked, paying asks for it and places no order.
        pay.findViewById<TextView>(R.id.confirm_text)!!.performClick()
        TestApp.settle(2.0)
        // A different dialog is now the latest one, the request to accept the agreement.
        assertTrue(ShadowDialog.getLatestDialog() !== pay)
        // No order row may hold SO yet.
        assertFalse(BrandScreens.rows("orders"), BrandScreens.rows("orders").contains("SO"))
        // Dismissing the request leaves the pay dialog as the one to work with.
        ShadowDialog.getLatestDialog().dismiss()

        pay.findViewById<CheckBox>(R.id.check_box)!!.isChecked = true
        pay.findViewById<TextView>(R.id.confirm_text)!!.performClick()
        TestApp.settle(6.0)
        // The first membership is chosen at first; a package, picked from the list, is ordered as such.
        assertTrue(BrandScreens.rows("orders"), BrandScreens.rows("orders").let { it.contains("\"kind\":\"member\"") && it.contains("7001") })
        // Tapping 199 in the dialog's list picks that package.
        assertTrue(BrandScreens.clickRow(pay.window!!.decorView, "199"))
        TestApp.settle(1.0)
        pay.findViewById<TextView>(R.id.confirm_text)!!.performClick()
        TestApp.settle(6.0)
        // The later order is of kind package for 6003.
        assertTrue(BrandScreens.rows("orders"), BrandScreens.rows("orders").let { it.contains("\"kind\":\"package\"") && it.contains("6003") })
        // The pay stand-in answers unpaid: the goods still gives no package to use.
        val info = runBlocking { HttpUtils.appService.getSkuFillInfoData("3002") }.data!!
        assertNull(info.pkgShowResp)
        // The comparison is with false, so a null isBenefit fails too.
        assertEquals(false, info.isBenefit)
    }

    /** The free report on SKU_INFO_PAGE: the goods' condition rows are built and filled; the report is kept with them and its page posted; a second free one is refused; 商圈推荐 opens the recommendation of the picked district. */
    @Test
    fun conditionsAreFilled_thenTheFreeReportOpens_andASecondIsRefused() {
        TestApp.agree()
        TestApp.login("13800000130")
        val host = BrandScreens.host()
        BrandScreens.open(host, "SKU_INFO_PAGE", "3001")
        val intro = Robolectric.buildActivity(BrandIntroductionV4Activity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(intro.window.decorView).contains("经营行业") }
        val posted = ArrayList<LinkData>()
        // observeForever needs no lifecycle owner; every page posted from here on is counted.
        LiveEventBus.get<LinkData>("link").observeForever { posted.add(it) }
        // The industry row's picker: its first option shows in the row.
        val row = intro.findViewById<View>(R.id.tvIndustryOption).parent as View
        TestApp.freshClickFilter()
        row.performClick()
        // 确定 keeps the picker's first option, 茶饮.
        assertTrue(TestApp.click(intro.window.decorView, "确定"))
        assertEquals("茶饮", row.findViewById<TextView>(R.id.tv_input).text.toString())
        // The avoid-competition row: a brand picked in the brand list shows in it, with its radius options and 不避开.
        val avoid = intro.findViewById<View>(R.id.flow_not_select)
        TestApp.freshClickFilter()
        avoid.performClick()
        // The avoid row starts InputBrandListActivity for a result, and its request is kept for
        // receiveResult.
        val pick = shadowOf(intro).nextStartedActivityForResult
        val list = Robolectric.buildActivity(com.rendazo.sscm.ui.brand.InputBrandListActivity::class.java, pick.intent).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(list.window.decorView).contains("茶里小满") }
        assertTrue(BrandScreens.clickRow(list.window.decorView, "茶里小满"))
        shadowOf(intro).receiveResult(pick.intent, android.app.Activity.RESULT_OK, shadowOf(list).resultIntent)
        TestApp.settle(1.0)
        val avoidTexts = BrandScreens.texts(avoid.parent as View)
        // An exact list, so order matters: title, brand, 不避开, then the radius options.
        assertEquals(listOf("需要避开的竞争品牌", "茶里小满", "不避开", "500米", "1公里"), avoidTexts)
        // Picking 1公里 is what later shows as radius 1000 in the kept request.
        assertTrue(BrandScreens.clickRow(avoid.parent as View, "1公里"))
        val next = intro.findViewById<View>(R.id.iv_next)
        TestApp.freshClickFilter()
        next.performClick()
        // Waiting on posted also waits for the report to be made.
        TestApp.settle(8.0) { posted.isNotEmpty() }
        // The pattern takes the id of the report row for goods 3001 and relies on id, userId and
        // goodsId coming in that order. For example, "id":"42","userId":"u1","goodsId":"3001"
        // gives 42, and the page must then be #/charts/42.
        val id = Regex("\"id\":\"(\\d+)\",\"userId\":\"[^\"]*\",\"goodsId\":\"3001\"").find(BrandScreens.rows("reports"))!!.groupValues[1]
        assertEquals("#/charts/$id", posted.single().url)
        // The industry choice must go into the kept request as formatCategoryCode 11.
        assertTrue(BrandScreens.rows("reports"), BrandScreens.rows("reports").contains("formatCategoryCode\\\":\\\"11"))
        // The avoid-brand request carries 茶里小满's code 2001 and the 1公里 choice as radius 1000.
        assertTrue(BrandScreens.rows("reports"), BrandScreens.rows("reports").contains(
            "inputTypeAvoidBrandReq\\\":{\\\"brandCode\\\":\\\"2001\\\",\\\"brandName\\\":\\\"茶里小满\\\",\\\"radius\\\":\\\"1000"))

        // The free report is used: a second one is refused, and the page does not wait for ever.
        TestApp.settle(1.0)
        // The one-second settle before this tap lets the click filter's window pass, so a refusal
        // is not confused with a dropped tap.
        next.performClick()
        TestApp.settle(3.0)
        // Still one page posted and one report for 3001, so the second free report was not made.
        assertEquals(1, posted.size)
        assertEquals(1, Regex("\"goodsId\":\"3001\"").findAll(BrandScreens.rows("reports")).count())

        // 点位评估 (更多服务), a report at a point: the location row's map picker, dragged onto Jing'an, hands back the
        // tapped place; a shop name, a price, business and competition choices go with it into the free report.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The location permissions are granted before the point goods and its map picker open.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // Goods 3003 is the point assessment.
        BrandScreens.open(host, "SKU_INFO_PAGE", "3003")
        val point = Robolectric.buildActivity(BrandIntroductionV4Activity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val pr = point.window.decorView
        TestApp.settle(8.0) { BrandScreens.texts(pr).contains("开店位置") }
        assertTrue(BrandScreens.texts(pr).toString(), BrandScreens.texts(pr).containsAll(listOf("店铺名称", "开店位置",
            "分析范围", "1公里", "经营行业", "客单价", "商圈偏好", "办公商圈", "竞争偏好", "竞争少", "目标客群", "消费偏好")))
        TestApp.freshClickFilter()
        point.findViewById<View>(R.id.fl_location_info).performClick()
        val pickReq = shadowOf(point).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(com.rendazo.sscm.ui.map.PickPoiActivity::class.java, pickReq.intent).setup().get()
        TestApp.settle(3.0)
        val map = picker.findViewById<com.rendazo.library.map.views.SscmMapView>(R.id.mapView)
        // The drag places the given coordinate at the map's centre, so nearby places load around
        // it.
        pickers.dragMap(map, com.tencent.tencentmap.mapsdk.maps.model.LatLng(31.2292, 121.4558), map.width / 2, map.height / 2)
        TestApp.settle(10.0) { BrandScreens.texts(picker.window.decorView).contains("静安嘉里中心") }
        // tap returns false if the place is not found, and the message then lists what was shown.
        assertTrue(BrandScreens.texts(picker.window.decorView).toString(), tap(picker.window.decorView, "静安嘉里中心"))
        TestApp.freshClickFilter()
        picker.findViewById<View>(R.id.btnConfirm).performClick()
        TestApp.settle(5.0) { picker.isFinishing }
        // The picked result is kept and reused later for the fence screen's excluded place.
        val picked = shadowOf(picker).resultIntent
        // The picker's own result code is passed on rather than RESULT_OK.
        shadowOf(point).receiveResult(pickReq.intent, shadowOf(picker).resultCode, picked)
        TestApp.settle(1.0)
        assertEquals("以 静安嘉里中心 为中心", point.findViewById<TextView>(R.id.tvOptionLocation).text.toString())
        point.findViewById<android.widget.EditText>(R.id.etShopName).setText("小满南京西路店")
        TestApp.freshClickFilter()
        (point.findViewById<View>(R.id.tvPriceOption).parent as View).performClick()
        // 确定 keeps the first price option, 30元以下.
        assertTrue(TestApp.click(pr, "确定"))
        assertEquals("30元以下", point.findViewById<TextView>(R.id.tvPriceOption).text.toString())
        assertTrue(BrandScreens.clickRow(pr, "社区商圈") && BrandScreens.clickRow(pr, "同行聚集"))
        TestApp.freshClickFilter()
        point.findViewById<View>(R.id.iv_next).performClick()
        // A second page means the point report was made.
        TestApp.settle(8.0) { posted.size == 2 }
        val pointId = Regex("\"id\":\"(\\d+)\",\"userId\":\"[^\"]*\",\"goodsId\":\"3003\"").find(BrandScreens.rows("reports"))!!.groupValues[1]
        assertEquals("#/charts/$pointId", posted.last().url)
        // Only text after goodsId 3003 is searched, so fields from the 3001 report cannot satisfy
        // the checks.
        val asked = BrandScreens.rows("reports").substringAfter("\"goodsId\":\"3003\"")
        for (v in listOf("poiName\\\":\\\"静安嘉里中心", "radiusKm\\\":\\\"1\\\"", "name\\\":\\\"小满南京西路店",
                "priceKey\\\":\\\"0-30", "business\\\":\\\"residence", "competition\\\":\\\"high"))
            assertTrue(v + " in " + asked, asked.contains(v))

        // 商圈推荐 (更多服务): the picked district's business areas make the recommendation, whose page opens; a
        // district without any is refused.
        BrandScreens.open(host, "SKU_INFO_PAGE", "10142")
        val fence = Robolectric.buildActivity(BrandIntroductionV4Activity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(fence.window.decorView).contains("选择区域") }
        val fr = fence.window.decorView
        assertTrue(BrandScreens.texts(fr).toString(), BrandScreens.texts(fr).containsAll(listOf("排除位置", "清除", "排除范围",
            "经营行业", "用户分布", "写字楼", "消费人群", "品牌偏好", "回避品牌", "行业偏好")))
        // The excluded place: the row opens the map picker and shows the place picked; 清除 empties it.
        val wor = fence.findViewById<View>(R.id.cl_location_info)
        TestApp.freshClickFilter()
        wor.performClick()
        val worReq = shadowOf(fence).nextStartedActivityForResult
        assertEquals(com.rendazo.sscm.ui.map.PickPoiActivity::class.java.name, worReq.intent.component?.className)
        // The earlier picker's result is handed straight back, so the map picker need not be
        // driven again.
        shadowOf(fence).receiveResult(worReq.intent, android.app.Activity.RESULT_OK, picked)
        TestApp.settle(1.0)
        assertEquals("以 静安嘉里中心 为中心", wor.findViewById<TextView>(R.id.tvOptionLocation).text.toString())
        TestApp.freshClickFilter()
        wor.findViewById<View>(R.id.tvCleanLocation).performClick()
        // After 清除 the text is exactly empty.
        assertEquals("", wor.findViewById<TextView>(R.id.tvOptionLocation).text.toString())
        // The consumption level's picker sets its row; the preferred and avoided brands come from the brand selector.
        val level = fence.findViewById<TextView>(R.id.tvConsumptionLevelOption)
        TestApp.freshClickFilter()
        (level.parent as View).performClick()
        assertTrue(TestApp.click(fr, "确定"))
        // 确定 keeps the first level, 大众.
        assertEquals("大众", level.text.toString())
        // brand opens the BrandSelectorActivity behind a row, taps the name and confirms, then
        // feeds the result back and checks that the row shows the name.
        fun brand(option: Int, name: String) {
            val shown = fence.findViewById<TextView>(option)
            TestApp.freshClickFilter()
            (shown.parent as View).performClick()
            val req = shadowOf(fence).nextStartedActivityForResult
            val selector = Robolectric.buildActivity(com.rendazo.sscm.sku.ui.selector.BrandSelectorActivity::class.java, req.intent).setup().get()
            TestApp.settle(10.0) { BrandScreens.texts(selector.window.decorView).contains(name) }
            assertTrue(BrandScreens.texts(selector.window.decorView).toString(), tap(selector.window.decorView, name))
            TestApp.settle(0.5)
            selector.findViewById<View>(R.id.btn_confirm).performClick()
            TestApp.settle(0.5)
            shadowOf(fence).receiveResult(req.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
            TestApp.settle(1.0)
            assertEquals(name, shown.text.toString())
        }
        brand(R.id.tvPrefBrandOption, "茶里小满")
        brand(R.id.tvOption, "麦野烘焙")
        // recommend opens the region picker, sets its third wheel to the district index, confirms
        // and taps next.
        fun recommend(district: Int) {
            TestApp.freshClickFilter()
            fence.findViewById<View>(R.id.fl_location_info).performClick()
            // The wait is for exactly three wheels, and the third is taken as the district.
            TestApp.settle(5.0) { BrandScreens.views(fence.window.decorView).count { it is NumberPicker } == 3 }
            BrandScreens.views(fence.window.decorView).filterIsInstance<NumberPicker>()[2].value = district
            assertTrue(TestApp.click(fence.window.decorView, "确定"))
            TestApp.settle(1.0)
            fence.findViewById<View>(R.id.iv_next).performClick()
        }
        recommend(2) // 上海市 浦东新区
        TestApp.settle(5.0) { TestApp.toast()?.contains("暂无可推荐的商圈") == true }
        // The toast names the refused district.
        assertEquals("浦东新区暂无可推荐的商圈，请换个区域", TestApp.toast())
        recommend(0) // 静安区
        // The third page: two reports, then this recommendation.
        TestApp.settle(8.0) { posted.size == 3 }
        val kept = BrandScreens.rows("fenceRecommends")
        // The first "id" in the fenceRecommends rows is taken as the recommendation's id.
        val fenceId = Regex("\"id\":\"(\\d+)\"").find(kept)!!.groupValues[1]
        assertEquals("#/business-fence/recommend?id=$fenceId", posted.last().url)
        // The kept recommendation holds regionCode 310106 for the district picked.
        assertTrue(kept, kept.contains("\"regionCode\":\"310106\""))
        // The recommendation is asked for with the level and the brands, and without the cleared place.
        for (v in listOf("consumeGrade\\\":{\\\"code\\\":\\\"low", "brandPrefer\\\":[{\\\"code\\\":\\\"2001", "brandAvoid\\\":[{\\\"code\\\":\\\"2002"))
            // Only text after 310106 is checked, so 大众 must be sent as consumeGrade low, the
            // preferred brand as 2001 and the avoided one as 2002.
            assertTrue(v + " in " + kept, kept.substringAfter("310106").contains(v))
        // After 清除 the request carries no poiName at all.
        assertFalse(kept, kept.substringAfter("310106").contains("poiName"))
    }
}
