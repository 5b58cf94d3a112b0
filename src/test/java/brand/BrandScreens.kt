package brand

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.me.AboutActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import start.TestApp

/** What the brand job tests share: a screen to start links from, native links as the app builds them, texts on screen. */
object BrandScreens {
    /** A plain screen of the app (the about page) that links and dialogs are opened from. */
    fun host(): Activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    /** Opens a native link (type 5) the way the app's pages, banners and web bridge do. */
    fun open(activity: Activity, url: String, id: String?, params: String? = null) =
        AppRouter.openLink(activity, LinkData(5, id, url, params))

    /** Every text shown under [root], laying out lists so their rows exist. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is RecyclerView) { v.measure(1080, 1920); v.layout(0, 0, 1080, 1920) }
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Taps the list row that shows [text] (list rows take the tap, not their texts). */
    fun clickRow(root: View, text: String): Boolean {
        if (root is TextView && root.text.toString() == text) {
            var v: View = root
            while (v.parent is View && v.parent !is RecyclerView) v = v.parent as View
            return v.performClick()
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) if (clickRow(root.getChildAt(i), text)) return true
        return false
    }

    /** Waits for the latest dialog to be of the given kind and showing. */
    inline fun <reified D : Dialog> dialog(seconds: Double = 10.0): D {
        TestApp.settle(seconds) { (ShadowDialog.getLatestDialog() as? D)?.isShowing == true }
        val d = ShadowDialog.getLatestDialog()
        return d as? D ?: throw AssertionError("no ${D::class.java.simpleName} shown; latest: $d")
    }

    fun dialogTexts(d: Dialog) = texts(d.window!!.decorView)

    /** Every view under [root], in layout order, laying out lists so their rows exist. */
    fun views(root: View): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v is RecyclerView) { v.measure(1080, 1920); v.layout(0, 0, 1080, 1920) }
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Every view with [id] under [root] (one per list row). */
    fun all(root: View, id: Int): List<View> = views(root).filter { it.id == id }

    /** The rows the stand-in keeps in [table] (orders, couponReceipts ...) as JSON text. */
    fun rows(table: String): String = java.net.URL(System.getProperty("sscm.appUrl") + "_stub/rows?table=$table").readText()
}
