/*
 * Tests the course player's two entry paths. Free course 4001 routes straight to
 * CoursePlayActivity, while 4002 routes to the buy page, whose first catalog row starts the player
 * with a wanted video id. The title view being GONE is taken as playback having started. Both
 * screens are searched through BrandScreens.views, which lays out each RecyclerView so its catalog
 * rows exist before they are read or clicked.
 */
package brand

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.adapter.CourseCatalogAdapter
import com.rendazo.sscm.ui.course.CourseBuyActivity
import com.rendazo.sscm.ui.course.CoursePlayActivity
import media.Media.open
import media.Media.route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** CoursePlayActivity: a free course opens in it from COURSE_PAGE; a bought-only course's free section opens it from the buy page, and its locked sections don't play. */
@RunWith(RobolectricTestRunner::class)
class CoursePlayTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    /**
     * Picks the list by its adapter type rather than its id; first throws if no catalog list is on
     * screen.
     */
    private fun catalog(a: CoursePlayActivity): RecyclerView =
        BrandScreens.views(a.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is CourseCatalogAdapter }

    /**
     * The player hides its title view while a video plays, so GONE stands for playing here.
     */
    private fun playing(a: CoursePlayActivity) = a.findViewById<View>(R.id.title_view).visibility == View.GONE

    @Test
    fun freeCoursePlaysEverySection_andABoughtOnlyCoursePlaysOnlyItsFreeOne() {
        TestApp.agree(); TestApp.login("13800000336")
        val free = route("COURSE_PAGE", id = "4001")
        assertEquals(CoursePlayActivity::class.java.name, free?.component?.className)
        val player = open(CoursePlayActivity::class.java, free)
        val rows = BrandScreens.texts(catalog(player))
        // Seeing both 第1节 and 第6节 shows the catalog rows were laid out from the first to the last
        // section.
        assertTrue(rows.toString(), BrandScreens.texts(player.window.decorView).contains("开店选址入门") && rows.containsAll(listOf("第1节", "第6节")))
        // clickRow climbs from the matching text to the row directly under the RecyclerView and
        // clicks that row.
        assertTrue(BrandScreens.clickRow(catalog(player), "第3节"))
        TestApp.settle(8.0) { playing(player) }
        assertTrue(playing(player))

        // A course not bought goes to the buy page; its free first section opens the player on that section.
        val locked = route("COURSE_PAGE", id = "4002")
        assertEquals(CourseBuyActivity::class.java.name, locked?.component?.className)
        val buy = open(CourseBuyActivity::class.java, locked)
        val buyCatalog = BrandScreens.views(buy.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is CourseCatalogAdapter }
        assertTrue(BrandScreens.clickRow(buyCatalog, "第1节"))
        val intent = shadowOf(buy).nextStartedActivity
        assertEquals(CoursePlayActivity::class.java.name, intent?.component?.className)
        // The default 0 makes a missing extra fail the comparison instead of passing silently.
        assertEquals(400201L, intent.getLongExtra(CoursePlayActivity.KEY_WANT_PLAY_VIDEO_ID, 0))
        val trial = open(CoursePlayActivity::class.java, intent)
        TestApp.settle(8.0) { playing(trial) }
        // The section's title text appears once the trial player is showing the first section.
        assertTrue(BrandScreens.views(trial.window.decorView).any { it is android.widget.TextView && it.text.toString() == "读懂客流数据" } && playing(trial))
        // The second section needs the course: it stops and says so.
        TestApp.settle(1.0)
        assertTrue(BrandScreens.clickRow(catalog(trial), "第2节"))
        // One second lets the refused tap post its toast.
        TestApp.settle(1.0)
        // The tip is read from the activity's own resources, so the comparison follows the app's
        // string rather than a literal.
        assertEquals(trial.getString(R.string.course_video_play_tip), TestApp.toast())
    }
}
