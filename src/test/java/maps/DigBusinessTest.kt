package maps

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.business.DigBusinessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** Dig business around a place: industry and radius picked, the first report is free, the next one goes to the pay page. */
@RunWith(RobolectricTestRunner::class)
class DigBusinessTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()

        /** Clicks the row (the nearest clickable parent) that shows [text]. */
        fun clickRow(v: View, text: String): Boolean {
            if (v is TextView && v.isShown && v.text.toString() == text) {
                var p: View? = v
                while (p != null && !p.hasOnClickListeners()) p = p.parent as? View
                return p?.performClick() ?: false
            }
            return v is ViewGroup && (0 until v.childCount).any { clickRow(v.getChildAt(it), text) }
        }
    }

    private fun open(host: Activity): DigBusinessActivity {
        val place = AMapLocation("test").apply { latitude = 31.2235; longitude = 121.445; poiName = "静安寺"; city = "上海市" }
        DigBusinessActivity.start(host, place)
        return Robolectric.buildActivity(DigBusinessActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun generate(a: DigBusinessActivity): String {
        val button = a.findViewById<TextView>(R.id.btn_generate)
        TestApp.settle(10.0) { button.isEnabled }
        assertTrue("an open city and a known place let the search run", button.isEnabled)
        button.performClick()
        TestApp.settle(15.0) { shadowOf(a).peekNextStartedActivity() != null }
        return shadowOf(a).nextStartedActivity?.getStringExtra("url") ?: "nothing opened"
    }

    @Test
    fun digBusinessOpensTheFreeReportThenThePayPage() {
        TestApp.agree(); TestApp.login()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        while (shadowOf(host).nextStartedActivity != null) Unit // what login started
        val a = open(host)
        val root = a.window.decorView
        val text = { id: Int -> a.findViewById<TextView>(id).text.toString() }
        TestApp.settle(10.0) { text(R.id.btn_generate) == "一键挖掘商机" }
        assertEquals("一键挖掘商机", text(R.id.btn_generate))
        assertEquals("静安寺", text(R.id.tv_location))
        assertEquals("1km", text(R.id.tv_distance))
        assertEquals("已有1人找到商机", text(R.id.tv_total_count))

        // A finger drags 南京西路商圈 under the centre: the search around the new centre names the place there.
        val map = a.findViewById<com.rendazo.library.map.views.SscmMapView>(R.id.map_view)
        pickers.dragMap(map, com.tencent.tencentmap.mapsdk.maps.model.LatLng(31.2296, 121.455), map.width / 2, map.height / 2)
        TestApp.settle(10.0) { text(R.id.tv_location) == "南京西路商圈" }
        assertEquals("南京西路商圈", text(R.id.tv_location))

        // No industry picked: the page asks for one and opens nothing.
        TestApp.settle(10.0) { a.findViewById<View>(R.id.btn_generate).isEnabled }
        a.findViewById<View>(R.id.btn_generate).performClick()
        TestApp.settle(0.5)
        assertEquals("请选择行业", TestApp.toast())
        TestApp.settle(1.0)
        assertNull(shadowOf(a).nextStartedActivity)

        // One pick (an industry, the default 1 km): the first report of the goods is free and opens.
        a.findViewById<View>(R.id.layout_industry).performClick()
        TestApp.settle(1.0)
        assertTrue(clickRow(root, "零售"))
        assertEquals("零售", text(R.id.tv_industry))
        val first = generate(a)
        assertTrue(first, first.contains("#/charts/"))

        // Two picks (another industry and 2 km): the second report stays unpaid and goes to the pay page.
        a.findViewById<View>(R.id.layout_industry).performClick()
        TestApp.settle(1.0)
        assertTrue(clickRow(root, "餐饮"))
        a.findViewById<View>(R.id.layout_distance).performClick()
        TestApp.settle(1.0)
        assertTrue(clickRow(root, "2km"))
        assertEquals("餐饮", text(R.id.tv_industry))
        assertEquals("2km", text(R.id.tv_distance))
        val second = generate(a)
        assertTrue(second, second.contains("#/pay/"))

        // The server kept the free report: the page now counts this user too.
        val again = open(host)
        TestApp.settle(10.0) { again.findViewById<TextView>(R.id.tv_total_count).text.toString() == "已有2人找到商机" }
        assertEquals("已有2人找到商机", again.findViewById<TextView>(R.id.tv_total_count).text.toString())
    }
}
