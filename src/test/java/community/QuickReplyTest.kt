/*
 * Drives the quick-reply list screen and its edit screen under Robolectric against the test
 * backend. Each test logs in, routes QUICK_REPLY_PAGE, and builds the list through a controller.
 * It then takes the edit screen's intent from the list's next started activity, saves there, and
 * calls pause().resume() on the list before reading its texts. Both tests log in the same phone
 * number, so the server keeps the replies both of them see.
 */
package community

import android.widget.EditText
import com.rendazo.sscm.R
import com.rendazo.sscm.im.ui.quickreply.EditQuickReplyActivity
import com.rendazo.sscm.im.ui.quickreply.QuickReplyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** IM quick replies: QUICK_REPLY_PAGE lists the defaults; replies are added, edited and deleted; an empty one is refused. */
@RunWith(RobolectricTestRunner::class)
class QuickReplyTest {
    /**
     * Runs once for the class, before any test, so the backend is up when the router and the
     * screens call it.
     */
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    @Test
    fun addedReplyIsListedFirst() {
        TestApp.agree(); TestApp.login("13800000042")
        val intent = Nav.route("QUICK_REPLY_PAGE")
        assertEquals(QuickReplyActivity::class.java.name, intent.component?.className)
        // The controller is kept, not just the activity, so the test can later rerun the list's
        // pause and resume.
        val controller = Robolectric.buildActivity(QuickReplyActivity::class.java, intent).setup()
        val list = controller.get()
        TestApp.settle(1.0)
        assertTrue(Nav.shows(list, "加盟有什么要求？"))

        list.findViewById<android.view.View>(R.id.ll_add).performClick()
        // nextStartedActivity takes the intent that the add tap started, so it must be read right
        // after the tap.
        val editIntent = shadowOf(list).nextStartedActivity
        assertEquals(EditQuickReplyActivity::class.java.name, editIntent.component?.className)
        val edit = Robolectric.buildActivity(EditQuickReplyActivity::class.java, editIntent).setup().get()
        edit.findViewById<EditText>(R.id.et_content).setText("请问最低投资多少？")
        edit.findViewById<android.view.View>(R.id.bt_save).performClick()
        assertTrue(edit.isFinishing)

        // The edit screen has finished; the list is resumed so the saved reply can be checked on
        // it.
        controller.pause().resume()
        TestApp.settle(1.0)
        val texts = Nav.texts(list.window.decorView)
        assertTrue(Nav.shows(list, "请问最低投资多少？"))
        // Nav.texts walks the view tree in order, so a smaller index means the row shows higher in
        // the list.
        assertTrue(texts.indexOf("请问最低投资多少？") < texts.indexOf("加盟有什么要求？"))
    }

    @Test
    fun replyIsEditedAndDeletedAndAnEmptyOneRefused() {
        TestApp.agree(); TestApp.login("13800000042")
        val controller = Robolectric.buildActivity(QuickReplyActivity::class.java, Nav.route("QUICK_REPLY_PAGE")).setup()
        val list = controller.get()
        TestApp.settle(1.0)
        // Reads only the texts under rv_quick_reply, so the expected lists below hold the reply
        // rows alone, top first.
        fun replies() = Nav.texts(list.findViewById(R.id.rv_quick_reply))

        // An empty reply: the edit screen says so and stays open; nothing is added.
        list.findViewById<android.view.View>(R.id.ll_add).performClick()
        val add = Nav.open<EditQuickReplyActivity>(shadowOf(list).nextStartedActivity)
        add.findViewById<android.view.View>(R.id.bt_save).performClick()
        assertEquals("请输入常用语", TestApp.toast())
        // The refused save leaves this edit screen open; the test does not close it before the
        // edit part below.
        assertFalse(add.isFinishing)

        // Edit: the row's menu opens the reply in the edit screen; the edited text heads the list.
        assertTrue(Nav.clickRow(list.window.decorView, "总共投资费用要多少？"))
        list.findViewById<android.view.View>(R.id.tv_edit).performClick()
        val edit = Nav.open<EditQuickReplyActivity>(shadowOf(list).nextStartedActivity)
        val field = edit.findViewById<EditText>(R.id.et_content)
        assertEquals("总共投资费用要多少？", field.text.toString())
        field.setText("总共投资费用要多少？含装修吗？")
        edit.findViewById<android.view.View>(R.id.bt_save).performClick()
        assertTrue(edit.isFinishing)
        controller.pause().resume()
        TestApp.settle(1.0)
        assertEquals(listOf("总共投资费用要多少？含装修吗？", "加盟有什么要求？", "你好，能介绍下你的品牌吗？", "我想了解加盟的详细细节"), replies())

        // Delete: the row's menu asks first; the reply is gone, also after coming back.
        assertTrue(Nav.clickRow(list.window.decorView, "你好，能介绍下你的品牌吗？"))
        list.findViewById<android.view.View>(R.id.tv_delete).performClick()
        // Taps 删除 in the confirmation dialog that the row menu's delete opened; without this tap
        // nothing is deleted.
        TestApp.clickInDialog(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "删除")
        controller.pause().resume()
        TestApp.settle(1.0)
        assertEquals(listOf("总共投资费用要多少？含装修吗？", "加盟有什么要求？", "我想了解加盟的详细细节"), replies())
    }
}
