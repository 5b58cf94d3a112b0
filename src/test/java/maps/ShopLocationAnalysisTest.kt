package maps

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.shoplocation.ShopLocationAnalysisActivity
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
import start.TestApp

/** The CARD link 10001 opens the shop location analysis screen with its report product from the backend; a rent range given the wrong way round is refused;
 * put right, the analysis is ordered and stays unpaid (its pay page opens). */
@RunWith(RobolectricTestRunner::class)
class ShopLocationAnalysisTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()

        fun texts(v: View): List<String> = when (v) {
            is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @Test
    fun cardOpensTheAnalysisPageWithPriceAndBuyers() {
        TestApp.agree(); TestApp.login()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        while (shadowOf(host).nextStartedActivity != null) Unit // what login started
        AppRouter.openLink(host, LinkData(5, "10002", "CARD", null))
        assertNull("only card 10001 opens the analysis", shadowOf(host).nextStartedActivity)
        AppRouter.openLink(host, LinkData(5, "10001", "CARD", null))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ShopLocationAnalysisActivity::class.java.name, intent.component?.className)

        val a = Robolectric.buildActivity(ShopLocationAnalysisActivity::class.java, intent).setup().get()
        val root = a.window.decorView
        TestApp.settle(10.0) { "已有1286人购买" in texts(root) }
        val shown = texts(root)
        assertTrue(shown.toString(), "已有1286人购买" in shown)
        assertTrue(shown.toString(), "店铺选址分析" in shown)
        assertEquals("¥199", a.findViewById<TextView>(R.id.priceText).text.toString())
        assertEquals("/份", a.findViewById<TextView>(R.id.priceSuffixText).text.toString())
        // Nothing picked yet (place, rent, industry): the analysis can't be submitted.
        assertFalse(a.findViewById<View>(R.id.submitButton).isEnabled)
    }

    @Test
    fun aRentRangeTheWrongWayRoundIsRefused_thenTheAnalysisIsOrdered() {
        TestApp.agree(); TestApp.login()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        while (shadowOf(host).nextStartedActivity != null) Unit // what login started
        AppRouter.openLink(host, LinkData(5, "10001", "CARD", null))
        val a = Robolectric.buildActivity(ShopLocationAnalysisActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        TestApp.settle(10.0) { "已有1286人购买" in texts(a.window.decorView) }
        // A place from the map picker, an industry from the three-level picker and a rent range given the wrong way round.
        a.findViewById<View>(R.id.mapButton).performClick()
        val mapPick = shadowOf(a).nextStartedActivity
        shadowOf(a).receiveResult(mapPick, Activity.RESULT_OK, android.content.Intent()
            .putExtra("key_select_location_lat", 31.2292).putExtra("key_select_location_lng", 121.4558)
            .putExtra("key_select_location_radius", 1000).putExtra("key_select_location_search", "南京西路"))
        TestApp.settle(1.5)
        // The picker opens again on the picked place, latitude as latitude.
        TestApp.freshClickFilter()
        a.findViewById<View>(R.id.mapButton).performClick()
        val again = org.json.JSONObject(shadowOf(a).nextStartedActivity.getStringExtra("mapconfig")!!).getJSONObject("value")
        assertEquals(31.2292, again.getDouble("lat"), 1e-6)
        a.findViewById<View>(R.id.industryButton).performClick()
        val industryPick = shadowOf(a).nextStartedActivity
        shadowOf(a).receiveResult(industryPick, Activity.RESULT_OK, android.content.Intent()
            .putExtra("level1", MultiLevelData("1", "餐饮")).putExtra("level2", MultiLevelData("11", "茶饮"))
            .putExtra("level3", MultiLevelData("111", "新中式茶饮")))
        a.findViewById<TextView>(R.id.minPriceInput).text = "30000"
        a.findViewById<TextView>(R.id.maxPriceInput).text = "20000"
        TestApp.settle(1.0)
        assertTrue(a.findViewById<View>(R.id.submitButton).isEnabled)
        a.findViewById<View>(R.id.submitButton).performClick()
        TestApp.settle(1.0)
        assertEquals("请输入正确的价格区间", TestApp.toast())

        // The range put right: the analysis is ordered, the server keeps it unpaid and its pay page opens.
        a.findViewById<TextView>(R.id.maxPriceInput).text = "40000"
        a.findViewById<View>(R.id.submitButton).performClick()
        TestApp.settle(6.0) { shadowOf(a).peekNextStartedActivity() != null }
        val url = shadowOf(a).nextStartedActivity?.getStringExtra("url") ?: "nothing opened"
        assertTrue(url, url.contains("#/pay/"))
    }
}
