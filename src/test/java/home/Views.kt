package home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Every text shown in a view tree (what a person reads on the screen). */
fun textsOf(root: View?): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View?) {
        if (v == null) return
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}

/** The first view of type [T] in a view tree. */
inline fun <reified T : View> findIn(root: View?): T? = findOf(root, T::class.java)

fun <T : View> findOf(root: View?, type: Class<T>): T? {
    if (type.isInstance(root)) return type.cast(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) findOf(root.getChildAt(i), type)?.let { return it }
    return null
}

/**
 * Taps the text [text] as a finger would: the touch goes to the view showing it, or, when that view takes no
 * clicks, to the nearest clickable parent (a list row whose item click the adapter handles).
 */
fun tap(root: View?, text: String): Boolean {
    val shown = findText(root, text) ?: return false
    var v: View? = shown
    while (v != null && !v.isClickable) v = v.parent as? View
    return v?.performClick() ?: false
}

private fun findText(v: View?, text: String): TextView? {
    if (v is TextView && v.text.toString() == text) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
    return null
}
