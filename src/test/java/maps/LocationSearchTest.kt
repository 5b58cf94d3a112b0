package maps

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.datacompare.DataCompareActivity
import com.rendazo.sscm.ui.surroundings.SearchSurroundingLocationActivity
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pickers.routeTo
import pickers.tap
import start.TestApp

/** The compare page's search finds places by keyword, hands the picked one back, and keeps it in its history. */
@RunWith(RobolectricTestRunner::class)
class LocationSearchTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    private fun texts(v: View) = ShopLocationAnalysisTest.texts(v)

    /** Taps the compare page's search bar and opens the search screen it starts. */
    private fun openSearch(page: DataCompareActivity): Pair<android.content.Intent, SearchSurroundingLocationActivity> {
        TestApp.settle(1.0) // a second tap within half a second is dropped as a double tap
        page.findViewById<View>(R.id.clSearchBar).performClick()
        val started = shadowOf(page).nextStartedActivityForResult
            ?: throw AssertionError("the search bar opened nothing")
        val search = Robolectric.buildActivity(SearchSurroundingLocationActivity::class.java, started.intent).setup().get()
        TestApp.settle(1.0)
        return started.intent to search
    }

    private fun type(search: SearchSurroundingLocationActivity, keyword: String) {
        search.findViewById<EditText>(R.id.etSearch).setText(keyword)
        TestApp.settle(3.0) { keyword.isEmpty() || texts(search.findViewById(R.id.rvSearchResult)).isNotEmpty() }
    }

    /** Taps the row showing [name] in [list], and hands the search's result back to the page; returns the picked place. */
    private fun pick(page: DataCompareActivity, request: android.content.Intent, search: SearchSurroundingLocationActivity, list: Int, name: String): PoiItem {
        TestApp.settle(1.0)
        assertTrue("no row '$name'", tap(search.findViewById(list), name))
        TestApp.settle(1.0)
        assertTrue("the search closes on a pick", search.isFinishing)
        val result = shadowOf(search).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        shadowOf(page).receiveResult(request, shadowOf(search).resultCode, result)
        TestApp.settle(2.0)
        @Suppress("DEPRECATION")
        return result.getParcelableExtra("key_select_location")!!
    }

    /** Taps "add a point" and waits until the point list shows [name]. */
    private fun addPoint(page: DataCompareActivity, name: String): List<String> {
        TestApp.settle(1.0)
        page.findViewById<View>(R.id.btAddPoint).performClick()
        TestApp.settle(15.0) { name in texts(page.findViewById(R.id.rvPoints)) }
        return texts(page.findViewById(R.id.rvPoints))
    }

    @Test
    fun searchFindsPlaces_pickAddsThePoint_historyHandsItBack() {
        TestApp.agree(); TestApp.login("13800000023")
        val page = routeTo("DATA_COMPARE") as DataCompareActivity
        TestApp.settle(10.0) { "点位对比" in texts(page.window.decorView) }
        val map = page.findViewById<com.rendazo.library.map.views.SscmMapView>(R.id.mapView).map as TencentMap

        // A keyword lists the stand-in's places and shops whose names hold it (AMap search stand-in, seed places and shops).
        var (request, search) = openSearch(page)
        type(search, "徐家汇")
        val results = search.findViewById<View>(R.id.rvSearchResult)
        assertEquals(View.VISIBLE, results.visibility)
        val shown = texts(results)
        assertTrue(shown.toString(), shown.containsAll(listOf("徐家汇商圈", "麦野烘焙(徐家汇店)")))
        assertTrue(shown.toString(), "静安嘉里中心" !in shown)

        // Picking one: the page centres on it, shows its name, and "add a point" lists it.
        val area = pick(page, request, search, R.id.rvSearchResult, "徐家汇商圈")
        assertEquals("徐家汇商圈", area.title)
        assertEquals("徐家汇商圈", page.findViewById<TextView>(R.id.tvPoiName).text.toString())
        assertEquals(31.195, map.cameraPosition.target.latitude, 1e-6)
        val first = addPoint(page, "徐家汇商圈")
        assertTrue(first.toString(), "徐家汇商圈" in first)

        // 静安 lists the places holding 静安 and no other; picking one moves the map there and makes it the second point.
        openSearch(page).let { request = it.first; search = it.second }
        type(search, "静安")
        val jingan = texts(search.findViewById(R.id.rvSearchResult))
        assertTrue(jingan.toString(), jingan.containsAll(listOf("静安嘉里中心", "一碗面馆(静安寺店)")))
        assertTrue(jingan.toString(), "徐家汇商圈" !in jingan && "南京西路商圈" !in jingan)
        pick(page, request, search, R.id.rvSearchResult, "静安嘉里中心")
        assertEquals(31.2253, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(121.4478, map.cameraPosition.target.longitude, 1e-6)
        val points = addPoint(page, "静安嘉里中心")
        assertTrue(points.toString(), points.containsAll(listOf("徐家汇商圈", "静安嘉里中心")))

        // Reopened: the history lists the picks; a keyword nothing matches leaves the results hidden; a history row hands its place back.
        openSearch(page).let { request = it.first; search = it.second }
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.layoutHistory).visibility)
        val history = texts(search.findViewById(R.id.rvHistory))
        assertTrue(history.toString(), history.containsAll(listOf("静安嘉里中心", "徐家汇商圈")))
        search.findViewById<EditText>(R.id.etSearch).setText("无此地名")
        TestApp.settle(2.0)
        assertEquals(View.INVISIBLE, search.findViewById<View>(R.id.rvSearchResult).visibility)
        val again = pick(page, request, search, R.id.rvHistory, "徐家汇商圈")
        assertEquals(31.195, again.latLonPoint.latitude, 1e-6)
        assertEquals("徐家汇商圈", page.findViewById<TextView>(R.id.tvPoiName).text.toString())
        assertEquals(31.195, map.cameraPosition.target.latitude, 1e-6)
    }
}
