/*
 * Shows system service entries, each with a rounded icon, a name and an unread indicator. Each
 * view holder creates its own badge, bound to the fl_badge view and styled once, and reuses it
 * whenever the holder is rebound. convert picks the style by row position: the first three rows
 * show a numeric badge, and later rows only show or hide tv_unread. Any error while binding is
 * caught and reported, so it does not crash the list.
 */
package com.rendazo.sscm.im.ui.center.adpter

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import app.ext.ErrorReporter
import app.ext.dpToPx
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.im.Id
import com.rendazo.sscm.im.ImLayout
import com.rendazo.sscm.im.data.SystemConversation
import imageloader.ImageLoader
import q.rorbin.badgeview.QBadgeView

class ImServiceAdapter : BaseQuickAdapter<SystemConversation, ImServiceAdapter.MyViewHolder>(ImLayout.im_rv_service_item) {

    inner class MyViewHolder(view: View) : BaseViewHolder(view) {
        val badgeView = QBadgeView(itemView.context).bindTarget(itemView.findViewById(Id.fl_badge)).apply {
            setBadgeGravity(Gravity.START or Gravity.BOTTOM)
            setShowShadow(false)
            setBadgeBackground(
                DrawableCreator.Builder()
                    .setCornersRadius(dpToPx(8).toFloat())
                    .setStrokeWidth(dpToPx(1).toFloat())
                    .setStrokeColor(Color.WHITE)
                    .setSolidColor(Color.parseColor("#FFFF504E"))
                    .build()
            )
            setBadgeTextSize(10f, true)
            setBadgePadding(4f, true)
        }
    }

    override fun convert(holder: MyViewHolder, item: SystemConversation) {
        try {
            ImageLoader.loadImageWithRadius(holder.getView<ImageView>(Id.iv_icon), item.icon)
            holder.setText(Id.tv_service_name, item.name)
            val pos = holder.bindingAdapterPosition
            // For example, row 1 with count 4 shows a badge of 4 with tv_unread gone, while row 5
            // with count 4 clears its badge to 0 and shows tv_unread. A null count counts as 0.
            // The badge is reset on later rows because a holder used for a top row may be recycled
            // into them.
            if (pos < 3) {
                holder.setGone(Id.tv_unread, true)
                holder.badgeView.setBadgeNumber(item.count ?: 0)
            } else {
                holder.badgeView.setBadgeNumber(0)
                holder.setGone(Id.tv_unread, (item.count ?: 0) <= 0)
            }
        } catch (e: Throwable) {
            // The cause is wrapped in a Throwable labelled with this adapter, so reports identify
            // where it failed.
            ErrorReporter.report(Throwable("ImServiceAdapter convert error", e))
        }
    }
}
