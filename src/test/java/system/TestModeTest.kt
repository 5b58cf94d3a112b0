/*
 * Checks in one test that the About page's long-press trigger starts no test-mode screen, then
 * builds that screen directly and reads the build info it shows. Login goes through
 * Kit.loginToScreen, and AboutActivity is built from the intent the router started, so the trigger
 * is looked up on the real About layout.
 */
package system

import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.me.AboutActivity
import com.rendazo.sscm.ui.me.TestModeActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.TestApp

/** Dev and test mode: in this (production) build About's hidden long-press opens no test mode; the test-mode
 *  screen itself shows the build's info. */
@RunWith(RobolectricTestRunner::class)
class TestModeTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun aboutKeepsTestModeClosedInProduction() {
        val main = Kit.loginToScreen("13800000009")
        AppRouter.openLink(main, LinkData(type = 5, url = "ABOUT"))
        val about = Robolectric.buildActivity(AboutActivity::class.java, TestApp.started(AboutActivity::class.java, main)!!).setup().get()
        val trigger = about.findViewById<android.view.View>(com.rendazo.sscm.R.id.test_mode_trigger)
        trigger.performLongClick()
        // After the long press, the check is that no TestModeActivity start was recorded from the
        // About activity.
        TestApp.settle(0.5)
        assertNull("test mode opened in a production build", TestApp.started(TestModeActivity::class.java, about))

        val testMode = Robolectric.buildActivity(TestModeActivity::class.java).setup().get()
        assertTrue("工程模式" in Kit.texts(testMode.window.decorView))
        // Clicking flow_first shows a dialog whose texts must include the release build type.
        testMode.findViewById<android.view.View>(com.rendazo.sscm.R.id.flow_first).performClick()
        TestApp.settle(0.5)
        assertTrue(Kit.texts(ShadowDialog.getLatestDialog().window!!.decorView).any { "build_type：release" in it })
    }
}
