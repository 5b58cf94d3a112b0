package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.rendazo.sscm.R
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.privacy.PrivacyManager
import com.rendazo.sscm.ui.login.LoginActivity
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.splash.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start: App, then the splash's privacy gate (agree goes on to login, decline leaves); a signed-in start shows the splash ad. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()

        /** The texts a person sees on [root], printed for the start command. */
        fun show(title: String, root: View): List<String> {
            val texts = mutableListOf<String>()
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            println("== $title\n" + texts.joinToString("\n") { "  $it" })
            return texts
        }
    }

    @Test
    fun agreeingRecordsConsentAndOpensLogin() {
        UserManager.logout() // another test of this JVM may have logged in
        val splash: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertFalse(PrivacyManager.isGranted())
        show("agreement dialog", ShadowDialog.getLatestDialog().window!!.decorView)
        // The dialog's window wraps its content: it has a width a person can read and tap.
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.width > 0)
        TestApp.clickInDialog(ShadowDialog.getLatestDialog(), splash.getString(R.string.agreement))
        TestApp.settle(3.0)
        assertTrue(PrivacyManager.isGranted())
        assertTrue("fonts not loaded", app.font.FontManager.dinBoldTypeface != null && app.font.FontManager.premiumTitleTypeface != null)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertTrue(show("login screen", login.window.decorView).isNotEmpty())
    }

    @Test
    fun decliningTwiceLeavesTheApp() {
        val splash: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestApp.clickInDialog(ShadowDialog.getLatestDialog(), splash.getString(R.string.reject))
        // "Back to check" keeps the privacy dialog; "do not use" leaves.
        TestApp.clickInDialog(ShadowDialog.getLatestDialog(), splash.getString(R.string.do_not_use))
        TestApp.settle(1.0)
        assertFalse(PrivacyManager.isGranted())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aSignedInStartShowsTheSplashAd() {
        TestApp.agree()
        val user = TestApp.login()
        // The main screen fetches the splash ad and keeps it; the next start shows its picture from the server's files.
        Robolectric.buildActivity(MainActivity::class.java, TestApp.started(MainActivity::class.java)).setup()
        TestApp.settle(8.0) { !MMKV.defaultMMKV().decodeString("splash_advertising_config_${user.id}", "").isNullOrEmpty() }
        val splash: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val ad = splash.findViewById<ImageView>(R.id.iv_ad)
        TestApp.settle(8.0) { ad.drawable != null }
        assertTrue("no splash ad shown", ad.isShown && (ad.drawable?.intrinsicWidth ?: 0) > 0)
        assertTrue(show("splash ad", splash.window.decorView).contains("查看详情"))
    }
}
