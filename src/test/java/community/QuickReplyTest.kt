package community

import android.widget.EditText
import com.rendazo.sscm.R
import com.rendazo.sscm.im.ui.quickreply.EditQuickReplyActivity
import com.rendazo.sscm.im.ui.quickreply.QuickReplyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** Job 42, IM quick replies: QUICK_REPLY_PAGE lists the defaults; a reply added in the edit screen heads the list. */
@RunWith(RobolectricTestRunner::class)
class QuickReplyTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    @Test
    fun addedReplyIsListedFirst() {
        TestApp.agree(); TestApp.login("13800000042")
        val intent = Nav.route("QUICK_REPLY_PAGE")
        assertEquals(QuickReplyActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(QuickReplyActivity::class.java, intent).setup()
        val list = controller.get()
        TestApp.settle(1.0)
        assertTrue(Nav.shows(list, "加盟有什么要求？"))

        list.findViewById<android.view.View>(R.id.ll_add).performClick()
        val editIntent = shadowOf(list).nextStartedActivity
        assertEquals(EditQuickReplyActivity::class.java.name, editIntent.component?.className)
        val edit = Robolectric.buildActivity(EditQuickReplyActivity::class.java, editIntent).setup().get()
        edit.findViewById<EditText>(R.id.et_content).setText("请问最低投资多少？")
        edit.findViewById<android.view.View>(R.id.bt_save).performClick()
        assertTrue(edit.isFinishing)

        controller.pause().resume()
        TestApp.settle(1.0)
        val texts = Nav.texts(list.window.decorView)
        assertTrue(Nav.shows(list, "请问最低投资多少？"))
        assertTrue(texts.indexOf("请问最低投资多少？") < texts.indexOf("加盟有什么要求？"))
    }
}
