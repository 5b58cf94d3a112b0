/*
 * Robolectric test of the privacy centre. A logged-in user opens PrivacyCenterActivity and follows
 * its SDK-list and personal-info rows into their screens. The user then taps revoke consent twice,
 * cancelling the dialog once and confirming it once. The state after each choice is read from
 * PrivacyManager, UserManager's live user and the activities the centre starts.
 */
package account

import android.content.Intent
import com.rendazo.sscm.R
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.privacy.PrivacyManager
import com.rendazo.sscm.ui.me.PrivacyCenterActivity
import com.rendazo.sscm.ui.me.PrivacyPersonalInfoActivity
import com.rendazo.sscm.ui.me.PrivacySdkListActivity
import com.rendazo.sscm.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.TestApp

/** The privacy centre lists its entries; revoking consent logs out, clears the consent and restarts at the splash. */
@RunWith(RobolectricTestRunner::class)
class PrivacyCenterTest {
    companion object {
        /**
         * Runs once before the class's tests. JvmStatic makes it a static method, which JUnit 4
         * requires for BeforeClass.
         */
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun revokingConsentLogsOutAndReturnsToSplash() {
        TestApp.agree()
        // Kept so the session after cancelling can be compared with the one this login set up.
        val user = TestApp.login("13800000071")
        val app = RuntimeEnvironment.getApplication()
        // SettingActivity opens it with a plain intent.
        val center = Robolectric.buildActivity(PrivacyCenterActivity::class.java, Intent(app, PrivacyCenterActivity::class.java)).setup().get()
        val list = center.mBinding.recyclerView
        TestApp.settle(1.0)
        val revoke = center.getString(R.string.privacy_revoke_consent)
        // texts gathers the text of every TextView under the list, so this checks that both rows
        // are shown before anything is tapped.
        assertTrue(AccountTestKit.texts(list).containsAll(listOf(center.getString(R.string.privacy_sdk_list), revoke)))

        // Its entries open their lists.
        assertTrue(AccountTestKit.clickRow(list, center.getString(R.string.privacy_sdk_list)))
        val sdks = Robolectric.buildActivity(PrivacySdkListActivity::class.java,
            TestApp.started(PrivacySdkListActivity::class.java, center)!!).setup().get()
        TestApp.settle(1.0)
        val sdkTexts = AccountTestKit.texts(sdks.window.decorView)
        // The assertion message is the screen's texts, so a failure shows what was on screen
        // instead. The personal-info check below does the same.
        assertTrue(sdkTexts.toString(), sdkTexts.containsAll(listOf("阿里云移动推送", "阿里云号码认证")))
        assertTrue(AccountTestKit.clickRow(list, center.getString(R.string.privacy_personal_info_list)))
        val infos = Robolectric.buildActivity(PrivacyPersonalInfoActivity::class.java,
            TestApp.started(PrivacyPersonalInfoActivity::class.java, center)!!).setup().get()
        TestApp.settle(1.0)
        assertTrue(AccountTestKit.texts(infos.window.decorView).toString(), AccountTestKit.texts(infos.window.decorView).any { it.contains("手机号码") })

        // Tapping revoke by mistake and cancelling keeps the consent and the login.
        assertTrue(AccountTestKit.clickRow(list, revoke))
        TestApp.clickInDialog(ShadowDialog.getLatestDialog(), center.getString(R.string.cancel))
        TestApp.settle(1.0)
        assertTrue(PrivacyManager.isGranted())
        // Cancelling must keep the very session this login set up, not just any session.
        assertEquals(user.session, UserManager.userLiveData.value?.session)
        assertFalse(center.isFinishing)

        TestApp.settle(1.0) // the row's click filter
        assertTrue(AccountTestKit.clickRow(list, revoke))
        TestApp.clickInDialog(ShadowDialog.getLatestDialog(), center.getString(R.string.confirmed))
        TestApp.settle(1.0)
        // After confirming, three effects are checked: consent is cleared, the live user holds no
        // session, and the centre starts SplashActivity while finishing itself.
        assertFalse(PrivacyManager.isGranted())
        assertNull(UserManager.userLiveData.value?.session)
        assertEquals(SplashActivity::class.java.name, shadowOf(center).nextStartedActivity?.component?.className)
        assertTrue(center.isFinishing)
    }
}
