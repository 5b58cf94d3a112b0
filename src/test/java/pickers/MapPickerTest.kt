package pickers

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.goSelectOpenCity
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.ui.map.PickPoiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import start.TestApp

/** The city, POI and ad-area pickers: the open-city list hands back the tapped city, and the POI map takes it; the ad-area picker goes on only with a district. */
@RunWith(RobolectricTestRunner::class)
class MapPickerTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    /** Opens the open-city picker from [intent], taps [city], and returns the picker's answer. */
    private fun pickCity(intent: Intent, city: String): Intent {
        val picker = Robolectric.buildActivity(SelectOpenCityActivity::class.java, intent).setup().get()
        val root = picker.window.decorView
        TestApp.settle(10.0) { textsOf(root).contains(city) }
        // A section's letter heads it, above its first city.
        fun letter(v: View): TextView? = if (v is TextView && v.isShown && v.id == R.id.header) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { letter(g.getChildAt(it)) } }
        val head = letter(root)!!; val first = (head.parent as View).findViewById<TextView>(R.id.name)
        assertTrue("${head.text} ${head.top} ${first.text} ${first.top}", head.bottom <= first.top)
        assertTrue("'$city' not listed: ${textsOf(root)}", tap(root, city))
        TestApp.settle(0.5)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        return shadowOf(picker).resultIntent
    }

    /** The place picker as a person sees it: the map from under the title down to the peeking sheet, the pin over
     *  the map's part the sheet leaves uncovered, the sheet's search row and nearest place above 确定, which has room on
     *  screen; the sheet's sizes were set without a caught error. */
    private fun assertPickerLaidOut(poi: PickPoiActivity) {
        fun shown(id: Int) = Rect().also { poi.findViewById<View>(id).getGlobalVisibleRect(it) }
        val content = shown(android.R.id.content); val map = shown(R.id.mapView); val sheet = shown(R.id.clBottom)
        val pin = shown(R.id.ivPoint); val search = shown(R.id.topLayout); val confirm = shown(R.id.btnConfirm)
        val first = Rect().also { poi.findViewById<RecyclerView>(R.id.rvPoi).getChildAt(0).getGlobalVisibleRect(it) }
        val all = "content $content map $map sheet $sheet pin $pin search $search first $first confirm $confirm"
        assertTrue(all, map.top == content.top && map.width() == content.width() && map.bottom > sheet.top && sheet.top > content.top + content.height() / 2)
        assertTrue(all, map.contains(pin) && pin.bottom < sheet.top && Math.abs(pin.centerY() - map.centerY()) <= 1)
        assertTrue(all, search.top == sheet.top && search.height() > 0 && first.top >= search.bottom && first.bottom <= confirm.top && first.height() > 0)
        assertTrue(all, confirm.height() == poi.findViewById<View>(R.id.btnConfirm).height && confirm.bottom <= content.bottom)
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").none { it.msg.orEmpty().contains("clMapRoot post error") })
    }

    /** A finger on the sheet's top row drags the sheet [by] pixels up (or down, if negative) and lets go. */
    private fun dragSheet(poi: PickPoiActivity, by: Int) {
        val city = poi.findViewById<View>(R.id.tvCity)
        val y = IntArray(2).also { city.getLocationInWindow(it) }[1] + city.height / 2f
        val h = poi.window.decorView.height.toFloat()
        account.AccountTestKit.drag(poi.window.decorView, y / h, (y - by) / h)
        TestApp.settle(1.0)
    }

    /** Dragged up, the sheet opens to its full height, the pin going up a third of its travel and 定位 two thirds; dragged down, it peeks again. */
    private fun assertSheetOpensAndCloses(poi: PickPoiActivity) {
        val sheet = poi.findViewById<View>(R.id.clBottom); val pins = poi.findViewById<View>(R.id.flPointContainer); val locate = poi.findViewById<View>(R.id.ivLocate)
        val peekTop = sheet.top
        dragSheet(poi, peekTop)
        val travel = peekTop - sheet.top
        assertEquals((sheet.parent as View).height - sheet.height, sheet.top)
        assertEquals(-travel / 3f, pins.translationY, 1f)
        assertEquals(-travel / 1.5f, locate.translationY, 1f)
        dragSheet(poi, -travel)
        assertEquals(peekTop, sheet.top)
        assertEquals(0f, pins.translationY, 1f)
        assertEquals(0f, locate.translationY, 1f)
    }

    @Test
    fun openCityPickerHandsBackTheTappedCity() {
        TestApp.agree(); TestApp.login()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.goSelectOpenCity(7, null)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(SelectOpenCityActivity::class.java.name, started.component?.className)
        val result = pickCity(started, "杭州市")
        assertEquals("杭州市", result.getStringExtra(SelectOpenCityActivity.KEY_SELECTED_CITY))
        assertEquals("330100", result.getStringExtra(SelectOpenCityActivity.KEY_SELECTED_CITY_CODE))
    }

    @Test
    fun poiPickerTakesTheCityPicked() {
        TestApp.agree(); TestApp.login()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val poi = Robolectric.buildActivity(PickPoiActivity::class.java,
            Intent(app, PickPoiActivity::class.java).putExtra("page_id", "")).setup().get()
        TestApp.settle(2.0)
        val tvCity = poi.findViewById<TextView>(R.id.tvCity)
        tvCity.performClick()
        val started = shadowOf(poi).nextStartedActivity
        assertEquals(SelectOpenCityActivity::class.java.name, started.component?.className)
        val result = pickCity(started, "杭州市")
        shadowOf(poi).receiveResult(started, Activity.RESULT_OK, result)
        TestApp.settle(1.0)
        assertEquals("杭州市", tvCity.text.toString())
        // Nothing lies within 1 km of the city's centre: the list holds one row, the area the geocoder gives, its city shown once.
        TestApp.settle(10.0) { "浙江省杭州市西湖区" in textsOf(poi.window.decorView) }
        assertTrue(textsOf(poi.window.decorView).toString(), "浙江省杭州市西湖区" in textsOf(poi.window.decorView))
        assertTrue(textsOf(poi.window.decorView).toString(), textsOf(poi.window.decorView).none { it.split("杭州市").size > 2 })
        assertPickerLaidOut(poi)
        assertSheetOpensAndCloses(poi)
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun poiPickerListsWhatLiesAroundTheGivenPoint() {
        TestApp.agree(); TestApp.login()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val config = "{\"component\":{},\"value\":{\"lat\":31.2292,\"lng\":121.4558}}"
        val poi = Robolectric.buildActivity(PickPoiActivity::class.java,
            Intent(app, PickPoiActivity::class.java).putExtra("page_id", "").putExtra("mapconfig", config)).setup().get()
        val root = poi.window.decorView
        TestApp.settle(10.0) { "静安嘉里中心" in textsOf(root) }
        // The shop, the business area and the mall within 1 km, nearest first; a shop 1.0 km off is left out.
        val shown = textsOf(root).filter { it in listOf("茶里小满(南京西路店)", "南京西路商圈", "静安嘉里中心", "一碗面馆(静安寺店)") }
        assertEquals(textsOf(root).toString(), listOf("茶里小满(南京西路店)", "南京西路商圈", "静安嘉里中心"), shown)
        // A municipality's rows name the city once.
        assertTrue(textsOf(root).toString(), textsOf(root).any { "上海市南京西路" in it } && textsOf(root).none { "上海市上海市" in it })
        assertPickerLaidOut(poi)
        assertSheetOpensAndCloses(poi)

        // A finger drags 一碗面馆(静安寺店) under the pin: it is listed first; tapped, then 确定, it is handed back.
        val map = poi.findViewById<com.rendazo.library.map.views.SscmMapView>(R.id.mapView); val pin = poi.findViewById<View>(R.id.ivPoint)
        val p = IntArray(2).also { pin.getLocationInWindow(it) }; val m = IntArray(2).also { map.getLocationInWindow(it) }
        dragMap(map, com.tencent.tencentmap.mapsdk.maps.model.LatLng(31.2240, 121.4470), p[0] - m[0] + pin.width / 2, p[1] - m[1] + pin.height / 2)
        val list = poi.findViewById<RecyclerView>(R.id.rvPoi)
        TestApp.settle(10.0) { list.getChildAt(0)?.let { textsOf(it).firstOrNull() } == "一碗面馆(静安寺店)" }
        assertEquals(textsOf(list).toString(), "一碗面馆(静安寺店)", textsOf(list.getChildAt(0)).first())
        TestApp.freshClickFilter()
        touchText(root, "一碗面馆(静安寺店)")
        TestApp.settle(5.0) { poi.findViewById<View>(R.id.btnConfirm).isEnabled }
        TestApp.freshClickFilter()
        touchText(root, "确定")
        TestApp.settle(1.0)
        assertEquals(Activity.RESULT_OK, shadowOf(poi).resultCode)
        assertEquals("一碗面馆(静安寺店)", shadowOf(poi).resultIntent.getStringExtra("key_select_location_search"))
    }

    @Test
    fun adAreaPickerGoesOnWithTheAreaUnderTheMap() {
        TestApp.agree(); TestApp.login()
        val page = routeTo("PICK_AD_AREA", id = "77")
        assertTrue(page is com.rendazo.sscm.ui.map.PickAdAreaActivity)
        TestApp.settle(1.0)
        shadowOf(page).clearNextStartedActivities() // the main screen the login started

        // The map dragged onto Jing'an: the district under its centre is looked up, and confirming opens the SKU form with it.
        val map = page.findViewById<com.rendazo.library.map.views.SscmMapView>(R.id.mapView)
        dragMap(map, com.tencent.tencentmap.mapsdk.maps.model.LatLng(31.2292, 121.4558), map.width / 2, map.height / 2)
        val area = page.findViewById<TextView>(R.id.secondTextView)
        TestApp.settle(8.0) { area.text.endsWith("静安区") }
        assertTrue(area.text.toString(), area.text.endsWith("上海市-静安区"))
        TestApp.freshClickFilter()
        page.findViewById<android.view.View>(R.id.confirmButton).performClick()
        TestApp.settle(1.0)
        val form = shadowOf(page).nextStartedActivity
        assertTrue(form?.toString(), form?.extras?.keySet()?.map { form.extras!!.get(it) }.toString().contains("310106"))
    }
}
