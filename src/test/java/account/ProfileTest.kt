package account

import android.content.Intent
import com.rendazo.sscm.R
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.ui.me.EditUserNameActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.TestApp

/** Job 6: editing the nick name (EditUserNameActivity, as EditUserInfoActivity opens it) saves it on the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun job6_editedNickNameIsKeptByTheServer() {
        TestApp.agree()
        val user = TestApp.login("13800000061")
        val intent = Intent(RuntimeEnvironment.getApplication(), EditUserNameActivity::class.java)
            .putExtra("name", user.username ?: "").putExtra("type", "nick_name")
        val edit = Robolectric.buildActivity(EditUserNameActivity::class.java, intent).setup().get()
        assertTrue(AccountTestKit.texts(edit.mBinding.root).contains(edit.getString(R.string.activity_title_edit_nick_name)))

        edit.mBinding.etUserName.setText("选址小王")
        assertTrue(TestApp.click(edit.mBinding.root, edit.getString(R.string.save)))
        TestApp.settle(10.0) { edit.isFinishing }
        assertTrue(edit.isFinishing)
        assertEquals("选址小王", UserManager.userLiveData.value?.username)
        val kept = JSONObject(AccountTestKit.call("app/v320/user/detail")).getJSONObject("data")
        assertEquals("选址小王", kept.getString("username"))
    }
}
