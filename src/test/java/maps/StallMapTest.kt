package maps

import com.rendazo.sscm.ui.booth.StallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pickers.routeTo
import start.TestApp

/** Job 22: the STALL_PAGE link opens the stall map with its stall types and the busiest spot from the backend. */
@RunWith(RobolectricTestRunner::class)
class StallMapTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun stallMapListsItsTypesAndTheBusiestSpot() {
        TestApp.agree(); TestApp.login("13800000022")
        val page = routeTo("STALL_PAGE")
        assertEquals(StallActivity::class.java, page.javaClass)
        val root = page.window.decorView
        TestApp.settle(10.0) { "夜市" in ShopLocationAnalysisTest.texts(root) }
        val shown = ShopLocationAnalysisTest.texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("摆摊点位", "夜市", "地铁口")))
        assertTrue(shown.toString(), "人气最旺：东门步行街口" in shown)
    }
}
