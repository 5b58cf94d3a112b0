package start

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.rendazo.sscm.data.User
import com.rendazo.sscm.loginUser
import com.rendazo.sscm.privacy.PrivacyManager
import com.rendazo.sscm.ui.login.LoginViewModel
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.net.URL
import java.time.Duration

/** What the job tests share: the backend stand-in, letting the app run a while, taps by text, consent and login. */
object TestApp {
    /** Starts the backend stand-in once per JVM; call it from @BeforeClass, before App reads the address. */
    fun backend() {
        if (System.getProperty("sscm.appUrl") == null) StubServer.startForApp()
    }

    /** Lets the main looper (and its clock) and the app's background calls run until [done] or [seconds] pass. */
    fun settle(seconds: Double = 3.0, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun click(root: View, text: String): Boolean {
        if (root is TextView && root.text.toString() == text) return root.performClick()
        if (root is ViewGroup) for (i in 0 until root.childCount) if (click(root.getChildAt(i), text)) return true
        return false
    }

    fun clickInDialog(dialog: Dialog, text: String) =
        assertTrue("no '$text' in the dialog", click(dialog.window!!.decorView, text))

    /** The consent the splash's privacy dialog records on "agree". */
    fun agree() {
        var done = false
        PrivacyManager.grant(RuntimeEnvironment.getApplication()) { done = true }
        settle(5.0) { done }
    }

    /** Logs in by SMS code through the login screens' view model, then hands the user on as SecurityCodeActivity does. */
    fun login(phone: String = "13800000001"): User {
        val vm = LoginViewModel()
        vm.sendLoginSms(phone)
        settle(10.0) { vm.smsResult.value != null }
        val sms = URL(System.getProperty("sscm.appUrl") + "_stub/sms?phone=$phone").readText()
        val code = Regex("验证码 (\\d{4})").find(sms)!!.groupValues[1]
        vm.login(code, phone)
        settle(10.0) { vm.loginResult.value != null }
        val user = vm.loginResult.value!!.data!!
        RuntimeEnvironment.getApplication().loginUser(user)
        settle(1.0)
        return user
    }

    /** The text of the latest toast (blankj's ToastUtils shows it in a view of its own), or null. */
    fun toast(): String? {
        val t = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return t.view?.let { texts(it).joinToString(" ") } ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
    }

    /** The next activity of [cls] started from the application or from one of [from] (earlier starts passed over). */
    fun started(cls: Class<*>, vararg from: android.app.Activity): android.content.Intent? {
        val sources = listOf(shadowOf(RuntimeEnvironment.getApplication())::getNextStartedActivity) +
            from.map { shadowOf(it)::getNextStartedActivity }
        for (next in sources) {
            while (true) {
                val i = next() ?: break
                if (i.component?.className == cls.name) return i
            }
        }
        return null
    }

    /**
     * Forgets the click filter's last tap. The filter lives as long as the app's process; here it outlives each test's
     * app and clock, so a tap on a view id another test tapped last could be dropped as a repeat.
     */
    fun freshClickFilter() {
        listeners.ClickFilter.isFastClick("start.TestApp")
    }
}
