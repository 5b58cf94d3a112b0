package pickers

import android.app.Activity
import android.content.Intent
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.ui.industry.PickIndustryThreeLevelsActivity
import com.rendazo.sscm.ui.industry.PickIndustryTwoLevelsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** Job 27, industry pickers: the two/three-level pickers load the industry tree and hand back the picked levels. */
@RunWith(RobolectricTestRunner::class)
class IndustryPickerTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    private fun <T : Activity> pick(cls: Class<T>, intent: Intent, confirm: Int): Intent {
        TestApp.agree(); TestApp.login()
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        val root = activity.window.decorView
        // The first column shows the tree's top level; tap it, then confirm.
        TestApp.settle(10.0) { textsOf(root).contains("餐饮") }
        assertTrue("top level not shown: ${textsOf(root)}", tap(root, "餐饮"))
        TestApp.settle(0.5)
        activity.findViewById<android.view.View>(confirm).performClick()
        TestApp.settle(0.5)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun twoLevelsHandsBackThePickedIndustry() {
        val app = RuntimeEnvironment.getApplication()
        val result = pick(PickIndustryTwoLevelsActivity::class.java,
            Intent(app, PickIndustryTwoLevelsActivity::class.java).putExtra("title", app.getString(R.string.select_industry)), R.id.primaryButton)
        assertEquals("餐饮", (result.extras!!.get(PickIndustryTwoLevelsActivity.KEY_LEVEL1) as MultiLevelData).name)
    }

    @Test
    fun threeLevelsHandsBackThePickedIndustry() {
        val app = RuntimeEnvironment.getApplication()
        val result = pick(PickIndustryThreeLevelsActivity::class.java,
            Intent(app, PickIndustryThreeLevelsActivity::class.java).putExtra("title", app.getString(R.string.select_industry)), R.id.btnFirst)
        assertEquals("餐饮", (result.extras!!.get(PickIndustryThreeLevelsActivity.KEY_LEVEL1) as MultiLevelData).name)
    }
}
