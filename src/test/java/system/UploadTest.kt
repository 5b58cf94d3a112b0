/*
 * Opens a web page through the router, plants a small text file in the cache directory and asks
 * the page's bridge handler reUploadFile to send it. The call only starts the upload. The test
 * then polls the scripts the app sends into the page for a message to the named callback
 * onShelfUpload, skipping results whose code is 1 or 200. It checks the final result's code, extra
 * and URL against the stub's kept uploads and against the file served at that URL.
 */
package system

import android.Manifest
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.web.WebActivity
import com.rendazo.sscm.ui.webview.ProgressWebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.TestApp
import java.io.File

/**
 * Uploads for web pages: a page's reUploadFile sends the local file to the upload storage the backend names
 * (its OBS policy), and the page's upload callback gets the result with the file's address.
 */
@RunWith(RobolectricTestRunner::class)
class UploadTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun pageUploadsAFileAndGetsItsAddress() {
        TestApp.agree()
        val user = TestApp.login("13800000049")
        val app = RuntimeEnvironment.getApplication()
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AppRouter.openLink(from, LinkData(type = 6, url = "static/page/SSCM/bunk.html"))
        val web = Robolectric.buildActivity(WebActivity::class.java, TestApp.started(WebActivity::class.java, from)!!).setup().get()
        val view = home.findIn<ProgressWebView>(web.window.decorView)!!
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photo = File(app.cacheDir, "bunk-49.jpg").apply { writeText("photo of the stock, job 49") }

        // seconds = 0.5 keeps the wait for the handler's own answer short; the result that matters
        // arrives later, through the callback named in the data.
        Page.call(view, "reUploadFile", JSONObject().put("type", 0).put("path", photo.path).put("extra", "shelf-3")
            .put("callbackName", "onShelfUpload").toString(), seconds = 0.5)
        var result: JSONObject? = null
        TestApp.settle(15.0) {
            // optInt with a default of 1 turns a missing code into 1, so messages without a code
            // are skipped along with those carrying code 200.
            result = Page.responses(view).firstOrNull { it.optString("handlerName") == "onShelfUpload" }
                ?.let { JSONObject(it.getString("data")) }?.takeIf { it.optInt("code", 1) != 1 && it.optInt("code") != 200 }
            result != null
        }
        assertNotNull("the page got no upload result", result)
        assertEquals(result.toString(), 0, result!!.getInt("code"))
        assertEquals("shelf-3", result!!.getString("extra"))
        val url = result!!.getString("data")
        val path = java.net.URI(url).path // the OBS client escapes the key's slashes in the address
        assertTrue(url, path.contains("u${user.id}android/shop/image/"))
        // The stored key is matched as a suffix of the URL's decoded path, since the path also
        // holds what comes before the key.
        val stored = Kit.rows("uploads").firstOrNull { path.endsWith(it.getString("key")) }
        assertNotNull("the storage keeps no such file: $url", stored)
        assertEquals("photo of the stock, job 49", stored!!.getString("content"))
        assertEquals("photo of the stock, job 49", java.net.URL(url).readText())
    }
}
