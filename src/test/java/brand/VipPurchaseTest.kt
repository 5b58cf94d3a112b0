package brand

import android.widget.CheckBox
import android.view.View
import com.rendazo.sscm.R
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.ui.dialogs.vip.VipPayDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.TestApp

/** Job 32, VIP purchase: the DIALOG link (type 4) shows VipPayDialog with the server's VIP goods; paying leaves an unpaid order and no VIP. */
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

        dialog.findViewById<CheckBox>(R.id.cb_agreement)!!.isChecked = true
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        TestApp.settle(6.0)
        // The pay stand-in answers unpaid: the dialog stays and the user is still no member.
        assertTrue(dialog.isShowing)
        val user = runBlocking { HttpUtils.appService.getUserInfo() }.data!!
        assertEquals(false, user.member)
    }
}
