/*
 * Shows the items of a home module in a two-column grid with an 8dp gap between cells. bindContent
 * replaces the whole adapter list and redraws it. A tap passes the tapped item's link first to
 * NavigationHelper.navigate and then to Router.open, but only when the view's context is an
 * Activity.
 */
package com.rendazo.sscm.ui.view.home

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.ColorUtils
import com.rendazo.sscm.data.UIModuleContentData
import com.rendazo.sscm.help.NavigationHelper
import com.rendazo.sscm.manager.router.Router
import com.rendazo.sscm.ui.home.adapter.Home4OpAreaModuleAdapter
import com.rendazo.sscm.ui.view.GridSpacingItemDecoration
import w6.ViewHome4OpAreaModuleBinding

class Home4OpAreaModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated without a parent and only added as a child in init. Because of that,
     * the layout_* attributes of its root in the XML are not applied.
     */
    private val binding = ViewHome4OpAreaModuleBinding.inflate(LayoutInflater.from(context))
    private val adapter = Home4OpAreaModuleAdapter()

    init {
        addView(binding.root)

        adapter.setOnItemClickListener(ModuleItemClickListener(context, this))
        // The span count of 2 given to the decoration must match the GridLayoutManager's span
        // count, or the gaps will be spread wrongly.
        val gap = ColorUtils.dp2px(8)
        binding.recyclerView.let {
            it.adapter = adapter
            it.layoutManager = GridLayoutManager(context, 2)
            it.addItemDecoration(GridSpacingItemDecoration(2, gap))
        }
    }

    /**
     * The list is cleared first, so null or empty items leave an empty grid. notifyDataSetChanged
     * then redraws every cell.
     */
    fun bindContent(homeContentItemData: UIModuleContentData) {
        adapter.data.clear()
        homeContentItemData.items?.takeIf {
            it.isNotEmpty()
        }?.let {
            adapter.data.addAll(it)
        }
        adapter.notifyDataSetChanged()
    }

    private class ModuleItemClickListener(
        private val context: Context,
        private val parentView: Home4OpAreaModuleView
    ) : h6.ItemClickListener {
        /**
         * The item is looked up in the view's own adapter by position. If that lookup returns
         * null, a null link is passed on to both calls.
         */
        override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (context is Activity) {
                val data = parentView.adapter.getItem(position)
                val link = data?.link
                NavigationHelper.navigate(link = link)
                Router.open(context, link)
            }
        }
    }
}
