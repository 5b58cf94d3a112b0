package home

import com.rendazo.sscm.ui.home.v7.Home7Fragment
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

/** Job 10: the home tab (Home7Fragment, made by MainActivity.buildTabs from the server's tabs) loads the feed and shows it. */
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
    }
}
