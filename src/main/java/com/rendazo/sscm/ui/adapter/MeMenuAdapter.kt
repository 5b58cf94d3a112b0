/*
 * Fills each menu row with a name, an icon with a placeholder, and a number badge. Every
 * MyViewHolder builds its own QBadgeView once, when the holder is created, and binds it to
 * fl_badge with fixed gravity, colour, text size and padding. convert then only changes the badge
 * number, so that styling is not repeated on each rebind.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MeMenuData
import imageloader.ImageLoader
import q.rorbin.badgeview.QBadgeView

class MeMenuAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<MeMenuData, MeMenuAdapter.MyViewHolder>(layoutResId) {
    override fun convert(holder: MyViewHolder, item: MeMenuData) {
        holder.setText(R.id.name, item.name)
        holder.getView<ImageView>(R.id.iv_image)
            .let { ImageLoader.loadImageWithPlaceholder(it, item.icon, R.drawable.bg_default_img) }
        // A null count falls back to 0, so each bind overwrites the number left on a recycled
        // holder by an earlier row.
        holder.getBadgeView().setBadgeNumber(item.count ?: 0)
    }

    inner class MyViewHolder(view: View) : BaseViewHolder(view) {
        private val badgeView = run {
            QBadgeView(itemView.context).bindTarget(itemView.findViewById(R.id.fl_badge)).apply {
                setBadgeGravity(Gravity.START or Gravity.BOTTOM)
                setShowShadow(false)
                setBadgeBackgroundColor(Color.parseColor("#FFFF5900"))
                setBadgeTextSize(10f, true)
                setBadgePadding(4f, true)
            }
        }

        fun getBadgeView() = badgeView
    }
}
