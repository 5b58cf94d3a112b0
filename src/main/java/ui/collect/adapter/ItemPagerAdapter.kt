/*
 * ViewPager2 adapter with one input page per Item. Each page pairs the Item with the
 * InputHeaderView at the same index. The Item's dictType chooses which selector fragment is built,
 * and all pages report through the one shared SelectionListener. An unrecognized dictType gives a
 * blank page.
 */
package ui.collect.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.ui.collect.fragment.DateSelectorFragment
import com.rendazo.sscm.shop.ui.collect.fragment.EditTextFragment
import com.rendazo.sscm.shop.ui.collect.fragment.FloorSelectorFragment
import com.rendazo.sscm.shop.ui.collect.fragment.Level2SelectorFragment
import com.rendazo.sscm.shop.ui.collect.fragment.Level3SelectorFragment
import com.rendazo.sscm.shop.ui.collect.fragment.MultiSelectorFragment
import com.rendazo.sscm.shop.ui.collect.fragment.SelectorFragment
import com.rendazo.sscm.shop.ui.collect.fragment.SingleSelectorFragment
import com.rendazo.sscm.shop.ui.collect.fragment.YearMonthSelectorFragment
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView

// Item 页面 ViewPager2 Adapter
class ItemPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val headerViewList: List<InputHeaderView>,
    private val items: List<Item>,
    private val listener: SelectorFragment.SelectionListener
) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * Only items decides the page count, so headerViewList must have at least as many entries.
     */
    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        // A shorter headerViewList throws IndexOutOfBoundsException here.
        val headerView = headerViewList[position]
        val item = items[position]
        // Matched against the string values of Item.DictType, and a match must be exact.
        return when (item.dictType) {
            Item.DictType.YEAR_MONTH_PICKER.value -> YearMonthSelectorFragment(
                headerView,
                item,
                listener
            )
            // A DAY_RANGE item is edited with a date selector.
            Item.DictType.DAY_RANGE.value -> DateSelectorFragment(
                headerView,
                item,
                listener
            )
            // A free-text INPUT item gets an edit-text page instead of a selector.
            Item.DictType.INPUT.value -> EditTextFragment(
                headerView,
                item,
                listener
            )
            Item.DictType.SINGLE.value -> SingleSelectorFragment(
                headerView,
                item,
                listener
            )
            Item.DictType.MULTIPLE.value -> MultiSelectorFragment(
                headerView,
                item,
                listener
            )
            // Floor items go to FloorSelectorFragment, which receives the same header and listener
            // as the other pages.
            Item.DictType.FLOOR.value -> FloorSelectorFragment(
                headerView,
                item,
                listener
            )
            // Shop type uses the two-level selector.
            Item.DictType.SHOP_TYPE.value -> Level2SelectorFragment(
                headerView,
                item,
                listener
            )
            // Industry uses the three-level selector.
            Item.DictType.INDUSTRY.value -> Level3SelectorFragment(
                headerView,
                item,
                listener
            )
            else -> Fragment()
        }
    }
}
