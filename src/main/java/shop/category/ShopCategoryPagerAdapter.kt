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

    /**
     * Ids follow the category, not the position, so a new list rebuilds the pages whose category
     * changed and keeps those that stayed.
     */
    override fun getItemId(position: Int): Long = items!![position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = items?.any { it.hashCode().toLong() == itemId } == true
}
