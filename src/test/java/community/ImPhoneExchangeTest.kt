package community

import android.app.Activity
import android.view.View
import com.rendazo.sscm.R
import com.rendazo.sscm.im.ui.CheckPhoneDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.TestApp

/** The phone exchange in the chat (its own JVM: the IM and server state of a chat must be fresh). */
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
        // The application shows as its card: to the applicant without the answer buttons.
        assertTrue(chatShows(chat, "已申请交换手机号"))
        assertFalse(chatShows(chat, "同意"))
        assertFalse(ShadowDialog.getLatestDialog() is CheckPhoneDialog)

        // The peer agrees in its chat: the application card's agree button.
        Nav.loginWithIm("13800000023", "sscm_90023", fresh = false)
        val peer = Nav.openChat("sscm_90041", "用户0041")
        ShadowDialog.getLatestDialog()?.dismiss()
        TestApp.settle(1.0)
        assertTrue(Nav.texts(peer.window.decorView).toString(), chatShows(peer, "拒绝"))
        assertTrue(TestApp.click(peer.window.decorView, "同意"))
        TestApp.settle(2.0)
        assertTrue(Nav.texts(peer.window.decorView).toString(), chatShows(peer, "已同意") && chatShows(peer, "13800000041"))
        assertEquals(0.6f, peer.findViewById<View>(R.id.ll_root).alpha)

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
