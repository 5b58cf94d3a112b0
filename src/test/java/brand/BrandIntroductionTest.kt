/*
 * Each test starts the backend once per class, agrees, and logs in with its own phone number. It
 * then routes a native link from a plain host screen and checks that the recorded intent names the
 * expected activity class. Next it builds that activity from the intent and waits for
 * server-loaded text. Reusing the same link with goods 3999 covers the failure path, which ends in
 * a toast and a LOAD_FAILED page state.
 */
package brand

import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.introduction.BrandIntroductionActivity
import com.rendazo.sscm.ui.introduction.BrandIntroductionActivityV3
import com.rendazo.sscm.ui.introduction.v4.BrandIntroductionV4Activity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** The older brand introductions: BRAND_INTRODUCTION and BRAND_INTRODUCTION_V3 show a goods' banners, price and buy button; an unknown goods fails to load. */
@RunWith(RobolectricTestRunner::class)
class BrandIntroductionTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    /**
     * Routing only records an intent on the host's shadow; nothing is created until Robolectric
     * builds the activity from that intent, and setup() runs it through create, start and resume.
     */
    private fun <A : android.app.Activity> start(link: String, id: String, cls: Class<A>): A {
        val host = BrandScreens.host()
        BrandScreens.open(host, link, id)
        val intent = shadowOf(host).nextStartedActivity
        // Comparing class names first makes a wrong route fail here rather than as a missing view
        // later.
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun brandIntroductionShowsPriceAndBanners_andAnUnknownGoodsFails() {
        TestApp.agree()
        TestApp.login("13800000230")
        val intro = start("BRAND_INTRODUCTION", "3001", BrandIntroductionActivity::class.java)
        // texts() returns one entry per TextView, so contains matches a whole text: "¥99" must be
        // its own view, not part of a longer string.
        TestApp.settle(8.0) { BrandScreens.texts(intro.window.decorView).contains("¥99") }
        val shown = BrandScreens.texts(intro.window.decorView)
        // In this version the price and the unit are separate views ("¥99" and "/1份"), while V3
        // shows them as one text, "¥99/1份".
        assertTrue(shown.toString(), shown.containsAll(listOf("立即购买", "¥99", "/1份")))
        // The goods' image and video on top, its two packages below.
        assertEquals(2, intro.findViewById<Banner<*, *>>(R.id.top_banner).realCount)
        assertEquals(2, intro.findViewById<Banner<*, *>>(R.id.bottom_banner).realCount)
        // 立即购买 is the buy bar's button, with room on screen: a tap at its middle opens the goods' purchase page.
        while (shadowOf(intro).nextStartedActivity != null) Unit
        TestApp.freshClickFilter()
        pickers.touchText(intro.window.decorView, "立即购买")
        // peek leaves the intent queued, so the next line can still take it; the drain loop above
        // ensures it is the one the tap started.
        TestApp.settle(5.0) { shadowOf(intro).peekNextStartedActivity() != null }
        assertEquals(BrandIntroductionV4Activity::class.java.name, shadowOf(intro).nextStartedActivity?.component?.className)

        val bad = start("BRAND_INTRODUCTION", "3999", BrandIntroductionActivity::class.java)
        // The wait matches only part of the message; the assertion below then checks the full text
        // naming goods 3999.
        TestApp.settle(8.0) { TestApp.toast()?.contains("not found") == true }
        assertTrue(TestApp.toast().toString(), TestApp.toast()!!.contains("goods 3999 not found"))
        // On the bad goods the page's state layout stays failed instead of showing content.
        assertEquals(PageStateLayout.Companion.State.LOAD_FAILED, bad.findViewById<PageStateLayout>(R.id.page_state).state)
    }

    @Test
    fun brandIntroductionV3ShowsPriceAndQuestions_andAnUnknownGoodsFails() {
        TestApp.agree()
        TestApp.login("13800000231")
        val intro = start("BRAND_INTRODUCTION_V3", "3001", BrandIntroductionActivityV3::class.java)
        TestApp.settle(8.0) { BrandScreens.texts(intro.window.decorView).contains("品牌加盟选址报告") }
        val shown = BrandScreens.texts(intro.window.decorView)
        // Both sample questions must appear under 大家都在问, which shows the list rows were laid out
        // and filled.
        assertTrue(shown.toString(), shown.containsAll(listOf("品牌加盟选址报告", "¥99/1份", "立即购买", "大家都在问",
            "南京西路开奶茶店，工作日客流够吗？", "社区底商做生鲜，租金多少合适？")))
        // V3 is checked only for its top banner's two items.
        assertEquals(2, intro.findViewById<Banner<*, *>>(R.id.top_banner).realCount)

        val bad = start("BRAND_INTRODUCTION_V3", "3999", BrandIntroductionActivityV3::class.java)
        TestApp.settle(8.0) { TestApp.toast()?.contains("not found") == true }
        assertTrue(TestApp.toast().toString(), TestApp.toast()!!.contains("goods 3999 not found"))
        assertEquals(PageStateLayout.Companion.State.LOAD_FAILED, bad.findViewById<PageStateLayout>(R.id.page_state).state)
    }
}
