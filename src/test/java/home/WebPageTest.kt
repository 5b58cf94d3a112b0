package home

import android.app.Activity
import android.media.MediaMetadataRetriever
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.web.WebActivity
import com.rendazo.sscm.ui.webview.ProgressWebView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import start.TestApp

/** A web link (type 6) opens WebActivity on the page's URL; the page's JS bridge reaches JsHelper's handlers. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun webLinkLoadsThePageAndTheBridgeAnswers() {
        TestApp.agree()
        val user = TestApp.login()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRouter.openLink(from, LinkData(type = 6, url = "static/page/SSCM/brandweek.html"))
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        TestApp.settle(2.0)
        val view = findIn<ProgressWebView>(web.window.decorView)!!
        assertTrue(shadowOf(view).lastLoadedUrl, shadowOf(view).lastLoadedUrl.contains("static/page/SSCM/brandweek.html"))

        // The page asks the app for the user's token through the bridge (JsHelper's getAuthorization).
        val native = shadowOf(view).getJavascriptInterface("JsBridgeNative")
        val post = native.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
        post.invoke(native, """{"handlerName":"getAuthorization","callbackId":"page_cb_1"}""")
        TestApp.settle(1.0) { shadowOf(view).lastEvaluatedJavascript?.contains("page_cb_1") == true }
        val answer = shadowOf(view).lastEvaluatedJavascript
        assertTrue(answer, answer.contains("page_cb_1") && answer.contains(user.session!!))

        // ... and closes the page (closePage).
        post.invoke(native, """{"handlerName":"closePage","callbackId":"page_cb_2"}""")
        TestApp.settle(1.0) { web.isFinishing }
        assertTrue(web.isFinishing)
    }

    @Test
    fun pageThatWatchesTheLocationGetsEachFix() {
        TestApp.agree()
        TestApp.login()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val gps = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(gps).setLocationEnabled(true)
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(gps).simulateLocation(android.location.Location("gps").apply { latitude = 31.2235; longitude = 121.445; time = System.currentTimeMillis() })
        val (view, post) = openPageBridge()
        // The page stops any watch left running, then starts its own (stopLocation, startLocation): the fix comes
        // back to it through its onLocationChange handler.
        post("""{"handlerName":"stopLocation","callbackId":"page_cb_1"}""")
        TestApp.settle(0.5)
        post("""{"handlerName":"startLocation","callbackId":"page_cb_2"}""")
        TestApp.settle(5.0) { shadowOf(view).lastEvaluatedJavascript?.contains("onLocationChange") == true }
        val sent = shadowOf(view).lastEvaluatedJavascript
        assertTrue(sent, sent?.contains("onLocationChange") == true)
        post("""{"handlerName":"stopLocation","callbackId":"page_cb_3"}""")
        TestApp.settle(0.5)
    }

    @Test
    @Config(shadows = [community.ShadowGallery::class], instrumentedPackages = ["com.luck.picture.lib.basic"])
    fun pageThatTakesTwoPhotosGetsBothUploads() {
        TestApp.agree()
        TestApp.login()
        val (view, post) = openPageBridge()
        // The page asks for photos (takeMedias); the person picks two, and once both are uploaded the page gets
        // the list of the two with their addresses.
        community.ShadowGallery.pickPhotos(2, "page")
        post("""{"handlerName":"takeMedias","callbackId":"page_cb_1"}""")
        fun answer() = lastMessage(view)?.optString("responseData")
        TestApp.settle(20.0) { answer()?.startsWith("[") == true }
        val files = JSONArray(answer())
        assertEquals(answer(), 2, files.length())
        assertTrue(answer(), (0 until files.length()).all { files.getJSONObject(it).getString("data").startsWith("http") })
    }

    /** The page records a silent video (takeCamera): no loading dialog comes up, and the page hears of the upload. */
    @Test
    @Config(shadows = [ShadowCamera::class], instrumentedPackages = ["com.luck.picture.lib.basic"])
    fun pageThatRecordsASilentVideoShowsNoLoading() {
        TestApp.agree()
        TestApp.login()
        ShadowCamera.recorded = recordedClip()
        val (view, post) = openPageBridge()
        val before = ShadowDialog.getShownDialogs().size
        post("""{"handlerName":"takeCamera","data":"{\"type\":1,\"silent\":true,\"videoMinLength\":0,\"extra\":\"v\"}","callbackId":"page_cb_1"}""")
        TestApp.settle(20.0) { shadowOf(view).lastEvaluatedJavascript?.contains("http") == true }
        assertTrue(shadowOf(view).lastEvaluatedJavascript, shadowOf(view).lastEvaluatedJavascript.contains("onUploadCallback"))
        assertEquals(listOf<Any>(), ShadowDialog.getShownDialogs().drop(before).filterIsInstance<dialog.LoadingDialog>())
    }

    /** The page picks a video (pickMedia 1): the loading dialog shown while it is made ready goes once it is uploaded. */
    @Test
    @Config(shadows = [community.ShadowGallery::class], instrumentedPackages = ["com.luck.picture.lib.basic"])
    fun pageThatPicksAVideoIsFreedOnceItIsUploaded() {
        TestApp.agree()
        TestApp.login()
        community.ShadowGallery.picked = listOf(recordedClip())
        val (view, post) = openPageBridge()
        post("""{"handlerName":"pickMedia","data":"1","callbackId":"page_cb_1"}""")
        TestApp.settle(20.0) { shadowOf(view).lastEvaluatedJavascript?.contains("http") == true }
        assertTrue(shadowOf(view).lastEvaluatedJavascript, shadowOf(view).lastEvaluatedJavascript.contains("http"))
        assertEquals(listOf<Any>(), ShadowDialog.getShownDialogs().filter { it is dialog.LoadingDialog && it.isShowing })
    }

    /** IM chats change while the page is open: the page hears the unread count of all chats, not only of the changed one. */
    @Test
    fun pageHearsTheUnreadCountOfAllChats() {
        community.Nav.loginWithIm("13800000041", "sscm_90041")
        fun receive(from: String) = V2TIMManager.getMessageManager().receiveMessage(V2TIMMessage().apply { sender = from; text = "铺子还在吗" })
        receive("sscm_90024")
        val (view, _) = openPageBridge()
        receive("shop_3001")
        TestApp.settle(1.0) { lastMessage(view)?.optString("handlerName") == "onIMUnreadCountChanged" }
        var total = 0L
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(t: Long) { total = t }
            override fun onError(code: Int, desc: String?) {}
        })
        assertEquals(lastMessage(view).toString(), total.toString(), lastMessage(view)?.optString("data"))
    }

    /** A short clip as the camera leaves it (storage allowed), 640x360 to the media reader. */
    private fun recordedClip(): LocalMedia {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val clip = java.io.File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096)) }
        val source = DataSource.toDataSource(app, android.net.Uri.parse(clip.path))
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360")
        return LocalMedia().apply { realPath = clip.path; path = clip.path; mimeType = "video/mp4"; fileName = clip.name }
    }

    /** The last message the app handed the page through its bridge, as JSON. */
    private fun lastMessage(view: ProgressWebView) = shadowOf(view).lastEvaluatedJavascript?.let { js ->
        JSONObject(JSONTokener(js.substringAfter("(").substringBeforeLast(")")).nextValue() as String) }

    /** Opens the web page by its link and hands back its view and a way to post to its JS bridge. */
    private fun openPageBridge(): Pair<ProgressWebView, (String) -> Unit> {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRouter.openLink(from, LinkData(type = 6, url = "static/page/SSCM/brandweek.html"))
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        TestApp.settle(2.0)
        val view = findIn<ProgressWebView>(web.window.decorView)!!
        val native = shadowOf(view).getJavascriptInterface("JsBridgeNative")
        val post = native.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
        return view to { message -> post.invoke(native, message) }
    }
}

/** The camera (test-only shadow of PictureSelector's camera, which needs a device): a person records [recorded]. */
@Implements(PictureSelectionCameraModel::class)
class ShadowCamera {
    @Implementation
    fun forResult(call: OnResultCallbackListener<LocalMedia>) = call.onResult(arrayListOf(recorded!!))
    companion object { var recorded: LocalMedia? = null }
}
