package home

import android.app.Activity
import com.liulishuo.okdownload.OkDownloadProvider
import com.rendazo.sscm.help.DownloadHelper
import java.io.File
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.download.MyDownloadActivity
import com.rendazo.sscm.ui.download.ShopInfoDownloadActivity
import com.rendazo.sscm.ui.me.model.MeV2Model
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** Job 14: "my downloads" lists the reports the user downloaded; the open-shop tool pack lists its files by type and downloads one. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    private fun open(url: String): Activity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRouter.openLink(from, LinkData(type = 5, url = url))
        val intent = shadowOf(from).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun myDownloadsListsTheDownloadedReport() {
        TestApp.agree()
        TestApp.login()
        // The "me" page's report download records the download on the server.
        assertEquals(0, runBlocking { MeV2Model.getReportDownload(8001L) }.code)
        val page = open("MY_DOWNLOAD")
        assertTrue(page is MyDownloadActivity)
        TestApp.settle(8.0) { textsOf(page.window.decorView).contains("2026 茶饮行业报告.pdf") }
        val texts = textsOf(page.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("行业报告", "数据报告", "2026 茶饮行业报告.pdf")))
    }

    @Test
    fun toolPackListsFilesOfTheType() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.rendazo.sscm.com.liulishuo.okdownload")
        TestApp.agree()
        TestApp.login()
        val page = open("OPEN_SHOP")
        assertTrue(page is ShopInfoDownloadActivity)
        TestApp.settle(8.0) { textsOf(page.window.decorView).contains("开店预算表.xlsx") }
        val texts = textsOf(page.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("开店筹备", "运营模板", "开店预算表.xlsx", "租赁合同要点.pdf")))
        assertTrue(texts.toString(), !texts.contains("排班表.xlsx"))

        // A tool carries the sha1 of the file the server serves: a tap downloads it.
        assertTrue(tap(page.window.decorView, "租赁合同要点.pdf"))
        val file = File(DownloadHelper.getDownloadDir(), "租赁合同要点.pdf.pdf")
        TestApp.settle(10.0) { file.length() > 0 }
        assertTrue(file.length() > 0)
        // The download's trial HEAD request found the file.
        val unknown = java.net.URL(System.getProperty("sscm.appUrl") + "_stub/unknown").readText()
        assertTrue(unknown, "HEAD _files/" !in unknown)
    }
}
