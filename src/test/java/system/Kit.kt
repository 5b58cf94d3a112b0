package system

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendazo.sscm.ui.main.MainActivity
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.TestApp
import java.net.URL

/** What the system job tests share: the server's kept rows, the main screen after login, texts on screen. */
object Kit {
    /** Rows the backend stand-in keeps in [table] (its _stub/rows call). */
    fun rows(table: String): List<JSONObject> {
        val body = JSONObject(URL(System.getProperty("sscm.appUrl") + "_stub/rows?table=$table").readText())
        val data: JSONArray = body.getJSONArray("data")
        return (0 until data.length()).map { data.getJSONObject(it) }
    }

    /** Consent and login as the app does; the login starts the main screen. MainActivity itself can't be built here
     *  yet (its start-up location call loads the Tencent location SDK, which fails class verification under
     *  Robolectric), so a plain screen stands on top of the stack as the current activity. */
    fun loginToScreen(phone: String): Activity {
        TestApp.agree()
        TestApp.login(phone)
        TestApp.started(MainActivity::class.java) ?: error("login did not start the main screen")
        return Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** The web page's side of the JS bridge: posts a call to a handler the app registered and waits for its answer. */
object Page {
    private var seq = 0

    fun call(view: android.webkit.WebView, handler: String, data: String? = null, seconds: Double = 5.0): String? {
        val id = "cb_page_${++seq}"
        val msg = JSONObject().put("handlerName", handler).put("callbackId", id)
        if (data != null) msg.put("data", data)
        val native = shadowOf(view).getJavascriptInterface("JsBridgeNative")
        native.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }.invoke(native, msg.toString())
        var answer: JSONObject? = null
        start.TestApp.settle(seconds) { answer = responses(view).firstOrNull { it.optString("responseId") == id }; answer != null }
        return answer?.let { if (it.isNull("responseData")) null else it.optString("responseData") }
    }

    /** The bridge message the app sent into the page last (WebViewJavascriptBridge._handleMessageFromNative). */
    fun responses(view: android.webkit.WebView): List<JSONObject> =
        Regex("_handleMessageFromNative\\((\".*\")\\);").findAll(shadowOf(view).lastEvaluatedJavascript ?: "")
            .map { JSONObject(JSONArray("[" + it.groupValues[1] + "]").getString(0)) }.toList()
}
