package brand

import android.os.Bundle
import android.widget.CheckBox
import com.rendazo.sscm.wxapi.WXPayEntryActivity
import com.rendazo.sscm.wxapi.WXUtil
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View
import com.rendazo.sscm.R
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.ui.dialogs.vip.VipPayDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.TestApp

/** VIP purchase: the DIALOG link (type 4) shows VipPayDialog with the server's VIP goods; paying leaves an unpaid order and no VIP. */
@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun vipDialogListsGoods_andAnUnpaidOrderGivesNoMembership() {
        TestApp.agree()
        TestApp.login("13800000032")
        val host = BrandScreens.host()
        BrandScreens.open(host, "DIALOG", "3001", "{\"type\":4}")
        val dialog = BrandScreens.dialog<VipPayDialog>()
        val texts = BrandScreens.dialogTexts(dialog)
        assertTrue(texts.toString(), texts.contains("月度会员") && texts.contains("年度会员"))
        assertTrue(texts.toString(), texts.contains("立即开通"))
        // The first goods is chosen: its price to pay, and the agreements after the server's lead-in.
        assertTrue(texts.toString(), texts.contains("68.00") && texts.contains("开通前请阅读并同意《会员服务协议》 | 《付费服务协议》"))

        // Without the agreement ticked, "open" asks for it and places no order.
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        TestApp.settle(2.0)
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() !== dialog)
        assertFalse(BrandScreens.rows("orders"), BrandScreens.rows("orders").contains("memberGoodsId"))
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()

        dialog.findViewById<CheckBox>(R.id.cb_agreement)!!.isChecked = true
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        TestApp.settle(6.0)
        assertTrue(BrandScreens.rows("orders"), BrandScreens.rows("orders").contains("\"memberGoodsId\":7001"))
        // The other goods, picked from the list, is ordered as such.
        assertTrue(BrandScreens.clickRow(dialog.window!!.decorView, "年度会员"))
        TestApp.settle(1.0)
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        TestApp.settle(6.0)
        assertTrue(BrandScreens.rows("orders"), BrandScreens.rows("orders").contains("\"memberGoodsId\":7002"))
        // The pay stand-in answers unpaid: the dialog stays and the user is still no member.
        assertTrue(dialog.isShowing)
        val user = runBlocking { HttpUtils.appService.getUserInfo() }.data!!
        assertEquals(false, user.member)
        // Leaving: the first back press shows the server's offer; taking it adds its goods to the list, chosen.
        dialog.onBackPressed()
        TestApp.settle(2.0)
        val offer = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.rendazo.sscm.ui.dialogs.EventDialog
        assertTrue(dialog.isShowing && offer.isShowing)
        offer.findViewById<View>(R.id.image_view)!!.performClick()
        TestApp.settle(1.0)
        val after = BrandScreens.dialogTexts(dialog)
        assertTrue(after.toString(), after.contains("年度会员·回归价") && after.contains("398.40"))
        // The next back press closes the dialog.
        dialog.onBackPressed()
        TestApp.settle(1.0)
        assertFalse(dialog.isShowing)
        val unknown = java.net.URL(System.getProperty("sscm.appUrl") + "_stub/unknown").readText()
        assertFalse(unknown, "getBackInfo" in unknown)
    }

    /** WeChat answers a pay through WXPayEntryActivity (as its SDK sends it); the waiting VIP dialog takes it to the server's order check, which finds nothing paid. */
    @Test
    fun weChatPayAnswerReachesTheOrderCheck_andGivesNoMembership() {
        TestApp.agree()
        TestApp.login("13800000132")
        val app = RuntimeEnvironment.getApplication()
        BrandScreens.open(BrandScreens.host(), "DIALOG", "3001", "{\"type\":4}")
        val dialog = BrandScreens.dialog<VipPayDialog>()
        fun weChatAnswers(errCode: Int) {
            while (shadowOf(app).nextStartedActivity != null) Unit
            val resp = Bundle()
            PayResp().apply { this.errCode = errCode; prepayId = "wx-prepay-1" }.toBundle(resp)
            resp.putString("wx_token_key", "com.tencent.mm.openapi.token")
            MMessageActV2.send(app, MMessageActV2.Args().apply {
                targetPkgName = app.packageName
                targetClassName = WXPayEntryActivity::class.java.name
                content = "weixin://sendresp?appid=" + WXUtil.APP_ID
                bundle = resp
            })
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(WXPayEntryActivity::class.java.name, intent.component?.className)
            assertTrue(Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).create().get().isFinishing)
        }
        weChatAnswers(-2)
        TestApp.settle(1.0)
        assertEquals("已取消支付", TestApp.toast())
        weChatAnswers(0)
        TestApp.settle(4.0)
        assertEquals(app.getString(R.string.network_server_error), TestApp.toast())
        assertTrue(dialog.isShowing)
        assertEquals(false, runBlocking { HttpUtils.appService.getUserInfo() }.data!!.member)
    }
}
