/*
 * Keeps two shared, nullable typefaces that loadFonts fills in on an IO background thread; callers
 * see null until that task completes, or for good if loading fails.
 */
package app.font

import android.content.Context
import android.graphics.Typeface
import com.blankj.utilcode.util.ThreadUtils
import app.ext.ErrorReporter

object FontManager {
    var dinBoldTypeface: Typeface? = null

    var premiumTitleTypeface: Typeface? = null

    fun loadFonts(context: Context) {
        ThreadUtils.executeByIo(FontLoader(context))
    }

    // Loads the bundled typefaces off the main thread
    private class FontLoader(private val context: Context) : ThreadUtils.SimpleTask<Void?>() {
        override fun doInBackground(): Void? {
            try {
                dinBoldTypeface = Typeface.createFromAsset(context.assets, "fonts/din_bold.otf")
                premiumTitleTypeface =
                    Typeface.createFromAsset(context.assets, "fonts/premium_title_black.ttf")
            } catch (e: Throwable) {
                // An exception from the first file skips the second assignment, so either or both
                // fields can remain null.
                ErrorReporter.report(Throwable("load font failed", e))
            }
            return null
        }

        override fun onSuccess(result: Void?) {}
    }
}
