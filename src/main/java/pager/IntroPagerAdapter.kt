/*
 * Feeds ViewPager2 one fragment per intro entry and gives every item a stable id built from an
 * offset plus its position.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rendazo.sscm.data.BrandIntroInfoData
import com.rendazo.sscm.ui.introduction.v4.ImageIntroFragment
import com.rendazo.sscm.ui.introduction.v4.VideoIntroFragment

/**
 * The intro pages of BrandIntroductionV4Activity, one a tab: an entry whose first resource has a
 * video plays it (VideoIntroFragment), any other shows its images (ImageIntroFragment).
 */
class IntroPagerAdapter(list: ArrayList<BrandIntroInfoData>, activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    private var items: ArrayList<BrandIntroInfoData> = list

    /**
     * Grows by the old list size on each setData. Items of a new list therefore never reuse ids of
     * the old one, and FragmentStateAdapter drops the old fragments instead of showing stale
     * pages. With 3 items, ids are 0 to 2. After setData with 4 items, the offset is 3 and ids run
     * from 3 to 6, so containsItem(1) is false and that page's fragment is removed.
     */
    private var idOffset = 0L

    val data: List<BrandIntroInfoData>?
        get() = items

    fun setData(list: ArrayList<BrandIntroInfoData>) {
        idOffset += items.size
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = idOffset + position

    override fun containsItem(itemId: Long): Boolean =
        itemId >= idOffset && itemId < idOffset + items.size

    override fun createFragment(position: Int): Fragment {
        val info = items[position]
        // When the resource list is null or empty, or its first video is null or empty, the entry
        // falls to the image page.
        return if (!info.resource?.getOrNull(0)?.video.isNullOrEmpty()) {
            VideoIntroFragment.newInstance(info)
        } else {
            ImageIntroFragment.newInstance(info)
        }
    }
}
