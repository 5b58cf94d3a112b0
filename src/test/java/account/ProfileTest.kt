package account

import android.content.Intent
import com.rendazo.sscm.R
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.ui.me.EditUserNameActivity
import com.rendazo.sscm.ui.me.AccountCancellationActivity
import com.rendazo.sscm.ui.login.LoginActivity
import org.robolectric.shadows.ShadowDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.TestApp

/** Job 6: editing the nick name and the profile (EditUserNameActivity, as EditUserInfoActivity opens it) saves them on the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    /** Opens the edit screen for [type], types [text] and taps Save. */
    private fun edit(type: String, old: String, text: String): EditUserNameActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditUserNameActivity::class.java)
            .putExtra("name", old).putExtra("type", type)
        val edit = Robolectric.buildActivity(EditUserNameActivity::class.java, intent).setup().get()
        edit.mBinding.etUserName.setText(text)
        assertTrue(TestApp.click(edit.mBinding.root, edit.getString(R.string.save)))
        TestApp.settle(10.0) { edit.isFinishing }
        return edit
    }

    @Test
    fun job6_editedNickNameIsKeptByTheServer() {
        TestApp.agree()
        val user = TestApp.login("13800000061")
        // An empty nick name is refused on the screen.
        val empty = edit("nick_name", user.username ?: "", "")
        assertEquals(empty.getString(R.string.account_security_input), AccountTestKit.toast())
        assertFalse(empty.isFinishing)

        val nick = edit("nick_name", user.username ?: "", "选址小王")
        assertTrue(AccountTestKit.texts(nick.mBinding.root).contains(nick.getString(R.string.activity_title_edit_nick_name)))
        assertTrue(nick.isFinishing)
        assertEquals("选址小王", UserManager.userLiveData.value?.username)
        assertTrue(edit("personal_profile", "", "做社区便利店五年").isFinishing)

        val kept = JSONObject(AccountTestKit.call("app/v320/user/detail")).getJSONObject("data")
        assertEquals("选址小王", kept.getString("username"))
        assertEquals("做社区便利店五年", kept.getString("introduction"))
    }

    /** Job 6, account cancellation: "not now" keeps the account; confirming removes it on the server and returns to login. */
    @Test
    fun job6_cancellationNeedsItsConfirmation() {
        TestApp.agree()
        val user = TestApp.login("13800000062")
        val page = Robolectric.buildActivity(AccountCancellationActivity::class.java).setup().get()
        AccountTestKit.freshClickFilter()
        page.mBinding.confirmButton.performClick()
        TestApp.clickInDialog(ShadowDialog.getLatestDialog(), page.getString(R.string.account_cancellation_not))
        TestApp.settle(1.0)
        assertEquals(user.phone, JSONObject(AccountTestKit.call("app/v320/user/detail")).getJSONObject("data").getString("phone"))

        page.mBinding.confirmButton.performClick()
        TestApp.clickInDialog(ShadowDialog.getLatestDialog(), page.getString(R.string.account_cancellation_confirm))
        var next: Intent? = null
        TestApp.settle(10.0) { AccountTestKit.started(LoginActivity::class.java, page)?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        assertTrue(JSONObject(AccountTestKit.call("app/v320/user/detail", token = user.session)).getInt("code") == 401)
    }
}
