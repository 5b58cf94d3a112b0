/*
 * Binds browsing history rows of two kinds, brand entries and shop entries, each stored as a JSON
 * string in the item's content. convert sends item type 1 to bindBrandData and type 2 to
 * bindShopData, and the types register separate layouts. The brand path reads fields one by one
 * from a JSONObject, building a styled price through formatPrice. The shop path maps the JSON to
 * SquareShopDataV3 and fills the shop card from it. Both paths catch any failure and report it
 * rather than stopping the list.
 */
package com.rendazo.sscm.ui.adapter.me

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.labels.LabelsView
import com.rendazo.qmui.QMUIFloatLayout
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.MeFootprintItemData
import com.rendazo.sscm.shop.data.SquareShopDataV3
import utils.DensityUtils
import app.ext.reportError
import imageloader.ImageLoader
import app.common.ui.JsonHelper
import org.json.JSONObject

class MeV2FootprintAdapter : BaseMultiItemQuickAdapter<MeFootprintItemData, BaseViewHolder>(), LoadMoreModule {

    /**
     * Type 2 is the shop layout and type 1 the brand layout, matching the dispatch in convert.
     */
    init {
        addItemType(2, R.layout.item_me_v2_footprint_shop)
        addItemType(1, R.layout.item_me_v2_footprint)
    }

    /**
     * Fills a brand row from the item's JSON content. Every field is read with optString and an
     * empty default, so absent keys hide or blank their views. An exception stops binding, and
     * views not yet reached keep their earlier values.
     */
    private fun bindBrandData(holder: BaseViewHolder, item: MeFootprintItemData) {
        try {
            val dto = JSONObject(item.content)
            val iv = holder.getView<ImageView>(R.id.iv_image)
            val logoUrl: String = dto.optString("logoUrl", "")
            // An empty logo shows the default picture directly so a recycled row does not keep
            // another brand's logo.
            if (logoUrl.isNotEmpty()) {
                ImageLoader.loadImageWithPlaceholder(iv, logoUrl, R.drawable.pic_default)
            } else {
                iv.setImageResource(R.drawable.pic_default)
            }

            holder.setText(R.id.tv_title, dto.optString("brandName"))

            val category: String = dto.optString("category", "")
            holder.setText(R.id.tv_label_count, category)

            val price = formatPrice(
                dto.optString("pricePre", ""),
                dto.optString("priceRange", ""),
                dto.optString("priceSufix", "")
            )
            holder.setText(R.id.tv_price, price)
            // formatPrice returns null when all three parts are empty, which hides the price view.
            holder.setGone(R.id.tv_price, price.isNullOrEmpty())
            val starCertification: CharSequence? = dto.optString("starCertification", "")
            // The star text shows only when certification text is present; otherwise the star view
            // is gone.
            if (starCertification.isNullOrEmpty()) {
                holder.setGone(R.id.iv_star, true)
            } else {
                holder.setGone(R.id.iv_star, false)
                holder.setText(R.id.tv_star, starCertification)
            }
            //permit
            val permit = dto.optString("filing", "")
            val ivPermit = holder.getView<ImageView>(R.id.iv_permit)
            if (permit.isNotEmpty()) {
                ivPermit.visibility = View.VISIBLE
                with(ImageLoader) { ivPermit.loadImageWithRadius(permit) }
            } else {
                ivPermit.visibility = View.GONE
            }

            val tmPermit = dto.optString("trademark", "")
            val iv_trademark = holder.getView<ImageView>(R.id.iv_trademark)
            if (tmPermit.isNotEmpty()) {
                iv_trademark.visibility = View.VISIBLE
                with(ImageLoader) { iv_trademark.loadImageWithRadius(tmPermit) }
            } else {
                iv_trademark.visibility = View.GONE
            }

            // The divider between the two permit images shows only when both are present.
            holder.setGone(R.id.view_permit_divider, permit.isEmpty() || tmPermit.isEmpty())
            // The permit row is hidden only when both the filing and the trademark are empty.
            holder.setGone(R.id.ll_permit, permit.isEmpty() && tmPermit.isEmpty())

            val tag = dto.optString("tag", "")
            if (tag.isNullOrEmpty()) {
                holder.setGone(R.id.fl_label, true)
            } else {
                holder.setGone(R.id.fl_label, false)
                val labelsView: LabelsView = holder.getView(R.id.fl_label)
                // Tags are one comma-separated string, so "new,hot" gives two labels.
                labelsView.setLabels(tag.split(","))
            }
        } catch (e: Throwable) {
            reportError(Throwable("MeV2FootprintAdapter bindBrandData error", e))
        }
    }

