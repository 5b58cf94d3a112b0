package account

import android.content.Intent
import android.widget.EditText
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.ui.login.LoginActivity
import com.rendazo.sscm.ui.login.SecurityCodeActivity
import com.rendazo.sscm.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.rendazo.sscm.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.TestApp
import java.net.URL

/** SMS code login through LoginActivity and SecurityCodeActivity; one-key login falls back to SMS. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    /** Types the number, ticks the agreement and taps Next; returns the intent the screen starts, if any. */
    private fun askForCode(login: LoginActivity, phone: String): Intent? {
        val b = login.mBinding
        b.phoneInput.setText(phone)
        b.agreementCheck.performClick()
        b.nextButton.performClick()
        var next: Intent? = null
        TestApp.settle(10.0) { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        return next
    }

    @Test
    fun smsCodeLogsInAndOpensMain() {
        TestApp.agree()
        val phone = "13800000021"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val next = askForCode(login, phone)!!
        assertEquals(SecurityCodeActivity::class.java.name, next.component?.className)

        val codeScreen = Robolectric.buildActivity(SecurityCodeActivity::class.java, next).setup().get()
        val sms = URL(System.getProperty("sscm.appUrl") + "_stub/sms?phone=$phone").readText()
        val code = Regex("验证码 (\\d{4})").find(sms)!!.groupValues[1]
        val view = codeScreen.mBinding.verificationView
        val boxes = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<EditText>()
        code.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var main: Intent? = null
        TestApp.settle(10.0) { app.nextStartedActivity?.also { main = it } != null }
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        assertEquals(phone, UserManager.userLiveData.value?.phone)
    }

    /** A code the keyboard suggests arrives whole in the first box and is spread over the boxes; it logs in. */
    @Test
    fun aWholeCodeInTheFirstBoxLogsIn() {
        TestApp.agree()
        val phone = "13800000024"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val codeScreen = Robolectric.buildActivity(SecurityCodeActivity::class.java, askForCode(login, phone)!!).setup().get()
        val sms = URL(System.getProperty("sscm.appUrl") + "_stub/sms?phone=$phone").readText()
        val view = codeScreen.mBinding.verificationView
        (view.getChildAt(0) as EditText).setText(Regex("验证码 (\\d{4})").find(sms)!!.groupValues[1])
        TestApp.settle(10.0) { UserManager.userLiveData.value?.phone == phone }
        assertEquals(phone, UserManager.userLiveData.value?.phone)
    }

    @Test
    fun oneKeyLoginUnavailableFallsBackToSms() {
        TestApp.agree()
        UserManager.logout() // another test of this JVM may have logged in
        TestApp.settle(0.5)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        TestApp.settle(2.0) // the number-auth stand-in answers "not available" to the token request
        assertFalse(login.isFinishing)
        assertNull(UserManager.userLiveData.value?.session)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // The SMS way on the same screen still works.
        assertEquals(SecurityCodeActivity::class.java.name, askForCode(login, "13800000022")?.component?.className)
    }

    /** The SMS login's mistakes the screens check: a malformed number is refused on the spot, a wrong code is refused and cleared. */
    @Test
    fun badNumberAndWrongCodeAreRefused() {
        TestApp.agree()
        val phone = "13800000023"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mBinding.phoneInput.setText("1380000")
        TestApp.freshClickFilter()
        login.mBinding.nextButton.performClick()
        TestApp.settle(1.0)
        assertEquals(login.getString(R.string.fail_to_login_tip), TestApp.toast())
        assertNull(shadowOf(login).nextStartedActivity)

        val codeScreen = Robolectric.buildActivity(SecurityCodeActivity::class.java, askForCode(login, phone)!!).setup().get()
        val sms = URL(System.getProperty("sscm.appUrl") + "_stub/sms?phone=$phone").readText()
        val code = Regex("验证码 (\\d{4})").find(sms)!!.groupValues[1]
        val wrong = code.dropLast(1) + ((code.last() - '0' + 1) % 10)
        val view = codeScreen.mBinding.verificationView
        val boxes = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<EditText>()
        wrong.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        TestApp.settle(10.0) { TestApp.toast() == "验证码错误或已过期" }
        assertEquals("验证码错误或已过期", TestApp.toast())
        assertTrue("the wrong code was not cleared", boxes.all { it.text.isEmpty() })
        assertNull("logged in with a wrong code", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // The right code still logs in after the mistake.
        code.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        TestApp.settle(10.0) { UserManager.userLiveData.value?.phone == phone }
        assertEquals(phone, UserManager.userLiveData.value?.phone)
    }
}
