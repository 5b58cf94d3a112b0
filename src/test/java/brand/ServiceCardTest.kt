package brand

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.msg.MessageService
import com.rendazo.sscm.ui.dialogs.service.ServiceProductCardDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.TestApp

/** Customer-service product cards: the popup link shows the cards by category; "send" hands the card to customer service (QiYu) and closes the popup; an unknown popup shows the server's answer. */
@RunWith(RobolectricTestRunner::class)
class ServiceCardTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun productCardPopupListsCards_andSendsTheChosenOne() {
        TestApp.agree()
        TestApp.login("13800000035")
        val host = BrandScreens.host()
        BrandScreens.open(host, "SERVICE_PRODUCT_CARD_POPUP", "CUSTOMER_GOODS")
        val dialog = BrandScreens.dialog<ServiceProductCardDialog>()
        TestApp.settle(5.0) { BrandScreens.dialogTexts(dialog).contains("专家选址服务") }
        val texts = BrandScreens.dialogTexts(dialog)
        assertTrue(texts.toString(), texts.contains("选址服务") && texts.contains("数据报告"))
        assertTrue(texts.toString(), texts.contains("专家选址服务"))

        val before = MessageService.sentMessages().size
        TestApp.clickInDialog(dialog, "发送给客服")
        TestApp.settle(1.0)
        val sent = MessageService.sentMessages().drop(before).filterIsInstance<ProductDetail>()
        assertTrue(sent.toString(), sent.any { it.title == "专家选址服务" })

        assertFalse(dialog.isShowing) // sending closes the popup

        // Opened again, the other category lists its own card, which is sent as well.
        BrandScreens.open(host, "SERVICE_PRODUCT_CARD_POPUP", "CUSTOMER_GOODS")
        val again = BrandScreens.dialog<ServiceProductCardDialog>()
        val tabs = BrandScreens.views(again.window!!.decorView).filterIsInstance<TabLayout>().first()
        assertEquals(2, tabs.tabCount)
        tabs.getTabAt(1)!!.select()
        TestApp.settle(5.0) { BrandScreens.dialogTexts(again).contains("定制数据报告") }
        var row: View = BrandScreens.views(again.window!!.decorView).first { it is TextView && it.text.toString() == "定制数据报告" }
        while (!TestApp.click(row, "发送给客服")) row = row.parent as View
        TestApp.settle(1.0)
        val both = MessageService.sentMessages().drop(before).filterIsInstance<ProductDetail>().map { it.title }
        assertEquals(listOf("专家选址服务", "定制数据报告"), both)

        // A popup the server has no cards for shows its answer, and no popup.
        BrandScreens.open(host, "SERVICE_PRODUCT_CARD_POPUP", "CUSTOMER_NONE")
        TestApp.settle(5.0) { TestApp.toast()?.contains("CUSTOMER_NONE") == true }
        assertTrue(TestApp.toast(), TestApp.toast()?.contains("CUSTOMER_NONE") == true)
        assertFalse((org.robolectric.shadows.ShadowDialog.getLatestDialog() as? ServiceProductCardDialog)?.isShowing == true)
    }
}
