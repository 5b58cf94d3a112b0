package maps

import android.view.View
import com.rendazo.sscm.R
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.ui.dialogs.qd.QDV4QueryStylePickDialog
import com.rendazo.sscm.ui.querydata.QueryDataV2Activity
import com.rendazo.sscm.ui.querydata.QueryDataV3Activity
import com.rendazo.sscm.ui.querydata.QueryDataV4Activity
import com.rendazo.sscm.data.PointData
import com.rendazo.library.map.views.SscmMapView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pickers.routeTo
import pickers.tap
import pickers.textsOf
import start.TestApp

/**
 * The DATA_MAP_PAGE_V4 link opens the data map with its services from the backend; the month's isochrone quota
 * gates the query style. DATA_MAP_PAGE_V2 and DATA_MAP_PAGE open the V2 and V3 maps: their services, and on V2 the
 * maps row and the points of the map picked inside what the screen shows; V3's 问问 banner opens the Q&A home, and its
 * 定位, above the half-open sheet, moves the map to the device's fix (with the permission refused, the page asks for it);
 * its place lists read on their own background over the map and the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class QueryDataMapTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()

        /** The markers drawn on the map (the map stand-in's overlays). */
        fun markers(map: TencentMap): List<Marker> {
            val f = map.javaClass.getDeclaredField("overlays").apply { isAccessible = true }
            return (f.get(map) as List<*>).toTypedArray().filterIsInstance<Marker>() // a copy: the map may be changing on a worker thread
        }

        /** The map's markers that stand for a point of the data (tagged with it). */
        fun pointMarkers(map: TencentMap): List<Marker> = markers(map).filter { it.tag is PointData }
    }

    private fun rows(page: android.app.Activity, id: Int) = page.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

    /** A finger tap at the centre of [view], given to the page's window as the screen does: what lies on top there gets it. */
    private fun finger(page: android.app.Activity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            page.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }

    @Test
    fun dataMapV2ShowsItsServicesAndTheMapsPoints() {
        TestApp.agree(); TestApp.login("13800000023") // the seed user with an own map
        val page = routeTo("DATA_MAP_PAGE_V2")
        assertEquals(QueryDataV2Activity::class.java, page.javaClass)
        TestApp.settle(10.0) { "多点位对比" in textsOf(page.window.decorView) }
        val shown = textsOf(page.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("周边调研报告", "多点位对比", "工具")))
        assertEquals(5, rows(page, R.id.rvMap)) // a map per POI type

        // Over Shanghai, the mall map has one point on screen, the business-area map two.
        val map = page.findViewById<SscmMapView>(R.id.mapView).map
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(31.212, 121.446), 12f))
        TestApp.settle(2.0)
        fun pick(position: Int): List<String> {
            val maps = page.findViewById<RecyclerView>(R.id.rvMap)
            maps.scrollToPosition(position) // a person scrolls the row of maps to the one to tap
            TestApp.settle(1.0)
            maps.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            TestApp.settle(8.0) { pointMarkers(map).isNotEmpty() && pointMarkers(map).all { (it.tag as PointData).type == listOf("shop", "businessArea", "mall", "community", "shopUnit")[position] } }
            return pointMarkers(map).map { (it.tag as PointData).key!! }.sorted()
        }
        assertEquals(listOf("静安嘉里中心"), pick(2))
        assertEquals(listOf("南京西路商圈", "徐家汇商圈"), pick(1))

        // A finger on the map, then zoomed out past what the heat can show: no points, and the page asks to zoom in.
        val view = page.findViewById<SscmMapView>(R.id.mapView)
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_CANCEL))
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        map.moveCamera(CameraUpdateFactory.zoomTo(8f))
        page.findViewById<RecyclerView>(R.id.rvMap).scrollToPosition(2)
        TestApp.settle(1.0)
        page.findViewById<RecyclerView>(R.id.rvMap).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val tooLarge = "当前范围过大，热力效果无法加载，请缩小地图查看"
        TestApp.settle(8.0) { TestApp.toast() == tooLarge }
        assertEquals(tooLarge, TestApp.toast())
        assertEquals(emptyList<String>(), pointMarkers(map).map { (it.tag as PointData).key })

        // 我的地图: the user's own map, with 详情 (its page) and 删除 (asks, then deletes it).
        val own = page.findViewById<RecyclerView>(R.id.rvCustomMap)
        TestApp.settle(5.0) { "静安商场地图" in textsOf(own) }
        assertEquals(listOf("静安商场地图", "详情", "删除"), textsOf(own))
        var posted: com.rendazo.android.common.data.LinkData? = null
        com.jeremyliao.liveeventbus.LiveEventBus.get<com.rendazo.android.common.data.LinkData>("link").observe(page as androidx.lifecycle.LifecycleOwner) { posted = it }
        TestApp.freshClickFilter()
        assertTrue(tap(own, "详情"))
        TestApp.settle(2.0) { posted != null }
        assertEquals("#/business-map?id=8101", posted?.url)
        assertTrue(tap(own, "删除"))
        TestApp.settle(3.0) { ShadowDialog.getLatestDialog()?.isShowing == true }
        TestApp.clickInDialog(ShadowDialog.getLatestDialog(), "确定")
        TestApp.settle(8.0) { rows(page, R.id.rvCustomMap) == 0 }
        assertEquals(0, rows(page, R.id.rvCustomMap))
        assertEquals(0, runBlocking { HttpUtils.appService.bizMap() }.data?.userMaps?.size ?: 0)
    }

    @Test
    fun dataMapV3ShowsItsServices() {
        TestApp.agree(); TestApp.login("13800000192")
        // The device: location on and allowed, its GPS fixed in Futian (in the default city, Shenzhen).
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val gps = app.getSystemService(android.location.LocationManager::class.java)
        val location = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(gps).setLocationEnabled(true)
        shadowOf(app).grantPermissions(*location)
        val fix = LatLng(22.541, 114.0551)
        shadowOf(gps).simulateLocation(android.location.Location("gps").apply { latitude = fix.latitude; longitude = fix.longitude; time = System.currentTimeMillis() })
        val page = routeTo("DATA_MAP_PAGE")
        assertEquals(QueryDataV3Activity::class.java, page.javaClass)
        TestApp.settle(10.0) { rows(page, R.id.rvDataCompare) > 0 }
        fun title(id: Int) = page.findViewById<android.widget.TextView>(id).text.toString()
        assertEquals(listOf("周边调研报告", "多点位对比", "工具"), listOf(title(R.id.reportTitle), title(R.id.compareTitle), title(R.id.toolTitle)))
        assertEquals(5, rows(page, R.id.rvDataSearch)) // the report kinds and the zone's place lists
        assertEquals(2, rows(page, R.id.rvDataCompare)) // the compare kinds
        assertEquals(3, rows(page, R.id.rvAddressEvaluate)) // the tools

        // 定位 shows above the half-open sheet: a finger on it brings the map, moved away to Shanghai, back to the device's fix.
        val map = page.findViewById<SscmMapView>(R.id.mapView).map
        fun atFix() = map.cameraPosition.target.let { Math.abs(it.latitude - fix.latitude) < 1e-4 && Math.abs(it.longitude - fix.longitude) < 1e-4 }
        TestApp.settle(8.0) { atFix() } // the page locates as it opens
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(31.212, 121.446), 12f))
        TestApp.settle(1.0)
        TestApp.freshClickFilter()
        finger(page, page.findViewById(R.id.ivLocate))
        TestApp.settle(8.0) { atFix() }
        assertTrue(map.cameraPosition.target.toString(), atFix())

        // The city button opens the city picker, the search bar the location search.
        fun opened(id: Int): String? {
            shadowOf(page).clearNextStartedActivities() // the main screen routeTo started
            TestApp.freshClickFilter()
            page.findViewById<View>(id).performClick()
            return shadowOf(page).nextStartedActivity?.component?.className
        }
        assertEquals(com.rendazo.sscm.ui.location.SelectOpenCityActivity::class.java.name, opened(R.id.tvCity))
        assertEquals(com.rendazo.sscm.ui.map.PickPoiActivity::class.java.name, opened(R.id.clSearch))

        // The map's picture buttons (问问, the address tip, open-shop) show with their pictures; 问问 opens the Q&A home.
        val ask = page.findViewById<View>(R.id.ivWenWen)
        TestApp.settle(5.0) { ask.isShown && ask.width > 0 }
        for (id in listOf(R.id.ivWenWen, R.id.ivAddressTip, R.id.ivOpenShop))
            assertTrue(page.findViewById<android.widget.ImageView>(id).let { it.isShown && it.width > 0 && it.drawable != null })
        var posted: com.rendazo.android.common.data.LinkData? = null
        com.jeremyliao.liveeventbus.LiveEventBus.get<com.rendazo.android.common.data.LinkData>("link").observe(page as androidx.lifecycle.LifecycleOwner) { posted = it }
        TestApp.freshClickFilter()
        ask.performClick()
        TestApp.settle(2.0) { posted != null }
        shadowOf(page).clearNextStartedActivities()
        com.rendazo.sscm.manager.router.AppRouter.openLink(page, posted!!) // as the main screen does with a posted link
        TestApp.settle(5.0) { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(com.rendazo.sscm.ui.aigc.QAHomeActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)

        // With the permission refused, the page opens on its failure path: a banner asks to turn it on.
        shadowOf(app).denyPermissions(*location)
        val refused = routeTo("DATA_MAP_PAGE")
        TestApp.settle(10.0) { "定位权限未开启" in textsOf(refused.window.decorView) }
        assertTrue(textsOf(refused.window.decorView).toString(), "定位权限未开启" in textsOf(refused.window.decorView))
    }

    @Test
    fun dataMapV3ListsTheZonesPlaces_andShowsThePeopleHeat() {
        TestApp.agree(); TestApp.login("13800000193")
        // Opened on 静安寺 (a link with the place): the zone is the 1 km around it, and its place lists show its counts.
        val page = routeTo("DATA_MAP_PAGE", """{"lat":31.2235,"lng":121.445,"search":"静安寺"}""")
        val services = page.findViewById<RecyclerView>(R.id.rvDataSearch)
        fun count(name: String) = textsOf(services).let { it.getOrNull(it.indexOf(name) + 1) }
        TestApp.settle(15.0) { count("商场") == "1" }
        assertEquals(listOf("1", "1", "1", " ∙∙∙ "), listOf("品牌门店", "商场", "商铺", "社区").map { count(it) })

        // The heat switch draws a cell around each place on screen, coloured by its people.
        val map = page.findViewById<SscmMapView>(R.id.mapView).map
        fun heatCells() = (map.javaClass.getDeclaredField("overlays").apply { isAccessible = true }.get(map) as List<*>).toTypedArray()
            .filterIsInstance<com.tencent.tencentmap.mapsdk.maps.model.Polygon>().filter { it.strokeWidth == 0f && it.isVisible }
        TestApp.freshClickFilter()
        page.findViewById<View>(R.id.switchHeat).performClick()
        TestApp.settle(8.0) { heatCells().isNotEmpty() }
        assertTrue(heatCells().isNotEmpty())

        // A tap on a place's marker highlights the place; a tap on the map away from it lets it go.
        val view = page.findViewById<SscmMapView>(R.id.mapView)
        fun tapMap(x: Float, y: Float) = listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)
            .forEach { view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, x, y, 0)) }
        val place = markers(map).first { it.tag is com.rendazo.sscm.data.QDV3MapPoiData && it.isVisible }.tag as com.rendazo.sscm.data.QDV3MapPoiData
        val at = map.projection.toScreenLocation(place.getPosition())
        tapMap(at.x.toFloat(), at.y - 3f)
        TestApp.settle(2.0) { place.isHighlight }
        assertTrue(place.isHighlight)
        TestApp.settle(1.0)
        tapMap(5f, 5f)
        TestApp.settle(2.0) { !place.isHighlight }
        assertFalse(place.isHighlight)

        // 商场 lists the zone's mall; its 查看 opens the mall's page.
        TestApp.freshClickFilter()
        assertTrue(tap(services, "商场"))
        val lists = page.findViewById<android.view.ViewGroup>(R.id.flContainer)
        fun list() = (0 until lists.childCount).map { lists.getChildAt(it) }.filterIsInstance<com.rendazo.sscm.ui.querydata.controller.QDV3MapPoiListView>().lastOrNull()
        TestApp.settle(10.0) { list()?.let { "查看" in textsOf(it) } == true }
        val shown = textsOf(list()!!)
        assertTrue(shown.toString(), shown.containsAll(listOf("范围内共1个商场", "静安嘉里中心", "南京西路 1515 号", "查看")))
        // The list's texts, its header's (title, count, 商圈对比) as its cards', read on a background of the list, not on the
        // map, and none crosses another.
        fun texts(v: View): List<android.widget.TextView> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? android.widget.TextView)?.takeIf { it.isShown && it.width > 0 && it.text.isNotBlank() })
        fun box(v: View) = IntArray(2).let { v.getLocationOnScreen(it); android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val listed = texts(list()!!)
        assertTrue(listOf(R.id.titleText, R.id.tvTitle, R.id.rightBtn).all { id -> listed.any { it.id == id } })
        for (t in listed) assertTrue("'${t.text}' lies on no background", generateSequence<View>(t) { it.parent as? View }.takeWhile { it !== lists }.any { it.background != null })
        for (a in listed) for (b in listed) assertTrue("'${a.text}' crosses '${b.text}'", a === b || !android.graphics.Rect.intersects(box(a), box(b)))
        var posted: com.rendazo.android.common.data.LinkData? = null
        com.jeremyliao.liveeventbus.LiveEventBus.get<com.rendazo.android.common.data.LinkData>("link").observe(page as androidx.lifecycle.LifecycleOwner) { posted = it }
        TestApp.freshClickFilter()
        finger(page, texts(list()!!).first { it.text == "查看" }) // on top of the page's sheet, the card takes a finger
        TestApp.settle(2.0) { posted != null }
        assertEquals("#/poi/detail?type=4&code=1003", posted?.url)
    }

    private fun stylePicker(page: android.app.Activity): android.app.Dialog {
        TestApp.settle(1.0) // a second tap within half a second is dropped as a double tap
        page.findViewById<View>(R.id.tvQueryStyle).performClick()
        TestApp.settle(6.0) { ShadowDialog.getLatestDialog() is QDV4QueryStylePickDialog && ShadowDialog.getLatestDialog().isShowing }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("the style picker shows; latest dialog $dialog, toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}",
            dialog is QDV4QueryStylePickDialog && dialog.isShowing)
        return dialog
    }

    private fun styleDialogTexts(page: android.app.Activity): List<String> =
        stylePicker(page).let { dialog -> ShopLocationAnalysisTest.texts(dialog.window!!.decorView).also { dialog.dismiss() } }

    @Test
    fun dataMapLoadsItsServices_andTheIsochroneQuotaHolds() {
        TestApp.agree(); TestApp.login("13800000019")
        val page = routeTo("DATA_MAP_PAGE_V4")
        assertEquals(QueryDataV4Activity::class.java, page.javaClass)
        TestApp.settle(10.0) { "多点位对比" in textsOf(page.window.decorView) }
        assertTrue(textsOf(page.window.decorView).toString(), "多点位对比" in textsOf(page.window.decorView))

        val before = styleDialogTexts(page)
        assertTrue(before.toString(), "本月还可查询3次" in before)
        // Picking the radius card and then the query button closes the picker; the page now queries by radius.
        val picker = stylePicker(page)
        for (id in listOf(R.id.control_panel, R.id.btn_confirm)) {
            TestApp.settle(1.0)
            picker.findViewById<View>(id).performClick()
        }
        assertFalse(picker.isShowing)
        assertEquals("0.5km", page.findViewById<android.widget.TextView>(R.id.tvQueryStyle).text.toString())
        // The month's three free isochrones are used: the picker no longer offers a query, only membership.
        repeat(3) { runBlocking { HttpUtils.appService.getIsochroneInfo("{\"lat\":22.54,\"lng\":114.06,\"type\":1}") } }
        val after = styleDialogTexts(page)
        assertFalse(after.toString(), after.any { it.startsWith("本月还可查询") })
    }
}
