package maps

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import pickers.routeTo
import pickers.tap
import start.TestApp

/** Stands in for AMap's input-tips server, which can't be reached here: tips of the fixture places whose name holds the keyword, within the query's city. */
@Implements(Inputtips::class)
class ShadowInputtips {
    private var query: InputtipsQuery? = null
    private var listener: Inputtips.InputtipsListener? = null

    @Implementation
    protected fun __constructor__(context: Context, query: InputtipsQuery) {
        this.query = query
    }

    @Implementation
    protected fun setInputtipsListener(listener: Inputtips.InputtipsListener?) {
        this.listener = listener
    }

    @Implementation
    protected fun requestInputtipsAsyn() {
        val q = query!!
        val tips = PLACES.filter { (_, name, district) ->
            q.keyword.isNotEmpty() && name.contains(q.keyword) && (q.city.isNullOrEmpty() || district.startsWith(q.city))
        }.map { (id, name, district, address, point) ->
            Tip().apply { setID(id); setName(name); setDistrict(district); setAddress(address); setPostion(point) }
        }
        Handler(Looper.getMainLooper()).post { listener?.onGetInputtips(tips, 1000) }
    }

    companion object {
        /** id (empty: a keyword suggestion, no place), name, district, address, point. */
        val PLACES = listOf(
            Place("B0FFG1", "徐家汇商城", "上海市徐汇区", "肇嘉浜路1111号", LatLonPoint(31.1955, 121.4368)),
            Place("B0FFG2", "徐家汇公园", "上海市徐汇区", "肇嘉浜路889号", LatLonPoint(31.1921, 121.4440)),
            Place("", "徐家汇", "上海市徐汇区", "", null),
            Place("B0FFG3", "静安寺", "上海市静安区", "南京西路1686号", LatLonPoint(31.2235, 121.4456)),
            Place("B0FFG4", "徐家汇书院", "杭州市西湖区", "文三路1号", LatLonPoint(30.2775, 120.1345)),
        )
    }

    data class Place(val id: String, val name: String, val district: String, val address: String, val point: LatLonPoint?)
}

/** Job 23: the compare page's search finds places by keyword, hands the picked one back, and keeps it in its history. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowInputtips::class], instrumentedPackages = ["com.amap.api.services.help"])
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

        // A keyword matching several places lists them all; the suggestion without a place id is dropped.
        var (request, search) = openSearch(page)
        type(search, "徐家汇")
        val results = search.findViewById<View>(R.id.rvSearchResult)
        assertEquals(View.VISIBLE, results.visibility)
        val shown = texts(results)
        assertTrue(shown.toString(), shown.containsAll(listOf("徐家汇商城", "徐家汇公园", "徐家汇书院")))
        assertTrue(shown.toString(), "徐家汇" !in shown && "静安寺" !in shown)

        // Picking one: the page centres on it, shows its name, and "add a point" lists it.
        val mall = pick(page, request, search, R.id.rvSearchResult, "徐家汇商城")
        assertEquals("徐家汇商城", mall.title)
        assertEquals("徐家汇商城", page.findViewById<TextView>(R.id.tvPoiName).text.toString())
        assertEquals(31.1955, map.cameraPosition.target.latitude, 1e-6)
        val first = addPoint(page, "徐家汇商城")
        assertTrue(first.toString(), "徐家汇商城" in first)

        // A keyword with one match: that place is the second point.
        openSearch(page).let { request = it.first; search = it.second }
        type(search, "静安")
        assertEquals(listOf("静安寺"), texts(search.findViewById(R.id.rvSearchResult)).filter { it.startsWith("静安") || it.startsWith("徐家汇") })
        pick(page, request, search, R.id.rvSearchResult, "静安寺")
        val points = addPoint(page, "静安寺")
        assertTrue(points.toString(), points.containsAll(listOf("徐家汇商城", "静安寺")))

        // Reopened: the history lists the picks; a keyword nothing matches leaves the results hidden; a history row hands its place back.
        openSearch(page).let { request = it.first; search = it.second }
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.layoutHistory).visibility)
        val history = texts(search.findViewById(R.id.rvHistory))
        assertTrue(history.toString(), history.containsAll(listOf("静安寺", "徐家汇商城")))
        search.findViewById<EditText>(R.id.etSearch).setText("无此地名")
        TestApp.settle(2.0)
        assertEquals(View.INVISIBLE, search.findViewById<View>(R.id.rvSearchResult).visibility)
        val again = pick(page, request, search, R.id.rvHistory, "徐家汇商城")
        assertEquals(31.1955, again.latLonPoint.latitude, 1e-6)
        assertEquals("徐家汇商城", page.findViewById<TextView>(R.id.tvPoiName).text.toString())
        assertEquals(31.1955, map.cameraPosition.target.latitude, 1e-6)
    }
}
