/*
 * Supplies the image pages for a banner carousel. Each page inflates the layout id passed in, and
 * binding loads the picture URL of its BannerData into that page's view with id image.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.BannerData
import com.rendazo.sscm.R
import com.youth.banner.adapter.BannerAdapter
import imageloader.ImageLoader

class BannerImageAdapter(private val layoutId:Int,data: List<BannerData>?): BannerAdapter<BannerData, BaseViewHolder>(data) {


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(layoutId,parent,false)
        return BaseViewHolder(inflate)
    }

    override fun onBindView(holder: BaseViewHolder, data: BannerData?, position: Int, size: Int) {
        convertBanner(holder,data,position,size)
    }

    /**
     * A null holder, or a layout with no R.id.image view, skips binding. A null item passes a null
     * URL on to the loader. with(ImageLoader) brings the loader's loadImageWithRadius extension
     * into scope for the ImageView.
     */
    fun convertBanner(helper: BaseViewHolder?, item: BannerData?, position: Int, count: Int) {
        helper?.getView<ImageView>(R.id.image)?.let {
            with(ImageLoader) { it.loadImageWithRadius(item?.pictureUrl) }
        }
    }
}
