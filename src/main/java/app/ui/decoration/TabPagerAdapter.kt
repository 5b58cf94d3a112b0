package app.ui.decoration

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A ViewPager adapter over ready-made pages: each [TabItem] gives a page view and the title its
 * tab shows.
 */
class TabPagerAdapter(private val items: List<TabItem>) : PagerAdapter() {

    class TabItem(val title: CharSequence?, val view: View)

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = items[position].view
        // A page view can still hang on its old pager after a recreate; it gets one parent only.
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getPageTitle(position: Int): CharSequence? = items[position].title
}
