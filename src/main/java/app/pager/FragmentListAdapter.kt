/*
 * ViewPager2 adapter that shows a list of prebuilt fragment instances, which callers replace
 * through setData. The list is typed Any and cast to Fragment only when a page is created.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragments: MutableList<Any> = mutableListOf()

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // A position beyond the list gets a blank Fragment instead of an exception.
        if (position >= fragments.size) {
            return Fragment()
        }
        // Throws ClassCastException if setData was given a non-Fragment element.
        return fragments[position] as Fragment
    }

    fun setData(list: List<Any>) {
        fragments.clear()
        fragments.addAll(list)
    }
}
