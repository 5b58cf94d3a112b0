package pickers

import android.widget.TextView
import com.rendazo.sscm.R
import com.rendazo.sscm.sku.ui.community.CommunitySearchActivity
import com.rendazo.sscm.sku.ui.community.CommunitySearchPoiActivity
import com.rendazo.sscm.sku.ui.radar.PointRadarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** Job 28, position analysis (community SKU search) and the point radar, opened through the router. */
@RunWith(RobolectricTestRunner::class)
class SkuPositionTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    @Test
    fun communitySearchShowsTheHomeDataAndOpensTheSearch() {
        TestApp.agree(); TestApp.login()
        val page = routeTo("COMMUNITY_SKU_HOME")
        assertTrue(page is CommunitySearchActivity)
        val search = page.findViewById<TextView>(R.id.tv_search_content)
        TestApp.settle(10.0) { search.text.toString() == "搜索小区名称" }
        assertEquals("搜索小区名称", search.text.toString())
        page.findViewById<android.view.View>(R.id.ll_search).performClick()
        assertEquals(CommunitySearchPoiActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
    }

    @Test
    fun pointRadarShowsItsPage() {
        TestApp.agree(); TestApp.login()
        val page = routeTo("POINT_RADAR")
        assertTrue(page is PointRadarActivity)
        val root = page.window.decorView
        TestApp.settle(10.0) { textsOf(root).contains("开始分析") }
        assertTrue("radar page not shown: ${textsOf(root)}", textsOf(root).contains("开始分析"))
    }
}
