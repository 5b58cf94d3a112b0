package account

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.rendazo.sscm.update.UpdateInfo
import com.rendazo.sscm.update.UpdateManager
import com.rendazo.sscm.update.UpdateResult
import com.rendazo.sscm.update.UpdateSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import android.view.View
import android.widget.TextView
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.me.AboutActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import start.TestApp
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** App update: the check's outcomes as UpdateManager hands them on (prompt or result). */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    private fun check(info: UpdateInfo): Pair<UpdateSession?, UpdateResult?> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var session: UpdateSession? = null
        var result: UpdateResult? = null
        Thread.sleep(600) // UpdateManager drops a second check within 500 ms (also one another test made)
        UpdateManager.setChecker { info }
        UpdateManager.checkUpdate(activity, { session = it }, { result = it })
        val end = System.currentTimeMillis() + 5000
        while (session == null && result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return session to result
    }

    @Test
    fun noUpdateAnswers1001_aForcedUpdatePrompts() {
        val noUpdate = check(UpdateInfo(hasUpdate = false))
        assertNull(noUpdate.first)
        assertEquals(UpdateResult.CHECK_SUCCESS_NO_UPDATE, noUpdate.second?.code)

        // A forced update (not ignorable, so the ignore list in MMKV is not read) is prompted with its info.
        val info = UpdateInfo(hasUpdate = true, isForce = true, newVersion = "9.9.9", url = "http://127.0.0.1:9/sscm.apk", hash = "abc")
        val prompted = check(info)
        assertEquals("9.9.9", prompted.first?.info?.newVersion)
        assertNull(prompted.second)
    }

    /** About shows the installed version and opens its rows' pages; its "check update" asks the server's checkVersion with the installed version and shows its answer. */
    @Test
    fun aboutAsksTheServerForTheInstalledVersion() {
        TestApp.agree()
        val app = RuntimeEnvironment.getApplication()
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        fun check(installed: String?): android.app.Dialog? {
            if (installed != null) shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = installed
            ShadowDialog.reset(); org.robolectric.shadows.ShadowToast.reset()
            TestApp.settle(1.0) // UpdateManager drops a second check within 500 ms, the click filter a tap within 500 ms
            about.mBinding.checkUpdate.performClick()
            TestApp.settle(8.0) { ShadowDialog.getLatestDialog()?.isShowing == true || TestApp.toast() != null }
            return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        }
        // The installed version is the manifest's, which is the server's latest.
        assertEquals("v6.0.2", about.mBinding.tvVersion.text.toString())
        assertNull("the latest version was offered an update", check(null))
        assertEquals(about.getString(R.string.update_no_newer), TestApp.toast())
        // About's rows open their pages.
        TestApp.freshClickFilter()
        about.mBinding.tvProtocol.performClick()
        TestApp.settle(1.0)
        val page = TestApp.started(com.rendazo.sscm.ui.web.WebActivity::class.java, about)?.getStringExtra("url")
        assertTrue(page.toString(), page?.endsWith("static/page/SSCM/useragreement.html") == true)

        // An older version is offered the server's latest, which it may put off.
        val optional = check("5.9.0")!!
        val shown = AccountTestKit.texts(optional.window!!.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("6.0.2") } && shown.any { it.contains("数据地图体验优化") })
        val cancel = optional.findViewById<TextView>(com.qiyukf.unicorn.R.id.tv_cancel)
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        assertTrue(!optional.isShowing)

        // One below the lowest allowed must update: no cancel, and Back does not close it.
        val forced = check("4.9.0")!!
        assertEquals(View.GONE, forced.findViewById<TextView>(com.qiyukf.unicorn.R.id.tv_cancel).visibility)
        forced.onBackPressed()
        assertTrue(forced.isShowing)
        forced.dismiss()
    }
}
