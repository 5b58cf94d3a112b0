/*
 * Shows map thumbnails with single selection. selectPosition stores the chosen index and redraws
 * the previous and new rows. convert uses the item's selectIcon for the selected row and its icon
 * for the others. When neither image is available, it shows a gray placeholder.
 */
package com.rendazo.sscm.ui.adapter.query_data

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.QDCustomMapData
import imageloader.ImageLoader

class QueryDataMapAdapter : BaseQuickAdapter<QDCustomMapData, BaseViewHolder>(com.rendazo.sscm.R.layout.item_query_data_map) {

    private var selectedPosition = RecyclerView.NO_POSITION
    private var previousPosition = RecyclerView.NO_POSITION

    override fun convert(holder: BaseViewHolder, item: QDCustomMapData) {
        val image = holder.getView<ImageView>(2131297398)
        val position = holder.layoutPosition
        val icon = if (selectedPosition == position) {
            item.selectIcon
        } else {
            item.icon
        }
        // A null or empty selectIcon falls back to the plain icon. If that is also empty, the next
        // branch clears the image and paints the background gray.
        val finalIcon = icon.takeUnless { it.isNullOrEmpty() } ?: item.icon
        if (finalIcon.isNullOrEmpty()) {
            image.setImageDrawable(null)
            image.setBackgroundColor(AppHelper.getColor(R.color.gray))
        } else {
            // The gray background is removed here because a reused view may still carry it from an
            // item that had no icon.
            image.background = null
            ImageLoader.loadImageWithRadius(image, finalIcon)
        }

    }

    fun selectPosition(position: Int) {
        if (position == selectedPosition) return // 如果点击相同的行，无需重复加载
        previousPosition = selectedPosition
        selectedPosition = position
        if (previousPosition >= 0) {
            notifyItemChanged(previousPosition)
        }
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition)
        }
    }

}
