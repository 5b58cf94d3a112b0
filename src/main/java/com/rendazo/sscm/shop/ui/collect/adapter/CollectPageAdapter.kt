/*
 * Feeds a ViewPager2 one CollectPageFragment per Page in data, all sharing the same collectId, so
 * the page count is the list size.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rendazo.sscm.shop.data.Page
import com.rendazo.sscm.shop.ui.collect.CollectPageFragment

class CollectPageAdapter(
    activity: FragmentActivity,
    private val collectId: Long,
    private val data: List<Page>
) : FragmentStateAdapter(activity) {
    override fun getItemCount() = data.size
    /**
     * Each call builds a new fragment for data[position].
     */
    override fun createFragment(position: Int): Fragment = CollectPageFragment.newInstance(collectId, data[position])
}
