/*
 * Feed adapter for the home screen that routes each MultiEntityWrapper to one of seven registered
 * providers by the wrapper's itemType. On attach it sets up the staggered grid for each holder:
 * types 3 and below span every column, while higher types sit in one of two columns with mirrored
 * margins. On recycle, the images of type-4 card views are cleared. Create, bind and recycle calls
 * are logged.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ItemCardBinding
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import app.ext.ErrorReporter
import app.ext.dpToPx

class HomeRvAdapter : BaseProviderMultiAdapter<MultiEntityWrapper<Any>>(), LoadMoreModule {

    companion object {
        /**
         * Keys 4 and 0 are absent, so resolveItemType(4) returns 4, and resolveItemType(5) returns
         * 6.
         */
        private val itemTypeMap: SparseArray<Int> = SparseArray<Int>().apply {
            put(1, 4)
            put(2, 4)
            put(3, 5)
            put(5, 6)
        }

        // Maps a raw item type to its configured value; null or unmapped types fall back to 4
        fun resolveItemType(type: Int?): Int {
            return type?.let { itemTypeMap.get(it) } ?: 4
        }
    }

    init {
        // Each provider declares its own itemViewType. getItemType below returns the wrapper's
        // itemType unchanged, so that value has to match one of these providers.
        addItemProvider(BannerProvider())
        addItemProvider(KingKongAreaProvider())
        addItemProvider(HomeGridOperationProvider())
        addItemProvider(SpacerProvider())
        addItemProvider(HomeItemCardProvider())
        addItemProvider(HomeItemBrandBannerProvider())
        addItemProvider(HomeItemShopCardProvider())
    }

    override fun getItemType(
        data: List<MultiEntityWrapper<Any>>,
        position: Int
    ): Int = data[position].itemType


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        LogUtils.log("HomeRvAdapter onBindViewHolder: $position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        LogUtils.log("HomeRvAdapter onCreateViewHolder: $viewType")
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        LogUtils.log("HomeRvAdapter onViewRecycled: holder=$holder, itemViewType=${holder.itemViewType}")
        try {
            when (holder.itemViewType) {
                // Clearing the drawables stops the recycled card view from keeping its previous
                // images.
                4 -> ItemCardBinding.bind(holder.itemView).run {
                    coverImage.setImageDrawable(null)
                    iconImage.setImageDrawable(null)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("HomeRvAdapter onViewRecycled error", e))
        }
    }

    // 当 ViewHolder 绑定完成并附加到 RecyclerView 上时
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Full width covers type 0 (KingKongArea), type 2 (grid operation) and type 3 (spacer);
        // type 5, the brand banner, falls into the else branch.
        if (holder.itemViewType <= 3) {
            // 设置 StaggeredGridLayoutManager 属性
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true // 设置为横跨所有列
            }
        } else {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                // The left column gets 10dp outside and 5dp inside, and the right column mirrors
                // it, so two neighbouring cards end up 10dp apart. Any other spanIndex keeps its
                // margins.
                if (layoutParams.spanIndex == 0) {
                    layoutParams.leftMargin = 10.dpToPx()
                    layoutParams.rightMargin = 5.dpToPx()
                }
                if (layoutParams.spanIndex == 1) {
                    layoutParams.leftMargin = 5.dpToPx()
                    layoutParams.rightMargin = 10.dpToPx()
                }
            }
        }
    }
}
