/*
 * Lists stall types, each with an icon, a name and a switch that turns showing that type on or
 * off. Flipping a switch writes the new state into the item, then passes the item's type and state
 * to the listener set through setListener.
 */
package com.rendazo.sscm.ui.adapter.stall

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.TypeData
import com.rendazo.sscm.ui.view.SwitchButton

import imageloader.ImageLoader

class StallLegendAdapter : BaseQuickAdapter<TypeData, BaseViewHolder>(R.layout.item_stall_legend) {

    private var listener: ((type: String?, checked: Boolean) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: TypeData) {
        // Keeps holders out of recycling, so a switch is not reused for another row while its
        // listener still points at this item.
        helper.setIsRecyclable(false)
        ImageLoader.loadImageWithRadius(
            helper.getView<ImageView>(R.id.iv_image),
            item.icon,
            false,
            0
        )
        helper.setText(R.id.tv_name, item.name)

        helper.getView<SwitchButton>(R.id.sb_showStall).apply {
            setOnCheckedChangeListener { button, isChecked ->
                onItemChecked(item, this@StallLegendAdapter, button, isChecked)
            }
            // A null checked flag shows the switch as on.
            isChecked = item.checked ?: true
        }
        // Hides the divider on the last row only.
        helper.setGone(R.id.line, helper.layoutPosition == itemCount - 1)
    }

    private fun onItemChecked(
        item: TypeData,
        adapter: StallLegendAdapter,
        button: SwitchButton,
        isChecked: Boolean
    ) {
        item.checked = isChecked
        adapter.listener?.invoke(item.type, isChecked)
    }

    fun setListener(listener: ((type: String?, checked: Boolean) -> Unit)?) {
        this.listener = listener
    }
}
