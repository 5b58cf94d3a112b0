package pickers

import android.app.Activity
import android.content.Intent
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.ui.industry.PickIndustryThreeLevelsActivity
import com.rendazo.sscm.ui.industry.PickIndustryTwoLevelsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.TestApp

/** Industry pickers: the two/three-level pickers load the industry tree and hand back the levels picked in the columns or found by a search (two hits); a kind without a third level is refused. */
@RunWith(RobolectricTestRunner::class)
class IndustryPickerTest {
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    /** Logs in and opens the picker; 餐饮's 快餐, a kind without a third level, is refused with [refused]. */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent, confirm: Int, refused: Int): T {
        TestApp.agree(); TestApp.login()
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        val root = activity.window.decorView
        TestApp.settle(10.0) { textsOf(root).contains("餐饮") }
        assertTrue("top level not shown: ${textsOf(root)}", tap(root, "餐饮"))
        TestApp.settle(0.5)
        assertTrue(tap(root, "快餐"))
        TestApp.settle(0.5)
        activity.findViewById<android.view.View>(confirm).performClick()
        TestApp.settle(0.5)
        assertEquals(activity.getString(refused), TestApp.toast())
        assertFalse(activity.isFinishing)
        return activity
    }

    private fun result(activity: Activity): Intent {
        TestApp.settle(0.5)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    private fun level(result: Intent, key: String) = (result.extras!!.get(key) as MultiLevelData).name

    @Test
    fun twoLevelsHandsBackThePickedIndustry() {
        val app = RuntimeEnvironment.getApplication()
        val activity = open(PickIndustryTwoLevelsActivity::class.java,
            Intent(app, PickIndustryTwoLevelsActivity::class.java).putExtra("title", app.getString(R.string.select_industry)),
            R.id.primaryButton, R.string.get_industry_info_error)
        // 零售, 生活服务 and 教育培训 each show their second and third levels: no 选择失败, nothing reported.
        val root = activity.window.decorView
        ShadowLog.clear()
        for (path in listOf(listOf("零售", "便利店", "24小时便利店"), listOf("生活服务", "美容美发", "美发"), listOf("教育培训", "学科辅导", "中小学辅导"))) {
            for (name in path) { assertTrue("$name: ${textsOf(root)}", tap(root, name)); TestApp.settle(0.5) }
            assertFalse(path.toString(), activity.getString(R.string.pick_failed) == TestApp.toast())
        }
        assertEquals(listOf<String>(), ShadowLog.getLogsForTag("ErrorReporter").map { it.msg })
        // 餐饮's 茶饮, with its first kind (鲜果茶), confirmed.
        assertTrue(tap(root, "餐饮"))
        TestApp.settle(0.5)
        assertTrue(tap(activity.window.decorView, "茶饮"))
        TestApp.settle(0.5)
        activity.findViewById<android.view.View>(R.id.primaryButton).performClick()
        val result = result(activity)
        assertEquals(listOf("餐饮", "茶饮", "鲜果茶"), listOf(PickIndustryTwoLevelsActivity.KEY_LEVEL1,
            PickIndustryTwoLevelsActivity.KEY_LEVEL2, PickIndustryTwoLevelsActivity.KEY_LEVEL3).map { level(result, it) })
    }

    @Test
    fun threeLevelsHandsBackThePickedIndustry() {
        val app = RuntimeEnvironment.getApplication()
        val activity = open(PickIndustryThreeLevelsActivity::class.java,
            Intent(app, PickIndustryThreeLevelsActivity::class.java).putExtra("title", app.getString(R.string.select_industry)),
            R.id.btnFirst, R.string.please_select_industry)
        // A search lists every kind whose name holds the words; the one tapped is handed back.
        val root = activity.window.decorView
        activity.findViewById<android.widget.EditText>(R.id.etInput).setText("茶")
        TestApp.settle(5.0) { "餐饮-茶饮-奶茶" in textsOf(root) }
        assertTrue(textsOf(root).toString(), textsOf(root).containsAll(listOf("餐饮-茶饮-鲜果茶", "餐饮-茶饮-奶茶")))
        assertTrue(tap(root, "餐饮-茶饮-奶茶"))
        val result = result(activity)
        assertEquals(listOf("餐饮", "茶饮", "奶茶"), listOf(PickIndustryThreeLevelsActivity.KEY_LEVEL1,
            PickIndustryThreeLevelsActivity.KEY_LEVEL2, PickIndustryThreeLevelsActivity.KEY_LEVEL3).map { level(result, it) })
    }
}
