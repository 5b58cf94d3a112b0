package brand

import com.rendazo.sscm.ui.dialogs.brand_intro.BrandIntroV3ReceiveCouponDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.TestApp

/** Job 33, coupons: the RECEIVE_COUPON link lists the goods' coupons; claiming one is kept by the server. */
@RunWith(RobolectricTestRunner::class)
class CouponTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun receiveCouponLinkListsCoupons_andAClaimIsKept() {
        TestApp.agree()
        TestApp.login("13800000033")
        val host = BrandScreens.host()
        BrandScreens.open(host, "RECEIVE_COUPON", "3001")
        val dialog = BrandScreens.dialog<BrandIntroV3ReceiveCouponDialog>()
        val texts = BrandScreens.dialogTexts(dialog)
        assertTrue(texts.toString(), texts.contains("报告满减券"))
        assertFalse(texts.contains("已领取"))

        assertTrue(texts.toString(), texts.contains("领取"))
        dialog.findViewById<android.view.View>(com.rendazo.sscm.R.id.cl_price)!!.performClick() // the first coupon's claim area
        TestApp.settle(5.0) { BrandScreens.dialogTexts(dialog).contains("已领取") }

        // Opened again, the list comes from the server, which now holds the claim.
        dialog.dismiss()
        BrandScreens.open(host, "RECEIVE_COUPON", "3001")
        TestApp.settle(5.0) { val d = org.robolectric.shadows.ShadowDialog.getLatestDialog(); d !== dialog && d is BrandIntroV3ReceiveCouponDialog && d.isShowing }
        val again = BrandScreens.dialog<BrandIntroV3ReceiveCouponDialog>()
        assertTrue(again !== dialog)
        assertTrue(BrandScreens.dialogTexts(again).toString(), BrandScreens.dialogTexts(again).contains("已领取"))
    }
}
