package brand

import android.view.View
import com.rendazo.sscm.R
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.ui.dialogs.brand_intro.BrandIntroV6PayDialog
import com.rendazo.sscm.ui.dialogs.vip.PayWayDialog
import com.rendazo.sscm.ui.dialogs.vip.VipPromoteDialog
import com.rendazo.sscm.ui.introduction.v4.BrandIntroductionV4Activity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.TestApp

/** VipPromoteDialog: where the app shows it, leaving the V6 pay dialog (a class of its own: the stand-in's orders are shared within a class). */
@RunWith(RobolectricTestRunner::class)
class VipPromoteTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    /** VipPromoteDialog: leaving the goods' pay dialog with a membership chosen offers it at the server's promotion price; it asks for the agreement, then the pay ways, and orders the promotion unpaid; once shown, it is not offered again during its countdown. */
    @Test
    fun leavingThePayDialogOffersThePromotion_andItsOrderStaysUnpaid() {
        TestApp.agree()
        TestApp.login("13800000332")
        val host = BrandScreens.host()
        BrandScreens.open(host, "SKU_INFO_PAGE", "3002")
        val intro = Robolectric.buildActivity(BrandIntroductionV4Activity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(intro.window.decorView).contains("商圈评估报告") }
        intro.findViewById<View>(R.id.iv_next).performClick()
        val pay = BrandScreens.dialog<BrandIntroV6PayDialog>()
        pay.onBackPressed()
        TestApp.settle(1.0)
        val promo = intro.supportFragmentManager.findFragmentByTag("VipPromoteDialog") as VipPromoteDialog
        val shown = BrandScreens.texts(promo.binding.root)
        assertTrue(shown.toString(), shown.containsAll(listOf("月度会员", "¥34", "¥68", "立省¥34")))
        assertTrue(pay.isShowing)

        // Without the agreement ticked, it asks for it first.
        promo.binding.checkBox.isChecked = false
        promo.binding.alphaTextSecond.performClick()
        TestApp.settle(1.0)
        assertTrue(BrandScreens.dialogTexts(ShadowDialog.getLatestDialog()).any { it.startsWith("我已阅读并同意") })
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(null, intro.supportFragmentManager.findFragmentByTag("PayWayDialog"))

        TestApp.settle(1.0)
        promo.binding.checkBox.isChecked = true
        promo.binding.alphaTextSecond.performClick()
        TestApp.settle(1.0)
        val ways = intro.supportFragmentManager.findFragmentByTag("PayWayDialog") as PayWayDialog
        val wayTexts = BrandScreens.texts(ways.binding.root)
        assertTrue(wayTexts.toString(), wayTexts.containsAll(listOf("支付宝", "微信支付", "¥34")))
        ways.binding.alphaText.performClick()
        TestApp.settle(6.0)
        assertTrue(BrandScreens.rows("orders"), BrandScreens.rows("orders").contains("7101"))
        assertEquals(false, runBlocking { HttpUtils.appService.getUserInfo() }.data!!.member)

        // Declining closes the offer and the pay dialog; the next pay dialog closes on back without an offer.
        promo.binding.alphaTextFirst.performClick()
        TestApp.settle(1.0)
        assertFalse(pay.isShowing)
        TestApp.settle(1.0)
        intro.findViewById<View>(R.id.iv_next).performClick()
        val again = BrandScreens.dialog<BrandIntroV6PayDialog>()
        again.onBackPressed()
        TestApp.settle(1.0)
        assertFalse(again.isShowing)
        assertEquals(null, intro.supportFragmentManager.findFragmentByTag("VipPromoteDialog"))
    }
}
