package brand

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.brand.BrandAnalysisActivity
import com.rendazo.sscm.ui.brand.BrandListActivity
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

/** Job 34, brand analysis: BRAND_JOIN_LOCATE shows the goods and its price; the brand picker lists brands by category and hands one back. */
@RunWith(RobolectricTestRunner::class)
class BrandAnalysisTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun brandJoinLocateShowsTheGoods_andTheBrandListPicksABrand() {
        TestApp.agree()
        TestApp.login("13800000034")
        val host = BrandScreens.host()
        BrandScreens.open(host, "BRAND_JOIN_LOCATE", "3001")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(BrandAnalysisActivity::class.java.name, intent.component?.className)
        val analysis = Robolectric.buildActivity(BrandAnalysisActivity::class.java, intent).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(analysis.window.decorView).contains("¥99") }
        val shown = BrandScreens.texts(analysis.window.decorView)
        assertTrue(shown.toString(), shown.contains("品牌加盟选址报告") && shown.contains("¥99"))

        analysis.findViewById<android.view.View>(R.id.brand_selector).performClick()
        val pick = shadowOf(analysis).nextStartedActivityForResult
        assertEquals(BrandListActivity::class.java.name, pick.intent.component?.className)
        val list = Robolectric.buildActivity(BrandListActivity::class.java, pick.intent).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(list.window.decorView).contains("茶里小满") }
        val brands = BrandScreens.texts(list.window.decorView)
        assertTrue(brands.toString(), brands.contains("茶饮") && brands.contains("茶里小满"))

        assertTrue(BrandScreens.clickRow(list.window.decorView, "茶里小满"))
        assertTrue(list.isFinishing)
        val result: Intent = shadowOf(list).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        shadowOf(analysis).receiveResult(pick.intent, Activity.RESULT_OK, result)
        assertEquals("茶里小满", analysis.findViewById<TextView>(R.id.tv_brand).text.toString())
        // The region is not picked yet: the analysis can't be submitted.
        assertFalse(analysis.findViewById<android.view.View>(R.id.btn_submit).isEnabled)

        // Another brand, from another category, replaces it.
        TestApp.settle(1.0)
        analysis.findViewById<android.view.View>(R.id.brand_selector).performClick()
        val again = shadowOf(analysis).nextStartedActivityForResult
        val list2 = Robolectric.buildActivity(BrandListActivity::class.java, again.intent).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(list2.window.decorView).contains("咖啡") }
        assertTrue(media.Media.selectTab(list2.window.decorView, "咖啡"))
        TestApp.settle(8.0) { BrandScreens.texts(list2.window.decorView).contains("拾光咖啡") }
        assertTrue(BrandScreens.clickRow(list2.window.decorView, "拾光咖啡"))
        shadowOf(analysis).receiveResult(again.intent, Activity.RESULT_OK, shadowOf(list2).resultIntent)
        assertEquals("拾光咖啡", analysis.findViewById<TextView>(R.id.tv_brand).text.toString())
    }
}
