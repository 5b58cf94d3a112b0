/*
 * Builds the home page's version-6 shop-service card. The card has a title with an optional
 * subtitle, a header image, a tag image and a four-column grid of service items. The title, the
 * subtitle and each grid item report clicks to analytics, and items report their own link and
 * position. ShopServiceItemClickListener wraps a lambda into the ItemClickListener type that the
 * adapter expects.
 */
package com.rendazo.sscm.ui.home.viewer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.R
import com.rendazo.sscm.data.UIModuleContentData
import com.rendazo.sscm.ui.home.adapter.Home6ShopServiceModuleAdapter
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.util.AnalyticsUtils
import decoration.GridSpaceItemDecoration
import imageloader.ImageLoader
import listener.ItemClickListener
import utils.DensityUtils

class ModuleV6ShopServiceViewCreator : ModuleViewCreator() {
    override fun createAndAddViewImpl(
        viewGroup: ViewGroup,
        module: UIModuleContentData,
        margin: Margin
    ): View {
        // Passing viewGroup as root attaches the layout right away, so the card is found by id in
        // the parent afterwards.
        LayoutInflater.from(viewGroup.context).inflate(
            R.layout.item_home_6_shop_service_module,
            viewGroup
        )
        val view = viewGroup.findViewById<ConstraintLayout>(R.id.sscm_home_6_shop_service)
        view.findViewById<TextView>(R.id.tv_title).text = module.title
        with(AnalyticsUtils) {
            view.findViewById<TextView>(R.id.tv_title).trackViewClick(
                MainActivity.pageName,
                AnalyticsUtils.Event.HomeShopServiceTitleClick.eventName,
                module.link,
                "v6"
            )
        }
        val subTitleTv = view.findViewById<TextView>(R.id.sscm_home_6_function_des)
        // A null or empty des hides the subtitle, and in that case the subtitle also gets no click
        // tracking.
        if ((module.des ?: "").isEmpty()) {
            subTitleTv.visibility = View.GONE
        } else {
            subTitleTv.visibility = View.VISIBLE
            subTitleTv.text = module.des
            with(AnalyticsUtils) {
                subTitleTv.trackViewClick(
                    MainActivity.pageName,
                    AnalyticsUtils.Event.HomeShopServiceMoreClick.eventName,
                    module.link,
                    "v6"
                )
            }
        }
        // The parent must be a LinearLayout for this cast, and the bottom margin is always 0.
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.setMargins(margin.left, margin.top, margin.right, 0)
        view.layoutParams = params
        val iconIv = view.findViewById<ImageView>(R.id.tv_title_bg)
        // A missing image leaves the url null, and that null is passed on to the loader as is.
        with(ImageLoader) { iconIv.loadImage(module.image?.url) }
        val moduleRv = view.findViewById<RecyclerView>(R.id.sscm_home_6_function_recycler_view)
        val layoutManager = GridLayoutManager(moduleRv.context, 4)
        moduleRv.layoutManager = layoutManager
        // The decoration is given a span count of 4 to match the grid's four columns, so keep the
        // two in step.
        moduleRv.addItemDecoration(
            GridSpaceItemDecoration(4, DensityUtils.dpToPx(15), DensityUtils.dpToPx(10))
        )
        val moduleAdapter = Home6ShopServiceModuleAdapter()
        // The cast holds because this listener is only set on a Home6ShopServiceModuleAdapter.
        // Tapping the third item reports position 2 with that item's link.
        moduleAdapter.setOnItemClickListener(ShopServiceItemClickListener { adapter, _, position ->
            val currentData = (adapter as Home6ShopServiceModuleAdapter).getItem(position)
            AnalyticsUtils.trackItemClick(
                MainActivity.pageName,
                AnalyticsUtils.Event.HomeShopServiceItemClick.eventName,
                currentData.link,
                position,
                "v6"
            )
        })
        // Items are set before the adapter is attached, so the grid shows them on its first
        // layout.
        moduleAdapter.setList(module.items)
        moduleRv.adapter = moduleAdapter
        view.findViewById<ImageView>(R.id.iv_shop_service)
            .also { with(ImageLoader) { it.loadImage(module.tag) } }
        return view
    }

    /**
     * Adapts a lambda to ItemClickListener, passing adapter, view and position through unchanged.
     */
    class ShopServiceItemClickListener(
        private val handler: (BaseQuickAdapter<*, *>, View, Int) -> Unit
    ) : ItemClickListener {
        override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            handler.invoke(adapter, view, position)
        }
    }
}
