package account

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.login.ScanLoginActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** Job 4: a scanned web-login QR code opens ScanLoginActivity through the router; confirming logs the web page in. */
@RunWith(RobolectricTestRunner::class)
class ScanLoginTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    /** Opens the scanned [qrcode] through the router, confirms it and returns the toast the screen shows as it closes. */
    private fun scanAndConfirm(qrcode: String): String? {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppRouter.openLink(host, LinkData(type = 5, url = "SCANCODE_LOGIN_PAGE", params = qrcode))
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(ScanLoginActivity::class.java.name, intent.component?.className)
        val scan = Robolectric.buildActivity(ScanLoginActivity::class.java, intent).setup().get()
        scan.mBinding.detailText.performClick()
        TestApp.settle(10.0) { scan.isFinishing }
        assertTrue(scan.isFinishing)
        TestApp.settle(0.5)
        return TestApp.toast()
    }

    /** The web login page asks the server for a code, which the phone scans. */
    private fun webCode() = JSONObject(AccountTestKit.call("app/v1/qrcodeLogin/qrcode/create", "{}", null))
        .getJSONObject("data").getString("qrcode")

    @Test
    fun job4_confirmingAScannedCodeLogsTheWebIn() {
        TestApp.agree()
        TestApp.login("13800000041")
        val first = webCode()
        assertEquals("扫码登录成功", scanAndConfirm(first))
        // A second browser's code logs in too.
        assertEquals("扫码登录成功", scanAndConfirm(webCode()))
        // The first code is used up: the server kept it as confirmed, so scanning it again fails.
        assertEquals("扫码登录失败", scanAndConfirm(first))
        val again = JSONObject(AccountTestKit.call("app/v1/qrcodeLogin/qrcode/confirmLoginQrCode", "{\"qrcode\":\"$first\"}"))
        assertEquals("fail", again.getJSONObject("data").getString("qrStatus"))
    }
}
