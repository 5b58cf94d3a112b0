package pickers

import android.app.Activity
import android.content.Intent
import android.widget.TextView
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
import start.TestApp

/** Job 26, the city, POI and ad-area pickers: the open-city list hands back the tapped city, and the POI map takes it; the ad-area picker goes on only with a district. */
@RunWith(RobolectricTestRunner::class)
class MapPickerTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    /** Opens the open-city picker from [intent], taps [city], and returns the picker's answer. */
    private fun pickCity(intent: Intent, city: String): Intent {
        val picker = Robolectric.buildActivity(SelectOpenCityActivity::class.java, intent).setup().get()
        val root = picker.window.decorView
        TestApp.settle(10.0) { textsOf(root).contains(city) }
        assertTrue("'$city' not listed: ${textsOf(root)}", tap(root, city))
        TestApp.settle(0.5)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        return shadowOf(picker).resultIntent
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
    }

    @Test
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
