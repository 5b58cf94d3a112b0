/*
 * Renders a drawer list with two kinds of row from wrapped items. Type 0 rows show a single menu
 * entry, and type 1 rows show a group whose sub-menus are built as child views. The wrapper's item
 * type picks the row layout, but convert picks its binding by the runtime class of the wrapped
 * data. A mismatch between the two would look up views that the chosen layout lacks.
 */
package com.rendazo.sscm.ui.adapter

import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.ImageItemBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.BackgroundLibrary
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.AppUserSass
import com.rendazo.sscm.data.MeMenuData
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import imageloader.ImageLoader

class HomeDrawerMenuRvAdapter : BaseMultiItemQuickAdapter<MultiEntityWrapper<Any>, BaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.me_drawer_menu_item_single)
        addItemType(1, R.layout.me_drawer_layout_item_multi_menu)
    }

    override fun convert(holder: BaseViewHolder, data: MultiEntityWrapper<Any>) {
        if (data.data is MeMenuData) {
            (data.data as MeMenuData).run {
                // A null count shows as empty text rather than the word null.
                val content = if (count == null) "" else count.toString()
                holder.setText(R.id.tv_title, name)
                holder.setText(R.id.tv_content, content)
                ImageLoader.loadImageWithPlaceholder(
                    holder.getView(R.id.iv_image),
                    icon,
                    R.drawable.default_picture2
                )
                // The divider is hidden on every drawer row, unlike MeBottomMenuAdapter, which
                // hides it only on the last row.
                holder.setGone(R.id.view_line, true)
            }
        }
        if (data.data is AppUserSass) {
            (data.data as AppUserSass).run {
                holder.setText(R.id.tv_title, title)
                ImageLoader.loadImageWithPlaceholder(
                    holder.getView(R.id.iv_image),
                    icon,
                    R.drawable.default_picture2
                )
                val sass = holder.getView<LinearLayoutCompat>(R.id.ll_container)
                // The children are cleared before rebuilding because the container belongs to a
                // recycled holder, so without this step sub-menus would pile up on each rebind. A
                // null menus list leaves the container empty.
                sass.removeAllViews()
                this.menus?.forEach { menu ->
                    val itemBinding = ImageItemBinding.inflate(BackgroundLibrary.inject(context))
                    sass.addView(itemBinding.root)
                    itemBinding.run {
                        tvName.text = menu.name
                        tvNickname.text = menu.tips
                        ImageLoader.loadImageWithRadius(ivImage, menu.icon)
                        root.setOnClickListener(HomeDrawerMenuItemClickListener(menu))
                    }
                }
            }
        }
    }

    companion object HomeDrawerMenuCompanion {
    }
}
