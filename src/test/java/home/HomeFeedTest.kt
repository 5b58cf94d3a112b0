package home

import android.widget.EditText
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.home.v7.Home7Fragment
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.TestApp

/**
 * Job 10: the home tab (Home7Fragment, made by MainActivity.buildTabs from the server's tabs) loads the feed and shows it;
 * a city found by the city picker's search brings that city's cards.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun homeTabShowsIconsAndCards() {
        TestApp.agree()
        TestApp.login()
        // Login starts MainActivity as startMainActivity builds the intent; its first tab is the home tab.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        fun home() = main.supportFragmentManager.fragments.filterIsInstance<Home7Fragment>().firstOrNull { it.view != null }
        // The kingkong grid (main columns) and the waterfall cards in the pager below it.
        fun icons() = textsOf(home()?.binding?.columnsLayout)
        fun cards() = textsOf(home()?.binding?.pager)
        TestApp.settle(15.0) { icons().contains("数据地图") && cards().contains("茶里小满") }
        assertTrue("kingkong icons missing: ${icons()}", icons().containsAll(listOf("数据地图", "找品牌", "找铺位")))
        assertTrue("waterfall cards missing: ${cards()}", cards().contains("茶里小满"))
        // The home's start calls the online service, message page and guide configs, which the server answers.
        val unknown = java.net.URL(System.getProperty("sscm.appUrl") + "_stub/unknown").readText()
        assertTrue(unknown, listOf("index/customer", "msg/pageConfig", "indexGuide").none { unknown.contains(it) })

        // The header's row opens the open-city picker; its search lists 北京市 over the city list, and the pick goes back.
        home()!!.binding.flowTop.performClick()
        val pick = shadowOf(main).nextStartedActivity
        val picker = Robolectric.buildActivity(SelectOpenCityActivity::class.java, pick).setup().visible().get()
        TestApp.settle(10.0) { textsOf(picker.window.decorView).contains("北京市") }
        picker.findViewById<EditText>(R.id.searchInput).setText("北京")
        val results = picker.findViewById<android.view.View>(R.id.rvSearchResult)
        TestApp.settle(5.0) { textsOf(results).contains("北京市") }
        assertTrue("search results not shown: ${results.height} px tall", results.isShown && results.height > 0)
        assertTrue(tap(results, "北京市"))
        TestApp.settle(0.5)
        shadowOf(main).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The picked city is reverse geocoded (the map service's city code) and its cards come back.
        TestApp.settle(15.0) { cards().contains("麦野烘焙") && !cards().contains("茶里小满") }
        assertTrue("北京市 cards missing: ${cards()}", cards().contains("麦野烘焙") && !cards().contains("茶里小满"))
        assertTrue(home()!!.binding.subtitleText.text.toString() == "北京市")
    }
}
