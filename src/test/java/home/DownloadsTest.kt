package home

import android.app.Activity
import android.content.Intent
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import start.TestApp

/** "my downloads" lists the reports the user downloaded; the open-shop tool pack lists its files by type, downloads one and opens it. */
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
        // A second tap while the download runs only says so.
        TestApp.freshClickFilter()
        assertTrue(tap(page.window.decorView, "租赁合同要点.pdf"))
        TestApp.settle(1.0) { TestApp.toast() != null }
        assertEquals("文件正在下载中", TestApp.toast())
        val file = File(DownloadHelper.getDownloadDir(), "租赁合同要点.pdf.pdf")
        TestApp.settle(10.0) { file.length() > 0 }
        assertTrue(file.length() > 0)
        // The download's trial HEAD request found the file.
        val unknown = java.net.URL(System.getProperty("sscm.appUrl") + "_stub/unknown").readText()
        assertTrue(unknown, "HEAD _files/" !in unknown)

        // A tap on the downloaded file asks a viewer for it by its content URI (utilcode's provider): no toast, nothing reported.
        val served = java.net.URL(System.getProperty("sscm.appUrl") + "_files/tool/6002.pdf").readBytes()
        TestApp.settle(10.0) { file.readBytes().contentEquals(served) }
        ShadowToast.reset()
        ShadowLog.clear()
        TestApp.freshClickFilter()
        assertTrue(tap(page.window.decorView, "租赁合同要点.pdf"))
        TestApp.settle(1.0)
        val view = shadowOf(page).nextStartedActivity!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("com.rendazo.sscm.utilcode.fileprovider", view.data!!.authority)
        page.contentResolver.query(view.data!!, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(listOf(file.name, served.size.toLong()), listOf(it.getString(0), it.getLong(1))) // name, size
        }
        assertEquals(null, TestApp.toast())
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").map { it.msg }.toString(), ShadowLog.getLogsForTag("ErrorReporter").isEmpty())
    }
}
