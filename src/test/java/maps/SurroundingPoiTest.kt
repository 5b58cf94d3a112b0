package maps

import com.rendazo.sscm.ui.surroundings.SurroundingCategoryPoiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pickers.routeTo
import start.TestApp

/** A report's SURROUNDING_DATA link opens its surroundings with the POIs of the asked industry inside the report's radius (one, then two); another's report is refused. */
@RunWith(RobolectricTestRunner::class)
class SurroundingPoiTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun reportSurroundingsListTheIndustrysPoisNearby() {
        TestApp.agree(); TestApp.login("13800000023") // the seed user holding report 9023 (南京西路, 1 km)
        val page = routeTo("SURROUNDING_DATA", "{\"categoryLevelOneCode\":\"1\",\"categoryLevelOneName\":\"餐饮\",\"categoryLevelTwoCode\":\"11\",\"categoryLevelTwoName\":\"茶饮\"}", "9023")
        assertEquals(SurroundingCategoryPoiActivity::class.java, page.javaClass)
        val root = page.window.decorView
        TestApp.settle(10.0) { "茶里小满(南京西路店)" in ShopLocationAnalysisTest.texts(root) }
        val shown = ShopLocationAnalysisTest.texts(root)
        assertTrue(shown.toString(), "茶里小满(南京西路店)" in shown)
        assertTrue(shown.toString(), "南京西路周边数据" in shown)
        assertTrue(shown.toString(), "餐饮-茶饮  1家" in shown)
        // A fast-food shop inside the radius is not a tea shop; a tea shop elsewhere is outside the radius.
        assertFalse(shown.toString(), "一碗面馆(静安寺店)" in shown)

        // The whole of 餐饮 (level two 不限): the tea shop and the noodle shop.
        val all = routeTo("SURROUNDING_DATA", "{\"categoryLevelOneCode\":\"1\",\"categoryLevelOneName\":\"餐饮\",\"categoryLevelTwoCode\":\"\",\"categoryLevelTwoName\":\"不限\"}", "9023")
        TestApp.settle(10.0) { "餐饮  2家" in ShopLocationAnalysisTest.texts(all.window.decorView) }
        val both = ShopLocationAnalysisTest.texts(all.window.decorView)
        assertTrue(both.toString(), both.containsAll(listOf("餐饮  2家", "茶里小满(南京西路店)", "一碗面馆(静安寺店)")))

        // A report the user does not hold: the page tells so and lists nothing.
        val other = routeTo("SURROUNDING_DATA", null, "9999")
        TestApp.settle(5.0) { TestApp.toast() == "报告不存在" }
        assertEquals("报告不存在", TestApp.toast())
        assertFalse("茶里小满(南京西路店)" in ShopLocationAnalysisTest.texts(other.window.decorView))
        // The sheet shows the failure alone: the empty list's "暂无数据" is not left under "加载失败".
        assertTrue(other.findViewById<android.view.View>(com.rendazo.sscm.R.id.stateLayout).isShown)
        assertFalse(other.findViewById<android.view.View>(com.rendazo.sscm.R.id.recyclerView).isShown)
    }
}
