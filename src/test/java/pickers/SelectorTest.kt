/*
 * Drives the brand and industry selectors the way a person would and checks what they return. Each
 * test starts the selector with SelectorParams as JSON in the "key_input" extra, taps rows through
 * the shared tap helpers, and lets the looper run through TestApp.settle between steps. select()
 * confirms at the end and returns the "data" extra of the result, and the tests check it by
 * substring. Consent and login always come before an activity is built, because setup() runs its
 * creation at once.
 */
package pickers

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ext.toJson
import com.rendazo.sscm.R
import com.rendazo.sscm.sku.data.SelectorParams
import com.rendazo.sscm.sku.ui.selector.BrandSelectorActivity
import com.rendazo.sscm.sku.ui.selector.IndustrySelectorActivity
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

/** The brand and industry selectors of the position-analysis filters: they hand back the selection. */
@RunWith(RobolectricTestRunner::class)
class SelectorTest {
    /**
     * Runs once before any test, so the stub backend's address is set before the app reads it.
     */
    companion object { @JvmStatic @BeforeClass fun backend() = TestApp.backend() }

    /** Opens [cls] as PreferenceFilterAdapter does (a "prefer" list, at most 5), taps [taps] in turn, then, with [search],
     * types its word and taps its hit (确定 then closes the hits), confirms. */
    private fun select(cls: Class<out Activity>, title: String, vararg taps: String, search: Pair<String, String>? = null): String? {
        TestApp.agree(); TestApp.login()
        val params = SelectorParams().apply { this.title = title; maxSize = 5; pageType = 2; type = 1 }
        val intent = Intent(RuntimeEnvironment.getApplication(), cls).putExtra("key_input", params.toJson())
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        val root = activity.window.decorView
        for (t in taps) {
            // Each tap waits for its text first, because a row can appear only after the previous
            // tap has run (餐饮, then 茶饮, then 鲜果茶).
            TestApp.settle(10.0) { textsOf(root).contains(t) }
            assertTrue("'$t' not shown: ${textsOf(root)}", tap(root, t))
            TestApp.settle(0.5)
        }
        search?.let { (word, hit) ->
            activity.findViewById<EditText>(R.id.et_input).setText(word)
            TestApp.settle(10.0) { textsOf(root).contains(hit) }
            // Here touchText is used instead of tap, so the hit must have visible room on screen
            // and is reached through real touch dispatch.
            touchText(root, hit)
            TestApp.settle(0.5)
            activity.findViewById<View>(R.id.btn_confirm).performClick()
            TestApp.settle(0.5)
            // While the hits are open, the same 确定 button only hides them (INVISIBLE) and leaves
            // the page open.
            assertFalse("确定 over the hits closes them, not the page", activity.isFinishing)
            assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.layout_search).visibility)
            // Without this, the second 确定 tap on the same view id could be dropped as a fast
            // repeat.
            TestApp.freshClickFilter()
        }
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        TestApp.settle(0.5)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result is null if the result intent has no "data" extra.
        return shadowOf(activity).resultIntent.getStringExtra("data")
    }

    @Test
    fun brandSelectorHandsBackTheTappedBrand() {
        val json = select(BrandSelectorActivity::class.java, "选择品牌", "茶里小满")
        assertTrue(json, json!!.contains("2001") && json.contains("茶里小满"))
    }

    @Test
    fun industrySelectorHandsBackTheTappedIndustry() {
        // This picks two industries: 鲜果茶 by walking three levels, and 面包 through the search. The
        // JSON must hold both of them.
        val json = select(IndustrySelectorActivity::class.java, "选择行业", "餐饮", "茶饮", "鲜果茶", search = "面包" to "餐饮-烘焙-面包")
        assertTrue(json, json!!.contains("111") && json.contains("鲜果茶"))
        assertTrue(json, json.contains("121") && json.contains("面包"))
    }

    /** A word typed and cleared at once leaves the lists uncovered: the first word's late hits are dropped. */
    @Test
    fun aClearedWordShowsNoLateHits() {
        TestApp.agree(); TestApp.login()
        // Each selector is paired with the view that shows its hits: a recycler for brands and a
        // whole layout for industries.
        for ((cls, hits) in listOf(BrandSelectorActivity::class.java to R.id.recycler_view_search,
                IndustrySelectorActivity::class.java to R.id.layout_search)) {
            val params = SelectorParams().apply { title = "选择"; maxSize = 5; pageType = 2; type = 1 }
            val intent = Intent(RuntimeEnvironment.getApplication(), cls).putExtra("key_input", params.toJson())
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            TestApp.settle(10.0) { textsOf(activity.window.decorView).any { it == "茶里小满" || it == "餐饮" } }
            val input = activity.findViewById<EditText>(R.id.et_input)
            // Setting and clearing the text with no settle in between means any answer for "茶"
            // arrives after the field is already empty.
            input.setText("茶")
            input.setText("")
            TestApp.settle(1.0)
            assertEquals(cls.simpleName, View.INVISIBLE, activity.findViewById<View>(hits).visibility)
        }
    }

    /** The point radar's selector opens without 选择行业失败; each first-level entry, then a second and a third level, too. */
    @Test
    fun industrySelectorWalksEveryFirstLevelEntry() {
        TestApp.agree(); TestApp.login()
        // pageType is 1 here, unlike the 2 used in select().
        val params = SelectorParams().apply { title = "选择行业"; maxSize = 5; pageType = 1; type = 1 }
        val intent = Intent(RuntimeEnvironment.getApplication(), IndustrySelectorActivity::class.java).putExtra("key_input", params.toJson())
        // The log is cleared before the build, so the check at the end sees only this activity's
        // ErrorReporter entries.
        ShadowLog.clear()
        val activity = Robolectric.buildActivity(IndustrySelectorActivity::class.java, intent).setup().get()
        val (first, second, third) = listOf(R.id.recycler_view_1st_row, R.id.recycler_view_2nd_row, R.id.recycler_view_3rd_row)
            .map { activity.findViewById<View>(it) }
        TestApp.settle(10.0) { textsOf(first).contains("餐饮") }
        val failed = "选择行业失败"
        // toast() may return null, and then this comparison simply holds.
        assertFalse(failed == TestApp.toast())
        assertEquals(listOf("不限", "餐饮", "零售"), textsOf(first))
        // The loop includes 不限, so every listed entry is tapped, each followed by the first entry
        // of the second row and then the third row.
        for (name in textsOf(first)) {
            assertTrue(tap(first, name))
            TestApp.settle(0.5)
            // first() throws if the second row shows no text.
            assertTrue("$name: ${textsOf(second)}", tap(second, textsOf(second).first()))
            TestApp.settle(0.5)
            assertTrue("$name: ${textsOf(third)}", tap(third, textsOf(third).first()))
            TestApp.settle(0.5)
            assertFalse(name, failed == TestApp.toast())
        }
        // An empty list means nothing reported an error while the three levels were walked.
        assertEquals(listOf<String>(), ShadowLog.getLogsForTag("ErrorReporter").map { it.msg })
    }
}
