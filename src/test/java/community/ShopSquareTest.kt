package community

import com.rendazo.sscm.shop.ui.square.ShopSquareV3Activity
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

/** Job 46, the shop square: the router's SHOP_SQUARE_HOME_V2 opens ShopSquareV3Activity, which shows the server's square. */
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
        println("SQUARE TEXTS: " + Nav.texts(a.window.decorView))
        assertTrue(Nav.shows(a, "精选店铺") && Nav.shows(a, "热门店铺"))
        assertTrue(Nav.shows(a, "茶里小满"))
    }
}
