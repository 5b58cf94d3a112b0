package community

import android.app.Activity
import com.rendazo.sscm.im.ui.CheckPhoneDialog
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.TestApp

/** Job 41, the phone exchange in the chat (its own JVM: the IM and server state of a chat must be fresh). */
@RunWith(RobolectricTestRunner::class)
class ImPhoneExchangeTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    private fun chatShows(chat: Activity, text: String) = Nav.texts(chat.window.decorView).contains(text)

    /** The phone-exchange check: the peer's phone shows only once the peer agreed to the application. */
    @Test
    fun phoneExchangeShowsThePhoneOnlyAfterThePeerAgrees() {
        Nav.loginWithIm("13800000041", "sscm_90041")
        var chat = Nav.openChat("sscm_90023", "用户0023")
        ShadowDialog.getLatestDialog()?.dismiss()
        assertTrue(Nav.clickRow(chat.window.decorView, "交换手机号"))
        TestApp.settle(2.0)
        assertTrue(chatShows(chat, "[申请交换手机号]申请中"))
        assertFalse(ShadowDialog.getLatestDialog() is CheckPhoneDialog)

        // The peer agrees in its chat (the application card's agree button).
        Nav.loginWithIm("13800000023", "sscm_90023", fresh = false)
        val peer = Nav.openChat("sscm_90041", "用户0041")
        ShadowDialog.getLatestDialog()?.dismiss()
        val application = V2TIMManager.getConversationManager().let { m ->
            var last: TUIMessageBean? = null
            m.getConversationList(0, 10, object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(r: V2TIMConversationResult) { last = TUIMessageBean(r.conversationList[0].lastMessage) }
                override fun onError(code: Int, desc: String?) {}
            })
            last!!
        }
        TUICore.notifyEvent("eventSSCMC2CChatChangePhoneAgree", "eventSSCMC2CChatChangePhoneAgreeSub", mapOf(
            "eventSSCMParam" to application, "eventSSCMParam1" to MessageAdapter(null), "eventSSCMParam2" to 0, "eventSSCMParam3" to peer))
        TestApp.settle(2.0)
        assertTrue(chatShows(peer, "[申请交换手机号]已同意"))

        // Back as the applicant: the check now shows the peer's phone.
        Nav.loginWithIm("13800000041", "sscm_90041", fresh = false)
        chat = Nav.openChat("sscm_90023", "用户0023")
        assertTrue(Nav.clickRow(chat.window.decorView, "交换手机号"))
        TestApp.settle(2.0)
        val shown = ShadowDialog.getLatestDialog()
        assertTrue("no CheckPhoneDialog", shown is CheckPhoneDialog && shown.isShowing)
        assertTrue(Nav.texts(shown!!.window!!.decorView).contains("13800000023"))
    }
}
