/*
 * Drives the app's WiFi and cell collection end to end under Robolectric. The test first plants
 * two WiFi scan results and one registered LTE cell in the shadow system services. It then starts
 * the splash screen, checks that nothing was collected before consent, consents, logs in and opens
 * the collection web page through the router. A local collect() helper runs the page's
 * startCollect and stopCollect bridge calls. It runs twice on the same planted scan data, before
 * and after the location permissions are granted, so that the two JSON results can be compared.
 */
package system

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import app.collect.CollectManager
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.splash.SplashActivity
import com.rendazo.sscm.ui.web.WebActivity
import com.rendazo.sscm.ui.webview.ProgressWebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import start.TestApp

/**
 * WiFi/cell collection for web pages (JS startCollect/stopCollect): nothing runs before the privacy consent;
 * after consent a page's startCollect scans WiFi and cells (a second start while one runs is refused), and stopCollect
 * hands the page what was found (both WiFi networks) — cells only once the location permission is granted.
 */
@RunWith(RobolectricTestRunner::class)
class CollectTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun collectionWaitsForConsentAndPermission() {
        val app = RuntimeEnvironment.getApplication()
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Two networks with distinct BSSIDs, one on 2.4 GHz (2437) and one on 5 GHz (5180), so
        // that the asserts can find each one in the collected JSON by its BSSID.
        shadowOf(wifi).setScanResults(arrayListOf(ScanResult().apply {
            SSID = "shop-wifi"; BSSID = "aa:bb:cc:dd:ee:51"; level = -48; frequency = 2437; capabilities = "[WPA2]"
        }, ScanResult().apply {
            SSID = "mall-guest"; BSSID = "aa:bb:cc:dd:ee:52"; level = -70; frequency = 5180; capabilities = "[ESS]"
        }))
        // A single registered LTE cell; its cell id 5151 is the value the last assert looks for in
        // baseStationList.
        val lte = CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(
            CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00").setCi(5151).setTac(4321).setPci(7).build()
        ).build()
        val phone = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // Both the direct list and the callback list hold the cell, so it is present whichever of
        // the two is read.
        phone.setAllCellInfo(listOf(lte)); phone.setCallbackCellInfos(listOf(lte))

        // The app starts: the privacy dialog waits for the answer and no collection has ever run.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        TestApp.settle(3.0)
        // stopCollect is called directly on the manager; a null wifiList shows that no scan result
        // was kept before consent.
        assertNull("collected before consent", CollectManager.INSTANCE.stopCollect().wifiList)

        TestApp.agree()
        TestApp.login("13800000051")
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AppRouter.openLink(from, LinkData(type = 6, url = "static/page/SSCM/collect.html"))
        val intent = TestApp.started(WebActivity::class.java, from)!!
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val view = home.findIn<ProgressWebView>(web.window.decorView)!!

        // No location permission: WiFi is scanned, the cells stay unread.
        fun collect(): JSONObject {
            assertEquals("true", Page.call(view, "startCollect"))
            assertEquals("a second start while one runs is refused", "false", Page.call(view, "startCollect"))
            TestApp.settle(2.0)
            // Announces the planted scan results, as the system does when a scan finishes.
            app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            TestApp.settle(6.0)
            return JSONObject(Page.call(view, "stopCollect")!!)
        }
        val before = collect()
        assertTrue(before.toString(), before.toString().contains("aa:bb:cc:dd:ee:51") && before.toString().contains("aa:bb:cc:dd:ee:52"))
        // Without permission, baseStationList is still present, so getJSONArray does not throw,
        // and its length is 0.
        assertEquals(before.toString(), 0, before.getJSONArray("baseStationList").length())

        // Only the permission state changes here; the second collect() sees the same WiFi results
        // and cell as the first.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val after = collect()
        assertTrue(after.toString(), after.toString().contains("aa:bb:cc:dd:ee:51"))
        assertTrue(after.toString(), after.getJSONArray("baseStationList").toString().contains("5151"))
    }
}
