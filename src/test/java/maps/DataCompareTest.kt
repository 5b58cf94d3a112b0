package maps

import com.rendazo.sscm.ui.datacompare.DataCompareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pickers.routeTo
import start.TestApp

/** Job 21: the DATA_COMPARE link opens the compare page with its report kinds from the backend. */
@RunWith(RobolectricTestRunner::class)
class DataCompareTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun comparePageOffersItsReportKinds() {
        TestApp.agree(); TestApp.login("13800000021")
        val page = routeTo("DATA_COMPARE")
        assertEquals(DataCompareActivity::class.java, page.javaClass)
        val root = page.window.decorView
        TestApp.settle(10.0) { "点位对比" in ShopLocationAnalysisTest.texts(root) }
        val shown = ShopLocationAnalysisTest.texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("商圈对比", "点位对比")))
    }
}
