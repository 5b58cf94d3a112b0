/*
 * Binds search-menu entries as cards whose icon, text colour and card background switch between
 * two styles on the item's selected flag, then sets the name. The selected style uses the app's
 * primary colour, which is resolved once and cached.
 */
package com.rendazo.sscm.ui.adapter.query_data

import android.graphics.Color
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.R
import com.rendazo.sscm.data.SearchSurroundingMenuData
import imageloader.ImageLoader
import androidx.core.content.ContextCompat as ResUtils

class QueryDataMenuAdapter : BaseQuickAdapter<SearchSurroundingMenuData, BaseViewHolder>(R.layout.query_data_list_menu) {

    /**
     * Resolved lazily from the application context on the first selected bind, so the application
     * must be set up by then.
     */
    private val mAppColor by lazy {
        ResUtils.getColor(BaseApplication.getAppContext(), com.mobile.auth.R.color.colorPrimary)
    }

    private val mNormalTextColor by lazy {
        Color.parseColor("#333333")
    }

    override fun convert(holder: BaseViewHolder, item: SearchSurroundingMenuData) {
        // A null selected counts as unselected. Each branch sets all three properties because
        // reused holders would otherwise keep the previous item's style.
        if(item.selected == true) {
            ImageLoader.loadImage(holder.getView<ImageView>(R.id.iv_image), item.selectedIcon)
            holder.setTextColor(R.id.tv_name,Color.WHITE)
            holder.getView<CardView>(R.id.card_view).setCardBackgroundColor(mAppColor)
        }else{
            ImageLoader.loadImage(holder.getView<ImageView>(R.id.iv_image),item.icon)
            holder.setTextColor(R.id.tv_name,mNormalTextColor)
            holder.getView<CardView>(R.id.card_view).setCardBackgroundColor(Color.WHITE)
        }
        holder.setText(R.id.tv_name,item.name)
    }
}
