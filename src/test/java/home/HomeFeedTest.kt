package home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.rendazo.sscm.ui.home.v7.Home7Fragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.TestApp

/** Job 10: the home tab (Home7Fragment, made as MainActivity.buildTabs makes it) loads the feed and shows it. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun homeTabShowsIconsAndCards() {
        TestApp.agree()
        TestApp.login()
        // MainActivity itself can't start here yet: its location start hits a VerifyError in the Tencent location jar.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = Fragment.instantiate(host, Home7Fragment::class.java.name, Bundle()) as Home7Fragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        fun shown() = textsOf(home.view)
        TestApp.settle(15.0) { shown().containsAll(listOf("数据地图", "茶里小满")) }
        val texts = shown()
        assertTrue("kingkong icons missing: $texts", texts.containsAll(listOf("数据地图", "找品牌", "找铺位")))
        assertTrue("waterfall cards missing: $texts", texts.contains("茶里小满"))
    }
}
