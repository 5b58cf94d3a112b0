/*
 * Both tests run against the backend that TestApp.backend prepares once for the class, and each
 * begins with agree and login so the pages can load. Each test waits with TestApp.settle until a
 * server-provided label is on screen, taps rows through tapRow, presses btn_confirm and reads the
 * ids back with picks. The brand page is reached through the intent the goods fill page starts;
 * the portrait page is built directly, with no extras.
 */
package home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.rendazo.android.common.data.ConditionalInputKeyValueData
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.sku.SKUFillInfoActivity
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.pref.BrandPrefSelectionActivity
import com.rendazo.sscm.ui.pref.PortraitPrefSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/**
 * A goods' target-customer condition leads to the brand preference page; the brand and portrait preference
 * pages load their choices from the server and hand the picks back.
 */
@RunWith(RobolectricTestRunner::class)
class PrefSelectionTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    /** Taps the list row that shows [text] (the row's own click, as a person's tap on it). */
    private fun tapRow(root: View, text: String): Boolean {
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                // Recursion is depth-first, and a view is tapped only when its direct parent is a
                // RecyclerView and its subtree shows the text, so matching labels outside lists
                // are never clicked; the first matching row wins.
                if (root is androidx.recyclerview.widget.RecyclerView && textsOf(child).contains(text)) return child.performClick()
                if (tapRow(child, text)) return true
            }
        }
        return false
    }

    private fun picks(activity: Activity): List<String?> {
        val result = shadowOf(activity).resultIntent
        // RESULT_OK is checked first, so a page that closed without confirming fails here; the !!
        // fails the test when the selected-list extra is absent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return result.getParcelableArrayListExtra<ConditionalInputKeyValueData>("key_selected_data_list")!!.map { it.id }
    }

    @Test
    fun brandPickIsHandedBack() {
        TestApp.agree()
        TestApp.login()
        // A goods with the target-customer condition: its fill page's brand-preference row opens the brand page.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRouter.openLink(from, LinkData(5, "3002", "SKU_FILL_INFO_PAGE", "{\"id\":3002}"))
        // The fill page is built from the exact intent the router started, extras included.
        val fill = Robolectric.buildActivity(SKUFillInfoActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        TestApp.settle(8.0) { textsOf(fill.window.decorView).contains("品牌偏好") }
        fill.findViewById<View>(R.id.ll_brand_pref_select).performClick()
        val intent = shadowOf(fill).nextStartedActivity
        assertEquals(BrandPrefSelectionActivity::class.java.name, intent?.component?.className)
        val page = Robolectric.buildActivity(BrandPrefSelectionActivity::class.java, intent).setup().get()
        // Brand rows come from the server, so the wait is for a brand name before the title is
        // checked.
        TestApp.settle(8.0) { textsOf(page.window.decorView).contains("茶里小满") }
        assertTrue(textsOf(page.window.decorView).toString(), textsOf(page.window.decorView).contains("选择品牌"))
        assertTrue(tapRow(page.window.decorView, "茶里小满"))
        TestApp.settle(1.0)
        page.findViewById<View>(R.id.btn_confirm).performClick()
        TestApp.settle(1.0)
        // Only 茶里小满 was tapped, so exactly one id, 2001, must come back.
        assertEquals(listOf("2001"), picks(page))
    }

    @Test
    fun portraitPicksAreHandedBack() {
        TestApp.agree()
        TestApp.login()
        val page = Robolectric.buildActivity(PortraitPrefSelectionActivity::class.java).setup().get()
        TestApp.settle(8.0) { textsOf(page.window.decorView).contains("白领") }
        assertTrue(tapRow(page.window.decorView, "26-35岁"))
        assertTrue(tapRow(page.window.decorView, "白领"))
        TestApp.settle(1.0)
        page.findViewById<View>(R.id.btn_confirm).performClick()
        TestApp.settle(1.0)
        // Two rows from different groups were tapped and both must be kept; a set is compared
        // because the order of the picks is not fixed here.
        assertEquals(setOf("age_26_35", "crowd_white_collar"), picks(page).toSet())
    }
}
