/*
 * The single test opens AppShareV2Dialog twice through its local open helper. It checks the share
 * options and the clipboard on the first dialog and the poster on the second. Each opened dialog
 * is laid out by layOut at 1080 wide, so that taps and visibility checks run on a measured view
 * tree.
 */
package home

import android.content.ClipboardManager
import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.rendazo.android.common.data.AppShareReqData
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.dialogs.share.AppShareV2Dialog
import com.rendazo.sscm.util.AppShareHelper
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.TestApp

/** Sharing the app loads the share data (API.getAppShareData) into AppShareV2Dialog; "copy link" copies it; "make poster" shows the user's poster. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun shareDialogOffersWaysAndCopiesTheInviteLink() {
        TestApp.agree()
        TestApp.login()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fun open(): android.app.Dialog {
            // The dialog showing before the request is remembered, so an earlier share dialog
            // cannot pass as the new one.
            val shown = ShadowDialog.getLatestDialog()
            AppShareHelper.requestShareV2(activity, AppShareReqData(null, "APP", null))
            TestApp.settle(8.0) { ShadowDialog.getLatestDialog().let { it is AppShareV2Dialog && it !== shown } }
            val dialog = ShadowDialog.getLatestDialog()
            // Repeated after the wait, so a timeout fails with the dialog that was actually found.
            assertTrue("no share dialog: $dialog", dialog is AppShareV2Dialog && dialog !== shown)
            layOut(dialog)
            return dialog
        }
        val decor = open().window!!.decorView
        val texts = textsOf(decor)
        assertTrue(texts.toString(), texts.containsAll(listOf("微信好友", "朋友圈", "复制链接")))
        assertTrue("no '复制链接' to tap", tap(decor, "复制链接"))
        TestApp.settle(1.0)
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        // Falls back to an empty string, so an empty clipboard fails the prefix check with a
        // readable message.
        val copied = clip?.getItemAt(0)?.text?.toString() ?: ""
        assertTrue(copied, copied.startsWith("https://h5.app.example/share/app.html?inviteCode="))
        // "生成海报" has the server make the user's poster and shows its picture, served from the server's files.
        val again = open()
        assertTrue("no '生成海报' to tap", tap(again.window!!.decorView, "生成海报"))
        val poster = again.findViewById<ImageView>(R.id.iv_poster)
        // Re-laid out on each poll, so the poster, which arrives after the tap, is measured before
        // isShown and its size are checked.
        TestApp.settle(10.0) { layOut(again); poster.drawable != null }
        assertTrue("no poster shown", poster.isShown && (poster.drawable?.intrinsicWidth ?: 0) > 0)
    }

    private fun layOut(dialog: android.app.Dialog) {
        val decor = dialog.window!!.decorView
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST))
        // Width is fixed at 1080 while height may reach 1920, and the layout uses the measured
        // height, so a short dialog keeps its own height.
        decor.layout(0, 0, 1080, decor.measuredHeight)
    }
}
