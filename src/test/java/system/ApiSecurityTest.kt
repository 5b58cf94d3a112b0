package system

import com.rendazo.sscm.R
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.ui.login.LoginActivity
import com.rendazo.sscm.ui.querydata.QueryDataV4Activity
import com.rendazo.sscm.ui.shoplocation.ShopLocationAnalysisActivity
import com.rendazo.android.common.data.LinkData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.TestApp
import java.net.HttpURLConnection
import java.net.URL

/**
 * Request auth: calls marked `sscm-auth` carry the token the backend issued at login; once the backend no longer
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
        TestApp.settle(8.0) { opened = TestApp.started(ShopLocationAnalysisActivity::class.java, host); opened != null }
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
        assertNull("a refused call opened the screen", TestApp.started(ShopLocationAnalysisActivity::class.java, host))

        TestApp.clickInDialog(dialog, host.getString(R.string.confirmed))
        TestApp.settle(2.0)
        assertNull("still logged in", UserManager.userLiveData.value)
        assertNotNull("the login screen did not open", TestApp.started(LoginActivity::class.java, host))
    }

    /**
     * The security captcha: a user whose token already made the survey call more than the backend allows in a minute
     * (as a script would) is answered 201067; the app then starts its captcha step, which the captcha stand-in can't
     * pass, so the user is told verification failed and no survey is generated or opened.
     */
    @Test
    fun tooManyCallsStartTheCaptchaAndAFailedOneStopsTheRequest() {
        val host = Kit.loginToScreen("13800000053")
        val token = UserManager.userLiveData.value!!.session!!
        val userId = UserManager.userLiveData.value!!.id
        repeat(20) { post("app/v1/around/survey/generateAroundSurvey", token) }

        AppRouter.openLink(host, LinkData(type = 5, url = "DATA_MAP_PAGE_V4"))
        val page = Robolectric.buildActivity(QueryDataV4Activity::class.java,
            TestApp.started(QueryDataV4Activity::class.java, host)!!).setup().get()
        TestApp.settle(4.0)
        home.findIn<MapView>(page.window.decorView)!!.map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(31.2304, 121.4737)))
        TestApp.settle(3.0)
        val links = ArrayList<LinkData>()
        LiveEventBus.get("link", LinkData::class.java).observeForever { links.add(it) }
        page.findViewById<android.widget.TextView>(R.id.tvPoiName).performClick()
        TestApp.settle(10.0) { TestApp.toast() == "验证未通过，无法继续使用" }
        assertEquals("验证未通过，无法继续使用", TestApp.toast())
        assertTrue("a survey was generated", Kit.rows("aroundSurveys").none { it.optString("userId") == userId })
        assertTrue("a report was opened", links.isEmpty())
    }

    private fun post(path: String, token: String, body: String = "{}"): Int {
        val c = URL(System.getProperty("sscm.appUrl") + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Authorization", token); c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.responseCode
    }
}
