package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendazo.sscm.R
import com.rendazo.sscm.privacy.PrivacyManager
import com.rendazo.sscm.ui.login.LoginActivity
import com.rendazo.sscm.ui.splash.SplashActivity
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

/** Job 1, the start: App, then the splash's privacy gate (agree goes on to login, decline leaves). */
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
        val splash: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertFalse(PrivacyManager.isGranted())
        show("agreement dialog", ShadowDialog.getLatestDialog().window!!.decorView)
        TestApp.clickInDialog(ShadowDialog.getLatestDialog(), splash.getString(R.string.agreement))
        TestApp.settle(3.0)
        assertTrue(PrivacyManager.isGranted())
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
}
