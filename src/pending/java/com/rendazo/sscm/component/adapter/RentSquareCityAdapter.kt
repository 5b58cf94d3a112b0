/*
 * Shows a column of cities in which the checked item gets blue text on a white background and its
 * unchecked neighbours get corners rounded toward it. Only the first checked item steers those
 * corners.
 */
package com.rendazo.sscm.component.adapter

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.component.R
import com.rendazo.sscm.component.data.MultiLevelData

class RentSquareCityAdapter(list: MutableList<MultiLevelData>?) :
    BaseQuickAdapter<MultiLevelData, BaseViewHolder>(
        R.layout.component_rent_square_city_item, list
    ) {

    override fun convert(holder: BaseViewHolder, item: MultiLevelData) {
        val titleTv = holder.getView<AppCompatCheckedTextView>(R.id.title_tv)
        titleTv.text = item.name

        // This scans the full list on every bind and gives -1 when nothing is checked, so every
        // unchecked row then gets the plain background.
        val selectItemPosition = data.indexOfFirst { it.selfIsChecked }

        if (item.selfIsChecked) {
            titleTv.setTextColor(0xFF347FFF.toInt())
            titleTv.background = ContextCompat.getDrawable(context, R.color.white)
        } else {
            // Round the corners of the items next to the selected one
            if (selectItemPosition > 0 && holder.adapterPosition == selectItemPosition - 1) {
                titleTv.background = ContextCompat.getDrawable(context, R.drawable.component_item_bottom_radiu_bg)
            } else if (selectItemPosition >= 0 && selectItemPosition < data.size - 1 && holder.adapterPosition == selectItemPosition + 1) {
                titleTv.background = ContextCompat.getDrawable(context, R.drawable.component_item_top_radiu_bg)
            } else {
                titleTv.background = ContextCompat.getDrawable(context, R.drawable.component_item_bg)
            }
            titleTv.setTextColor(0xFF121622.toInt())
        }
    }
}