    /**
     * Joins prefix, range and suffix into one string and makes only the range bold, orange and
     * 14dp. For example "$", "10-20" and "/day" give "$10-20/day", with the span from index 1 to
     * 6.
     */
    private fun formatPrice(
        pricePre: String?,
        priceRange: String?,
        priceSuffix: String?
    ): CharSequence? {
        // Returns null rather than empty text when no part has content, so callers can hide the
        // view.
        if (pricePre.isNullOrEmpty() && priceRange.isNullOrEmpty() && priceSuffix.isNullOrEmpty()) {
            return null
        }
        val content = pricePre + priceRange + priceSuffix
        val builder = SpannableString(content)
        val dp14 = DensityUtils.dp2px(context, 14)
        // Span offsets use orEmpty lengths so a null prefix or range counts as zero characters.
        builder.setSpan(
            TextAppearanceSpan(
                null,
                Typeface.BOLD,
                dp14,
                ColorStateList.valueOf(Color.parseColor("#FF8047")),
                null
            ),
            pricePre.orEmpty().length,
            pricePre.orEmpty().length + priceRange.orEmpty().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * Types other than 1 and 2 bind nothing.
     */
    override fun convert(holder: BaseViewHolder, item: MeFootprintItemData) {
        when (holder.itemViewType) {
            1 -> bindBrandData(holder, item)
            2 -> bindShopData(holder, item)
        }
    }

    /**
     * Fills a shop row from the item's JSON mapped to SquareShopDataV3; if parsing gives null, no
     * view is touched. Any exception is caught and reported.
     */
    private fun bindShopData(holder: BaseViewHolder, item: MeFootprintItemData) {
        try {
            val data: SquareShopDataV3? = JsonHelper.parseObjectSafely(
                item.content,
                SquareShopDataV3::class.java
            )
            if (data != null) {
                holder.setText(R.id.tv_name, data.title)
                holder.setText(R.id.tv_metro, data.leftSubtitle)
                holder.setText(R.id.tv_rent, data.rightSubtitle)
                // A missing monthly rent shows "-" instead of blank text.
                holder.setText(R.id.tv_month_value, data.monthRent ?: "-")
                holder.setText(R.id.tv_area, data.downRightSubtitle)
                // The first shop name view is always hidden in this list.
                holder.setGone(R.id.tv_first_shop_name,true)
                val ivIcon = holder.getView<ImageView>(R.id.iv_survey_tag)
                // The survey tag image shows only for a non-empty URL.
                if (data.platformSurveyTagUrl != null && (data.platformSurveyTagUrl?.length ?: 0) > 0) {
                    ivIcon.visibility = View.VISIBLE
                    ImageLoader.loadImageWithOptions(context, data.platformSurveyTagUrl, ivIcon, true)
                } else {
                    ivIcon.visibility = View.GONE
                }
                // The play icon is hidden only when hasVideo equals false, so any other value
                // shows it.
                holder.setGone(R.id.iv_play, data.hasVideo == false)
                val ivShop = holder.getView<ImageView>(R.id.iv_shop)
                // An empty front door URL loads the default shop picture, so a recycled row never
                // shows the previous shop's image.
                if (data.frontDoorUrl != null && (data.frontDoorUrl?.length ?: 0) > 0) {
                    ImageLoader.loadImageWithDrawables(context, data.frontDoorUrl, R.drawable.shop_default, ivShop, true)
                } else {
                    ImageLoader.loadResourceId(context, R.drawable.shop_default, ivShop, true)
                }

                val labelContainer = holder.getView<QMUIFloatLayout>(R.id.contentLayout)
                // Old tag views are removed first because the float layout is recycled and would
                // otherwise add tags on top of the previous row's.
                labelContainer.removeAllViews()
                data.tagList?.forEach {
                    val labelView = AppCompatTextView(context)
                    labelView.setTextColor(Color.parseColor("#FF347FFF"))
                    labelView.textSize = 11f
                    labelView.text = it
                    labelContainer.addView(labelView)
                }
            }
        } catch (e: Throwable) {
            // The whole shop bind is in one catch, so any failing field leaves the rest of the row
            // unbound.
            reportError(Throwable("MeV2FootprintAdapter bindShopData error", e))
        }
    }
}
