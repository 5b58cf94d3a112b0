/*
 * Binds the legend rows of a query-data map, each showing a column's rounded icon and name. The
 * two row types are registered with separate layouts at construction. Type 1 rows also bind a
 * switch: each toggle writes the new state back into the item and passes it to the one registered
 * callback along with the column key.
 */
package com.rendazo.sscm.ui.adapter.query_data

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.QDLegendItemData
import com.rendazo.sscm.ui.view.SwitchButton
import imageloader.ImageLoader

class QDLegendAdapter : BaseMultiItemQuickAdapter<QDLegendItemData, BaseViewHolder>() {

    /**
     * Gets the column key, or an empty string when the column or key is null, and the new checked
     * state. While it is null, a toggle only updates the item.
     */
    private var checkedCallback: ((String, Boolean) -> Unit)? = null

    init {
        addItemType(1, com.rendazo.sscm.R.layout.item_query_data_map_legend_switch)
        addItemType(2, com.rendazo.sscm.R.layout.item_query_data_map_legend)
    }

    override fun convert(holder: BaseViewHolder, item: QDLegendItemData) {
        holder.setIsRecyclable(false)
        val image = holder.getView<ImageView>(R.id.iv_image)
        ImageLoader.loadImageWithRadius(image, item.column?.icon)
        holder.setText(R.id.tv_name, item.column?.name)
        // type 1 rows carry a switch that reports the column key when toggled
        if (item.type == 1) {
            val switchCompat = holder.getView<SwitchButton>(com.rendazo.sscm.R.id.sb_control)
            switchCompat.setOnCheckedChangeListener { _, isChecked ->
                item.checked = isChecked
                checkedCallback?.invoke(item.column?.key ?: "", isChecked)
            }
            // A null checked state shows the switch as on.
            switchCompat.setChecked(item.checked ?: true)
        }
    }

    /**
     * Replaces any earlier callback; passing null stops toggles from being reported.
     */
    fun setCheckedCallback(block: ((String, Boolean) -> Unit)?) {
        this.checkedCallback = block
    }

}
