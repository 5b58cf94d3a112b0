package maps

import android.view.View
import com.rendazo.sscm.R
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.ui.dialogs.qd.QDV4QueryStylePickDialog
import com.rendazo.sscm.ui.querydata.QueryDataV4Activity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pickers.routeTo
import pickers.textsOf
import start.TestApp

/** Job 19: the DATA_MAP_PAGE_V4 link opens the data map with its services from the backend; the month's isochrone quota gates the query style. */
@RunWith(RobolectricTestRunner::class)
class QueryDataMapTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    private fun styleDialogTexts(page: android.app.Activity): List<String> {
        TestApp.settle(1.0) // a second tap within half a second is dropped as a double tap
        page.findViewById<View>(R.id.tvQueryStyle).performClick()
        TestApp.settle(6.0) { ShadowDialog.getLatestDialog() is QDV4QueryStylePickDialog && ShadowDialog.getLatestDialog().isShowing }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("the style picker shows; latest dialog $dialog, toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}",
            dialog is QDV4QueryStylePickDialog && dialog.isShowing)
        val shown = ShopLocationAnalysisTest.texts(dialog.window!!.decorView)
        dialog.dismiss()
        return shown
    }

    @Test
    fun dataMapLoadsItsServices_andTheIsochroneQuotaHolds() {
        TestApp.agree(); TestApp.login("13800000019")
        val page = routeTo("DATA_MAP_PAGE_V4")
        assertEquals(QueryDataV4Activity::class.java, page.javaClass)
        TestApp.settle(10.0) { "多点位对比" in textsOf(page.window.decorView) }
        assertTrue(textsOf(page.window.decorView).toString(), "多点位对比" in textsOf(page.window.decorView))

        val before = styleDialogTexts(page)
        assertTrue(before.toString(), "本月还可查询3次" in before)
        // The month's three free isochrones are used: the picker no longer offers a query, only membership.
        repeat(3) { runBlocking { HttpUtils.appService.getIsochroneInfo("{\"lat\":22.54,\"lng\":114.06,\"type\":1}") } }
        val after = styleDialogTexts(page)
        assertFalse(after.toString(), after.any { it.startsWith("本月还可查询") })
    }
}
