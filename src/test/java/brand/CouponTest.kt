package brand

import com.rendazo.sscm.ui.dialogs.brand_intro.BrandIntroV3ReceiveCouponDialog
import android.content.Intent
import com.rendazo.sscm.ui.discount.DiscountPackageActivity
import com.rendazo.sscm.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** Coupons: the RECEIVE_COUPON link lists the goods' coupons; each claim is kept by the server, a held one is not claimed twice. */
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

        assertTrue(texts.toString(), texts.contains("选址报告立减券")) // more than one coupon applies
        assertTrue(texts.toString(), texts.contains("领取"))
        fun claims() = BrandScreens.all(dialog.window!!.decorView, com.rendazo.sscm.R.id.cl_price) // each coupon's claim area
        assertEquals(2, claims().size)
        claims()[0].performClick()
        TestApp.settle(5.0) { BrandScreens.dialogTexts(dialog).contains("已领取") }
        assertEquals("领取成功", TestApp.toast())
        // Tapping a coupon already held sends nothing (the server would refuse a second claim).
        TestApp.settle(1.0)
        org.robolectric.shadows.ShadowToast.reset()
        claims()[0].performClick()
        TestApp.settle(2.0)
        assertEquals(null, TestApp.toast())
        claims()[1].performClick()
        TestApp.settle(5.0) { BrandScreens.dialogTexts(dialog).count { it == "已领取" } == 2 }
        assertEquals(2, BrandScreens.dialogTexts(dialog).count { it == "已领取" })

        // Opened again, the list comes from the server, which now holds the claim.
        dialog.dismiss()
        BrandScreens.open(host, "RECEIVE_COUPON", "3001")
        TestApp.settle(5.0) { val d = org.robolectric.shadows.ShadowDialog.getLatestDialog(); d !== dialog && d is BrandIntroV3ReceiveCouponDialog && d.isShowing }
        val again = BrandScreens.dialog<BrandIntroV3ReceiveCouponDialog>()
        assertTrue(again !== dialog)
        assertEquals(BrandScreens.dialogTexts(again).toString(), 2, BrandScreens.dialogTexts(again).count { it == "已领取" })
    }

    /** Discount packages: nothing in the app opens the page, so it is started as its own intent; it lists the packages and a row opens its purchase page. */
    @Test
    fun discountPackagePageListsThePackages_andARowOpensItsPurchase() {
        TestApp.agree()
        TestApp.login("13800000133")
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(DiscountPackageActivity::class.java, Intent(app, DiscountPackageActivity::class.java)).setup().get()
        TestApp.settle(8.0) { BrandScreens.texts(page.window.decorView).contains("3份商圈评估") }
        val shown = BrandScreens.texts(page.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("优惠套餐", "单份报告", "5份报告套餐", "3份商圈评估", "399", "645")))

        assertTrue(BrandScreens.clickRow(page.window.decorView, "5份报告套餐"))
        val web = shadowOf(page).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url")!!.endsWith("#/pay/pkg/6002"))
    }
}
