package maps

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rendazo.library.map.views.SscmMapView
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.webview.CollapsibleWebView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pickers.dragMap
import pickers.routeTo
import pickers.textsOf
import start.TestApp
import java.net.URL

/**
 * The surroundings survey report on the V3 data map (DATA_MAP_PAGE; the V4 map's is system.SurveyReportTest):
 * the place dragged under the map's centre is asked for (declined in the confirmation: nothing made), confirmed,
 * stored by the backend while the page polls, and its report opens over the map; a non-member's second report of the
 * month meets the used-up dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyReportTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    private fun reports(userId: String): List<JsonObject> =
        JsonParser.parseString(URL(System.getProperty("sscm.appUrl") + "_stub/rows?table=reports").readText())
            .asJsonObject["data"].asJsonArray.map { it.asJsonObject }.filter { it["userId"]?.asString == userId }

    @Test
    fun placeUnderTheMapIsReported_andTheMonthsFreeReportIsUsedUp() {
        TestApp.agree()
        val user = TestApp.login("13800002001")
        val page = routeTo("DATA_MAP_PAGE")
        val kinds = page.findViewById<RecyclerView>(R.id.rvDataSearch)
        TestApp.settle(10.0) { (kinds.adapter?.itemCount ?: 0) > 0 }
        val mapView = page.findViewById<SscmMapView>(R.id.mapView)
        dragMap(mapView, LatLng(31.2253, 121.4478), mapView.width / 2, mapView.height / 2)
        val address = page.findViewById<TextView>(R.id.tvAddress)
        TestApp.settle(10.0) { address.text.toString() == "静安嘉里中心" }
        assertEquals("静安嘉里中心", address.text.toString())

        fun ask(): android.app.Dialog {
            TestApp.settle(1.0)
            kinds.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            TestApp.settle(5.0) { ShadowDialog.getLatestDialog()?.isShowing == true }
            return ShadowDialog.getLatestDialog()
        }
        // Asked, then "change position" in the confirmation: nothing is made.
        TestApp.clickInDialog(ask(), "更改位置")
        TestApp.settle(2.0)
        assertEquals(0, reports(user.id.toString()).size)
        val confirm = ask()
        val asked = textsOf(confirm.window!!.decorView)
        assertTrue(asked.toString(), asked.any { it.startsWith("查询静安嘉里中心周边") })
        TestApp.clickInDialog(confirm, "立即查看")
        val over = page.findViewById<android.view.ViewGroup>(R.id.flContainer)
        fun report() = (0 until over.childCount).map { over.getChildAt(it) }.filterIsInstance<CollapsibleWebView>().singleOrNull()
        TestApp.settle(15.0) { report() != null }
        val stored = reports(user.id.toString()).single()
        assertEquals("静安嘉里中心", stored["poiName"].asString)
        assertEquals("10032", stored["goodsId"].asString)
        assertEquals(31.2253, stored["lat"].asDouble, 1e-3)
        val web = report() ?: throw AssertionError("no report over the map; toast ${TestApp.toast()}")
        val url = shadowOf(home.findIn<android.webkit.WebView>(web)!!).lastLoadedUrl
        assertTrue(url, url.endsWith("h5/#/report/webview/" + stored["id"].asString))
        assertTrue(textsOf(web).toString(), textsOf(web).any { it.startsWith("静安嘉里中心周边") && it.endsWith("周边查询") })

        // Back to the map; the month's free report is used: the next one is refused with the used-up dialog.
        web.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertEquals(null, report())
        val second = ask()
        TestApp.clickInDialog(second, "立即查看")
        val usedUp = "本月免费报告已用完，开通会员可继续生成"
        fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { textsOf(it.window!!.decorView) }
        TestApp.settle(10.0) { usedUp in dialogTexts() }
        assertTrue(dialogTexts().toString(), usedUp in dialogTexts())
        assertEquals(1, reports(user.id.toString()).size)
    }
}
