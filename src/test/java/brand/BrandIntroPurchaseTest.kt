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
import start.TestApp

/** Job 30, brand introduction then purchase: SKU_INFO_PAGE shows the goods; "buy" opens the pay dialog with its packages; the order stays unpaid and nothing unlocks. */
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
        BrandScreens.open(host, "SKU_INFO_PAGE", "3002")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(BrandIntroductionV4Activity::class.java.name, intent.component?.className)
        val intro = Robolectric.buildActivity(BrandIntroductionV4Activity::class.java, intent).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(intro.window.decorView).contains("商圈评估报告") }
        assertTrue(BrandScreens.texts(intro.window.decorView).toString(), BrandScreens.texts(intro.window.decorView).contains("商圈评估报告"))

        TestApp.freshClickFilter()
        intro.findViewById<android.view.View>(R.id.iv_next).performClick()
        val pay = BrandScreens.dialog<BrandIntroV6PayDialog>()
        val texts = BrandScreens.dialogTexts(pay)
        assertTrue(texts.toString(), texts.contains("选择套餐") && texts.contains("199") && texts.contains("立即支付"))

        // Without the agreement ticked, paying asks for it and places no order.
        pay.findViewById<TextView>(R.id.confirm_text)!!.performClick()
        TestApp.settle(2.0)
        assertTrue(ShadowDialog.getLatestDialog() !== pay)
        assertFalse(BrandScreens.rows("orders"), BrandScreens.rows("orders").contains("SO"))
        ShadowDialog.getLatestDialog().dismiss()

        pay.findViewById<CheckBox>(R.id.check_box)!!.isChecked = true
        pay.findViewById<TextView>(R.id.confirm_text)!!.performClick()
        TestApp.settle(6.0)
        // The first membership is chosen at first; a package, picked from the list, is ordered as such.
        assertTrue(BrandScreens.rows("orders"), BrandScreens.rows("orders").let { it.contains("\"kind\":\"member\"") && it.contains("7001") })
        assertTrue(BrandScreens.clickRow(pay.window!!.decorView, "199"))
        TestApp.settle(1.0)
        pay.findViewById<TextView>(R.id.confirm_text)!!.performClick()
        TestApp.settle(6.0)
        assertTrue(BrandScreens.rows("orders"), BrandScreens.rows("orders").let { it.contains("\"kind\":\"package\"") && it.contains("6003") })
        // The pay stand-in answers unpaid: the goods still gives no package to use.
        val info = runBlocking { HttpUtils.appService.getSkuFillInfoData("3002") }.data!!
        assertNull(info.pkgShowResp)
        assertEquals(false, info.isBenefit)
    }

    /** Job 30, the free report on SKU_INFO_PAGE: the goods' condition rows are built and filled; the report is kept with them and its page posted; a second free one is refused; 商圈推荐 opens the recommendation of the picked district. */
    @Test
    fun conditionsAreFilled_thenTheFreeReportOpens_andASecondIsRefused() {
        TestApp.agree()
        TestApp.login("13800000130")
        val host = BrandScreens.host()
        BrandScreens.open(host, "SKU_INFO_PAGE", "3001")
        val intro = Robolectric.buildActivity(BrandIntroductionV4Activity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(intro.window.decorView).contains("经营行业") }
        val posted = ArrayList<LinkData>()
        LiveEventBus.get<LinkData>("link").observeForever { posted.add(it) }
        // The industry row's picker: its first option shows in the row.
        val row = intro.findViewById<View>(R.id.tvIndustryOption).parent as View
        TestApp.freshClickFilter()
        row.performClick()
        assertTrue(TestApp.click(intro.window.decorView, "确定"))
        assertEquals("茶饮", row.findViewById<TextView>(R.id.tv_input).text.toString())
        val next = intro.findViewById<View>(R.id.iv_next)
        TestApp.freshClickFilter()
        next.performClick()
        TestApp.settle(8.0) { posted.isNotEmpty() }
        val id = Regex("\"id\":\"(\\d+)\",\"userId\":\"[^\"]*\",\"goodsId\":\"3001\"").find(BrandScreens.rows("reports"))!!.groupValues[1]
        assertEquals("#/charts/$id", posted.single().url)
        assertTrue(BrandScreens.rows("reports"), BrandScreens.rows("reports").contains("formatCategoryCode\\\":\\\"11"))

        // The free report is used: a second one is refused, and the page does not wait for ever.
        TestApp.settle(1.0)
        next.performClick()
        TestApp.settle(3.0)
        assertEquals(1, posted.size)
        assertEquals(1, Regex("\"goodsId\":\"3001\"").findAll(BrandScreens.rows("reports")).count())

        // 商圈推荐 (更多服务): the picked district's business areas make the recommendation, whose page opens; a
        // district without any is refused.
        BrandScreens.open(host, "SKU_INFO_PAGE", "10142")
        val fence = Robolectric.buildActivity(BrandIntroductionV4Activity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(fence.window.decorView).contains("选择区域") }
        fun recommend(district: Int) {
            TestApp.freshClickFilter()
            fence.findViewById<View>(R.id.fl_location_info).performClick()
            TestApp.settle(5.0) { BrandScreens.views(fence.window.decorView).count { it is NumberPicker } == 3 }
            BrandScreens.views(fence.window.decorView).filterIsInstance<NumberPicker>()[2].value = district
            assertTrue(TestApp.click(fence.window.decorView, "确定"))
            TestApp.settle(1.0)
            fence.findViewById<View>(R.id.iv_next).performClick()
        }
        recommend(2) // 上海市 浦东新区
        TestApp.settle(5.0) { TestApp.toast()?.contains("暂无可推荐的商圈") == true }
        assertEquals("浦东新区暂无可推荐的商圈，请换个区域", TestApp.toast())
        recommend(0) // 静安区
        TestApp.settle(8.0) { posted.size == 2 }
        val kept = BrandScreens.rows("fenceRecommends")
        val fenceId = Regex("\"id\":\"(\\d+)\"").find(kept)!!.groupValues[1]
        assertEquals("#/business-fence/recommend?id=$fenceId", posted.last().url)
        assertTrue(kept, kept.contains("\"regionCode\":\"310106\""))
    }
}
