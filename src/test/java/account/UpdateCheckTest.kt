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
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8, app update: the check's outcomes as UpdateManager hands them on (prompt or result). */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    private fun check(info: UpdateInfo): Pair<UpdateSession?, UpdateResult?> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var session: UpdateSession? = null
        var result: UpdateResult? = null
        UpdateManager.setChecker { info }
        UpdateManager.checkUpdate(activity, { session = it }, { result = it })
        val end = System.currentTimeMillis() + 5000
        while (session == null && result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        Thread.sleep(600) // UpdateManager drops a second check within 500 ms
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
}
