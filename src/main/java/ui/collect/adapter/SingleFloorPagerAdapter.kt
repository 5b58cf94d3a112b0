/*
 * Feeds a ViewPager2 with one page per entry in tabList. A tab whose key equals
 * FloorData.Type.SINGLE_FLOOR.value gets a SingleFloorSelectorFragment, built with the same
 * headerView, Item and SelectionListener for every such page. Every other key gets an empty
 * Fragment.
 */
package ui.collect.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rendazo.sscm.shop.data.FloorData
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.ui.collect.fragment.SelectorFragment
import com.rendazo.sscm.shop.ui.collect.fragment.SingleFloorSelectorFragment
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView

class SingleFloorPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val headerView: InputHeaderView,
    private val data: Item,
    private val tabList: List<Option>,
    private val listener: SelectorFragment.SelectionListener,
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // position comes from ViewPager2 and stays below getItemCount, which is tabList.size.
        return when (tabList[position].key) {
            FloorData.Type.SINGLE_FLOOR.value -> {
                SingleFloorSelectorFragment(headerView, data, listener)
            }
            else -> {
                Fragment()
            }
        }
    }

    override fun getItemCount(): Int = tabList.size
}
