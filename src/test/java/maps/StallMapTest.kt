package maps

import androidx.recyclerview.widget.RecyclerView
import com.rendazo.library.map.views.SscmMapView
import com.rendazo.sscm.R
import com.rendazo.sscm.data.StallPointData
import com.rendazo.sscm.ui.booth.StallActivity
import com.rendazo.sscm.ui.view.SwitchButton
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pickers.routeTo
import start.TestApp

/** Job 22: the STALL_PAGE link opens the stall map with its stall types and the busiest spot; one stall, two stalls or none in the region shown. */
@RunWith(RobolectricTestRunner::class)
class StallMapTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun stallMapListsItsTypesAndTheBusiestSpot() {
        TestApp.agree(); TestApp.login("13800000022")
        val page = routeTo("STALL_PAGE")
        assertEquals(StallActivity::class.java, page.javaClass)
        val root = page.window.decorView
        TestApp.settle(10.0) { "夜市" in ShopLocationAnalysisTest.texts(root) }
        val shown = ShopLocationAnalysisTest.texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("摆摊点位", "夜市", "地铁口")))
        assertTrue(shown.toString(), "人气最旺：东门步行街口" in shown)

        // The stalls drawn are those inside what the screen shows; switching a legend row reloads the region.
        val map = page.findViewById<SscmMapView>(R.id.mapView).map
        val legend = page.findViewById<RecyclerView>(R.id.recyclerView)
        fun stallsAt(lat: Double, lng: Double, zoom: Float, nightMarkets: Boolean, count: Int): List<String> {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom))
            TestApp.settle(1.0)
            legend.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SwitchButton>(R.id.sb_showStall).isChecked = nightMarkets
            fun stalls() = QueryDataMapTest.markers(map).mapNotNull { it.tag as? StallPointData }.filter { it.type == "1" }.map { it.code!! }.sorted()
            TestApp.settle(8.0) { stalls().size == count }
            return stalls()
        }
        assertEquals(listOf("S1"), stallsAt(22.5455, 114.1178, 16f, false, 1))
        assertEquals(listOf("S1", "S2"), stallsAt(22.544, 114.103, 13f, true, 2))
        // Out where no stall is: none drawn, and the top hint ("no stall here") shows.
        assertEquals(emptyList<String>(), stallsAt(22.70, 114.30, 15f, false, 0))
        assertEquals(android.view.View.VISIBLE, page.findViewById<android.view.View>(R.id.llTopHint).visibility)
    }
}
