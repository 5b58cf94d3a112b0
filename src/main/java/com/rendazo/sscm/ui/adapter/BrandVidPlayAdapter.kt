/*
 * Binds each BrandVidData into a video-play row: frame and logo images, name and topic, a
 * collapsible intro, tag chips, a restyled seek bar, and the playing text and icon. All binding
 * runs inside runCatching, and any failure is reported together with the item. The intro is
 * shortened to two lines only after the row has been laid out. The result goes into a shared Ref
 * that IntroToggleListener later reads to switch between the full and the shortened text.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.qiyukf.unicorn.R
import com.rendazo.android.common.utils.DimenUtils
import com.rendazo.qmui.QMUIFloatLayout
import com.rendazo.sscm.data.BrandVidData
import app.ext.ErrorReporter
import app.ext.dpToPx
import imageloader.ImageLoader
import kotlin.jvm.internal.Ref
import listeners.ViewClickListener

class BrandVidPlayAdapter() : BaseQuickAdapter<BrandVidData, BaseViewHolder>(R.layout.item_brand_video_play){
    /**
     * Stores no expanded flag. The current state comes from whether tvIntro still holds the full
     * introStr. computeStr is read on each click, so it sees the value the posted runnable filled
     * in later.
     */
    class IntroToggleListener(private val tvIntro: TextView, private val introStr: String, private val tvExpandCollapse: TextView, private val computeStr: Ref.ObjectRef<String>) :
        ViewClickListener {
        override fun onViewClick(v: View) {
            // Shortened text lacks the full string, so this branch expands. Full text contains it,
            // so the else branch collapses.
            if (!tvIntro.text.contains(introStr)) {
                tvIntro.text = introStr
                // When DimenUtils.fitsWidth reports false for the full intro at tvExpandCollapse's
                // width, a trailing line break is appended.
                if (!DimenUtils.fitsWidth(tvIntro, introStr, tvExpandCollapse.width)){
                    tvIntro.text = introStr + "\n"
                }
                // Label and up arrow for the expanded state.
                tvExpandCollapse.text = "收起"
                tvExpandCollapse.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_up_gray,
                    0
                )
            } else {
                // Collapses back to the two-line text computed after layout.
                tvIntro.text = computeStr.element
                tvExpandCollapse.text = "展开"
                tvExpandCollapse.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_down_gray,
                    0
                )
            }

        }

    }

    /**
     * Resets the bar to 0 and applies the pod progress drawable. It also sets a round thumb scaled
     * to a 20 dp square.
     */
    private fun initSeekBar(seekBar:SeekBar?){
        seekBar?.progress = 0
        val podDrawable = ContextCompat.getDrawable(context, R.drawable.progress_seekbar_pod)
        val thumb = try {
            val thumbSize = dpToPx(20)
            val bmp = BitmapFactory.decodeResource(context.resources, R.drawable.ic_video_seekbar_round_thumb)
            val roundBmpDrawable = BitmapDrawable(context.resources, Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true))
            // A bitmap with no density is given the display's density, so the drawable's intrinsic
            // size matches the screen.
            if (roundBmpDrawable.bitmap.density == Bitmap.DENSITY_NONE) {
                roundBmpDrawable.setTargetDensity(context.resources.displayMetrics)
            }
            roundBmpDrawable
        }catch (e:Throwable){
            ContextCompat.getDrawable(context, R.drawable.ic_video_seekbar_round_thumb)
        }
        seekBar?.progressDrawable = podDrawable
        seekBar?.thumb = thumb

    }

    override fun convert(holder: BaseViewHolder, item: BrandVidData) {
        kotlin.runCatching {
            ImageLoader.loadImage(holder.itemView.context, item.brandFrameImage, holder.getView<ImageView>(R.id.iv_image8))
            ImageLoader.loadImage(holder.itemView.context, item.brandLogoUrl, holder.getView<ImageView>(R.id.iv_image))
            holder.setText(R.id.tv_name, item.brandName)
            holder.setText(R.id.tv_topic, item.videoTittle)
            val tvIntro = holder.getView<TextView>(R.id.tv_intro)
            val tvExpandCollapse = holder.getView<TextView>(R.id.tv_expand_collapse)
            // A missing intro is treated as empty.
            val introStr = item.brandVideoIntroduction ?: ""
            // Eight spaces handed to addSuffixStr. The same string is searched for below to find
            // where the intro body ends.
            val suffix = "        "
            // A Ref lets the posted runnable and the click listener share a value that is only set
            // later. A click before the post runs collapses to the empty string.
            val computeStr = Ref.ObjectRef<String>()
            computeStr.element = ""
            // Shorten the intro to two lines once the view has been measured
            holder.itemView.post {
                computeStr.element = DimenUtils.addSuffixStr(
                    tvIntro,
                    introStr,
                    2,
                    suffix
                )
                tvIntro.text = computeStr.element
                // If the text before the suffix equals the whole intro, nothing was cut and the
                // toggle is hidden. For example, "abc" becomes "abc" plus the suffix; the prefix
                // "abc" matches, so the result is GONE.
                tvExpandCollapse.visibility =
                    if (computeStr.element.substring(
                            0,
                            computeStr.element.indexOf(suffix)
                        ) == introStr
                    ) View.GONE else View.VISIBLE
            }
            // A new listener is made on each bind, so it holds this row's views and this item's
            // intro.
            holder.getView<View>(R.id.tv_expand_collapse)
                .setOnClickListener(IntroToggleListener(tvIntro, introStr, tvExpandCollapse, computeStr))
            holder.setText(R.id.tv_category, item.categoryStr)

            val tagLayout = holder.getView<QMUIFloatLayout>(R.id.flLayout)
            // Cleared first so a recycled holder does not keep the previous item's tags.
            tagLayout.removeAllViews()
            item.tags?.forEach {
                // Each tag is white 9 sp text in a 2 dp rounded box with a half-dp,
                // half-transparent white stroke.
                val tag = BLTextView(context).apply {
                    text = it
                    setPadding(dpToPx(4), dpToPx(1.5), dpToPx(4), dpToPx(1.5))
                    setTextColor(Color.WHITE)
                    textSize = 9f
                    background = DrawableCreator.Builder()
                        .setStrokeWidth(dpToPx(0.5).toFloat())
                        .setCornersRadius(dpToPx(2).toFloat())
                        .setStrokeColor(0x80ffffff.toInt()).build()
                }
                tagLayout.addView(tag)
            }
            val seekBar = holder.getView<SeekBar>(com.bytedance.sdk.openadsdk.R.id.progress_bar)
            initSeekBar(seekBar)
            holder.setText(R.id.tv_playing_str, item.playingStr)
            ImageLoader.loadImageWithRadius(holder.getView<ImageView>(R.id.tv_playing_icon), item.playingIcon)

        }.onFailure {
            // Wraps the cause with the item's string form so the report shows which data failed.
            ErrorReporter.report(Throwable("BrandVidPlayAdapter convert failed with data=${item}", it))
        }
    }

}
