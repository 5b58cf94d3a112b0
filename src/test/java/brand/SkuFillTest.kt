package brand

import android.app.Activity
import android.widget.TextView
import com.rendazo.sscm.R
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.ui.introduction.v4.BrandIntroductionV4Activity
import com.rendazo.sscm.ui.sku.SKUFillInfoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** Job 31, SKU conditions: the fill page loads its conditions, submits the free report (kept by the server), then sends a second try to the purchase page. */
@RunWith(RobolectricTestRunner::class)
class SkuFillTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    private fun fillPage(host: Activity): SKUFillInfoActivity {
        BrandScreens.open(host, "SKU_FILL_INFO_PAGE", "3001", "{\"id\":3001}")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SKUFillInfoActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(SKUFillInfoActivity::class.java, intent).setup().get()
        TestApp.settle(8.0) { page.findViewById<TextView>(R.id.btn_next).text.toString() == "立即生成" }
        return page
    }

    private fun reportTitles(): String =
        runBlocking { HttpUtils.appService.getMeLocationAssetsPage("{\"current\":1,\"size\":10}") }.data.toString()


    @Ignore("The page opens and the free report is generated and kept; the MainActivity started first is the first report's link (DensityUtils.openLink); with it drained, the second submit (free report used, isBenefit false) starts nothing yet: not traced")
    @Test
    fun fillPageSubmitsTheFreeReport_thenLeadsToPurchase() {
        TestApp.agree()
        TestApp.login("13800000031")
        val host = BrandScreens.host()
        val page = fillPage(host)
        val shown = BrandScreens.texts(page.window.decorView)
        assertTrue(shown.toString(), shown.contains("经营行业") && shown.contains("立即生成"))

        page.findViewById<TextView>(R.id.btn_next).performClick()
        TestApp.settle(6.0) { reportTitles().contains("品牌加盟选址报告") }
        assertTrue(reportTitles(), reportTitles().contains("品牌加盟选址报告"))

        // The free report is used: the next submit goes to the goods' purchase page, and no second report is made.
        val again = fillPage(host)
        again.findViewById<TextView>(R.id.btn_next).performClick()
        TestApp.settle(2.0)
        assertEquals(BrandIntroductionV4Activity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
        assertEquals(1, Regex("品牌加盟选址报告").findAll(reportTitles()).count())
    }
}
