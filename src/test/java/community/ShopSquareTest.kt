package community

import android.content.Intent
import android.widget.EditText
import com.rendazo.sscm.R
import com.rendazo.sscm.shop.ui.square.ShopSquareV2Activity
import com.rendazo.sscm.shop.ui.square.ShopSquareV3Activity
import com.rendazo.sscm.shop.ui.square.ShopFullListActivity
import com.rendazo.sscm.shop.ui.square.ShopMapActivity
import com.rendazo.sscm.shop.ui.square.ShopRecommendActivity
import com.rendazo.sscm.shop.ui.square.rent.RentSquareActivity
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.model.MapCityLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.TestApp

/** Where the older square asks for its advisers (test-only shadow of that request): the first point it asks about. */
@org.robolectric.annotation.Implements(com.rendazo.sscm.shop.ui.square.vm.ShopSquareStateViewModel::class)
class ShadowStaffRequest {
    @org.robolectric.annotation.Implementation
    fun fetchShopStaff(latLng: com.tencent.tencentmap.mapsdk.maps.model.LatLng) { if (asked == null) asked = latLng }
    companion object { var asked: com.tencent.tencentmap.mapsdk.maps.model.LatLng? = null }
}

/** The shop square: the router's SHOP_SQUARE_HOME_V2 opens ShopSquareV3Activity, which shows the server's square. */
@RunWith(RobolectricTestRunner::class)
class ShopSquareTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    @Test
    fun squareShowsTitleAndShops() {
        TestApp.agree(); TestApp.login()
        // The city the user picks (the square's shops are in Shanghai).
        LocationManager.updateSelectedCity(MapCityLocation(latitude = 31.23, longitude = 121.47, city = "上海市", cityCode = "310100", poiName = "人民广场"))
        TestApp.settle(1.0)
        val intent = Nav.route("SHOP_SQUARE_HOME_V2")
        assertEquals(ShopSquareV3Activity::class.java.name, intent.component?.className)
        val a = Nav.open<ShopSquareV3Activity>(intent)
        TestApp.settle(8.0) { Nav.shows(a, "精选店铺") && Nav.shows(a, "茶里小满") }
        assertTrue(Nav.shows(a, "精选店铺") && Nav.shows(a, "热门店铺"))
        assertTrue(Nav.shows(a, "茶里小满"))
        // "查看全部" opens the full list of the square's shops.
        var posted: com.rendazo.android.common.data.LinkData? = null
        com.jeremyliao.liveeventbus.LiveEventBus.get<com.rendazo.android.common.data.LinkData>("link").observe(a) { posted = it }
        a.findViewById<android.view.View>(R.id.tv_recommend_more).performClick()
        TestApp.settle(1.0) { posted != null }
        val all = Nav.open<ShopFullListActivity>(Nav.route(posted!!.url!!, posted!!.params, posted!!.id))
        TestApp.settle(8.0) { Nav.shows(all, "茶里小满") }
        assertTrue(Nav.texts(all.window.decorView).toString(), Nav.shows(all, "茶里小满"))
    }

    /** A place picked before its city is known: the square still opens. */
    @Test
    fun squareOpensOnAPlaceWithoutItsCity() {
        TestApp.agree(); TestApp.login()
        LocationManager.updateSelectedCity(MapCityLocation(latitude = 22.54, longitude = 113.95, poiName = "科技园"))
        TestApp.settle(1.0)
        val a = Nav.open<ShopSquareV3Activity>(Nav.route("SHOP_SQUARE_HOME_V2"))
        TestApp.settle(8.0) { Nav.shows(a, "精选店铺") }
        assertTrue(Nav.shows(a, "精选店铺"))
    }

    /** A first fix that fails (zero coordinates): the older square moves to its default area and asks for that area's advisers. */
    @Test
    @org.robolectric.annotation.Config(shadows = [ShadowStaffRequest::class], instrumentedPackages = ["com.rendazo.sscm.shop.ui.square.vm"])
    fun olderSquareWithAFailedFixAsksAboutTheDefaultArea() {
        TestApp.agree(); TestApp.login()
        val app = RuntimeEnvironment.getApplication()
        val gps = app.getSystemService(android.location.LocationManager::class.java)
        org.robolectric.Shadows.shadowOf(gps).setLocationEnabled(true)
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        org.robolectric.Shadows.shadowOf(gps).simulateLocation(android.location.Location("gps").apply { time = System.currentTimeMillis() })
        Robolectric.buildActivity(ShopSquareV2Activity::class.java, Intent(RuntimeEnvironment.getApplication(), ShopSquareV2Activity::class.java)).setup()
        TestApp.settle(2.0)
        assertEquals(22.519265, ShadowStaffRequest.asked!!.latitude, 1e-6)
    }

    /** Nothing opens the rent square: it is started as its caller would, with the city in "key_input". */
    @Test
    fun rentSquareListsShopsToLet_rentFilterNarrowsIt() {
        TestApp.agree(); TestApp.login("13800000046")
        val intent = Intent(RuntimeEnvironment.getApplication(), RentSquareActivity::class.java)
            .putExtra("key_input", """{"province":"上海市","city":"上海市"}""")
        val a = Robolectric.buildActivity(RentSquareActivity::class.java, intent).setup().get()
        TestApp.settle(8.0) { Nav.shows(a, "黄金城道 600 号") && Nav.shows(a, "愚园路 200 号") }
        assertTrue("both shops to let", Nav.shows(a, "黄金城道 600 号") && Nav.shows(a, "愚园路 200 号"))

        fun rent(value: String) {
            a.findViewById<android.view.View>(R.id.rent_tv).performClick()
            TestApp.settle(0.5)
            a.findViewById<EditText>(R.id.value_et).setText(value)
            a.findViewById<android.view.View>(R.id.btn_confirm).performClick()
            TestApp.settle(5.0)
        }
        rent("20000")
        assertTrue(Nav.shows(a, "黄金城道 600 号"))
        assertFalse("the 42000 shop is over the rent", Nav.shows(a, "愚园路 200 号"))
        // Letters are no rent: the box drops them and the filter is cleared.
        rent("两万")
        assertTrue(Nav.shows(a, "黄金城道 600 号") && Nav.shows(a, "愚园路 200 号"))

        // "Upload my shop" (the server's first menu, two entries) offers both; the second links to UPLOAD_SHOP_HOME.
        var posted: com.rendazo.android.common.data.LinkData? = null
        com.jeremyliao.liveeventbus.LiveEventBus.get<com.rendazo.android.common.data.LinkData>("link").observe(a) { posted = it }
        a.findViewById<android.view.View>(R.id.upload_my_shop_tv).performClick()
        TestApp.settle(1.0)
        val up = a.supportFragmentManager.findFragmentByTag("UploadShopInfoDialogFragment") as androidx.fragment.app.DialogFragment
        up.requireView().findViewById<android.view.View>(R.id.banner2_iv).performClick()
        TestApp.settle(2.0) { posted != null }
        assertEquals("UPLOAD_SHOP_HOME", posted?.url)
    }

    /**
     * Nothing opens the older square (ShopSquareV2Activity): it is started with a plain intent. Without a fix the
     * locate button says so; the city the person picks moves the map, and the sheet lists that city's shops.
     */
    @Test
    fun olderSquareListsThePickedCitysShops() {
        TestApp.agree(); TestApp.login()
        val app = RuntimeEnvironment.getApplication()
        val a = Robolectric.buildActivity(ShopSquareV2Activity::class.java, Intent(app, ShopSquareV2Activity::class.java)).setup().get()
        TestApp.settle(2.0)
        a.findViewById<android.view.View>(R.id.ll_location).performClick()
        TestApp.settle(0.5)
        assertEquals("定位失败，请检查是否开启定位权限！", TestApp.toast())
        val shops = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_shop)
        fun pick(city: String, shop: String) {
            a.findViewById<android.view.View>(R.id.map_tv).performClick()
            Nav.pickCity(a, org.robolectric.Shadows.shadowOf(a).nextStartedActivity, city)
            TestApp.settle(8.0) { Nav.shows(a, shop) }
            assertEquals(city, a.findViewById<android.widget.TextView>(R.id.map_tv).text.toString())
        }
        pick("北京市", "一碗面馆(三里屯店)")
        assertEquals(1, shops.adapter!!.itemCount)
        assertFalse(Nav.shows(a, "茶里小满"))
        pick("上海市", "茶里小满(南京西路店)")
        assertEquals(5, shops.adapter!!.itemCount)
        // A person scrolls the list to the shop.
        assertTrue((0 until 5).any { shops.scrollToPosition(it); TestApp.settle(0.3); Nav.shows(a, "麦野烘焙(徐家汇店)") })
        assertFalse(Nav.shows(a, "一碗面馆(三里屯店)"))
        // The map entry opens the shop map; the "发布求租" service's link opens the recommendations.
        a.findViewById<android.view.View>(R.id.iv_find_map).performClick()
        val map = Nav.open<ShopMapActivity>(org.robolectric.Shadows.shadowOf(a).nextStartedActivity)
        TestApp.settle(3.0)
        assertFalse(map.isFinishing)
        // A person drags the shop to let on 愚园路 into view and taps it, drags its card up to the shop card
        // (ShopMapDetailView), scrolls to the advisers and taps a row's 咨询: the chat with that adviser starts.
        val mv = map.findViewById<com.tencent.tencentmap.mapsdk.maps.MapView>(R.id.mv_map)
        val shop = com.tencent.tencentmap.mapsdk.maps.model.LatLng(31.2215, 121.4455)
        pickers.dragMap(mv, shop, mv.width / 2, mv.height / 3)
        TestApp.settle(5.0) { Nav.shows(map, "愚园路 200 号") }
        pickers.tapMap(mv, shop)
        val sheet = map.findViewById<android.view.View>(R.id.cl_bottom)
        TestApp.settle(5.0) { sheet.isShown && Nav.shows(map, "李顾问") }
        // The small card that opens first shows the adviser with 咨询 on screen, and it starts the chat.
        pickers.touchText(map.window.decorView, "咨询")
        TestApp.settle(1.0)
        assertEquals("adviser_01", TestApp.started(com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity::class.java)?.getStringExtra("chatId"))
        val at = IntArray(2).also { sheet.getLocationInWindow(it) }
        val t = android.os.SystemClock.uptimeMillis()
        listOf(0f, 20f, 60f, 150f, 300f, 300f).forEachIndexed { i, dy ->
            val e = android.view.MotionEvent.obtain(t, t + i * 50L, if (i == 0) android.view.MotionEvent.ACTION_DOWN else if (i == 5) android.view.MotionEvent.ACTION_UP else android.view.MotionEvent.ACTION_MOVE, sheet.width / 2f, at[1] + 10f - dy, 0)
            map.window.decorView.dispatchTouchEvent(e); e.recycle(); TestApp.settle(0.05)
        }
        val staff = map.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.shop_staff_rv)
        TestApp.settle(5.0) { staff.isShown && staff.childCount > 0 }
        assertTrue(Nav.texts(map.window.decorView).toString(), Nav.texts(map.window.decorView).contains("¥42000/月"))
        val row = staff.getChildAt(0)
        row.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true)
        TestApp.settle(1.0)
        pickers.touchText(map.window.decorView, "咨询")
        TestApp.settle(1.0)
        assertEquals("adviser_01", TestApp.started(com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity::class.java)?.getStringExtra("chatId"))
        val recommend = Nav.open<ShopRecommendActivity>(Nav.route("SHOP_RECOMMEND_PAGE"))
        TestApp.settle(8.0) { recommend.findViewById<android.view.View>(R.id.cl_shop_intention_none).isShown || recommend.findViewById<android.view.View>(R.id.cl_shop_intention).isShown }
        assertTrue(Nav.texts(recommend.window.decorView).toString(), recommend.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_shop).adapter!!.itemCount > 0)
    }
}
