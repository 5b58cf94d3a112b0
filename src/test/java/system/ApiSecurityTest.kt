package system

import com.rendazo.sscm.R
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.ui.login.LoginActivity
import com.rendazo.sscm.ui.shoplocation.ShopLocationAnalysisActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.TestApp
import java.net.HttpURLConnection
import java.net.URL

/**
 * Job 52, request auth: calls marked `sscm-auth` carry the token the backend issued at login; once the backend no longer
 * knows that token (the session was closed elsewhere) the call is refused, the screen shows "login expired", and its
 * button logs the user out and opens the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class ApiSecurityTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun issuedTokenIsCarriedAndARevokedOneSendsTheUserToLogin() {
        val host = Kit.loginToScreen("13800000052")
        val token = UserManager.userLiveData.value!!.session!!

        // With the issued token the report card opens its screen.
        AppRouter.openUrl(host, "10001")
        var opened: android.content.Intent? = null
        TestApp.settle(8.0) { opened = Kit.started(ShopLocationAnalysisActivity::class.java, host); opened != null }
        assertEquals("10001", opened?.getStringExtra("key_ref_id"))

        // The session is closed on the server (the app's own logout call, from another client).
        val c = URL(System.getProperty("sscm.appUrl") + "app/v1/user/logout").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Authorization", token); c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{}".toByteArray()) }
        assertEquals(200, c.responseCode)

        AppRouter.openUrl(host, "10001")
        TestApp.settle(8.0) { ShadowDialog.getLatestDialog()?.isShowing == true &&
            Kit.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(host.getString(R.string.login_expire)) }
        val dialog = ShadowDialog.getLatestDialog()
        val shown = Kit.texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), shown.contains(host.getString(R.string.login_expire)))
        assertNull("a refused call opened the screen", Kit.started(ShopLocationAnalysisActivity::class.java, host))

        TestApp.clickInDialog(dialog, host.getString(R.string.confirmed))
        TestApp.settle(2.0)
        assertNull("still logged in", UserManager.userLiveData.value)
        assertNotNull("the login screen did not open", Kit.started(LoginActivity::class.java, host))
    }
}
