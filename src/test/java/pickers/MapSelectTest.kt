package pickers

import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.map.MapSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** The older map picker (MapSelectActivity): a place found by keyword and picked is posted as "location_pick". */
@RunWith(RobolectricTestRunner::class)
class MapSelectTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    private val picked = ArrayList<MapConfigValue>()

    /** Logs in and opens the picker in Shanghai with the extras its activity reads, watching what it posts. */
    private fun open(): MapSelectActivity {
        TestApp.agree(); TestApp.login()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        LiveEventBus.get("location_pick", MapConfigValue::class.java).observeForever { picked.add(it) }
        val config = "{\"component\":{\"search\":true,\"poi\":true},\"value\":{\"cityName\":\"上海市\"}}"
        val page = Robolectric.buildActivity(MapSelectActivity::class.java,
            Intent(app, MapSelectActivity::class.java).putExtra("mapconfig", config).putExtra("page_id", "")).setup().get()
        TestApp.settle(2.0)
        TestApp.freshClickFilter()
        return page
    }

    @Test
    fun confirmingWithNothingListedIsRefused() {
        val page = open()
        page.findViewById<View>(R.id.btn_confirm).performClick()
        TestApp.settle(1.0)
        assertFalse(page.isFinishing)
        assertTrue(picked.isEmpty())
        assertEquals(page.getString(2131821093), TestApp.toast())

        // A finger drags 静安嘉里中心 under the centre: the places around it are listed (the AMap search stand-in's search around the centre).
        val map = page.findViewById<com.rendazo.library.map.views.SscmMapView>(R.id.map_view)
        dragMap(map, com.tencent.tencentmap.mapsdk.maps.model.LatLng(31.2253, 121.4478), map.width / 2, map.height / 2)
        TestApp.settle(10.0) { "静安嘉里中心" in textsOf(page.window.decorView) }
        assertTrue(textsOf(page.window.decorView).toString(), "静安嘉里中心" in textsOf(page.window.decorView))
    }

    @Test
    fun aPlaceSearchedAndTappedIsHandedBack() {
        val page = open()
        val root = page.window.decorView
        page.findViewById<EditText>(R.id.et_search).setText("南京西路")
        TestApp.settle(10.0) { "南京西路商圈" in textsOf(root) }
        // Both Shanghai places named so are listed; the first is picked by itself, the person taps the second.
        assertTrue(textsOf(root).toString(), "茶里小满(南京西路店)" in textsOf(root) && "南京西路商圈" in textsOf(root))
        assertTrue(tap(root, "南京西路商圈"))
        TestApp.settle(2.0)
        page.findViewById<View>(R.id.btn_confirm).performClick()
        TestApp.settle(5.0) { picked.isNotEmpty() }
        assertEquals(1, picked.size)
        assertEquals("南京西路商圈", picked[0].search)
        assertEquals("上海市", picked[0].cityName)
        assertEquals(31.2296, picked[0].lat!!, 1e-4)
        assertEquals(121.455, picked[0].lng!!, 1e-4)
        assertTrue(page.isFinishing)
    }
}
