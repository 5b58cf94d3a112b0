package shop.category

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rendazo.sscm.im.data.ShopCategoryData
import com.rendazo.sscm.im.ui.ShopListFragment

/**
 * Only asked for positions below getItemCount, which is zero while items is null.
 */
class ShopCategoryPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private var items: List<ShopCategoryData>? = null

    fun getData(): List<ShopCategoryData>? = items

    /**
     * Replaces the whole list and rebinds every page.
     */
    fun setData(data: List<ShopCategoryData>) {
        items = data
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment =
        ShopListFragment.newInstance(items?.get(position))

    override fun getItemCount(): Int = items?.size ?: 0
}
