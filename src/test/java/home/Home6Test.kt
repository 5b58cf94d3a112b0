package home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.shop.ui.home.ShopHomeActivity
import com.rendazo.sscm.shop.ui.square.ShopSquareV3Activity
import com.rendazo.sscm.ui.home.v6.Home6Fragment
import com.rendazo.sscm.ui.home.v6.tabs.BrandLayout
import com.rendazo.sscm.ui.home.v6.tabs.ShopLayout
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.TestApp

/**
 * The older home tab (Home6Fragment): MainActivity.buildTabs gives every home tab key, `home6` too, to
 * Home7Fragment, so nothing opens it; the test logs in and shows it as a tab page would be shown. It loads
 * API.getHome6Data and shows the search text, the main columns and the navigation tabs; the brand tab lists the
 * brands and the shop tab the shops, those of the city picked in the city picker once one is picked, under its header's
 * two service pictures, which open their screens.
 */
@RunWith(RobolectricTestRunner::class)
class Home6Test {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
        /** The seed's shops, in the server's order. */
        val SHOPS = listOf("茶里小满(南京西路店)", "麦野烘焙(徐家汇店)", "一碗面馆(三里屯店)", "拾光咖啡(湖滨店)",
            "临街铺位(古北)", "一碗面馆(静安寺店)", "转角铺位(愚园路)")
    }

    private lateinit var activity: AppCompatActivity
    private lateinit var home: Home6Fragment
    private lateinit var root: View
    private lateinit var titles: List<String>

    /** Logs in and shows the older home as a tab page would be shown; waits for its tabs and columns. */
    private fun openHome(phone: String = "13800000001") {
        TestApp.agree()
        TestApp.login(phone)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        home = Home6Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        root = home.requireView()
        val tabs = home.binding.tabLayout
        TestApp.settle(15.0) { tabs.tabCount > 0 && textsOf(home.binding.rvMainColumn).isNotEmpty() }
        titles = (0 until tabs.tabCount).map { (tabs.getTabAt(it)?.customView as? android.widget.TextView)?.text.toString() }
    }

    private fun page(title: String, done: () -> Boolean) {
        home.binding.tabLayout.getTabAt(titles.indexOf(title))!!.select()
        TestApp.settle(5.0) { done() }
    }

    @Test
    fun olderHomeShowsColumnsTabsAndBrands() {
        openHome()
        assertEquals("茶里小满", home.binding.tvSearch.text.toString())
        val columns = textsOf(home.binding.rvMainColumn)
        assertTrue("main columns: $columns", columns.containsAll(listOf("数据地图", "找品牌")))
        assertEquals(listOf("推荐", "品牌", "门店", "服务"), titles)
        page("品牌") { textsOf(findIn<BrandLayout>(root)).contains("茶里小满") }
        val brands = textsOf(findIn<BrandLayout>(root))
        assertTrue("brand page: $brands", brands.containsAll(listOf("茶里小满", "25-40万")))
    }

    /** The shop titles the shop page lays out, top to bottom. */
    private fun shopsShown(): List<String> = textsOf(findIn<ShopLayout>(root)).filter { it in SHOPS }

    @Test
    fun olderHomeShopTabListsShops() {
        openHome()
        page("门店") { shopsShown().size > 1 }
        assertEquals(SHOPS.take(shopsShown().size), shopsShown())
        assertTrue("shop page: ${textsOf(findIn<ShopLayout>(root))}", shopsShown().size > 1)
        // The header's two service pictures (the server's shop columns) show, and each opens its screen.
        val shop = findIn<ShopLayout>(root)!!
        val pictures = listOf(R.id.iv_left, R.id.iv_right).map { shop.findViewById<ImageView>(it) }
        TestApp.settle(5.0) { pictures.all { it.drawable != null } }
        assertTrue(pictures.all { it.isShown && it.width > 0 && it.drawable != null })
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").none { it.msg == "parse home shop service error" })
        for ((picture, screen) in pictures.zip(listOf(ShopHomeActivity::class.java, ShopSquareV3Activity::class.java))) {
            TestApp.freshClickFilter()
            picture.performClick()
            TestApp.settle(1.0)
            assertEquals(screen.name, TestApp.started(screen, activity)?.component?.className)
        }
    }

    /** The city picker's answer reloads the shop page with that city's one shop; backing out of it changes nothing. */
    @Test
    fun olderHomeShopTabFollowsTheCityPicked() {
        openHome("13800000108")
        page("门店") { shopsShown().size > 1 }
        home.binding.tvCity.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SelectOpenCityActivity::class.java.name, started.component?.className)
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null)
        TestApp.settle(1.0)
        assertTrue(shopsShown().toString(), shopsShown().size > 1)
        home.binding.tvCity.performClick()
        val again = shadowOf(activity).nextStartedActivity
        val picker = Robolectric.buildActivity(SelectOpenCityActivity::class.java, again).setup().get()
        TestApp.settle(10.0) { textsOf(picker.window.decorView).contains("杭州市") }
        assertTrue(tap(picker.window.decorView, "杭州市"))
        TestApp.settle(0.5)
        shadowOf(activity).receiveResult(again, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        TestApp.settle(10.0) { shopsShown() == listOf("拾光咖啡(湖滨店)") }
        assertEquals(listOf("拾光咖啡(湖滨店)"), shopsShown())
        assertEquals("杭州市", home.binding.tvCity.text.toString())
    }
}
