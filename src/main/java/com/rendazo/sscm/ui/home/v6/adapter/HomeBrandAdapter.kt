/*
 * Binds brand cards showing a frame image, logo, name, total joining cost, an optional first rule
 * tag, a video marker and a row of second-level tags. Holders are recycled, so each bind first
 * hides the rule-tag views and empties the tag container before filling them from the current
 * item.
 */
package com.rendazo.sscm.ui.home.v6.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.BackgroundLibrary
import com.rendazo.sscm.R
import com.rendazo.sscm.data.HomeBrandData
import com.rendazo.sscm.databinding.ItemBrandTagBinding
import com.rendazo.sscm.databinding.ItemHomeBrandBinding
import imageloader.ImageLoader
import app.ext.ErrorReporter as CrashReporter

class HomeBrandAdapter : BaseQuickAdapter<HomeBrandData, BaseViewHolder>(R.layout.item_home_brand) {
    override fun convert(holder: BaseViewHolder, item: HomeBrandData) {
        val binding = ItemHomeBrandBinding.bind(holder.itemView)
        // Reset to hidden so a recycled card shows no tag from its previous brand; the views are
        // shown again only for a non-empty rulesTag1.
        binding.layoutRulesTag.visibility = View.GONE
        binding.tvRulesTag1.visibility = View.GONE
        item.rulesTag1?.let { rulesTag1 ->
            if (rulesTag1.isNotEmpty()) {
                binding.layoutRulesTag.visibility = View.VISIBLE
                binding.tvRulesTag1.visibility = View.VISIBLE
                binding.tvRulesTag1.text = item.rulesTag1
            }
        }
        ImageLoader.loadImage(binding.ivPic, item.brandFrameImage)
        binding.tvJoinTotalCost.text = item.joinTotalCost
        ImageLoader.loadImage(binding.ivBrandAvatar, item.logoUrl)
        binding.tvBrandName.text = item.brandName

        // The video marker appears only when brandTopVideo is non-empty; the value itself is not
        // used here.
        binding.ivTopVideo.visibility = if (item.brandTopVideo.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Cleared on every bind, even when rulesTag2 is null or empty, so tags never pile up as
        // holders are reused.
        binding.flTags.removeAllViews()
        item.rulesTag2?.let { rulesTag2 ->
            if (rulesTag2.isNotEmpty()) {
                val list = try {
                    // rulesTag2 is a comma-separated string, so "a,b" yields two tag views; if
                    // splitting throws, the error is reported and no tags are added.
                    item.rulesTag2.split(",")
                } catch (e: Throwable) {
                    CrashReporter.report(Throwable("parse project tag error", e))
                    emptyList()
                }
                // Each tag is inflated through the inflater from BackgroundLibrary.inject, so the
                // tag layout's background attributes are applied.
                val inflater = BackgroundLibrary.inject(binding.root.context)
                for (it in list) {
                    ItemBrandTagBinding.inflate(inflater).also {tagBinding ->
                        tagBinding.root.text = it
                        binding.flTags.addView(tagBinding.root)
                    }
                }
            }
        }
    }
}
