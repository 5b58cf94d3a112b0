package maps

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.adapter.data_compare.DataCompareAddPointAdapter
import com.rendazo.sscm.ui.datacompare.DataCompareActivity
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pickers.routeTo
import start.TestApp
import java.net.URL

/** The DATA_COMPARE link opens the compare page with its report kinds; a compare needs two points, a point is taken out again, and the month's free compare is a quota. */
@RunWith(RobolectricTestRunner::class)
class DataCompareTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    /** Centres the page's map on [lat],[lng] and taps "add a point"; waits until the point list holds [count] points. */
    private fun addPoint(page: DataCompareActivity, lat: Double, lng: Double, count: Int) {
        val map = page.findViewById<com.rendazo.library.map.views.SscmMapView>(R.id.mapView).map as TencentMap
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
        TestApp.settle(1.0) // a second tap within half a second is dropped as a double tap
        page.findViewById<View>(R.id.btAddPoint).performClick()
        val points = page.findViewById<RecyclerView>(R.id.rvPoints)
        TestApp.settle(10.0) { points.adapter!!.itemCount >= count }
    }

    private fun generate(page: DataCompareActivity): String? {
        TestApp.settle(1.0)
        page.findViewById<View>(R.id.btn_generate_report).performClick()
        TestApp.settle(3.0)
        return TestApp.toast()
    }

    private fun storedReports() = URL(System.getProperty("sscm.appUrl") + "_stub/rows?table=compareReports").readText()

    @Test
    fun comparePageOffersItsReportKinds_andComparesTwoPoints() {
        TestApp.agree(); TestApp.login("13800000021")
        val page = routeTo("DATA_COMPARE") as DataCompareActivity
        val root = page.window.decorView
        TestApp.settle(10.0) { "点位对比" in ShopLocationAnalysisTest.texts(root) }
        val shown = ShopLocationAnalysisTest.texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("商圈对比", "点位对比")))

        // No point, then one point: the page asks for two and sends nothing.
        assertEquals("至少选择两个对比点", generate(page))
        addPoint(page, 31.2296, 121.455, 1)
        // The point takes the name of the place at its coordinates (the AMap search stand-in's search around it).
        val rows = { ShopLocationAnalysisTest.texts(page.findViewById(R.id.rvPoints)) }
        TestApp.settle(5.0) { "南京西路商圈" in rows() }
        val named = rows()
        assertTrue(named.toString(), "南京西路商圈" in named && "定位失败" !in named)
        assertEquals("至少选择两个对比点", generate(page))
        assertEquals(storedReports(), "[]", Regex("\"data\":(\\[.*])").find(storedReports())!!.groupValues[1])

        // Two points: the report is generated from both and kept by the server.
        addPoint(page, 31.195, 121.4376, 2)
        generate(page)
        TestApp.settle(10.0) { "31.195" in storedReports() }
        val stored = storedReports()
        assertTrue(stored, "31.2296" in stored && "31.195" in stored && "\"goodsId\":\"10019\"" in stored)

        // The month's free compare is used: the next one is refused and the membership dialog shows.
        generate(page)
        TestApp.settle(3.0)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue("the used-up dialog shows: $dialog", dialog != null && dialog.isShowing)
        assertTrue("本月免费对比报告已用完，开通会员可继续生成" in ShopLocationAnalysisTest.texts(dialog.window!!.decorView))
        assertEquals(1, Regex("\"createTime\"").findAll(storedReports()).count())

        // A point is taken out again through its row's 删除 (iv_close): the other point and the add-point slot stay.
        val points = page.findViewById<RecyclerView>(R.id.rvPoints)
        val close = points.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.iv_close)
        assertTrue(close.isShown && close.text.toString() == "删除")
        close.performClick()
        val left = (points.adapter as DataCompareAddPointAdapter).data
        TestApp.settle(3.0) { left.size == 2 }
        assertEquals(listOf(31.195), left.filter { it.itemType == 1 }.map { it.latLng?.latitude })
        assertEquals(0, left.last().itemType)
    }
}
