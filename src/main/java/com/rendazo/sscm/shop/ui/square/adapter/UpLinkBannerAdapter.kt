/*
 * Supplies banner pages for a list of UpLink entries. onCreateHolder inflates the banner item
 * layout with the application context's inflater, and onBindView hands each page to loadIcon,
 * which loads the entry's icon into the page image view.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.shop.data.UpLink
import com.youth.banner.adapter.BannerAdapter
import app.res4.ViewIds
import app.ext.getLayoutInflater
import app.shop.binding.SquareBannerItemBinding
import imageloader.ImageLoader

/**
 * 上联广告banner adapter
 */
class UpLinkBannerAdapter(private val links: ArrayList<UpLink>) : BannerAdapter<UpLink, BaseViewHolder>(links) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(SquareBannerItemBinding.inflate(BaseApplication.getAppContext().getLayoutInflater(),parent,false).root)

    override fun onBindView(holder: BaseViewHolder?, data: UpLink?, position: Int, size: Int) {
        loadIcon(holder, data, position, size)
    }

    /**
     * Does nothing when holder is null; a null data passes a null icon on to ImageLoader.
     */
    fun loadIcon(holder: BaseViewHolder?, data: UpLink?, position: Int, size: Int) {
        holder?.getView<ImageView>(ViewIds.iv_image)?.let {
            ImageLoader.loadImageWithRadius(
                it, data?.icon, false, 0
            )
        }
    }
}
