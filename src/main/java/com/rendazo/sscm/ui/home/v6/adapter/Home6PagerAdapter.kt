package com.rendazo.sscm.ui.home.v6.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.sscm.data.HomeVpData
import com.rendazo.sscm.ui.home.v6.tabs.BrandLayout
import com.rendazo.sscm.ui.home.v6.tabs.ServiceLayout
import com.rendazo.sscm.ui.home.v6.tabs.ShopLayout

/**
 * The older home's tab pager: one page per navigation tab, made from its itemType
 * (HomeV6ViewModel.tabIndexForParam: 2 brand, 3 shop, 4 service). The recommend page (1) waits in the holding folder
 * (RecommendLayout needs the missing ModuleViewer), so it and unknown types get an empty page.
 */
class Home6PagerAdapter : RecyclerView.Adapter<Home6PagerAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    private val pages = mutableListOf<HomeVpData>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<HomeVpData>) {
        pages.clear()
        pages.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pages.size

    override fun getItemViewType(position: Int): Int = pages[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val page: View = when (viewType) {
            2 -> BrandLayout(parent.context)
            3 -> ShopLayout(parent.context)
            4 -> ServiceLayout(parent.context)
            else -> FrameLayout(parent.context)
        }
        // ViewPager2 needs each page to fill it.
        page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        (page as? HomeTabView)?.run {
            initView()
            initData()
        }
        return PageHolder(page)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
    }
}
