package home

import android.app.Activity
import com.liulishuo.okdownload.OkDownloadProvider
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.help.DownloadHelper
import com.rendazo.sscm.manager.router.IndustryReportRouter
import com.rendazo.sscm.ui.report.IndustryReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.TestApp

/** A report link (type 4) opens IndustryReportActivity, which loads the report, shows its title, fetches its PDF, shows it and records the read. */
@RunWith(RobolectricTestRunner::class)
class IndustryReportTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun reportLinkOpensTheReportWithItsTitle() {
        // A device starts the manifest's providers with the app; Robolectric does not, so OkDownload's is started here.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.rendazo.sscm.com.liulishuo.okdownload")
        TestApp.agree()
        TestApp.login()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        IndustryReportRouter.openIndustryReport(from, LinkData(type = 4, id = "8001"))
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(IndustryReportActivity::class.java.name, intent.component?.className)
        val report = Robolectric.buildActivity(IndustryReportActivity::class.java, intent).setup().get()
        TestApp.settle(10.0) { textsOf(report.window.decorView).contains("2026 茶饮行业报告") }
        assertTrue(textsOf(report.window.decorView).toString(), textsOf(report.window.decorView).contains("2026 茶饮行业报告"))
        // The report's PDF comes from the server's files and is kept for the viewer.
        fun pdfs() = java.io.File(DownloadHelper.getDownloadDir()).listFiles().orEmpty().filter { it.name.endsWith(".pdf") && it.length() > 0 }
        TestApp.settle(10.0) { pdfs().isNotEmpty() }
        assertTrue(pdfs().toString(), pdfs().any { String(it.readBytes().copyOf(5)) == "%PDF-" })
        // Once the viewer has loaded it, the report's read is recorded on the server.
        fun reads() = java.net.URL(System.getProperty("sscm.appUrl") + "_stub/rows?table=reportReads").readText()
        TestApp.settle(10.0) { reads().contains("8001") }
        assertTrue(reads(), reads().contains("\"8001\""))
    }
}
