/*
 * Drives a live room and a live playback through the router against the stub backend. The room
 * opens from its routed intent; once its title shows, a comment sent with the keyboard's send
 * action must appear in the stub's liveComments table. The playback then opens the same way, and a
 * tap on its duration text must bring up a dialog listing a stored comment.
 */
package media

import com.rendazo.sscm.LiveActivity
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.live.LivePlaybackActivity
import media.Media.open
import media.Media.route
import media.Media.shows
import media.Media.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.TestApp

/** A live room and a live playback with its comments. */
@RunWith(RobolectricTestRunner::class)
class LiveTest {
    companion object {
        /**
         * Starts the stub backend once, before any test, because kept() reads its rows over HTTP.
         */
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun liveRoomAndPlaybackWithComments() {
        // Login comes first because the kept comment must carry the logged-in user's name, 用户0001.
        TestApp.agree(); TestApp.login()
        val live = route("LIVE", id = "9001")
        assertEquals(LiveActivity::class.java.name, live?.component?.className)
        val room = open(LiveActivity::class.java, live)
        TestApp.settle(8.0) { shows(room, "开店选址直播：商圈怎么看") }
        assertTrue(shows(room, "开店选址直播：商圈怎么看"))
        assertTrue(shows(room, "1.2w"))
        // A comment sent from the room's box (the keyboard's send) is kept under the user's name.
        val box = room.findViewById<android.widget.EditText>(R.id.et_comment)
        box.setText("人流数据在哪看")
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
        // Fetches the whole table again on each call, so the wait below sees rows stored after the
        // send.
        fun kept() = java.net.URL(System.getProperty("sscm.appUrl") + "_stub/rows?table=liveComments").readText()
        TestApp.settle(5.0) { kept().contains("人流数据在哪看") }
        assertTrue(kept(), kept().contains("\"username\":\"用户0001\""))

        val back = route("LIVE_PLAYBACK", id = "9101")
        assertEquals(LivePlaybackActivity::class.java.name, back?.component?.className)
        val playback = open(LivePlaybackActivity::class.java, back)
        TestApp.settle(8.0) { shows(playback, "开店选址直播：商圈怎么看") }
        assertTrue(shows(playback, "从人流、租金、竞品三个方面拆解商圈。"))
        playback.findViewById<android.view.View>(R.id.duration_text).performClick()
        // The dialog may not exist yet, so a null from getLatestDialog() counts as not shown and
        // the wait goes on.
        TestApp.settle(8.0) { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("讲得很清楚") } == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("讲得很清楚"))
    }
}
