package community

import android.widget.EditText
import com.rendazo.sscm.R
import com.rendazo.sscm.community.ui.publish.CommunityPublishActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.LinkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** Job 40, publish to the community: COMMUNITY_PUBLISH_PAGE shows the server's tags; a post without media is refused. */
@RunWith(RobolectricTestRunner::class)
class CommunityPublishTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    @Test
    fun tagsLoad_andAPostWithoutMediaIsNotPublished() {
        TestApp.agree(); TestApp.login("13800000040")
        val intent = Nav.route("COMMUNITY_PUBLISH_PAGE")
        assertEquals(CommunityPublishActivity::class.java.name, intent.component?.className)
        val a = Nav.open<CommunityPublishActivity>(intent)
        TestApp.settle(8.0) { Nav.shows(a, "开店经验") }
        assertTrue("the server's tags are offered", Nav.shows(a, "开店经验") && Nav.shows(a, "选址"))

        a.findViewById<EditText>(R.id.title_edit).setText("新店开业")
        a.findViewById<EditText>(R.id.content_edit).setText("欢迎来店")
        var posted: LinkData? = null
        LiveEventBus.get<LinkData>("link").observe(a) { posted = it }
        // Screens started before the tap (MainActivity at login) are not the publish's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        a.findViewById<android.view.View>(R.id.bottom_cl).performClick()
        TestApp.settle(1.0)
        // publish() would hand the post to PublishManager and post the link to the Me tab.
        assertNull(posted)
        assertEquals("请添加优质照片或者视频！", TestApp.toast())
        assertFalse(a.isFinishing)
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }
}
