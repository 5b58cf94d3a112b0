package system

import android.app.Activity
import android.widget.TextView
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.querydata.QueryDataV4Activity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.TestApp

/**
 * The surroundings survey report on the V4 data map: the point under the map's centre is surveyed (the
 * backend generates it while the page polls) and the report page opens; a non-member's second report of the month
 * is refused with the "used up" dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyReportTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun pointIsSurveyedAndTheReportOpensOncePerMonthForFree() {
        TestApp.agree()
        TestApp.login("13800000020")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRouter.openLink(from, LinkData(type = 5, url = "DATA_MAP_PAGE_V4"))
        val page = Robolectric.buildActivity(QueryDataV4Activity::class.java,
            TestApp.started(QueryDataV4Activity::class.java, from)!!).setup().get()
        TestApp.settle(4.0)
        val map = home.findIn<MapView>(page.window.decorView)!!.map
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(31.2304, 121.4737)))
        TestApp.settle(3.0)

        // The page hands the finished report's link to the main screen (the "link" bus MainActivity opens links from).
        val links = ArrayList<LinkData>()
        LiveEventBus.get("link", LinkData::class.java).observeForever { links.add(it) }
        val poi = page.findViewById<TextView>(R.id.tvPoiName)
        poi.performClick()
        TestApp.settle(10.0) { links.isNotEmpty() }
        assertEquals("the report was not opened", 1, links.size)
        assertEquals(6, links[0].type)
        assertTrue(links[0].url, links[0].url!!.contains("around/survey/report"))
        val survey = Kit.rows("aroundSurveys").single()
        assertEquals("10032", survey.getString("goodsId"))
        assertEquals(31.2304, survey.getJSONObject("gps").getDouble("lat"), 1e-4)

        poi.performClick()
        TestApp.settle(6.0) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = Kit.texts(ShadowDialog.getLatestDialog()!!.window!!.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("已用完") })
        assertEquals("a refused survey opened a report", 1, links.size)
    }
}
