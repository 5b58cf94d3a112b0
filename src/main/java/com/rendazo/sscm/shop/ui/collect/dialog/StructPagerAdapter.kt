/*
 * Creates one StructListFragment per category for a ViewPager2, passing the shared coordinates and
 * listener plus that category's type. Load-more is switched on only for categories whose type is
 * 1, so other tabs show just their first page.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rendazo.sscm.shop.data.StructCategoryData

class StructPagerAdapter(
    fragment: Fragment,
    private val latitude: Double,
    private val longitude: Double,
    private val categories: List<StructCategoryData>,
    private var listener: StructAddressPickerDialog.StructSelectListener?
): FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment = StructListFragment().apply {
        setLatitude(latitude)
        setLongitude(longitude)
        setCategoryType(categories[position].type)
        setLoadMoreEnabled(categories[position].type == 1L)
        setListener(listener)
    }
}
