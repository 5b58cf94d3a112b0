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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pickers.routeTo
import start.TestApp

/** The STALL_PAGE link opens the stall map with its stall types and the busiest spot; one stall, two stalls or none in the region shown;
 * the busiest-spot bar orders a place's stall report, the month's free one and then the used-up dialog. */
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
        val answers = (page as StallActivity).getActivityViewModel(com.rendazo.sscm.ui.booth.StallViewModel::class.java).detailLiveData
        fun stalls() = QueryDataMapTest.markers(map).mapNotNull { it.tag as? StallPointData }.filter { it.type == "1" }.map { it.code!! }.sorted()
        fun stallsAt(lat: Double, lng: Double, zoom: Float, nightMarkets: Boolean, count: Int): List<String> {
            val before = answers.value
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom))
            // The camera's own answer lands before the switch asks again, or it could land last and hide the switch's.
            TestApp.settle(8.0) { answers.value !== before }
            // The switch's own answer is awaited, not just the count: the count may already hold from the region before.
            val switched = answers.value
            legend.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SwitchButton>(R.id.sb_showStall).isChecked = nightMarkets
            TestApp.settle(8.0) { answers.value !== switched }
            TestApp.settle(8.0) { stalls().size == count }
            return stalls()
        }
        assertEquals(listOf("S1"), stallsAt(22.5455, 114.1178, 16f, false, 1))
        assertEquals(listOf("S1", "S2"), stallsAt(22.544, 114.103, 13f, true, 2))
        // Out where no stall is: none drawn, and the top hint ("no stall here") shows.
        assertEquals(emptyList<String>(), stallsAt(22.70, 114.30, 15f, false, 0))
        assertEquals(android.view.View.VISIBLE, page.findViewById<android.view.View>(R.id.llTopHint).visibility)

        // A finger drags the stall back under the centre: the region reloads and draws it; tapped, its card shows.
        // The map lies behind the tools and takes the screen, so a finger has room to drag it.
        val view = page.findViewById<SscmMapView>(R.id.mapView)
        assertTrue("map ${view.width}x${view.height}", view.height >= root.height / 2)
        val dragged = answers.value
        pickers.dragMap(view, LatLng(22.5455, 114.1178), view.width / 2, view.height / 2)
        // The region's answer to the drag is what draws the stall: wait for it, then for its drawing.
        TestApp.settle(8.0) { answers.value !== dragged }
        TestApp.settle(8.0) { stalls() == listOf("S1") }
        assertEquals(listOf("S1"), stalls())
        pickers.tapMap(view, LatLng(22.5455, 114.1178))
        val card = page.findViewById<android.widget.TextView>(R.id.tagText)
        TestApp.settle(8.0) { card.text.toString() == "东门步行街口" }
        assertEquals("东门步行街口", card.text.toString())
        val rows = ShopLocationAnalysisTest.texts(page.findViewById(R.id.llParams))
        assertTrue(rows.toString(), rows.containsAll(listOf("类型", "摆摊点位", "热度", "92")))
    }

    @Test
    fun stallReportIsFreeOnceThenHeldByTheUsedUpDialog() {
        TestApp.agree(); TestApp.login("13800000023")
        val page = routeTo("STALL_PAGE")
        TestApp.settle(10.0) { "人气最旺：东门步行街口" in ShopLocationAnalysisTest.texts(page.window.decorView) }
        // A place picked in the map picker; the busiest-spot bar orders its stall report: the month's free one opens,
        // the next is held by the used-up dialog.
        // The location fix (the city's, then the device's) names the place under the map; a person picks after it.
        val status = page.findViewById<android.widget.TextView>(R.id.statusText)
        TestApp.settle(10.0) { status.text.toString() == "南山区" }
        TestApp.freshClickFilter()
        page.findViewById<android.view.View>(R.id.clSearch).performClick()
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivity, android.app.Activity.RESULT_OK, android.content.Intent()
            .putExtra("key_select_location_lat", 22.5455).putExtra("key_select_location_lng", 114.1178)
            .putExtra("key_select_location_radius", 1000).putExtra("key_select_location_search", "东门步行街"))
        TestApp.settle(1.0)
        assertEquals("东门步行街", status.text.toString())
        while (shadowOf(page).nextStartedActivity != null) Unit // routeTo's start of the main screen is still queued
        page.findViewById<android.view.View>(R.id.footerLayout).performClick()
        TestApp.settle(15.0) { shadowOf(page).peekNextStartedActivity() != null }
        val url = shadowOf(page).nextStartedActivity?.getStringExtra("url") ?: "nothing opened"
        assertTrue(url, url.contains("#/charts/"))
        page.findViewById<android.view.View>(R.id.footerLayout).performClick()
        TestApp.settle(6.0) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("the used-up dialog shows", dialog?.isShowing == true)
        assertTrue("本月免费报告已用完，开通会员可继续生成" in ShopLocationAnalysisTest.texts(dialog.window!!.decorView))
        assertEquals(null, shadowOf(page).nextStartedActivity)
    }
}
