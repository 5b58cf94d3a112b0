/*
 * ViewPager2 adapter with one page per tab Option. Each tab's key chooses a floor selector
 * fragment, and every fragment gets the same header view, Item and selection listener passed to
 * the constructor.
 */
package ui.collect.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rendazo.sscm.shop.data.FloorData
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.ui.collect.fragment.BuildingSelectorFragment
import com.rendazo.sscm.shop.ui.collect.fragment.SelectorFragment
import com.rendazo.sscm.shop.ui.collect.fragment.SingleFloorSelectorFragment
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView

class FloorTabAdapter2(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val headerView: InputHeaderView,
    private val data: Item,
    private val tabList: List<Option>,
    private val listener: SelectorFragment.SelectionListener
) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * The page count is the tab count, so createFragment only sees valid tabList indices.
     */
    override fun getItemCount() = tabList.size

    override fun createFragment(position: Int): Fragment {
        // Compared against the string values of FloorData.Type, so a key matches only if its text
        // is exactly equal to one of them.
        val key = tabList[position].key
        return when (key) {
            // The single-floor and building keys get a selector, sharing the one headerView, data
            // and listener. Every other key gets an empty Fragment.
            FloorData.Type.SINGLE_FLOOR.value -> SingleFloorSelectorFragment(
                headerView,
                data,
                listener
            )
            FloorData.Type.BUILDING.value -> BuildingSelectorFragment(headerView, data, listener)
            else -> Fragment()
        }
    }
}
