package account

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.login.ScanLoginActivity
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.scan.ScanActivity
import org.robolectric.RuntimeEnvironment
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

/** A scanned web-login QR code (the router's link, or the main screen's scan) opens ScanLoginActivity; confirming logs the web page in. */
@RunWith(RobolectricTestRunner::class)
class ScanLoginTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    /** Opens the scanned [qrcode] through the router, confirms it and returns the toast the screen shows as it closes. */
    private fun scanAndConfirm(qrcode: String, opened: Intent? = null): String? {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        if (opened == null) AppRouter.openLink(host, LinkData(type = 5, url = "SCANCODE_LOGIN_PAGE", params = qrcode))
        val intent: Intent = opened ?: shadowOf(host).nextStartedActivity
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
    fun confirmingAScannedCodeLogsTheWebIn() {
        TestApp.agree()
        TestApp.login("13800000041")
        val first = webCode()
        assertEquals("扫码登录成功", scanAndConfirm(first))
        // A second browser's code, scanned with the main screen's scan (camera allowed), logs in too.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        AppRouter.openLink(main, LinkData(type = 5, url = "SCAN_KIT"))
        val scanner = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scanner?.intent?.component?.className)
        val code = webCode()
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra(ScanActivity.SCAN_RESULT, code))
        assertEquals("扫码登录成功", scanAndConfirm(code, TestApp.started(ScanLoginActivity::class.java, main)))
        // The first code is used up: the server kept it as confirmed, so scanning it again fails.
        assertEquals("扫码登录失败", scanAndConfirm(first))
        val again = JSONObject(AccountTestKit.call("app/v1/qrcodeLogin/qrcode/confirmLoginQrCode", "{\"qrcode\":\"$first\"}"))
        assertEquals("fail", again.getJSONObject("data").getString("qrStatus"))
    }
}
