/*
 * Binds brand rows with a logo, a brand name and chips built from rulesTag2, a comma-separated
 * string. The float layout is cleared first. Then one TagItemBinding view per tag is inflated
 * through an inflater from BackgroundLibrary.inject and appended in split order.
 */
package com.rendazo.sscm.ui.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.BackgroundLibrary
import com.rendazo.qmui.QMUIFloatLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.data.HomeBrandData
import databinding.TagItemBinding
import imageloader.ImageLoader
import app.ext.ErrorReporter as CrashReporter

class Home5ProjectAdapter(list: MutableList<HomeBrandData>?) : BaseQuickAdapter<HomeBrandData, BaseViewHolder>(R.layout.item_home_5_project, list) {
    override fun convert(holder: BaseViewHolder, item: HomeBrandData) {
        ImageLoader.loadImage(holder.getView(R.id.mIvLogo), item.logoUrl)
        holder.setText(R.id.tv_name, item.brandName)
        holder.getView<QMUIFloatLayout>(R.id.mFlayoutTag).let { floatLayout ->
            // recycled holders still carry the tags of the previous item
            floatLayout.removeAllViews()
            item.rulesTag2?.let{
                val list = try {
                    // A blank string gives no chips. "a,b" gives two chips, and "a,,b" gives
                    // three, one of them empty, because split keeps empty pieces.
                    it.takeIf { it.isNotBlank() }?.split(",")?.toMutableList() ?: mutableListOf()
                } catch (e: Throwable) {
                    CrashReporter.report(Throwable("parse project tag error", e))
                    mutableListOf<String>()
                }
                // One inflater is made per bind and shared by every tag inflated for this item.
                val inflater = BackgroundLibrary.inject(context)
                list.forEach { name ->
                    val binding = TagItemBinding.inflate(inflater)
                    binding.root.text = name
                    floatLayout.addView(binding.root)
                }
            }
        }
    }
}
