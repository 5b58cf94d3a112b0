/*
 * Offers floor entry as a row of type tabs above a ViewPager2 of child pages, one page per
 * FloorData type except the second and third. Tab taps switch pages, since swiping is disabled.
 * The page-change callback checks the matching tab, redraws the row and asks the shown page, if it
 * is a FloorPage, to refresh. The pager opens on the tab whose key equals the type stored in the
 * item's JSON value. Confirm lets the shown page push its choice before the listener is told. One
 * options list feeds both the tab adapter and the pager adapter, so its order ties tab positions
 * to pages.
 */
package com.rendazo.sscm.shop.ui.collect.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.sscm.shop.data.FloorData
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Option
import com.rendazo.sscm.shop.ui.collect.adapter2.FloorTabAdapter
import com.rendazo.sscm.shop.ui.collect.view.InputHeaderView
import app.ext.dpToPx
import app.shop.binding.ShopInputFloorBinding
import listeners.ViewClickListener
import ui.collect.adapter.FloorTabAdapter2
import decoration.FlexSpacingDecoration

@SuppressLint("NotifyDataSetChanged")
class FloorSelectorFragment(headerView: InputHeaderView, data: Item, listener: SelectorFragment.SelectionListener) :
    SelectorFragment(headerView, data, listener) {

    // Implemented by pages that refresh when their tab is selected
    interface FloorPage {
        fun refresh()
    }

    private lateinit var binding: ShopInputFloorBinding

    private lateinit var tabAdapter: FloorTabAdapter

    /**
     * Built at construction, before any view exists, so both adapters share it.
     */
    private val options: List<Option> = buildFloorOptions()

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            options.forEachIndexed { index, option ->
                option.checked = index == position
            }
            tabAdapter.notifyDataSetChanged()
            // The lookup relies on pages being tagged "f" plus their position, as ViewPager2's
            // FragmentStateAdapter does with default item ids. A page that was not created yet
            // yields null and nothing refreshes.
            val fragment = childFragmentManager.findFragmentByTag("f$position") as? FloorPage
            fragment?.refresh()
        }
    }

    private fun findInitialTabIndex(): Int {
        val str = data.value ?: return 0
        val floorData = try {
            GsonUtils.fromJson(str, FloorData::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        val floorType = floorData?.type
        if (floorType != null) {
            // A type missing from the tabs, such as one of the removed types, falls back to the
            // first tab.
            return options.indexOfFirst { it.key == floorType }.takeIf { it >= 0 } ?: 0
        }
        return 0
    }

    private fun buildFloorOptions(): MutableList<Option> {
        // Each type's value becomes the option key, which findInitialTabIndex compares with the
        // stored type.
        return FloorData.Type.values().map { Option(it.value, it.title) }
            .toMutableList()
            .apply {
                // the second and third types are not offered as tabs
                removeAt(1)
                // After the first removal the list shifts left, so this removes the originally
                // third type. For example, T0..T4 leaves T0, T3, T4.
                removeAt(1)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShopInputFloorBinding.inflate(inflater, container, false)
        binding.confirmTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // The shown page hands its wheels' choice over first, as Level2SelectorFragment's confirm does.
                (childFragmentManager.findFragmentByTag("f${binding.pager.currentItem}") as? FloorPage)?.refresh()
                listener.onConfirm()
            }
        })

        // The cast holds because buildFloorOptions returns a MutableList.
        tabAdapter = FloorTabAdapter(options as MutableList<Option>)
        tabAdapter.setOnItemClickListener(OnItemClickAdapter { _, _, position ->
            binding.pager.setCurrentItem(position, false)
        })
        binding.tabRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.tabRv.adapter = tabAdapter
        binding.tabRv.addItemDecoration(FlexSpacingDecoration(right = dpToPx(10)))

        binding.pager.adapter =
            FloorTabAdapter2(childFragmentManager, lifecycle, headerView, data, options, listener)
        binding.pager.isUserInputEnabled = false
        // Keeping every page alive ensures that the tag lookups in the callback and in confirm
        // find a fragment for each tab.
        binding.pager.offscreenPageLimit = options.size
        // The callback is registered before the initial setCurrentItem so that the first selection
        // can check its tab and refresh its page.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        binding.pager.setCurrentItem(findInitialTabIndex(), false)
        return binding.root
    }

    override fun onDestroyView() {
        // Unregistered here because the callback refers to this fragment's binding-dependent
        // adapter.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }
}
