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

    @Test
    fun job4_confirmingAScannedCodeLogsTheWebIn() {
        TestApp.agree()
        TestApp.login("13800000041")
        // The web login page asks the server for a code, which the phone scans.
        val qrcode = JSONObject(AccountTestKit.call("app/v1/qrcodeLogin/qrcode/create", "{}", null))
            .getJSONObject("data").getString("qrcode")

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppRouter.openLink(host, LinkData(type = 5, url = "SCANCODE_LOGIN_PAGE", params = qrcode))
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(ScanLoginActivity::class.java.name, intent.component?.className)

        val scan = Robolectric.buildActivity(ScanLoginActivity::class.java, intent).setup().get()
        scan.mBinding.detailText.performClick()
        TestApp.settle(10.0) { scan.isFinishing }
        assertTrue(scan.isFinishing)
        // The code is used up: the server kept it as confirmed, so a second confirm fails.
        val again = JSONObject(AccountTestKit.call("app/v1/qrcodeLogin/qrcode/confirmLoginQrCode", "{\"qrcode\":\"$qrcode\"}"))
        assertEquals("fail", again.getJSONObject("data").getString("qrStatus"))
    }
}
